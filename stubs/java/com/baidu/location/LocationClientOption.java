package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's LocationClientOption: keeps the settings it is given so
 * tests can read them. The LocationClient stand-in only reports in the coordinates of its setting,
 * whatever coordinate type or mode is asked for.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy, Battery_Saving, Device_Sensors
    }

    private LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    private String mCoorType = "gcj02";
    private int mScanSpan = 0;
    private boolean mOpenGps = false;
    private String mAddrType;
    private boolean mIsNeedAddress;
    private boolean mLocationNotify;
    private boolean mIsNeedLocationDescribe;
    private boolean mIsNeedLocationPoiList;
    private boolean mIgnoreKillProcess = true;
    private boolean mIgnoreCacheException;
    private boolean mEnableSimulateGps;
    private String mProdName;
    private boolean mNeedDeviceDirect;

    public void setLocationMode(LocationMode mode) {
        mLocationMode = mode;
    }

    public LocationMode getLocationMode() {
        return mLocationMode;
    }

    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    public String getCoorType() {
        return mCoorType;
    }

    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    public boolean isOpenGps() {
        return mOpenGps;
    }

    public void setAddrType(String addrType) {
        mAddrType = addrType;
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
        mIsNeedAddress = isNeedAddress;
    }

    public void setLocationNotify(boolean locationNotify) {
        mLocationNotify = locationNotify;
    }

    public void setIsNeedLocationDescribe(boolean isNeedLocationDescribe) {
        mIsNeedLocationDescribe = isNeedLocationDescribe;
    }

    public void setIsNeedLocationPoiList(boolean isNeedLocationPoiList) {
        mIsNeedLocationPoiList = isNeedLocationPoiList;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        mIgnoreKillProcess = ignoreKillProcess;
    }

    public void SetIgnoreCacheException(boolean ignoreCacheException) {
        mIgnoreCacheException = ignoreCacheException;
    }

    public void setEnableSimulateGps(boolean enableSimulateGps) {
        mEnableSimulateGps = enableSimulateGps;
    }

    public void setProdName(String prodName) {
        mProdName = prodName;
    }

    public void setNeedDeviceDirect(boolean needDeviceDirect) {
        mNeedDeviceDirect = needDeviceDirect;
    }
}
