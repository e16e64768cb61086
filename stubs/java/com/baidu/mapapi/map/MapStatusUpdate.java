package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of centre and/or zoom, made by
 * MapStatusUpdateFactory and applied by BaiduMap.animateMapStatus/setMapStatus.
 */
public class MapStatusUpdate {

    private final LatLng mTarget;
    /** null: the zoom stays as it is. */
    private final Float mZoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    /** The status the map has after this update is applied to current. */
    MapStatus applyTo(MapStatus current) {
        LatLng target = mTarget != null ? mTarget : current.target;
        float zoom = mZoom != null ? mZoom : current.zoom;
        return new MapStatus(target, zoom);
    }
}
