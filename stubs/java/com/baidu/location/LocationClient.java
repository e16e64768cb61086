package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu location SDK's LocationClient (GPS/network positioning): reports a
 * BDLocation whose coordinates come from a setting, the system properties "stub.location.lat" and
 * "stub.location.lng" (default 30.5928 / 114.3055, Wuhan), read at each report. start() delivers
 * one fix to the registered listeners on the main looper; there is no repeat every scan span, so a
 * paused test looper never runs forever. stop() drops a pending fix.
 */
public class LocationClient {

    public static final String PROP_LAT = "stub.location.lat";
    public static final String PROP_LNG = "stub.location.lng";
    private static final double DEFAULT_LAT = 30.5928;
    private static final double DEFAULT_LNG = 114.3055;
    private static final float RADIUS = 10.0f;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<BDLocationListener>();
    private boolean mStarted = false;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        postFix();
    }

    public void stop() {
        mStarted = false;
        mHandler.removeCallbacksAndMessages(null);
    }

    public boolean isStarted() {
        return mStarted;
    }

    private void postFix() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                BDLocation location = currentLocation();
                for (BDLocationListener listener : new ArrayList<BDLocationListener>(mListeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    private static BDLocation currentLocation() {
        BDLocation location = new BDLocation();
        location.setLatitude(readDouble(PROP_LAT, DEFAULT_LAT));
        location.setLongitude(readDouble(PROP_LNG, DEFAULT_LNG));
        location.setRadius(RADIUS);
        return location;
    }

    private static double readDouble(String key, double def) {
        String value = System.getProperty(key);
        if (value == null || value.trim().length() == 0) {
            return def;
        }
        return Double.parseDouble(value.trim());
    }
}
