package com.baidu.mapapi.map;

// Stand-in for the Baidu map SDK's Overlay: the common type of what a MapView holds.
public abstract class Overlay {
}
