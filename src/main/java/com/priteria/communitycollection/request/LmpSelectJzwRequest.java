/*
 * Request message carrying one mpId string, constructed with 8240; mpId is null until setMpId is
 * called.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 联门牌查询建筑物
 */

public class LmpSelectJzwRequest extends WiMessage {

    //联门牌ID
    private String mpId;


    public LmpSelectJzwRequest() {
        super(8240);
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }
}
