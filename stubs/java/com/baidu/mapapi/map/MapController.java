// Stand-in for the Baidu map SDK's MapController: sets the centre and zoom its MapView keeps.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private static final float MIN_ZOOM = 3.0f;
    private static final float MAX_ZOOM = 19.0f;

    private final MapView mapView;

    MapController(MapView mapView) {
        this.mapView = mapView;
    }

    public float setZoom(float zoom) {
        mapView.zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
        return mapView.zoom;
    }

    public boolean zoomIn() {
        if (mapView.zoom >= MAX_ZOOM) {
            return false;
        }
        setZoom(mapView.zoom + 1);
        return true;
    }

    public boolean zoomOut() {
        if (mapView.zoom <= MIN_ZOOM) {
            return false;
        }
        setZoom(mapView.zoom - 1);
        return true;
    }

    public void setCenter(GeoPoint point) {
        mapView.center = point;
    }

    /**
     * Moves the centre at once; the SDK's animateTo pans the map there with an animation.
     */
    public void animateTo(GeoPoint point) {
        mapView.center = point;
    }
}
