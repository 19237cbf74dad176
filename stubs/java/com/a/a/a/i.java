// Stand-in for android-async-http's JsonHttpResponseHandler (called name com.a.a.a.i): reads the body as JSON.
package com.a.a.a;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONTokener;

public class i extends f {

    @Override
    protected void a(int statusCode, String content) {
        Object response;
        try {
            response = new JSONTokener(content).nextValue();
        } catch (JSONException e) {
            a(e, content);
            return;
        }
        a(statusCode, response);
    }

    protected void a(int statusCode, Object response) {
    }

    protected void a(int statusCode, JSONArray response) {
    }
}
