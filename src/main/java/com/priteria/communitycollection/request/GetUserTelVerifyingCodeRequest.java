/*
 * Request message holding only a telPhone string, constructed with 8215; it shares that field name
 * with GetUserTelVerifCellPhoneRequest but has no smscode.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
* 获取验证码
 */

public class GetUserTelVerifyingCodeRequest  extends WiMessage{
    private  String telPhone;
    public GetUserTelVerifyingCodeRequest() {
        super(8215);
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }
}
