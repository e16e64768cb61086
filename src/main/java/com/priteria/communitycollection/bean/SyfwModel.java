/*
 * Serializable model of one record made of sixteen strings: identifiers such as fjId, zrqId,
 * scanPid and userId, the xcsj and xczt fields, sydw, zdrk, ztry and xz, and the address parts
 * jlx, mph, dh, dyh, lch and fjh. Every field, xcsj included, is a String, so no parsing or number
 * checks happen here. toString prints all sixteen fields in declaration order.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * Relies on the JVM-computed serialVersionUID, so adding or removing members changes the version
 * and stops older serialized data from being read back.
 */
public class SyfwModel implements Serializable {
    /** 房间ID */
    private String fjId;

    private String xz;

    private String zrqId;

    // 巡查时间
    private String xcsj;

    private String scanPid;
    // 巡查状态
    private String xczt;
    // 使用单位
    private String sydw;
    // 重点人口
    private String zdrk;
    // 在逃人员
    private String ztry;

    private String userId;

    private String jlx;
    /** 门牌号 */
    private String mph;
    /** 单号 */
    private String dh;
    /** 单元号 */
    private String dyh;
    /** 楼层号 */
    private String lch;
    /** 房间号 */
    private String fjh;

    public String getXz() {
        return xz;
    }

    public void setXz(String xz) {
        this.xz = xz;
    }

    public String getZrqId() {
        return zrqId;
    }

    public void setZrqId(String zrqId) {
        this.zrqId = zrqId;
    }

    /**
     * xcsj is kept as text, unlike the long time fields in FxsbFormModel, so its format is
     * whatever the caller stores.
     */
    public String getXcsj() {
        return xcsj;
    }

    public void setXcsj(String xcsj) {
        this.xcsj = xcsj;
    }

    public String getScanPid() {
        return scanPid;
    }

    public void setScanPid(String scanPid) {
        this.scanPid = scanPid;
    }

    public String getXczt() {
        return xczt;
    }

    public void setXczt(String xczt) {
        this.xczt = xczt;
    }

    public String getSydw() {
        return sydw;
    }

    public void setSydw(String sydw) {
        this.sydw = sydw;
    }

    public String getZdrk() {
        return zdrk;
    }

    public void setZdrk(String zdrk) {
        this.zdrk = zdrk;
    }

    public String getZtry() {
        return ztry;
    }

    public void setZtry(String ztry) {
        this.ztry = ztry;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFjId() {
        return fjId;
    }

    public void setFjId(String fjId) {
        this.fjId = fjId;
    }

    public String getJlx() {
        return jlx;
    }

    public void setJlx(String jlx) {
        this.jlx = jlx;
    }

    /**
     * The six address parts from jlx down to fjh are independent strings; nothing here combines
     * them, and each setter changes only its own part.
     */
    public String getMph() {
        return mph;
    }

    public void setMph(String mph) {
        this.mph = mph;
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

    public String getLch() {
        return lch;
    }

    public void setLch(String lch) {
        this.lch = lch;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }

    @Override
    public String toString() {
        // Quotes every value, so an unset field prints as 'null'; a record with only fjId set to
        // 12 starts SyfwModel{fjId='12', xz='null'.
        return "SyfwModel{" +
                "fjId='" + fjId + '\'' +
                ", xz='" + xz + '\'' +
                ", zrqId='" + zrqId + '\'' +
                ", xcsj='" + xcsj + '\'' +
                ", scanPid='" + scanPid + '\'' +
                ", xczt='" + xczt + '\'' +
                ", sydw='" + sydw + '\'' +
                ", zdrk='" + zdrk + '\'' +
                ", ztry='" + ztry + '\'' +
                ", userId='" + userId + '\'' +
                ", jlx='" + jlx + '\'' +
                ", mph='" + mph + '\'' +
                ", dh='" + dh + '\'' +
                ", dyh='" + dyh + '\'' +
                ", lch='" + lch + '\'' +
                ", fjh='" + fjh + '\'' +
                '}';
    }
}
