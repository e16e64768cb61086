package com.zhy.autolayout.config;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for AutoLayout's configuration singleton (the class name's spelling is the library's):
 * useDeviceSize() records the device's screen size; nothing is scaled by it.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private boolean mUseDeviceSize = false;
    private int mScreenWidth;
    private int mScreenHeight;

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public AutoLayoutConifg useDeviceSize() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        mScreenWidth = metrics.widthPixels;
        mScreenHeight = metrics.heightPixels;
        mUseDeviceSize = true;
        return this;
    }

    /** Test hook: true once useDeviceSize() has run. */
    public boolean isUseDeviceSize() {
        return mUseDeviceSize;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }
}
