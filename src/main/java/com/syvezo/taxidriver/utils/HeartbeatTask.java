/*
 * Timer task that calls the manager's sendHello() each time it runs, so scheduling it repeatedly
 * sends periodic hellos.
 */
package com.syvezo.taxidriver.utils;

import java.util.TimerTask;

class HeartbeatTask extends TimerTask {
    final TaxiOrderManager manager;

    HeartbeatTask(TaxiOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.sendHello();
    }
}
