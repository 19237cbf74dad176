/*
 * Hosts the driver's main screen: two tabs that swap an instant-order fragment and a reservation
 * fragment into one container, and two sort buttons that choose between distance and time
 * comparators. While it exists, it registers its handler with the shared order manager and keeps
 * the manager's timers running; onDestroy undoes both. Replying goes through the manager's current
 * order, and back sends the task to the background instead of finishing.
 */
package com.syvezo.taxidriver.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Comparator;

public class MainActivity extends FragmentActivity {
    Button orderTabButton;
    Button reserveTabButton;
    ImageView distanceArrow;
    ImageView timeArrow;
    Button distanceSortButton;
    Button timeSortButton;
    InstantOrderListFragment orderFragment;
    TaxiOrderListFragment reserveFragment;

    TaxiOrderManager orderManager;

    private Handler handler = new MainActivityHandler(this);

    Comparator<TaxiOrderRecord> distanceComparator = new DistanceComparator(this);
    Comparator<TaxiOrderRecord> timeComparator = new AppTimeComparator(this);
    /**
     * Static, so getSortComparator can hand it out without an activity reference; it stays null
     * until onCreate sets it to the distance comparator.
     */
    static Comparator<TaxiOrderRecord> sortComparator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_main);

        orderTabButton = (Button) findViewById(R.id.taxi_order_tab);
        reserveTabButton = (Button) findViewById(R.id.taxi_reserve_tab);
        distanceSortButton = ((Button) findViewById(R.id.btn_order_by_ditance));
        timeSortButton = ((Button) findViewById(R.id.btn_order_by_time));

        distanceArrow = ((ImageView) findViewById(R.id.arrow_order_by_ditance));
        timeArrow = ((ImageView) findViewById(R.id.arrow_order_by_time));


        // Distance sorting is the default: its button starts selected and its comparator is
        // installed.
        distanceSortButton.setSelected(true);
        sortComparator = distanceComparator;
        distanceSortButton.setOnClickListener(new DistanceSortClickListener(this));
        timeSortButton.setOnClickListener(new TimeSortClickListener(this));

        orderFragment = new InstantOrderListFragment();
        reserveFragment = new TaxiOrderListFragment();

        // Shows the instant-order tab first; this runs before orderManager is assigned, which is
        // fine because switchTabPage does not use it.
        switchTabPage(orderTabButton);
        this.orderManager = TaxiOrderManager.getInstance();

        // pushHandler and startTimers are paired with removeHandler and stopTimers in onDestroy.
        this.orderManager.pushHandler(this.handler);
        this.orderManager.startTimers();
    }

    public static Comparator<TaxiOrderRecord> getSortComparator() {
        return sortComparator;
    }

    @Override
    protected void onResume() {
        // Reports the session resume, and in onPause the pause, to the Umeng analytics agent.
        MobclickAgent.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        this.orderManager.removeHandler(this.handler);
        this.orderManager.stopTimers();
        super.onDestroy();
    }

    public void switchTabPage(View view) {
        int id = view.getId();
        FragmentTransaction transaction;
        // Each tab reuses one fragment instance and replaces the container's contents with it; a
        // view with any other id changes nothing.
        if (id == R.id.taxi_order_tab) {
            orderTabButton.setSelected(true);
            reserveTabButton.setSelected(false);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, orderFragment);
            transaction.commit();
        } else if (id == R.id.taxi_reserve_tab) {
            orderTabButton.setSelected(false);
            reserveTabButton.setSelected(true);
            transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, reserveFragment);
            transaction.commit();
        }
    }

    public void toTaxiHistoryOrder(View view) {
        startActivity(new Intent(this, HistoryOrderActivity.class));
    }

    public void toTaxiDriverSetting(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    public void sendTaxiReply() {
        CommonUtils.showProgressDialog(this, null, getString(R.string.taxi_reply_progress), false, false);
        // Requires a current order in the manager; its UUID is sent, and TaxiOrderCallback
        // receives the result while the progress dialog shows.
        orderManager.replyTaxi(this.orderManager.getCurrentOrder().getUUID(), new TaxiOrderCallback(this));
    }


    public void goOffWork(View view) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.alert)
                .setMessage(R.string.alert_taxi_off_duty)
                .setPositiveButton(R.string.confirm, new OffDutyDialogListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

    @Override
    public void onBackPressed() {
        // Moving the task to the back keeps this activity, its handler registration and its timers
        // alive instead of destroying them.
        moveTaskToBack(true);
    }

}
