/*
 * Request message holding one param string, constructed with 8211 and flagged for file upload.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行器信息更新
 *
 */
public class AerocraftUpdateRequest extends WiMessage {

    private String param;

    public AerocraftUpdateRequest() {
        super(8211);
        // Sets the same inherited flag as AerocraftRegiestRequest; the two classes differ only in
        // the constructor value.
        isFileUpload = true;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
