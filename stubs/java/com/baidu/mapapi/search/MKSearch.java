// Stand-in for the Baidu map SDK's MKSearch. Route search is the map maker's server, so a driving
// search answers its listener, on the main looper, with one plan holding one straight route from
// the start node to the end node.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

public class MKSearch {
    private MKSearchListener listener;
    private int drivingPolicy;

    /** The SDK takes its map manager here; the stand-in keeps only the listener. */
    public boolean init(Object mapManager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    public int setDrivingPolicy(int policy) {
        // Kept only; the SDK's policy chooses the route, here always straight.
        drivingPolicy = policy;
        return 0;
    }

    /** Returns 0 when the search is under way, -1 when a node has no point. */
    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        if (start == null || end == null || start.pt == null || end.pt == null) {
            return -1;
        }
        final MKDrivingRouteResult result = new MKDrivingRouteResult(
                new MKRoutePlan(new MKRoute(start.pt, end.pt)));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetDrivingRouteResult(result, 0);
                }
            }
        });
        return 0;
    }
}
