/*
 * Extends WiMessage with seven string fields and plain accessors; beyond storing values and
 * formatting them in toString, it adds no behaviour.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.message.WiMessage;

public class JzwModel extends WiMessage {

    // 建筑物ID
    private String jzwId;
    private String jzw;
    private String toPonym;
    // 门牌号
    private String mph;

    private String bgzt;

    private String mpId;

    private String scbz;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    /**
     * Setters store any value, null included, each independently of the other fields.
     */
    public String getJzwId() {
        return jzwId;
    }

    public void setJzwId(String jzwId) {
        this.jzwId = jzwId;
    }

    public String getJzw() {
        return jzw;
    }

    public void setJzw(String jzw) {
        this.jzw = jzw;
    }

    public String getToPonym() {
        return toPonym;
    }

    public void setToPonym(String toPonym) {
        this.toPonym = toPonym;
    }

    public String getMph() {
        return mph;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public String getBgzt() {
        return bgzt;
    }

    public void setBgzt(String bgzt) {
        this.bgzt = bgzt;
    }

    public String getScbz() {
        return scbz;
    }

    public void setScbz(String scbz) {
        this.scbz = scbz;
    }

    @Override
    public String toString() {
        // Starts with mpId even though jzwId is declared first, and does not call super.toString,
        // so nothing inherited from WiMessage is printed; null strings print as bare null.
        return "JzwModel [mpId=" + mpId + ", jzwId=" + jzwId + ", jzw=" + jzw
                + ", toPonym=" + toPonym + ", mph=" + mph + ", bgzt=" + bgzt
                + ", scbz=" + scbz + "]";
    }

}
