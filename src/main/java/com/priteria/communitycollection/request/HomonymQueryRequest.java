/*
 * Request message with one userName string, constructed with 8225; userName is null until
 * setUserName is called.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 同名人搜索
 */

public class HomonymQueryRequest extends WiMessage {
    private String userName;



    public HomonymQueryRequest() {
        super(8225);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
