// Stand-in for the Baidu map SDK's MKBusLineResult: named by MKSearchListener; this stand-in's search never fills one.
package com.baidu.mapapi.search;

public class MKBusLineResult {
}
