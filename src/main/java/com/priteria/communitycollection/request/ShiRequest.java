/*
 * Request message carrying one provinceId string, constructed with 8195.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取市信息请求类
 */

public class ShiRequest  extends WiMessage{
    /**
     * Defaults to "", so provinceId is null only if a caller passes null to the setter.
     */
    private String provinceId = "";

    public ShiRequest() {
        super(8195);
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }
}
