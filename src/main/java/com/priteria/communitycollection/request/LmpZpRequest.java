/*
 * Request message carrying a single dzid string, constructed with 8231; it has the same shape as
 * JzwZpRequest, with dzid defaulting to "".
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 联门牌照片
 */
public class LmpZpRequest extends WiMessage {

    private String dzid = "";

    public LmpZpRequest() {
        super(8231);
    }

    public String getDzid() {
        return dzid;
    }

    public void setDzid(String dzid) {
        this.dzid = dzid;
    }
}
