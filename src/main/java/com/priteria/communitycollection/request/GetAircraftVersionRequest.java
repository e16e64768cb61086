/*
 * Request message carrying one brandId string, constructed with 8209.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取型号
 */

public class GetAircraftVersionRequest extends WiMessage {
    /**
     * Defaults to an empty string, so an unset brandId is "" rather than null.
     */
    private String brandId="";

    public GetAircraftVersionRequest() {
        super(8209);
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
