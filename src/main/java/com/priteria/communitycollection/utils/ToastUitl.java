/*
 * Shows toasts through the application context, so callers need no Activity; show maps either a
 * Toast constant or a millisecond count onto the two lengths Toast supports.
 */
package com.priteria.communitycollection.utils;

import android.widget.Toast;

import com.priteria.communitycollection.ui.App;

/**
 * 以应用上下文弹出提示
 */
public class ToastUitl {

    public static void showShort(String msg) {
        Toast.makeText(App.getmAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(int resId) {
        Toast.makeText(App.getmAppContext(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String msg) {
        Toast.makeText(App.getmAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    /**
     * duration 为 Toast.LENGTH_SHORT/LENGTH_LONG，或以毫秒计的时长（超过 2 秒按长提示）
     */
    public static void show(String msg, int duration) {
        // Example: 3000 or Toast.LENGTH_LONG gives a long toast; 1500, 2000 or Toast.LENGTH_SHORT
        // gives a short one.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(App.getmAppContext(), msg, length).show();
    }
}
