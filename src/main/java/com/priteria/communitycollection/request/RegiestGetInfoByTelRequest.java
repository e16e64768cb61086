/*
 * Request message holding one telPhone string, constructed with 8213; telPhone is null until
 * setTelPhone is called.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 根据手机号获取注册信息
 */

public class RegiestGetInfoByTelRequest extends WiMessage {
    private  String telPhone;
    public RegiestGetInfoByTelRequest() {
        super(8213);
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
