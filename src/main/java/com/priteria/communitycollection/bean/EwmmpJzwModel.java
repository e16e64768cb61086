/*
 * Serializable holder for jzwId, dh and mpId with pass-through accessors and no validation.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

public class EwmmpJzwModel implements Serializable {

    // 建筑物Id
    private String jzwId;

    // 单号
    private String dh;

    //门牌id
    private String mpId;

    public String getJzwId() {
        return jzwId;
    }

    public void setJzwId(String jzwId) {
        this.jzwId = jzwId;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    @Override
    public String toString() {
        // Values print unquoted inside square brackets, so an unset field shows as bare null.
        return "EwmmpJzwModel [jzwId=" + jzwId + ", dh=" + dh + ", mpId=" + mpId
                + "]";
    }

}
