/*
 * Unpacks server replies shaped as a status object plus an optional result. A nonzero status code
 * becomes a failure. A zero code hands the result to onResult, which subclasses override, after
 * Gson converts it into the type given at construction.
 */
package com.syvezo.taxidriver.net.http;

import android.text.TextUtils;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.syvezo.taxidriver.net.ErrorCode;
import com.syvezo.taxidriver.net.GsonHelper;

import java.lang.reflect.Type;

import org.apache.http.client.HttpResponseException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseHandler extends JsonHttpResponseHandler {

	private Type responseType;

	public JsonResponseHandler(Type responseType) {
		this.responseType = responseType;
	}

	/**
	 * A failure takes the server's msg when present, else the ErrorCode text for that code. The
	 * failure path and the missing-result path return early. Every other path, including a caught
	 * JSONException, still reaches the superclass handler at the end.
	 */
	@Override
	protected void handleSuccessJsonMessage(int statusCode, Object response) {
		if (response instanceof JSONObject) {
			try {
				JSONObject status = ((JSONObject) response).getJSONObject("status");
				int code = status.getInt("code");
				if (code != 0) {
					String message = status.optString("msg");
					if (TextUtils.isEmpty(message)) {
						message = ErrorCode.getMessageByCode(code);
					}
					sendFailureMessage(new HttpResponseException(code, message), message);
					return;
				} else {
					Object result = ((JSONObject) response).opt("result");
					// A missing result key reaches onResult as null without any Gson conversion.
					if (result == null) {
						onResult(result);
						return;
					} else {
						onResult(GsonHelper.fromJson(result.toString(), responseType));
					}
				}
			} catch (JSONException e) {
				sendFailureMessage(new JSONException("JSON parse Response exception"), "JSON parse Response exception");
			}
		} else if (response instanceof JSONArray) {
			onSuccess(statusCode, (JSONArray) response);
		} else {
			String message = "Unexpected type " + response.getClass().getName();
			sendFailureMessage(new JSONException(message), message);
		}
		super.handleSuccessJsonMessage(statusCode, response);
	}

	public void onResult(Object result) {

	}

	/**
	 * Supplies a default text when the failure carried none, so later handlers never see null
	 * content.
	 */
	@Override
	protected void handleFailureMessage(Throwable error, String content) {
		if (content == null)
			content = "网络请求失败";
		super.handleFailureMessage(error, content);
	}
}
