/*
 * Login message with command number 4097 given to WiMessage, carrying account name, password and
 * an int user type through plain getters and setters with no checks.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 用户登录
 * 指令号为：4097
 */
public class LoginRequest extends WiMessage {

    private String userName;//帐号(手机号)
    private String passWord;
    private int userType;//1 企业，2 个人

    public LoginRequest() {
        super(4097);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
