/*
 * Message with command number 4099 for resetting or changing a password; it carries the account
 * name, the new password and the user type.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 忘记密码/修改密码
 * 指令号为：4099
 */
public class ResetPasswordRequest extends WiMessage {

    private String userName;//帐号(手机号)
    private String passWord;//新密码
    /**
     * Held as a String here, while LoginRequest and RegisterRequest use an int.
     */
    private String userType;

    public ResetPasswordRequest() {
        super(4099);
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

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
