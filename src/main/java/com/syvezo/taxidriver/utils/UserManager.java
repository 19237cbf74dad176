/*
 * Keeps the logged-in driver's session and wraps the account HTTP calls: login, registration code
 * request and check, driver creation and update, authentication, lookups by email or phone, and
 * portrait upload. Each call builds a URL on the LOCAL server location, sends through
 * HttpRequestHelper and reports back through a ResultListener. A successful login or creation goes
 * through applyUser, which sets currentUser, the logged-in flag and the saved credentials; logout
 * undoes this. Calls that read currentUser.getId() need a logged-in user first.
 */
package com.syvezo.taxidriver.utils;

import android.text.TextUtils;

import com.syvezo.taxidriver.model.PortraitInfo;
import com.syvezo.taxidriver.model.TaxiAuthInfo;
import com.syvezo.taxidriver.model.UserInfo;
import com.syvezo.taxidriver.net.http.HttpRequestHelper;
import com.syvezo.taxidriver.net.http.JsonResponseHandler;
import com.syvezo.taxidriver.net.http.ServerLocation;

/**
 * 用户管理器，用于管理用户的基本操作。
 * 
 */
public class UserManager {
    private final static String AUTHENTICATION = "taxiUsers/authDriver";

    private final static String LOGIN_LOCATION = "taxiUsers/login";

    private final static String GEN_REG_CODE_LOCATION = "taxiUsers/generateregistercode";

    private final static String VALIDATE_REG_CODE_LOCATION = "taxiUsers/validateregistercode";

    private final static String CREATE_ACCOUNT_LOCATION = "taxiUsers/createDriver";

    private final static String UPDATE_ACCOUNT_LOCATION = "taxiUsers/updateDriver";

    private final static String QUERY_AUTH_STATUS_LOCATION = "taxiUsers/authStatus";

    /**
     * String.format runs on the full URL returned by getUrl, so the argument replaces %s. Any '%'
     * already in that URL would also be read as a format specifier.
     */
    public static final String RETRIEVE_URL = "taxiUsers/retrieveByEnterEmail/%s";

    public static final String RETRIEVE_PHONE_URL = "taxiUsers/retrieveByEnterPhoneNo/%s";

    public static final String PORTRAIT_URL = "taxiUsers/setPortrait/%s";

    /**
     * Created on the first getInstance call.
     */
    private static UserManager instance;

    /**
     * Set to true only in applyUser, and to false only in logout.
     */
    private boolean loggedIn = false;

    UserInfo currentUser = null;

    /**
     * Preference store for the saved username, password and auto-login flag, fetched when this
     * manager is constructed.
     */
    private UserPreferences prefs = UserPreferences.getInstance();

    private UserManager() {
    }

    public static UserManager getInstance() {
        if (instance == null) {
            instance = new UserManager();
        }
        return instance;
    }

    /**
     * Stores the user, marks the session as logged in and saves the username and password for
     * auto-login. If auto-login was off, it is switched on.
     */
    private void applyUser(UserInfo user) {
        currentUser = user;
        this.loggedIn = true;
        prefs.setUsername(currentUser.getUserName());
        prefs.setPassword(currentUser.getUserPwd());
        if (!prefs.isAutoLogin()) {
            prefs.setAutoLogin(true);
        }
    }

    /**
     * 更新微车主账户信息
     * 
     * @param user
     *            用户信息
     * @param callback
     *            更新后的的回调
     */
    public void updateDriverInfo(UserInfo user, final ResultListener callback) {

        // The whole UserInfo is posted, and the reply is decoded as UserInfo by a
        // UserInfoResponseHandler owned by this manager.
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, UPDATE_ACCOUNT_LOCATION);
        HttpRequestHelper.postJson(url, user, new UserInfoResponseHandler(this,
                UserInfo.class, callback));
    }

    /**
     * 根据用户ID，查询用户的审核状态
     */
    public void queryAuthStatus(final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, QUERY_AUTH_STATUS_LOCATION);
        // Sends a fresh UserInfo that carries only the current id. currentUser must be non-null,
        // or this line throws NullPointerException.
        UserInfo user = new UserInfo();
        user.setId(currentUser.getId());
        HttpRequestHelper.postJson(url, user,
                new ObjectResponseHandler(this, TaxiAuthInfo.class, callback));
    }

    /**
     * 请求验证短信
     * 
     */
    public void requestRegisterCode(String cellphone,
            final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, GEN_REG_CODE_LOCATION);
        // Only cellphone is set, so registerCode stays null in this request.
        VerifyInfo vinfo = new VerifyInfo();
        vinfo.cellphone = cellphone;
        HttpRequestHelper.postJson(url, vinfo, new JsonResponseHandler(
                VerifyInfo.class) {

            @Override
            public void onResult(Object content) {
                // The decoded VerifyInfo goes to the listener with code 0.
                callback.onResult(0, content);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                callback.onResult(0, message);
            }
        });
    }

    public void login(String id, String password, final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, LOGIN_LOCATION);
        UserInfo newUser = new UserInfo(id, password, "0");
        HttpRequestHelper.postJson(url, newUser, new JsonResponseHandler(
                LoginResponse.class) {

            @Override
            public void onResult(Object content) {
                // applyUser and setSessionId both run before the listener is called, so a listener
                // that sends follow-up requests already has the user and the session id in place.
                LoginResponse response = (LoginResponse) content;
                applyUser(response.user);
                HttpRequestHelper.setSessionId(response.accessKey);
                callback.onResult(0, currentUser);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                callback.onResult(0, message);
            }
        });
    }

    /**
     * 使用指定的信息创建一个新的用户账号
     */
    public void createDriver(String driverId, String passwd, String cellphone,
            final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, CREATE_ACCOUNT_LOCATION);
        UserInfo newUser = new UserInfo(driverId, passwd, "0");
        // The area code is read from RegionManager at call time. cellphone is set only when
        // non-empty, so null and "" both leave it unset.
        newUser.setArea(RegionManager.getInstance().getAreaCode());
        if (!TextUtils.isEmpty(cellphone))
            newUser.setCellphone(cellphone);

        HttpRequestHelper.postJson(url, newUser, new JsonResponseHandler(
                UserInfo.class) {

            @Override
            public void onResult(Object content) {
                // A successful creation logs the new user in at once.
                applyUser((UserInfo) content);
                callback.onResult(0, currentUser);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                callback.onResult(0, message);
            }
        });
    }

    public UserInfo getCurrentUser() {

        return currentUser;

    }

    public void retrieveByEmail(String email, final ResultListener callback) {
        String requestUrl = String.format(
                HttpRequestHelper.getUrl(ServerLocation.LOCAL, RETRIEVE_URL), email);
        HttpRequestHelper.get(requestUrl, new ObjectResponseHandler(this,
                String.class, callback));
    }

    /**
     * 验证注册码
     * 
     * @param callback
     *            验证结果回调函数
     */
    public void validateRegisterCode(String cellphone, String regCode,
            final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, VALIDATE_REG_CODE_LOCATION);
        VerifyInfo vinfo = new VerifyInfo();
        vinfo.cellphone = cellphone;
        // Both the phone and the code are sent, and the reply is decoded as VerifyInfo.
        vinfo.registerCode = regCode;
        HttpRequestHelper.postJson(url, vinfo, new ObjectResponseHandler(this,
                VerifyInfo.class, callback));
    }

    /**
     * 使用电话号码获得用户的ID号码
     */
    public void retrieveByPhone(String phone, final ResultListener callback) {
        String requestUrl = String.format(
                HttpRequestHelper.getUrl(ServerLocation.LOCAL, RETRIEVE_PHONE_URL), phone);
        HttpRequestHelper.get(requestUrl, new ObjectResponseHandler(this,
                String.class, callback));
    }

    /**
     * 微车主个人信息和车辆信息认证
     * 
     * @param callback
     *            认证后的回调
     */
    public void authDriver(String cardId, String transpLicense,
            final ResultListener callback) {
        String url = HttpRequestHelper.getUrl(ServerLocation.LOCAL, AUTHENTICATION);
        TaxiDriverAuth auth = new TaxiDriverAuth();
        // The id comes from currentUser, so a user must be logged in.
        auth.id = currentUser.getId();
        auth.cardId = cardId;
        auth.transpLicense = transpLicense;
        HttpRequestHelper.postJson(url, auth, new JsonResponseHandler(
                TaxiAuthInfo.class) {

            @Override
            public void onResult(Object content) {
                // The decoded TaxiAuthInfo goes to the listener with code 0.
                callback.onResult(0, content);
            }

            @Override
            public void onFailure(Throwable error, String message) {
                callback.onResult(0, message);
            }
        });
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 退出登录
     */
    public void logout() {
        // Does nothing when not logged in. Otherwise it clears the session, turns auto-login off
        // and drops the saved password; the saved username is kept.
        if (isLoggedIn()) {
            loggedIn = false;
            currentUser = null;
            prefs.setAutoLogin(false);
            prefs.setPassword(null);
        }
    }

    public void uploadPortrait(String fpath, final ResultListener callback) {
        // The current user id goes into the path, so id 42 gives a URL ending in
        // taxiUsers/setPortrait/42. The file is always sent as image/jpeg.
        String url = String.format(
                HttpRequestHelper.getUrl(ServerLocation.LOCAL, PORTRAIT_URL),
                currentUser.getId());
        HttpRequestHelper.uploadFile(url, fpath, "image/jpeg",
                new PortraitResponseHandler(this, PortraitInfo.class, callback));
    }

}
