/*
 * TimerTask that, each time it runs, asks the order manager for the passenger's user info by the
 * current order's UUID.
 */
package com.syvezo.taxidriver.activity;

import java.util.TimerTask;

class OrderRefreshTask extends TimerTask {
    final TaxiOrderActivity activity;

    OrderRefreshTask(TaxiOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // run executes on the Timer's background thread, so the query is started off the UI
        // thread.
        activity.orderManager.queryUserInfoByTaxi(activity.orderRecord.getUUID(),
                new OrderRefreshCallback(this));
    }
}
