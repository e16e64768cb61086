/*
 * Message for the flight declaration list: the constructor passes command number 8210 to
 * WiMessage, and the payload is a user id string and an int user type.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行申报列表
 * 指令号为：8210
 */
public class AerocraftDclaratListRequest extends WiMessage {

    private String userId;
    private int userType;

    public AerocraftDclaratListRequest() {
        super(8210);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
