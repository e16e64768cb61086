/*
 * Groups dzlb and dzid with three string fields, zmZp, zbZp and ybZp, all set and read without
 * validation.
 */
package com.priteria.communitycollection.bean;

public class PicMsgModel {

    private String dzlb;
    private String dzid;
    private String zmZp;
    private String zbZp;
    private String ybZp;

    /**
     * Accessors for the three Zp fields come before those for dzlb and dzid, but toString lists
     * dzlb and dzid first, matching field order.
     */
    public String getZmZp() {
        return zmZp;
    }

    public void setZmZp(String zmZp) {
        this.zmZp = zmZp;
    }

    public String getZbZp() {
        return zbZp;
    }

    public void setZbZp(String zbZp) {
        this.zbZp = zbZp;
    }

    public String getYbZp() {
        return ybZp;
    }

    public void setYbZp(String ybZp) {
        this.ybZp = ybZp;
    }

    public String getDzlb() {
        return dzlb;
    }

    public void setDzlb(String dzlb) {
        this.dzlb = dzlb;
    }

    public String getDzid() {
        return dzid;
    }

    public void setDzid(String dzid) {
        this.dzid = dzid;
    }

    @Override
    public String toString() {
        // Every value is quoted, so an unset field prints as 'null'.
        return "PicMsgModel{" +
                "dzlb='" + dzlb + '\'' +
                ", dzid='" + dzid + '\'' +
                ", zmZp='" + zmZp + '\'' +
                ", zbZp='" + zbZp + '\'' +
                ", ybZp='" + ybZp + '\'' +
                '}';
    }
}
