/*
 * Wraps one shared Gson instance for turning objects into JSON text and back.
 */
package com.syvezo.taxidriver.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {
    private static final Gson gson = new Gson();

    /**
     * Asking for String returns the text untouched instead of parsing it as JSON.
     */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String text, Type type) {
        if (String.class == type) {
            return (T) text;
        }
        return gson.fromJson(text, type);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
