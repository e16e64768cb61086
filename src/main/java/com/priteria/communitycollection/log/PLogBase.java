/*
 * Static logging helpers: tagged and default-tag wrappers over android.util.Log, plus toCrashFile,
 * which logs a message and appends it to crash.log in the log directory.
 */
package com.priteria.communitycollection.log;

import android.util.Log;

import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.FileWriter;
import java.io.IOException;

/**
 * PLog 的基类：按标签输出到 Logcat 的简便写法，以及崩溃信息写入日志目录。
 */
public class PLogBase {

    private static final String DEFAULT_TAG = "CommunityCollection";

    public static void d(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it reaches Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * The tagless overloads and print() all use DEFAULT_TAG.
     */
    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void print(String msg) {
        d(DEFAULT_TAG, msg);
    }

    /**
     * 把崩溃信息追加到日志目录下的 crash.log
     */
    public static void toCrashFile(String msg) {
        Log.e(DEFAULT_TAG, msg);
        FileWriter writer = null;
        try {
            // The second argument opens the file in append mode, so earlier content is kept; msg
            // is written as given with no newline added.
            writer = new FileWriter(WiCacheTools.getLogsRootPath() + "/crash.log", true);
            writer.write(msg);
        } catch (IOException e) {
            // A failed open or write is only logged; the caller gets no exception.
            Log.e(DEFAULT_TAG, "toCrashFile", e);
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
