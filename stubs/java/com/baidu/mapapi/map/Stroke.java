package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's Stroke: an outline width (px) and colour; nothing draws it.
 */
public class Stroke {

    public Stroke(int strokeWidth, int color) {
    }
}
