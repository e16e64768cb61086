/*
 * Process-wide singleton that takes effect once init installs it. On an uncaught exception it
 * writes the stack trace with device and app version details to the crash file, stops the log
 * service, then passes the exception on to the handler that was installed before.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.util.Log;

import com.priteria.communitycollection.log.LogServiceManager;
import com.priteria.communitycollection.log.PLog;

/**
 * 全局未捕获异常处理：记录崩溃信息后交给系统原有的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static CrashHandler instance;

    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private Context mContext;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
        // The previous handler must be captured before replacing it, or there would be nothing to
        // chain to.
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        PLog.toCrashFile(Log.getStackTraceString(ex) + StringUtil.getBuildString() + SystemUtil.getAppVersion(mContext) + "\r\n");
        LogServiceManager.getInstance().stopLogService();
        // The self-check stops infinite recursion if init ran twice and captured this instance as
        // the previous handler.
        if (mDefaultHandler != null && mDefaultHandler != this) {
            mDefaultHandler.uncaughtException(thread, ex);
        }
    }
}
