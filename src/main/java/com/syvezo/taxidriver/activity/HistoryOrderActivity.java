/*
 * Lists stored taxi orders from the order manager's database and lets the user open one or enter
 * an edit mode with a bottom delete bar. The orders list is loaded in onCreate and refreshed in
 * place by reloadOrders. Tapping a row makes that order the manager's current order before opening
 * the order screen, which is how the order is handed over. editMode, the edit button label and the
 * delete popup change together in toggleEditMode.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiOrderRecord;
import com.syvezo.taxidriver.utils.TaxiOrderManager;

import java.util.ArrayList;
import java.util.List;

public class HistoryOrderActivity extends Activity implements AdapterView.OnItemClickListener {
    HistoryOrderAdapter orderAdapter;
    Boolean editMode = false;
    private PopupWindow deletePopup;
    List<TaxiOrderRecord> orders = new ArrayList<TaxiOrderRecord>();
    private Button editButton;
    TaxiOrderManager orderManager;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears and refills the same list object rather than replacing it, then notifies the adapter
     * so the rows redraw.
     */
    public void reloadOrders() {
        orders.clear();
        orders.addAll(orderManager.loadOrdersFromDb());
        orderAdapter.notifyDataSetChanged();
    }

    private void showDeletePopup(View view) {
        if (!deletePopup.isShowing()) {
            deletePopup.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void back(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        this.orderManager = TaxiOrderManager.getInstance();

        orders.addAll(orderManager.loadOrdersFromDb());
        orderAdapter = new HistoryOrderAdapter(this);
        ListView listView = (ListView) findViewById(R.id.history_order_list);
        listView.setAdapter(orderAdapter);
        listView.setOnItemClickListener(this);

        editButton = ((Button) findViewById(R.id.taxi_history_edit_btn));
        editButton.setOnClickListener(new HistoryOrderEditClickListener(this));
        final LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent, so the bar's root layout parameters are dropped;
        // PopupWindow(View) starts with zero width and height, which is why both are set
        // explicitly below.
        View buttons = inflater.inflate(R.layout.taxi_history_delete_button_bar, null);
        Button deleteButton = (Button) buttons.findViewById(R.id.taxi_history_delete_btn);
        deleteButton.setOnClickListener(new HistoryOrderDeleteClickListener(this));
        deletePopup = new PopupWindow(buttons);
        deletePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        deletePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    final void toggleEditMode() {
        // Leaving edit mode keeps the current selection and hides the delete bar. Entering it
        // clears the selection first, so no rows start marked, then shows the bar at the bottom,
        // anchored on the edit button.
        if (editMode) {
            editButton.setText(R.string.edit);
            orderAdapter.notifyDataSetChanged();
            deletePopup.dismiss();
            editMode = false;
        } else {
            editButton.setText(R.string.cancel);
            orderAdapter.clearSelection();
            orderAdapter.notifyDataSetChanged();
            showDeletePopup(editButton);
            editMode = true;
        }
    }

    final void showDeleteDialog() {

        // The dialog listener receives the tapped index: 0 for delete and 1 for cancel.
        final String[] items = {getString(R.string.taxi_history_delete), getString(R.string.cancel)};
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.taxi_history_order)
                .setItems(items, new HistoryOrderDeleteDialogListener(this)).create();
        dialog.show();

    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the popup window from outliving the activity.
        deletePopup.dismiss();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes orders directly, so the adapter's rows must follow the same order as
        // this list.
        this.orderManager.setCurrentOrder(orders.get(position));
        startActivity(new Intent(this, TaxiOrderActivity.class));
    }
}
