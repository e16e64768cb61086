/*
 * Classifies the active network by type and judges whether a connection is fast, counting mobile
 * 2G subtypes as slow. Both methods share one lookup, which returns null when the connectivity
 * service is missing.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class NetworkUtil {

    /**
     * 0 无网络，1 WIFI，2 移动网络，3 其他
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Networks that are still connecting or are disconnected count as none.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return 2;
        }
        // Types other than Wi-Fi and mobile, such as Ethernet, give 3.
        return 3;
    }

    /**
     * 已连接且不是 2G 网络
     */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Any connected non-mobile network is treated as fast.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return false;
            // Unknown and newer subtypes count as fast; only the five listed 2G subtypes do not.
            default:
                return true;
        }
    }

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
