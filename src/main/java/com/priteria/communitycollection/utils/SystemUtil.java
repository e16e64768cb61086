/*
 * Reads two facts for callers: the app's version name from the package manager, and the ANDROID_ID
 * secure setting through the application context.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.priteria.communitycollection.ui.App;

public class SystemUtil {

    /**
     * 应用版本名
     */
    public static String getAppVersion(Context context) {
        try {
            // Looks up this app's own package with no extra flags; a failed lookup becomes an
            // empty string rather than an exception.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceID() {
        return Settings.Secure.getString(App.getmAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
