/*
 * Wraps a caller's ResultListener for RegionManager.requestServer. A successful reply makes that
 * region current, saves its area code as the selected city, and marks a region as selected before
 * the caller is told. A failure message is passed on unchanged. The incoming status is ignored and
 * 0 is always reported.
 */
package com.syvezo.taxidriver.utils;

import com.syvezo.taxidriver.model.Region;

class RegionSelectListener implements ResultListener {

    private final ResultListener callback;
    final RegionManager owner;


    RegionSelectListener(RegionManager owner, ResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(int status, Object response) {
        // The cast relies on LocalServerResponseHandler sending the Region through the Object
        // overload on success.
        owner.currentRegion = (Region) response;
        // Saving the area code lets loadSavedRegion restore this region on the next start.
        owner.preferences.setCity(owner.currentRegion.getAreaCode());
        owner.regionSelected = true;
        callback.onResult(0, owner.currentRegion);
    }

    @Override
    public void onResult(int status, String response) {
        callback.onResult(0, response);
    }
}
