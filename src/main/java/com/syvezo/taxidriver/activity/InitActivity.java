/*
 * Runs splash-screen startup on a worker thread. It ensures a region is set, asks the region
 * manager for its server, and connects the order manager. When automatic login is on, it also logs
 * in and queries pending orders. Each asynchronous request is made blocking by waiting on lock
 * until its callback wakes it. Progress goes to InitHandler as numbered messages, and message 1 is
 * sent last, after the steps and the two-second minimum.
 */
package com.syvezo.taxidriver.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.TextView;

import com.syvezo.taxidriver.R;
import com.syvezo.taxidriver.utils.RegionManager;
import com.syvezo.taxidriver.utils.TaxiOrderManager;
import com.syvezo.taxidriver.utils.UserManager;
import com.syvezo.taxidriver.utils.UserPreferences;

import java.util.Date;

public class InitActivity extends Activity implements Runnable {
    Object lock = new Object();
    private TaxiOrderManager orderManager;
    private RegionManager cityManager;
    private UserManager sessionManager;
    private UserPreferences settingsManager;
    boolean serverReady;
    TextView logoMessage;

    private Handler handler = new InitHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        String packageName = getApplicationContext().getPackageName();
        int identifier = getResources().getIdentifier("splash", "drawable", packageName);
        findViewById(R.id.splash_panel).setBackgroundResource(identifier);

        logoMessage = (TextView) findViewById(R.id.logo_message);
        orderManager = TaxiOrderManager.getInstance();
        cityManager = RegionManager.getInstance();
        sessionManager = UserManager.getInstance();
        settingsManager = UserPreferences.getInstance();

        Thread thread = new Thread(this);
        thread.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so Activity's own key handling is skipped for every
        // key pressed on this screen.
        return false;
    }

    @Override
    public void run() {
        boolean autoLogin;
        long start = new Date().getTime();
        // wait() may only be called while holding lock's monitor, so every blocking step runs
        // inside this block; while waiting, the monitor is released and other threads can
        // synchronize on lock.
        synchronized (lock) {
            try {
                handler.sendEmptyMessage(2);
                initCity();

                orderManager.connectServer();

                // The sync only runs when automatic login is set.
                autoLogin = this.settingsManager.isAutoLogin();

                if( autoLogin ) {
                    handler.sendEmptyMessage(4);
                    syncServer();
                }

                // keep the splash screen for at least two seconds
                while( new Date().getTime() - start < 2000 ) {
                    // Polls every 500 ms, so the splash can run up to 500 ms past two seconds: if
                    // setup took 700 ms, checks at 700, 1200, 1700 and 2200 ms end the loop at
                    // about 2200.
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Sent outside the try, so it still goes out after an InterruptedException.
        handler.sendEmptyMessage(1);
    }

    private void initCity() throws InterruptedException {
        // With no region selected yet, the province, city and server come from the string
        // resources named "province", "city" and "server".
        if (!cityManager.hasSelectedRegion()) {
            String packageName = getApplicationContext().getPackageName();
            Resources resources = getResources();
            String provinceName = getString(resources.getIdentifier("province", "string", packageName));
            String cityName = getString(resources.getIdentifier("city", "string", packageName));
            String serverName = getString(resources.getIdentifier("server", "string", packageName));
            cityManager.setServer(provinceName, cityName, serverName);
        }

        cityManager.requestCurrentServer(new InitReleaseCallback(this));

        // the callback notifies the lock when the request is done
        lock.wait();
    }

    private void syncServer() throws InterruptedException {
        serverReady = false;
        String userName = settingsManager.getUsername();
        String password = settingsManager.getPassword();

        sessionManager.login(userName, password, new InitReleaseCallback(this));
        lock.wait();

        // Pending orders are queried only when the login left the session logged in; a failed
        // login ends the sync after a single wait.
        if(sessionManager.isLoggedIn()) {
            orderManager.queryPendingOrders(new InitLoginCallback(this));
            lock.wait();
        }
    }
}
