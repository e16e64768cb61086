package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's BDLocation: one fix (latitude, longitude, accuracy radius
 * in metres) as reported by the LocationClient stand-in.
 */
public class BDLocation {

    private double mLatitude;
    private double mLongitude;
    private float mRadius;

    public BDLocation() {
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLatitude(double latitude) {
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setLongitude(double longitude) {
        mLongitude = longitude;
    }

    public float getRadius() {
        return mRadius;
    }

    public void setRadius(float radius) {
        mRadius = radius;
    }
}
