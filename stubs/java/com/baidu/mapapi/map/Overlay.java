package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: what BaiduMap.addOverlay returns; remove() takes its
 * options off the map again.
 */
public class Overlay {

    private final BaiduMap mMap;
    private final OverlayOptions mOptions;

    Overlay(BaiduMap map, OverlayOptions options) {
        mMap = map;
        mOptions = options;
    }

    public void remove() {
        mMap.removeOverlay(mOptions);
    }

    /** Test hook: the options this overlay was added with. */
    public OverlayOptions getOptions() {
        return mOptions;
    }
}
