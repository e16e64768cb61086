/*
 * Singleton gate for structured log output: each handleLogInfor_ variant picks a Logcat priority
 * and tag and funnels into write(), which prints only while the service is started. The
 * single-argument variants use a fixed tag named after the level; the five-string variants take
 * the tag from the caller and build the LogInfor themselves. Calls made before startLogService()
 * or after stopLogService() are dropped.
 */
package com.priteria.communitycollection.log;

import android.util.Log;

/**
 * 日志服务：启动后按级别把日志输出到 Logcat，停止后不再输出
 */
public class LogServiceManager {

    private static LogServiceManager instance;

    /**
     * Starts false, so nothing is printed until startLogService() is called.
     */
    private boolean started;

    public static synchronized LogServiceManager getInstance() {
        if (instance == null) {
            instance = new LogServiceManager();
        }
        return instance;
    }

    public void startLogService() {
        started = true;
    }

    public void stopLogService() {
        started = false;
    }

    public void handleLogInfor_crash(LogInfor logInfor) {
        // Crash entries use ERROR priority like the e variant; only the tag differs.
        write(Log.ERROR, "crash", logInfor);
    }

    public void handleLogInfor_e(LogInfor logInfor) {
        write(Log.ERROR, "e", logInfor);
    }

    public void handleLogInfor_d(LogInfor logInfor) {
        write(Log.DEBUG, "d", logInfor);
    }

    public void handleLogInfor_v(LogInfor logInfor) {
        write(Log.VERBOSE, "v", logInfor);
    }

    public void handleLogInfor_i(LogInfor logInfor) {
        write(Log.INFO, "i", logInfor);
    }

    public void handleLogInfor_crash(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        // A new LogInfor is built even when the service is stopped, and then discarded in write().
        write(Log.ERROR, tag, new LogInfor(errorNumber, className, methodName, msgInfo));
    }

    public void handleLogInfor_e(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        write(Log.ERROR, tag, new LogInfor(errorNumber, className, methodName, msgInfo));
    }

    public void handleLogInfor_d(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        write(Log.DEBUG, tag, new LogInfor(errorNumber, className, methodName, msgInfo));
    }

    public void handleLogInfor_v(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        write(Log.VERBOSE, tag, new LogInfor(errorNumber, className, methodName, msgInfo));
    }

    public void handleLogInfor_i(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        write(Log.INFO, tag, new LogInfor(errorNumber, className, methodName, msgInfo));
    }

    private void write(int priority, String tag, LogInfor logInfor) {
        if (!started) {
            return;
        }
        // Joins the fields with underscores, e.g. class Main, method onCreate, number 101 and
        // message boom give "Main_onCreate_101_boom".
        Log.println(priority, tag, logInfor.getClassName() + "_" + logInfor.getMethodName() + "_"
                + logInfor.getErrorNumber() + "_" + logInfor.getMsgInfo());
    }
}
