/*
 * Request message holding one param string, constructed with 8198 and marked as a file upload.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行器注册信息上传
 */
public class AerocraftRegiestRequest extends WiMessage {


    private String param;


    public AerocraftRegiestRequest() {
        super(8198);
        // Sets the inherited flag; among the requests shown, only this one and
        // AerocraftUpdateRequest do so.
        isFileUpload = true;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

}
