package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (an outside push service): keeps the push state in
 * static fields tests can read (init count, stopped flag, alias); no network, and no
 * message is ever delivered by it (a test sends the cn.jpush.android.intent.* broadcasts itself).
 */
public class JPushInterface {

    private static int sInitCount = 0;
    private static boolean sStopped = false;
    private static String sAlias = null;

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
        sInitCount++;
    }

    public static void stopPush(Context context) {
        sStopped = true;
    }

    public static void resumePush(Context context) {
        sStopped = false;
    }

    public static boolean isPushStopped(Context context) {
        return sStopped;
    }

    /** Sets the alias the push service addresses this device by; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    /** Removes the alias. */
    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** Test hook: how many times init(Context) ran. */
    public static int getInitCount() {
        return sInitCount;
    }

    /** Test hook: the alias last set (null when none or deleted). */
    public static String getAlias() {
        return sAlias;
    }

    /** Test hook: back to the state of a fresh install. */
    public static void reset() {
        sInitCount = 0;
        sStopped = false;
        sAlias = null;
    }
}
