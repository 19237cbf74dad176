/*
 * Lazily created singleton over the app's default shared preferences that stores the auto-login
 * flag, selected city, username and password. Each setter opens its own editor and commits one
 * key, so every call is written synchronously before it returns. The getters return defaults when
 * nothing is stored: false for auto-login, 0 for city, and null for username and password.
 */
package com.syvezo.taxidriver.utils;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.syvezo.taxidriver.TaxiDriverApp;

public class UserPreferences {

    private static UserPreferences instance = null;
    private SharedPreferences prefs;

    private UserPreferences() {
        prefs = PreferenceManager.getDefaultSharedPreferences(TaxiDriverApp.getInstance());
    }

    public static UserPreferences getInstance() {
        if (instance == null) {
            instance = new UserPreferences();
        }
        return instance;
    }

    public void setAutoLogin(Boolean auto) {
        Editor editor = prefs.edit();
        editor.putBoolean("auto_login", auto);
        // commit writes synchronously on the calling thread; its boolean result is ignored here.
        editor.commit();
    }

    public void setCity(Integer city) {
        Editor editor = prefs.edit();
        // RegionManager reads this value back as a region id, and treats 0 as no selection.
        editor.putInt("city", city);
        editor.commit();
    }

    public void setUsername(String username) {
        Editor editor = prefs.edit();
        editor.putString("username", username);
        editor.commit();
    }

    public Integer getCity() {
        // 0 is the no-city sentinel checked by RegionManager.loadSavedRegion.
        return prefs.getInt("city", 0);
    }

    public void setPassword(String password) {
        Editor editor = prefs.edit();
        editor.putString("password", password);
        editor.commit();
    }

    public Boolean isAutoLogin() {
        return prefs.getBoolean("auto_login", false);
    }

    public String getUsername() {
        // Null means no username has been saved.
        return prefs.getString("username", null);
    }

    public String getPassword() {
        return prefs.getString("password", null);
    }
}
