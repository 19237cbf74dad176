package com.baidu.mapapi.search;

// Stand-in for the Baidu map SDK's MKBusLineResult: named by MKSearchListener; this stand-in's search never fills one.
public class MKBusLineResult {
}
