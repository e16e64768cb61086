/*
 * Message with command number 8214 sent during registration to check a user's ID number, name and
 * phone number, all held as plain strings.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 注册时检测用户信息
 * 指令号为：8214
 */
public class RegiestCheckInfoRequest extends WiMessage {

    private String idCard;
    private String name;
    private String telPhone;

    public RegiestCheckInfoRequest() {
        super(8214);
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
