package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address found for a point (from
 * the GeoCoder stand-in's place table).
 */
public class ReverseGeoCodeResult extends SearchResult {

    private String mAddress;

    void setAddress(String address) {
        mAddress = address;
    }

    public String getAddress() {
        return mAddress;
    }
}
