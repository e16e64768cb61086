/*
 * Request message carrying fwId and dzlb strings, both null until set, constructed with 8243; it
 * has the same fields and accessors as QueryAd1Request, which passes 8248 instead.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 界面搜索的实体类
 */

public class QueryAdRequest extends WiMessage {
    private String fwId;
    private String dzlb;

    public QueryAdRequest() {
        super(8243);
    }

    public String getFwId() {
        return fwId;
    }

    public void setFwId(String fwId) {
        this.fwId = fwId;
    }

    public String getDzlb() {
        return dzlb;
    }

    public void setDzlb(String dzlb) {
        this.dzlb = dzlb;
    }
}
