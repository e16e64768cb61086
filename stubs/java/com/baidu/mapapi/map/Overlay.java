package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Overlay: what BaiduMap.addOverlay returns.
 */
public class Overlay {
}
