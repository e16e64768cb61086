/*
 * Pairs fj_id with xz; both start as empty strings, so getters return "" rather than null until a
 * setter replaces them.
 */
package com.priteria.communitycollection.bean;

public class EwmMpBean {
    String fj_id = "";
    String xz ="";

    public String getFj_id() {
        return fj_id;
    }

    public void setFj_id(String fj_id) {
        this.fj_id = fj_id;
    }

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }
}
