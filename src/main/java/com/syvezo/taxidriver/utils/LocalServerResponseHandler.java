/*
 * Handles the central server's JSON reply for one region. On success it copies the returned server
 * address and functions into that region, stores the region in the database, and passes the region
 * to the callback. On failure it runs the base failure handling, then passes the message to the
 * callback. Both paths report status 0, so callers can tell them apart only by which
 * ResultListener overload is called.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.Region;
import com.syvezo.taxidriver.net.http.JsonResponseHandler;

import java.lang.reflect.Type;

class LocalServerResponseHandler extends JsonResponseHandler {

    private final Region region;
    private final ResultListener callback;
    final RegionManager owner;

    LocalServerResponseHandler(RegionManager owner, Type responseType,
                               Region region, ResultListener callback) {
        super(responseType);
        this.owner = owner;
        this.region = region;
        this.callback = callback;
    }

    @Override
    public void onResult(Object response) {
        LocalServer localServer = (LocalServer) response;
        // The region is changed in place, so the caller's Region object reflects the new server
        // before it is saved.
        region.setServer(localServer.serverAddr);
        region.setFunctions(localServer.functions);
        // createOrUpdate inserts the region or overwrites the existing row with the same id.
        owner.dbHelper.getRuntimeExceptionDao(Region.class).createOrUpdate(region);
        callback.onResult(0, region);
    }

    @Override
    public void onFailure(Throwable e, String errorMessage) {
        super.onFailure(e, errorMessage);
        // The String overload signals failure; callers such as RegionSelectListener depend on this
        // to avoid casting a message to Region.
        callback.onResult(0, errorMessage);
    }

}
