/*
 * Turns a response message into calls to the subclass's callbacks. The handler is built with the
 * message type it expects. A matching type goes to onData. An ErrorMsg goes to onError, with its
 * text filled in from ErrorCode when it has none. Any other type is reported as
 * ErrorUnexpectedType.
 */
package com.syvezo.taxidriver.net.udp;

import android.content.Intent;

import com.syvezo.taxidriver.TaxiDriverApp;
import com.syvezo.taxidriver.activity.SupportActivity;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.udp.message.ErrorMsg;
import com.syvezo.taxidriver.net.udp.message.UdpMessage;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.UserManager;

public abstract class ResponseHandler {
    private int type;

    public ResponseHandler(int type) {
        this.type = type;
    }

    public abstract void onData(Object data);

    public abstract void onError(int code, String message);

    public void onMessage(UdpMessage<?> message) {
        if (message.head.getType() == type) {
            onData(message.data);
        } else if (message.head.getType() == ErrorMsg.TYPE_CODE) {
            ErrorMsg errorMsg = (ErrorMsg) message.data;
            if (errorMsg.msg == null) {
                errorMsg.msg = ErrorCode.getMessageByCode(errorMsg.code);
            }
            // For this one code the caller's onError is never called: the user is logged out and
            // SupportActivity is opened instead.
            if (errorMsg.code == ErrorCode.TaxiErrorAlreadyLogined.code) {
                CommonUtils.showLongToast(errorMsg.msg);
                UserManager.getInstance().logout();
                Intent intent = new Intent(TaxiDriverApp.getInstance().getApplicationContext(),
                        SupportActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("flag", 4);
                TaxiDriverApp.getInstance().startActivity(intent);

            } else {
                onError(errorMsg.code, errorMsg.msg);
            }
        } else {
            // Reached when the type is neither the expected one nor ErrorMsg.TYPE_CODE.
            onError(ErrorCode.ErrorUnexpectedType.code, ErrorCode.ErrorUnexpectedType.message);

        }
    }

}
