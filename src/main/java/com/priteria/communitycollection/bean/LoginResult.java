/*
 * Holds the signed-in user's profile and flags, inheriting whatever fields WiMessage declares.
 * Most status values are int codes, while the password and phone-binding flags are strings
 * compared by text, and the menu list travels with the profile. Because the whole object is stored
 * and read back as JSON, changing a field name or type changes what is read back from stored data.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

/**
 * 登录用户信息：登录应答(LoginMsg.loginResult)与实名认证查询(8224)的应答。
 * 以 Gson 存入 SharedPreferences，所以不能再声明 WiMessage 中已有的字段名。
 */
public class LoginResult extends WiMessage {

    /**
     * A string id, unlike the int status codes below.
     */
    private String userId;

    private String name;//真实姓名

    private String idCard;//身份证号

    private String telPhone;//电话号码

    /**
     * An int, whereas RegisterModel carries userType as a String.
     */
    private int userType;//1 企业，2 个人

    private int smzrz;//实名制认证，0 为未认证

    private int zlbq;//证件补全

    private String passWord;

    private String czbs;//密码标识，"1" 不需修改密码

    private String sjhbs;//手机号标识，"0" 需绑定手机号

    private int userSex;//1 男，2 女

    private String userBirth;

    private int login;//1 为已登录

    /**
     * The menu entries travel inside this object, so they are stored and restored with the
     * profile.
     */
    private List<MenuBean> been;//菜单

    /**
     * No-argument constructor so the object can be created empty, as Gson does, before fields are
     * filled.
     */
    public LoginResult() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getSmzrz() {
        return smzrz;
    }

    public void setSmzrz(int smzrz) {
        this.smzrz = smzrz;
    }

    public int getZlbq() {
        return zlbq;
    }

    public void setZlbq(int zlbq) {
        this.zlbq = zlbq;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCzbs() {
        return czbs;
    }

    public void setCzbs(String czbs) {
        this.czbs = czbs;
    }

    public String getSjhbs() {
        return sjhbs;
    }

    public void setSjhbs(String sjhbs) {
        this.sjhbs = sjhbs;
    }

    public int getUserSex() {
        return userSex;
    }

    public void setUserSex(int userSex) {
        this.userSex = userSex;
    }

    public String getUserBirth() {
        return userBirth;
    }

    public void setUserBirth(String userBirth) {
        this.userBirth = userBirth;
    }

    public int getLogin() {
        return login;
    }

    public void setLogin(int login) {
        this.login = login;
    }

    public List<MenuBean> getBeen() {
        return been;
    }

    public void setBeen(List<MenuBean> been) {
        this.been = been;
    }

    @Override
    public String toString() {
        // Prints only id, name, phone and the int status codes; idCard, passWord, czbs, sjhbs,
        // sex, birth date and the menu list are left out of the text.
        return "LoginResult{" +
                "userId=" + userId +
                ", name=" + name +
                ", telPhone=" + telPhone +
                ", userType=" + userType +
                ", smzrz=" + smzrz +
                ", zlbq=" + zlbq +
                ", login=" + login +
                '}';
    }
}
