package com.baidu.mapapi.search;

// Stand-in for the Baidu map SDK's MKTransitRouteResult: named by MKSearchListener; this stand-in's search never fills one.
public class MKTransitRouteResult {
}
