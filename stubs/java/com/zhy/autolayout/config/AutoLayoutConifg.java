package com.zhy.autolayout.config;

/**
 * Stand-in for AutoLayout's configuration singleton (the class name's spelling is the library's):
 * useDeviceSize() changes nothing, as nothing is scaled.
 */
public class AutoLayoutConifg {

    private static final AutoLayoutConifg sInstance = new AutoLayoutConifg();

    private AutoLayoutConifg() {
    }

    public static AutoLayoutConifg getInstance() {
        return sInstance;
    }

    public AutoLayoutConifg useDeviceSize() {
        return this;
    }
}
