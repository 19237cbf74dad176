package com.syvezo.taxidriver.net.http;

import com.a.a.a.f;
import com.syvezo.taxidriver.net.GsonHelper;
import com.syvezo.taxidriver.utils.AppFlags;
import com.syvezo.taxidriver.utils.RegionManager;

import java.io.File;
import java.io.UnsupportedEncodingException;

import org.apache.a.a.a.a.d;
import org.apache.a.a.a.h;
import org.apache.http.entity.StringEntity;

public class HttpRequestHelper {
	private static com.a.a.a.a client = new com.a.a.a.a();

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

	public static void setSessionId(String sessionId) {
		client.a("session-id", sessionId);
	}

	public static void get(String url, f responseHandler) {
		client.a(url, responseHandler);
	}

	public static void postJson(String url, Object object, f responseHandler) {
		try {
			StringEntity entity = new StringEntity(GsonHelper.toJson(object), "UTF-8");
			client.a(null, url, entity, "application/json;charset=utf-8", responseHandler);
		} catch (java.nio.charset.UnsupportedCharsetException e) {
			responseHandler.b(e, "Unsupport encoding");
		}
	}

	public static void uploadFile(String url, String filePath, String fileKey, f responseHandler) {
		File file = new File(filePath);
		h params = new h();
		params.a("file", new d(file, fileKey));
		client.a(null, url, params, "multipart/form-data", responseHandler);
	}
}
