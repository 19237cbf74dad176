/*
 * Builds service URLs and sends GET, JSON POST and multipart upload requests through one static
 * asynchronous client, so a session header set once goes with every later request. Results reach
 * the caller only through the supplied response handler.
 */
package com.syvezo.taxidriver.net.http;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.utils.AppFlags;
import com.syvezo.taxidriver.utils.RegionManager;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;

public class HttpRequestHelper {
	private static AsyncHttpClient client = new AsyncHttpClient();

	/**
	 * In debug builds every location maps to one fixed development host. Otherwise LOCAL takes the
	 * region manager's current server and any other location takes the central domain. In both
	 * cases relativeUrl is appended after the /server-ue2/rest/ path on that host.
	 */
	public static String getUrl(ServerLocation location, String relativeUrl) {
		String url;
		if (AppFlags.isDebug()) {
			url = "http://192.168.15.247:8090/server-ue/rest/" + relativeUrl;
		} else {
			String serviceDomain;
			switch (location) {
				case LOCAL:
					serviceDomain = RegionManager.getInstance().getServer();
					break;
				default:
					serviceDomain = "www.citycab.example";
					break;
			}

			url = "http://" + serviceDomain + "/server-ue2/rest/" + relativeUrl;
		}
		return url;
	}

	/**
	 * The header is added to the shared client, so it applies to all requests made after this call
	 * but not to ones already sent.
	 */
	public static void setSessionId(String sessionId) {
		client.addHeader("session-id", sessionId);
	}

	public static void get(String url, AsyncHttpResponseHandler responseHandler) {
		client.get(url, responseHandler);
	}

	/**
	 * Serializes the object with Gson into a UTF-8 body. If that charset is unsupported, the
	 * handler's onFailure is called at once and no request is sent.
	 */
	public static void postJson(String url, Object object, AsyncHttpResponseHandler responseHandler) {
		try {
			StringEntity entity = new StringEntity(GsonHelper.toJson(object), "UTF-8");
			client.post(null, url, entity, "application/json;charset=utf-8", responseHandler);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			responseHandler.onFailure(e, "Unsupport encoding");
		}
	}

	/**
	 * Sends the file as a single multipart part named file, tagged with the given MIME type.
	 */
	public static void uploadFile(String url, String filePath, String mimeType, AsyncHttpResponseHandler responseHandler) {
		File file = new File(filePath);
		MultipartEntity params = new MultipartEntity();
		params.addPart("file", new FileBody(file, mimeType));
		client.post(null, url, params, "multipart/form-data", responseHandler);
	}
}
