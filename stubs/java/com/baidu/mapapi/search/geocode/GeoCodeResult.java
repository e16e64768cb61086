package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu search SDK's GeoCodeResult (answer of a forward geocode); only its error
 * code is read by the app.
 */
public class GeoCodeResult extends SearchResult {
}
