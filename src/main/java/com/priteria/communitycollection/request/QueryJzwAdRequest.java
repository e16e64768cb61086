/*
 * Request message carrying typeBh and id strings, constructed with 8247; both stay null until set.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 建筑物模糊查询
 */

public class QueryJzwAdRequest extends WiMessage {
    private String typeBh;      //类型编号
    private String id;

    public QueryJzwAdRequest() {
        super(8247);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeBh() {
        return typeBh;
    }

    public void setTypeBh(String typeBh) {
        this.typeBh = typeBh;
    }

    /**
     * toString prints id before typeBh, the reverse of declaration order, and leaves out inherited
     * WiMessage state.
     */
    @Override
    public String toString() {
        return "QueryJzwAdRequest{" +
                "id='" + id + '\'' +
                ", typeBh='" + typeBh + '\'' +
                '}';
    }
}
