package com.baidu.mapapi.search;

// Stand-in for the Baidu map SDK's MKRoutePlan: the routes of one plan.
public class MKRoutePlan {
    private final MKRoute[] routes;

    MKRoutePlan(MKRoute... routes) {
        this.routes = routes;
    }

    public MKRoute getRoute(int index) {
        return routes[index];
    }
}
