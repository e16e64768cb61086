/*
 * Static logging entry points that turn each level name into a number and route the call to the
 * matching handler on the LogServiceManager singleton. Every level has two overloads: one takes a
 * prepared LogInfor, the other takes tag, error number, class name, method name and message as
 * separate strings. Each overload family has its own private dispatcher. No setup is needed here,
 * because the singleton is fetched again on every call.
 */
package com.priteria.communitycollection.log;

import android.util.Log;

public class PLog extends PLogBase {

    /**
     * Levels 1 to 5 are fixed inside these public wrappers, so the private dispatchers only ever
     * receive a level from one of the ten methods in this class.
     */
    public static void crash(LogInfor logInfor) {
        handlerLogInfor(1, logInfor);
    }

    public static void e(LogInfor logInfor) {
        handlerLogInfor(2, logInfor);
    }

    public static void d(LogInfor logInfor) {
        handlerLogInfor(3, logInfor);
    }

    public static void v(LogInfor logInfor) {
        handlerLogInfor(4, logInfor);
    }

    public static void i(LogInfor logInfor) {
        handlerLogInfor(5, logInfor);
    }

    /**
     * These string overloads mirror the LogInfor ones level for level, and pass the five fields
     * through unchanged rather than packing them into a LogInfor.
     */
    public static void crash(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        handlerLogInfor(1, tag, errorNumber, className, methodName, msgInfo);
    }

    public static void e(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        handlerLogInfor(2, tag, errorNumber, className, methodName, msgInfo);
    }

    public static void d(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        handlerLogInfor(3, tag, errorNumber, className, methodName, msgInfo);
    }

    public static void v(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        handlerLogInfor(4, tag, errorNumber, className, methodName, msgInfo);
    }

    public static void i(String tag, String errorNumber, String className, String methodName, String msgInfo) {
        handlerLogInfor(5, tag, errorNumber, className, methodName, msgInfo);
    }

    // Levels: 1 crash, 2 e, 3 d, 4 v, 5 i; anything else goes straight to Log.d
    private static void handlerLogInfor(int logLevel, LogInfor logInfor) {
        switch (logLevel) {
            case 1:
                LogServiceManager.getInstance().handleLogInfor_crash(logInfor);
                break;
            case 2:
                LogServiceManager.getInstance().handleLogInfor_e(logInfor);
                break;
            case 3:
                LogServiceManager.getInstance().handleLogInfor_d(logInfor);
                break;
            case 4:
                LogServiceManager.getInstance().handleLogInfor_v(logInfor);
                break;
            case 5:
                LogServiceManager.getInstance().handleLogInfor_i(logInfor);
                break;
            default:
                // The fallback joins class and method names into the tag and error number and text
                // into the message: class "A", method "b", error "7", text "x" log as tag "A_b",
                // message "7_x". A null logInfor throws here because its getters are called
                // directly.
                Log.d(logInfor.getClassName() + "_" + logInfor.getMethodName(), logInfor.getErrorNumber() + "_" + logInfor.getMsgInfo());
        }
    }

    private static void handlerLogInfor(int logLevel, String tag, String errorNumber, String className, String methodName, String msgInfo) {
        switch (logLevel) {
            case 1:
                LogServiceManager.getInstance().handleLogInfor_crash(tag, errorNumber, className, methodName, msgInfo);
                break;
            case 2:
                LogServiceManager.getInstance().handleLogInfor_e(tag, errorNumber, className, methodName, msgInfo);
                break;
            case 3:
                LogServiceManager.getInstance().handleLogInfor_d(tag, errorNumber, className, methodName, msgInfo);
                break;
            case 4:
                LogServiceManager.getInstance().handleLogInfor_v(tag, errorNumber, className, methodName, msgInfo);
                break;
            case 5:
                LogServiceManager.getInstance().handleLogInfor_i(tag, errorNumber, className, methodName, msgInfo);
                break;
            default:
                // Unlike the LogInfor fallback, this keeps the caller's tag and puts all four
                // other fields in the message, so "A", "b", "7", "x" log as "A_b_7_x".
                Log.d(tag, className + "_" + methodName + "_" + errorNumber + "_" + msgInfo);
        }

    }

}
