/*
 * Personal registration message with command number 4098 given to WiMessage. It carries the
 * account name, password, real name, ID number and user type, each set through its own setter
 * without checks.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 个人用户注册
 * 指令号为：4098
 */
public class RegisterRequest extends WiMessage {

    private String userName;//帐号(手机号)
    private String passWord;
    private String name;//真实姓名
    private String idCard;//身份证号
    /**
     * An int, like LoginRequest.userType.
     */
    private int userType;

    public RegisterRequest() {
        super(4098);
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
