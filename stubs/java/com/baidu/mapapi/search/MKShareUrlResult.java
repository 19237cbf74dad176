// Stand-in for the Baidu map SDK's MKShareUrlResult: named by MKSearchListener; this stand-in's search never fills one.
package com.baidu.mapapi.search;

public class MKShareUrlResult {
}
