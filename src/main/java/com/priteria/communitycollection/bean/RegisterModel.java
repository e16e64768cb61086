/*
 * Collects an organisation's registration details across the signup steps and is then sent as one
 * JSON object. Every field is a String, including userType, so the value is passed as text.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 单位注册信息：在注册各步之间传递，最后以 Gson 转成 JSON 作为单位注册(8228)的 param。
 * 字段名即服务端读取的键。
 */
public class RegisterModel implements Serializable {

    private String dwmc;//单位名称

    private String zzjgdm;//组织机构代码

    private String frdb;//法人代表

    private String frsfz;//法人身份证

    private String jbrxm;//经办人姓名

    /**
     * Keeps the underscore spelling, unlike the camel-case fields here, and the getter and setter
     * follow it.
     */
    private String id_card;//经办人身份证

    /**
     * The phone number doubles as the login account.
     */
    private String userName;//登录帐号(手机号)

    private String passWord;

    /**
     * Text here, while LoginResult keeps userType as an int.
     */
    private String userType;

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }

    public String getFrdb() {
        return frdb;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public String getFrsfz() {
        return frsfz;
    }

    public void setFrsfz(String frsfz) {
        this.frsfz = frsfz;
    }

    public String getJbrxm() {
        return jbrxm;
    }

    public void setJbrxm(String jbrxm) {
        this.jbrxm = jbrxm;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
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
