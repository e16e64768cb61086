/*
 * Message for binding a mobile number, with command number 8242 given to WiMessage; it carries the
 * mobile number, user id and user type, all as strings.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 绑定手机号
 * 指令号为：8242
 */
public class BQSJHRequest extends WiMessage {

    private String userMobile;
    private String userId;
    /**
     * userType is a String here, while the list and login requests hold it as an int.
     */
    private String userType;

    public BQSJHRequest() {
        super(8242);
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
