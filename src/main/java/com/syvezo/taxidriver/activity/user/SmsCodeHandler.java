/*
 * Runs on messages whose obj is an SmsInfo. When the SMS body contains the fixed marker text, it
 * copies the first run of digits in that body into RegisterActivity's verification code field.
 */
package com.syvezo.taxidriver.activity.user;

import android.os.Handler;
import android.os.Message;

import com.syvezo.taxidriver.model.SmsInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SmsCodeHandler extends Handler {
    final RegisterActivity activity;

    SmsCodeHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The cast assumes every message carries an SmsInfo; any other obj throws
        // ClassCastException.
        SmsInfo sms = (SmsInfo) msg.obj;

        if (sms.smsBody.contains("sampleco")) {
            // Only the first digit run is taken. For a body reading "code 4829, valid 5 min", the
            // field gets 4829, but a number that appears earlier in the text would win instead.
            Matcher m = Pattern.compile("\\d+").matcher(sms.smsBody);
            if (m.find()) {
                String code = m.group();
                activity.verifyCodeField.setText(code);
            }
        }
    }
}
