// Stand-in for android-async-http's AsyncHttpClient (called name com.a.a.a.a): sends each request
// with java.net.HttpURLConnection on its own thread and hands the answer to the response handler.
package com.a.a.a;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpResponseException;

public class a {

    private final Map<String, String> headers = new ConcurrentHashMap<String, String>();

    public void a(String name, String value) {
        headers.put(name, value);
    }

    public void a(String url, f responseHandler) {
        send(url, null, null, responseHandler);
    }

    public void a(Context context, String url, HttpEntity entity, String contentType, f responseHandler) {
        Header own = entity.getContentType();
        if (own != null && own.getValue().startsWith("multipart/")) {
            contentType = own.getValue();
        }
        send(url, entity, contentType, responseHandler);
    }

    private void send(final String url, final HttpEntity entity, final String contentType,
                      final f responseHandler) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        conn.setRequestProperty(header.getKey(), header.getValue());
                    }
                    if (entity != null) {
                        conn.setDoOutput(true);
                        conn.setRequestProperty("Content-Type", contentType);
                        OutputStream out = conn.getOutputStream();
                        entity.writeTo(out);
                        out.close();
                    }
                    int status = conn.getResponseCode();
                    InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
                    String content = null;
                    if (in != null) {
                        ByteArrayOutputStream body = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            body.write(buffer, 0, n);
                        }
                        in.close();
                        content = body.toString("UTF-8");
                    }
                    if (status >= 300) {
                        responseHandler.b(new HttpResponseException(status, conn.getResponseMessage()), content);
                    } else {
                        responseHandler.c(status, content);
                    }
                } catch (IOException e) {
                    responseHandler.b(e, null);
                }
            }
        });
        thread.setDaemon(true);
        thread.start();
    }
}
