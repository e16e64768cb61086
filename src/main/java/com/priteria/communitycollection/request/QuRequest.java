/*
 * Request message carrying a single cityId string, constructed with 8196; cityId starts as an
 * empty string rather than null.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 取得地区信息请求类
 */

public class QuRequest extends WiMessage {

    private String cityId = "";

    public QuRequest() {
        super(8196);
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
