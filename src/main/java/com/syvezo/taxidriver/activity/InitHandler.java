/*
 * Drives InitActivity's start-up screen from messages. Message 1 opens the login screen while
 * serverReady is false, or the off-duty screen otherwise, and finishes InitActivity. Messages 2, 4
 * and 9 only change the status text, and any other message is ignored.
 */
package com.syvezo.taxidriver.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.activity.user.LoginActivity;

class InitHandler extends Handler {
	final InitActivity activity;
	
	InitHandler(InitActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			Class<?> target;
			if (!activity.serverReady)
				target = LoginActivity.class;
			else
				target = TaxiOffDutyActivity.class;
			activity.startActivity(new Intent(
					activity.getApplication(), target));
			activity.finish();
			break;
		case 2:
			activity.logoMessage
					.setText(R.string.update_local_server);
			break;
		case 4:
			activity.logoMessage
					.setText(R.string.user_auto_login);
			break;
		case 9:
			activity.logoMessage.setText(R.string.init_city_info);
			break;

		default:
			break;
		}
	}
}
