package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class SimpleResponseHandler extends JsonResponseHandler {

    private final ResultListener callback;
    final UserManager owner;

    SimpleResponseHandler(UserManager owner, Type responseType, ResultListener callback) {
        super(responseType);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        callback.onResult(0, response);
    }

    @Override
    public void onFailure(Throwable e, String errorMessage) {
        callback.onResult(0, errorMessage);
    }
}
