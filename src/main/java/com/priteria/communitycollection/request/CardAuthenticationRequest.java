/*
 * Message for real-name authentication, with command number 8217 given to WiMessage. It carries an
 * int user type, the person's name, ID number and phone, and two company fields that the existing
 * notes tie to enterprise users. Each field is plain data with a getter and setter and no checks.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 实名制认证
 * 指令号为：8217
 */
public class CardAuthenticationRequest extends WiMessage {

    private int userType;
    private String userName;//真实姓名
    private String idCard;//身份证号
    /**
     * Spelled userID, as in GetSmzrzCardRequest, not userId as in ZLBQRequest and the list
     * requests.
     */
    private String userID;
    private String iphone;//电话号码
    private String companyName;//单位名称(企业用户)
    private String companyCode;//单位代码(企业用户)

    public CardAuthenticationRequest() {
        super(8217);
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getIphone() {
        return iphone;
    }

    public void setIphone(String iphone) {
        this.iphone = iphone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }
}
