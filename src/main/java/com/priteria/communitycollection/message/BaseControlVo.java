/*
 * Plain holder for the settings that steer one event: which callback to run, the reflective Type
 * the response is parsed into, and the send-callback kind. It is filled by the constructor and
 * afterwards read or changed through getters and setters. It performs no validation, so zero codes
 * and a null Type are accepted as given.
 */
package com.priteria.communitycollection.message;

import java.lang.reflect.Type;

/**
 * 功能：事件控制实体类<br>
 */
public class BaseControlVo {
    ///执行那个回调方法
    private int typevalue = 0;

    //整体返回解析的实体
    private Type classType = null;

    //发送回调的类型
    private int uLibSendType = 0;

    /**
     * This is the only constructor, so the 0 and null field initialisers are always overwritten
     * with the caller's values.
     */
    public BaseControlVo(int typevalue, Type classType, int uLibSendType) {
        this.typevalue = typevalue;
        this.classType = classType;
        this.uLibSendType = uLibSendType;
    }

    public int getTypevalue() {
        return typevalue;
    }

    public void setTypevalue(int typevalue) {
        this.typevalue = typevalue;
    }

    /**
     * java.lang.reflect.Type, unlike Class, can also describe a parameterized type such as
     * List<Foo>, which a parser needs to rebuild generic results.
     */
    public Type getClassType() {
        return classType;
    }

    public void setClassType(Type classType) {
        this.classType = classType;
    }

    public int getuLibSendType() {
        return uLibSendType;
    }

    public void setuLibSendType(int uLibSendType) {
        this.uLibSendType = uLibSendType;
    }

    @Override
    public String toString() {
        return "BaseControlVo{" +
                "typevalue=" + typevalue +
                ", classType=" + classType +
                ", uLibSendType=" + uLibSendType +
                '}';
    }
}
