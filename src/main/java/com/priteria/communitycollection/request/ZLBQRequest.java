/*
 * Message with command number 8241 that fills in a user's ID data: real name, ID number and user
 * id, all strings.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 证件资料补全
 * 指令号为：8241
 */
public class ZLBQRequest extends WiMessage {

    private String userName;//真实姓名
    private String sfzh;//身份证号
    private String userId;

    public ZLBQRequest() {
        super(8241);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
