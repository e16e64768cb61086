/*
 * Log entry holding error number, class name, method name and message text, set once in the
 * constructor and read through getters; LogServiceManager joins the four into one Logcat line.
 */
package com.priteria.communitycollection.log;

/**
 * 一条日志：出错编号、类名、方法名和内容
 */
public class LogInfor {
    private String errorNumber;
    private String className;
    private String methodName;
    private String msgInfo;

    /**
     * No argument is checked, so nulls pass through and later print as "null".
     */
    public LogInfor(String errorNumber, String className, String methodName, String msgInfo) {
        this.errorNumber = errorNumber;
        this.className = className;
        this.methodName = methodName;
        this.msgInfo = msgInfo;
    }

    public String getErrorNumber() {
        return errorNumber;
    }

    public String getClassName() {
        return className;
    }

    public String getMethodName() {
        return methodName;
    }

    public String getMsgInfo() {
        return msgInfo;
    }
}
