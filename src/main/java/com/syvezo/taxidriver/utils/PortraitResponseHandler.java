/*
 * Handles the reply to a portrait request. On success it records the returned portrait id on the
 * owner's current user, then passes the full reply to the callback. On failure it passes the
 * message through the String overload. Both paths report status 0.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.PortraitInfo;
import com.syvezo.taxidriver.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class PortraitResponseHandler extends JsonResponseHandler {

    final UserManager owner;
    private final ResultListener callback;

    PortraitResponseHandler(UserManager owner, Type responseType,
                            ResultListener callback) {
        super(responseType);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        PortraitInfo info = (PortraitInfo) response;
        // owner.currentUser must already be set, for example by UserInfoResponseHandler, or this
        // line throws before the callback runs.
        owner.currentUser.setPortrait(info.getId());
        callback.onResult(0, response);
    }

    @Override
    public void onFailure(Throwable e, String errorMessage) {
        // Failures leave the current user's portrait unchanged.
        callback.onResult(0, errorMessage);
    }
}
