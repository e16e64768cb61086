/*
 * Request message carrying a single dzid string, constructed with 8233; dzid starts as an empty
 * string, not null.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 建筑物照片
 */
public class JzwZpRequest extends WiMessage{
    private String dzid = "";//地址

    public JzwZpRequest() {
        super(8233);
    }

    public String getDzid() {
        return dzid;
    }

    public void setDzid(String dzid) {
        this.dzid = dzid;
    }
}
