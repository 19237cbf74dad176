/*
 * Success callback for the periodic order refresh. It passes the returned TaxiUserInfo to the
 * order activity, which it reaches through the task.
 */
package com.syvezo.taxidriver.activity;

import com.syvezo.taxidriver.model.TaxiUserInfo;
import com.syvezo.taxidriver.utils.ResultListener;

class OrderRefreshCallback implements ResultListener {
    final OrderRefreshTask task;

    OrderRefreshCallback(OrderRefreshTask task) {
        this.task = task;
    }

    @Override
    public void onResult(int status, Object result) {
        task.activity.refreshUserInfo((TaxiUserInfo) result);
    }

    @Override
    public void onResult(int status, String msg) {
    }
}
