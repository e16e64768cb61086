package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu map SDK's TextureMapView: a plain View with a light background (no
 * tiles are drawn) that owns one BaiduMap keeping what the screen hands it.
 */
public class TextureMapView extends View {

    private static final int BACKGROUND = 0xFFF2EFE9;

    private final BaiduMap mBaiduMap = new BaiduMap();

    public TextureMapView(Context context) {
        super(context);
        setBackgroundColor(BACKGROUND);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(BACKGROUND);
    }

    public BaiduMap getMap() {
        return mBaiduMap;
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
