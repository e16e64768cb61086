/*
 * Extends WiMessage with seven string fields and simple accessors; it performs no checks and keeps
 * every value as passed.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.message.WiMessage;

public class MpModel extends WiMessage {
    // 门牌ID
    private String mpId;
    /**
     * Shares mpId, toPonym, mph, bgzt and scbz with JzwModel; mp and zrqId belong only to this
     * class, while JzwModel has jzwId and jzw instead.
     */
    private String mp;

    private String toPonym;
    // 门牌号
    private String mph;

    private String bgzt;

    private String scbz;

    private String zrqId;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getMp() {
        return mp;
    }

    public void setMp(String mp) {
        this.mp = mp;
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

    public String getZrqId() {
        return zrqId;
    }

    public void setZrqId(String zrqId) {
        this.zrqId = zrqId;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order, unquoted, without calling super.toString, so nothing
        // from WiMessage appears.
        return "MpModel [mpId=" + mpId + ", mp=" + mp + ", toPonym=" + toPonym
                + ", mph=" + mph + ", bgzt=" + bgzt + ", scbz=" + scbz
                + ", zrqId=" + zrqId + "]";
    }

}
