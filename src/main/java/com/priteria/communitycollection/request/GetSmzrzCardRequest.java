/*
 * Message with command number 8224 given to WiMessage that asks for stored real-name
 * authentication data by int user type and user id.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取实名制认证信息
 * 指令号为：8224
 */
public class GetSmzrzCardRequest extends WiMessage {

    private int userType;
    private String userID;

    public GetSmzrzCardRequest() {
        super(8224);
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
