/*
 * Request message carrying fwId and dzlb strings, both null until set, constructed with 8248; it
 * matches QueryAdRequest field for field and differs only in that value.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 界面搜索的实体类
 */

public class QueryAd1Request extends WiMessage {
    private String fwId;
    private String dzlb;

    public QueryAd1Request() {
        super(8248);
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
