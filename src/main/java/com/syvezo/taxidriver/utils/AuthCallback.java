/*
 * Casts a successful auth query result to TaxiAuthInfo and posts an AccountStatusCheckTask to the
 * manager's main handler; error results are ignored.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.TaxiAuthInfo;

class AuthCallback implements ResultListener {
    final TaxiOrderManager manager;

    AuthCallback(TaxiOrderManager manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(int code, Object data) {
        TaxiAuthInfo authInfo = (TaxiAuthInfo) data;
        manager.mainHandler.post(new AccountStatusCheckTask(this, authInfo));
    }

    @Override
    public void onResult(int code, String message) {
    }
}
