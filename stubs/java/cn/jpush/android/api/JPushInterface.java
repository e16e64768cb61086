package cn.jpush.android.api;

import android.content.Context;

/**
 * Stand-in for the JPush SDK's JPushInterface (an outside push service): keeps the push state in
 * static fields tests can read (init count, stopped flag, debug flag, alias); no network, and no
 * message is ever delivered by it (a test sends the cn.jpush.android.intent.* broadcasts itself).
 */
public class JPushInterface {

    private static int sInitCount = 0;
    private static boolean sStopped = false;
    private static boolean sDebugMode = false;
    private static String sAlias = null;
    private static int sAliasSequence = 0;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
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
        sAliasSequence = sequence;
        sAlias = alias;
    }

    /** Removes the alias. */
    public static void deleteAlias(Context context, int sequence) {
        sAliasSequence = sequence;
        sAlias = null;
    }

    /** Test hook: how many times init(Context) ran. */
    public static int getInitCount() {
        return sInitCount;
    }

    /** Test hook: the flag set by setDebugMode. */
    public static boolean isDebugMode() {
        return sDebugMode;
    }

    /** Test hook: the alias last set (null when none or deleted). */
    public static String getAlias() {
        return sAlias;
    }

    /** Test hook: the sequence of the last alias request. */
    public static int getAliasSequence() {
        return sAliasSequence;
    }

    /** Test hook: back to the state of a fresh install. */
    public static void reset() {
        sInitCount = 0;
        sStopped = false;
        sDebugMode = false;
        sAlias = null;
        sAliasSequence = 0;
    }
}
