/*
 * Request message with four string fields, constructed with 8256. Each field starts as an empty
 * string, so an unset field reads as "" rather than null.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 访问现场bd
 */
public class FwxcbdRequest extends WiMessage {

    /**
     * The fields have package access, so classes in this package can read or write them without
     * going through the accessors.
     */
    String fj_id = "";
    String sfzh = "";
    String xczt = "";
    String user_id = "";

    public FwxcbdRequest() {
        super(8256);
    }

    public String getFj_id() {
        return fj_id;
    }

    public void setFj_id(String fj_id) {
        this.fj_id = fj_id;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getXczt() {
        return xczt;
    }

    public void setXczt(String xczt) {
        this.xczt = xczt;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
