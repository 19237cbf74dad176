// Stand-in for the Android-PullToRefresh library's PullToRefreshListView: a ListView with pull to
// refresh.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    private boolean addedFooterFrame;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView listView = getRefreshableView();
        if (listView.getChildCount() == 0) {
            return true;
        }
        return listView.getFirstVisiblePosition() == 0
                && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
    }

    public void setAdapter(ListAdapter adapter) {
        // As the library's list does (its "list view extras"), the frame of the pull-from-end
        // loading view goes in as a footer before the adapter: the list holds one footer of its own.
        if (!addedFooterFrame) {
            getRefreshableView().addFooterView(new FrameLayout(getContext()), null, false);
            addedFooterFrame = true;
        }
        getRefreshableView().setAdapter(adapter);
    }
}
