/*
 * Response message holding the ID number and name found for a phone number, with a toString that
 * prints both fields.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 根据电话号码获取的用户信息(8213 的应答)
 */
public class RegiestGetInfoByTelResult extends WiMessage {

    private String idCard;

    private String name;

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

    @Override
    public String toString() {
        return "RegiestGetInfoByTelResult [idCard=" + idCard + ", name=" + name + "]";
    }
}
