/*
 * Message for the aircraft registration list: the constructor passes command number 8199 to
 * WiMessage, with the same user id and int user type fields as the declaration list request.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行器登记列表
 * 指令号为：8199
 */
public class AerocraftRegiestListRequest extends WiMessage {

    private String userId;
    private int userType;

    public AerocraftRegiestListRequest() {
        super(8199);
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
