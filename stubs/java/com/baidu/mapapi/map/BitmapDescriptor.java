package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: an icon made from a drawable resource;
 * decodes nothing.
 */
public class BitmapDescriptor {
}
