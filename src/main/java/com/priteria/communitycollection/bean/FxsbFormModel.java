/*
 * Serializable form model gathering the fields of one application record: strings for identities
 * and descriptions, long values for the three time fields, doubles for a coordinate pair and an
 * int for fxfw. It does no checks or conversions, so every getter returns the last value given to
 * its setter. toString lists every field in declaration order, which makes it the quickest way to
 * inspect a filled-in form.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * Implements Serializable with no explicit serialVersionUID, so the JVM computes one from the
 * class shape, and adding or removing fields or methods changes it.
 */
public class FxsbFormModel implements Serializable {
    // 流水号
    private String lsh;
    // 申请人姓名
    private String sqrxm;
    // 身份证号
    private String sfzh;
    // 防箱器编号
    private String fxqbh;
    // 防箱器二维码
    private String fxqewm;
    // 申请时间
    private long sqsj;

    // 经度
    private double longitude;
    // 纬度
    private double latitude;

    // 开始时间
    private long kssj;
    // 结束时间
    private long jssj;
    // 寄存地点
    private String fxmd;
    // 寄存名称
    private String mdms;
    // 备注
    private String bz;

    // 品牌
    private String fxqpp;
    // 型号
    private String fxqxh;
    // 申请状态
    private String sqzt;

    private String userId;

    // 防箱范围
    private int fxfw;

    /**
     * fxfw is a primitive int, so it reads 0 until set and can never be null.
     */
    public int getFxfw() {
        return fxfw;
    }

    public void setFxfw(int fxfw) {
        this.fxfw = fxfw;
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getSqrxm() {
        return sqrxm;
    }

    public void setSqrxm(String sqrxm) {
        this.sqrxm = sqrxm;
    }

    public String getSfzh() {
        return sfzh;
    }

    public void setSfzh(String sfzh) {
        this.sfzh = sfzh;
    }

    public String getFxqbh() {
        return fxqbh;
    }

    public void setFxqbh(String fxqbh) {
        this.fxqbh = fxqbh;
    }

    public String getFxqewm() {
        return fxqewm;
    }

    public void setFxqewm(String fxqewm) {
        this.fxqewm = fxqewm;
    }

    public long getSqsj() {
        return sqsj;
    }

    public void setSqsj(long sqsj) {
        this.sqsj = sqsj;
    }

    /**
     * kssj, jssj and sqsj are primitive longs that read 0 until set; setters store any value, and
     * no ordering is enforced between kssj and jssj.
     */
    public long getKssj() {
        return kssj;
    }

    public void setKssj(long kssj) {
        this.kssj = kssj;
    }

    public long getJssj() {
        return jssj;
    }

    public void setJssj(long jssj) {
        this.jssj = jssj;
    }

    public String getFxmd() {
        return fxmd;
    }

    public void setFxmd(String fxmd) {
        this.fxmd = fxmd;
    }

    public String getMdms() {
        return mdms;
    }

    public void setMdms(String mdms) {
        this.mdms = mdms;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFxqpp() {
        return fxqpp;
    }

    public void setFxqpp(String fxqpp) {
        this.fxqpp = fxqpp;
    }

    public String getFxqxh() {
        return fxqxh;
    }

    public void setFxqxh(String fxqxh) {
        this.fxqxh = fxqxh;
    }

    public String getSqzt() {
        return sqzt;
    }

    public void setSqzt(String sqzt) {
        this.sqzt = sqzt;
    }

    /**
     * Coordinates are primitive doubles reading 0.0 until set, so an unset position cannot be told
     * apart from a real 0.0 value by the number alone.
     */
    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public String toString() {
        // fxfw is wrapped in single quotes although it is an int, so a value of 5 prints as
        // fxfw='5', while the other numeric fields print unquoted.
        return "FxsbFormModel{" +
                "lsh='" + lsh + '\'' +
                ", sqrxm='" + sqrxm + '\'' +
                ", sfzh='" + sfzh + '\'' +
                ", fxqbh='" + fxqbh + '\'' +
                ", fxqewm='" + fxqewm + '\'' +
                ", sqsj=" + sqsj +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", kssj=" + kssj +
                ", jssj=" + jssj +
                ", fxmd='" + fxmd + '\'' +
                ", mdms='" + mdms + '\'' +
                ", bz='" + bz + '\'' +
                ", fxqpp='" + fxqpp + '\'' +
                ", fxqxh='" + fxqxh + '\'' +
                ", sqzt='" + sqzt + '\'' +
                ", userId='" + userId + '\'' +
                ", fxfw='" + fxfw + '\'' +
                '}';
    }
}
