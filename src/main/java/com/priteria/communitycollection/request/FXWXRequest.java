/*
 * Request message carrying five independent string fields, ywlx, cxdw, cxyt, qqly and edpid,
 * constructed with 8245. None has a default, so each is null until its setter runs, and no method
 * here checks or combines them.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 分析问询
 */

public class FXWXRequest extends WiMessage {
    private  String ywlx;
    private  String cxdw;
    private  String cxyt;
    private String qqly;
    private String edpid;


    /**
     * Only passes the fixed value to WiMessage; it sets none of the five fields.
     */
    public FXWXRequest() {
        super(8245);
    }

    public String getEdpid() {
        return edpid;
    }

    public void setEdpid(String edpid) {
        this.edpid = edpid;
    }



    public String getCxdw() {
        return cxdw;
    }

    public void setCxdw(String cxdw) {
        this.cxdw = cxdw;
    }

    public String getCxyt() {
        return cxyt;
    }

    public void setCxyt(String cxyt) {
        this.cxyt = cxyt;
    }

    public String getYwlx() {
        return ywlx;
    }

    public void setYwlx(String ywlx) {
        this.ywlx = ywlx;
    }

    public String getQqly() {
        return qqly;
    }

    public void setQqly(String qqly) {
        this.qqly = qqly;
    }


}
