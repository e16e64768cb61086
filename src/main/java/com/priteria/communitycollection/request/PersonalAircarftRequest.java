/*
 * Request message with one param string that defaults to "", constructed with 8198; unlike
 * AerocraftRegiestRequest, it does not set isFileUpload.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行器申请
 */

public class PersonalAircarftRequest extends WiMessage {
    private String param="";

    public PersonalAircarftRequest() {
        super(8198);
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
