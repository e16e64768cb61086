/*
 * Request message carrying one typeId string, constructed with the value 8244; typeId stays null
 * until setTypeId is called.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * ApkShop数据请求
 */

public class ApkShopRequest extends WiMessage {
    private String typeId;

    public ApkShopRequest() {
        super(8244);
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
