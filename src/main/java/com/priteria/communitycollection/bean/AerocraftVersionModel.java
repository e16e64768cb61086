/*
 * Serializable, string-only description of an aircraft model. It holds lsh, brand id and brand
 * name, xh, xhsj, xhlc, chicun, qfzl, syny and a picture reference. Each field has a getter and
 * setter, and toString prints them.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

public class AerocraftVersionModel implements Serializable{
    /*---------------------------文件---------------------------------*/
    private String lsh = "";
    private String brandId = "";//品牌编号
    private String brandName = "";//品牌名称
    private String xh = "";

    private String xhsj = "";
    private String xhlc = "";
    private String chicun = "";
    private String qfzl = "";
    private String syny = "";
    private String picture= "";

    /**
     * The no-argument constructor leaves every field at its empty default.
     */
    public AerocraftVersionModel(){
        super();
    }

    public String getLsh() {
        return lsh;
    }

    public void setLsh(String lsh) {
        this.lsh = lsh;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getXhsj() {
        return xhsj;
    }

    public void setXhsj(String xhsj) {
        this.xhsj = xhsj;
    }

    public String getXhlc() {
        return xhlc;
    }

    public void setXhlc(String xhlc) {
        this.xhlc = xhlc;
    }

    public String getChicun() {
        return chicun;
    }

    public void setChicun(String chicun) {
        this.chicun = chicun;
    }

    public String getQfzl() {
        return qfzl;
    }

    public void setQfzl(String qfzl) {
        this.qfzl = qfzl;
    }

    public String getSyny() {
        return syny;
    }

    public void setSyny(String syny) {
        this.syny = syny;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public String toString() {
        // The text lists every field except brandName, under the label VersionModel, for example
        // VersionModel [lsh=, brandId=, ...] on a fresh object.
        return "VersionModel [lsh=" + lsh + ", brandId=" + brandId + ", xh="
                + xh + ", xhsj=" + xhsj + ", xhlc=" + xhlc + ", chicun="
                + chicun + ", qfzl=" + qfzl + ", syny=" + syny + ", picture="
                + picture + "]";
    }
}
