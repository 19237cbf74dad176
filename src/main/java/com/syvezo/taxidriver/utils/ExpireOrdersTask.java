/*
 * Timer task that calls TaxiOrderManager.expireOrders on the Timer thread at every tick.
 */
package com.syvezo.taxidriver.utils;

import java.util.TimerTask;

class ExpireOrdersTask extends TimerTask {
    final TaxiOrderManager manager;

    ExpireOrdersTask(TaxiOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.expireOrders();
    }
}
