/*
 * Request message holding one param string, constructed with 8228; param is null until setParam is
 * called.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 单位注册
 */
public class DwZcRequest extends WiMessage {

    private String param;

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public DwZcRequest() {
        super(8228);
    }

}
