/*
 * Login reply shape: the user record, and the access key that UserManager.login installs as the
 * session id.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.UserInfo;

class LoginResponse {

	UserInfo user;

	String accessKey;

}
