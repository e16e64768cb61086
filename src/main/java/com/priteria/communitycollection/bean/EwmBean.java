/*
 * Holds five string identifiers as a plain mutable bean: each getter returns exactly what the
 * matching setter stored, with no validation or conversion.
 */
package com.priteria.communitycollection.bean;

public class EwmBean {

    private String mpid;
    private String jzwid;
    private String dh;
    private String dyh;
    private String fjid;

    /**
     * Explicit no-argument constructor; every field starts as null until its setter is called.
     */
    public EwmBean() {
    }


    public String getMpid() {
        return mpid;
    }

    public void setMpid(String mpid) {
        this.mpid = mpid;
    }

    public String getJzwid() {
        return jzwid;
    }

    public void setJzwid(String jzwid) {
        this.jzwid = jzwid;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public String getFjid() {
        return fjid;
    }

    public void setFjid(String fjid) {
        this.fjid = fjid;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a field never set prints as 'null' inside the
        // quotes.
        return "EwmBean{" +
                "mpid='" + mpid + '\'' +
                ", jzwid='" + jzwid + '\'' +
                ", dh='" + dh + '\'' +
                ", dyh='" + dyh + '\'' +
                ", fjid='" + fjid + '\'' +
                '}';
    }
}
