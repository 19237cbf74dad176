/*
 * Off-duty home screen for a signed-in driver: it shows the name, portrait and three rating
 * counters, and starts the switch to on duty. Going on duty first queries the auth status through
 * AuthInfoCallback. A request-code-1 result of RESULT_OK calls goOnWork and opens MainActivity for
 * request code 2, and the return from that reloads the counters. onCreate, loadUserInfo and
 * onResume all read UserManager's current user, so one must exist while this screen is shown.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.model.TaxiUserInfo;
import com.syvezo.taxidriver.net.http.ServerLocation;
import com.syvezo.taxidriver.utils.CommonUtils;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.FeedbackAgent;
import com.umeng.update.UmengUpdateAgent;

public class TaxiOffDutyActivity extends Activity {
	private UserManager driverSession;
	TaxiOrderManager orderManager;
	private ImageView portraitView;
	private TextView praiseView;
	private TextView negativeView;
	private TextView breachView;
	ProgressDialog progressDialog;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public void taxiStartWork(View v) {
		// Keeps its own ProgressDialog in a field, unlike loadUserInfo, which uses the shared
		// CommonUtils dialog; the user cannot cancel it.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_check_auth_status), false, false);
		driverSession.queryAuthStatus(new AuthInfoCallback(this));
	}

	/**
	 * Each counter is written as plain decimal text of the info's prate, nrate and erate values.
	 */
	final void showUserInfo(TaxiUserInfo info) {
		praiseView.setText(String.valueOf(info.getPrate()));
		negativeView.setText(String.valueOf(info.getNrate()));
		breachView.setText(String.valueOf(info.getErate()));
	}

	public void loadUserInfo() {
		CommonUtils.showProgressDialog(this, null, getString(R.string.taxi_query_progress), false, false);
		orderManager.queryUserInfo(driverSession.getCurrentUser().getId(), new OffDutyUserInfoCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Code 2 reloads the counters whatever the result code, so any return from MainActivity
		// refreshes them; code 1 acts only on RESULT_OK.
		switch (requestCode) {
		case 2:
			loadUserInfo();
			break;

		case 1:
			if (resultCode == RESULT_OK) {
				Intent intent = new Intent(this, MainActivity.class);
				orderManager.goOnWork();
				startActivityForResult(intent, 2);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back never closes the screen directly; it asks for confirmation first, and the cancel
		// button has no listener, so it only dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(R.string.alert).setMessage(R.string.alert_app_exit)
				.setPositiveButton(R.string.confirm, new SupportDialogClickListener(this)).setNegativeButton(R.string.cancel, null);

		builder.create().show();
	}

	public void toTaxiDriverSetting(View v) {
		Intent i = new Intent(this, SettingActivity.class);
		startActivity(i);
	}

	public void toTaxiHistoryOrder(View v) {
		Intent i = new Intent(this, HistoryOrderActivity.class);
		startActivity(i);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_taxi_off_duty);
		UmengUpdateAgent.update(this);
		UmengUpdateAgent.setUpdateOnlyWifi(true);

		FeedbackAgent agent = new FeedbackAgent(this);
		agent.sync();

		driverSession = UserManager.getInstance();
		orderManager = TaxiOrderManager.getInstance();
		TextView nameView = (TextView) findViewById(R.id.name);
		nameView.setText(driverSession.getCurrentUser().getUserName());
		portraitView = (ImageView) findViewById(R.id.taxi_user_img);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder().showStubImage(R.drawable.userimage).cacheInMemory().cacheOnDisc().build();
		praiseView = (TextView) findViewById(R.id.praise_num);
		negativeView = (TextView) findViewById(R.id.negative_num);
		breachView = (TextView) findViewById(R.id.breach_num);
		// loadUserInfo runs last because it needs both driverSession and orderManager already
		// assigned.
		loadUserInfo();
	}

	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);

		// The portrait is reloaded on every resume, so a changed portrait appears after returning;
		// its URL always uses ServerLocation.LOCAL.
		String url = CommonUtils.portraitUrl(ServerLocation.LOCAL, driverSession.getCurrentUser().getPortrait());
		imageLoader.displayImage(url, portraitView, displayOptions);
		super.onResume();
	}

}
