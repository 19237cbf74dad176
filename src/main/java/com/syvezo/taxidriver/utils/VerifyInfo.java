/*
 * Request and reply shape for SMS registration codes: requestRegisterCode fills only cellphone,
 * and validateRegisterCode fills both fields.
 */
package com.syvezo.taxidriver.utils;

class VerifyInfo {

	String cellphone;

	String registerCode;

}
