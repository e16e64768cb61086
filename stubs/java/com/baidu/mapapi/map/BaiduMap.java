package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK's BaiduMap (the map controller of a TextureMapView): keeps what
 * it is given (map type, traffic flag, my-location layer, overlays, map status, click listener)
 * in fields and lists that tests can read; draws nothing.
 */
public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_NONE = 3;

    static final float DEFAULT_ZOOM = 12.0f;
    private static final float MAX_ZOOM = 21.0f;

    /** Listener for taps on the map; kept so a test can call it (see performMapClick). */
    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    private final List<OverlayOptions> mOverlays = new ArrayList<OverlayOptions>();
    private int mMapType = MAP_TYPE_NORMAL;
    private boolean mTrafficEnabled = false;
    private boolean mMyLocationEnabled = false;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    // 初始中心：武汉
    private MapStatus mMapStatus = new MapStatus(new LatLng(30.5928, 114.3055), DEFAULT_ZOOM);
    private MapStatusUpdate mLastMapStatusUpdate;
    private OnMapClickListener mOnMapClickListener;

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        mMapType = mapType;
    }

    public int getMapType() {
        return mMapType;
    }

    public void setTrafficEnabled(boolean enabled) {
        mTrafficEnabled = enabled;
    }

    public boolean isTrafficEnabled() {
        return mTrafficEnabled;
    }

    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public Overlay addOverlay(OverlayOptions options) {
        mOverlays.add(options);
        return new Overlay(this, options);
    }

    void removeOverlay(OverlayOptions options) {
        mOverlays.remove(options);
    }

    /** Test hook: the overlays added so far (MarkerOptions, CircleOptions), oldest first. */
    public List<OverlayOptions> getOverlays() {
        return Collections.unmodifiableList(new ArrayList<OverlayOptions>(mOverlays));
    }

    /** Removes every overlay. */
    public void clear() {
        mOverlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfigeration() {
        return mMyLocationConfiguration;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public void setMapStatus(MapStatusUpdate update) {
        mLastMapStatusUpdate = update;
        mMapStatus = update.applyTo(mMapStatus);
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    /** Test hook: the last update given to animateMapStatus/setMapStatus. */
    public MapStatusUpdate getLastMapStatusUpdate() {
        return mLastMapStatusUpdate;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mOnMapClickListener = listener;
    }

    /** Test hook: the listener given to setOnMapClickListener. */
    public OnMapClickListener getOnMapClickListener() {
        return mOnMapClickListener;
    }

    /** Test hook: a tap on the map at point, as the user would make it. */
    public void performMapClick(LatLng point) {
        if (mOnMapClickListener != null) {
            mOnMapClickListener.onMapClick(point);
        }
    }
}
