// Stand-in for the Baidu map SDK's PopupOverlay: shows the popup view as a child of the map and
// keeps the point it is anchored at.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class PopupOverlay extends Overlay {
    private final MapView mapView;
    private final PopupClickListener listener;
    private View popupView;
    private GeoPoint point;
    private int offsetY;

    public PopupOverlay(MapView mapView, PopupClickListener listener) {
        this.mapView = mapView;
        this.listener = listener;
    }

    public void showPopup(View view, GeoPoint point, int offsetY) {
        hidePop();
        this.popupView = view;
        this.point = point;
        this.offsetY = offsetY;
        if (view.getParent() == null) {
            // Added unpositioned; point and offsetY never move it.
            mapView.addView(view);
        }
    }

    public void hidePop() {
        if (popupView != null) {
            mapView.removeView(popupView);
            popupView = null;
            point = null;
        }
    }
}
