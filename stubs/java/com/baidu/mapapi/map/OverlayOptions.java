package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's OverlayOptions: common type of the overlay builders
 * (MarkerOptions, CircleOptions) handed to BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
}
