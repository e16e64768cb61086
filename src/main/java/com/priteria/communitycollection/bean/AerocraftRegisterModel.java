/*
 * Serializable holder for an aircraft registration record. It keeps identity, brand and model
 * details, purchase, registration and deregistration times, QR code and status fields, a
 * review-failure reason, the linked user and two photo references. Each field has a plain getter
 * and setter, and toString lists all of them.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so adding, removing or renaming a field changes the serialized
 * form, and stored or passed instances from before the change no longer deserialize.
 */
public class AerocraftRegisterModel implements Serializable{
    /*---------------------------文件---------------------------------*/
    private String fxqbh;//飞行器编号
    private String symd;//使用目的
    private String pinpai;//品牌
    private String xh;//型号
    private String cpxlh;//产品序列号
    private String xhsj;//型号代码
    private String syny;//使用年月
    private String xhlc;//飞行器型号类别
    private String fSize;//飞行器尺寸
    private String gmfs;//购买方式
    /**
     * The three time fields are long, unlike the other fields, so they read as 0 when never set.
     */
    private long gmsj;//购买时间
    private long zcsj;//注册时间
    private long zxsj;//注销时间
    private String ewm;//二维码
    private String syzt;//使用状态
    private String zczt;//注册状态
    private String failureCause;//审核不通过的原因
    private String bz;//备注
    private String userid;//关联的用户id
    private String status;//关联的用户的注册状态
    private String fxqzp;//飞行器照片（编号相同 ）
    /**
     * Only fxqsczp starts as an empty string; the other String fields start as null, so toString
     * prints fxqsczp='' but symd='null' on a fresh object.
     */
    private String fxqsczp = "";//飞行器生产照片（编号相同）

    /**
     * The public no-argument constructor lets the object be created empty and filled through the
     * setters.
     */
    public AerocraftRegisterModel(){super();}

    public String getFxqbh() {
        return fxqbh;
    }

    public void setFxqbh(String fxqbh) {
        this.fxqbh = fxqbh;
    }

    public String getSymd() {
        return symd;
    }

    public void setSymd(String symd) {
        this.symd = symd;
    }

    public String getPinpai() {
        return pinpai;
    }

    public void setPinpai(String pinpai) {
        this.pinpai = pinpai;
    }

    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getCpxlh() {
        return cpxlh;
    }

    public void setCpxlh(String cpxlh) {
        this.cpxlh = cpxlh;
    }

    public String getXhsj() {
        return xhsj;
    }

    public void setXhsj(String xhsj) {
        this.xhsj = xhsj;
    }

    public String getSyny() {
        return syny;
    }

    public void setSyny(String syny) {
        this.syny = syny;
    }

    public String getXhlc() {
        return xhlc;
    }

    public void setXhlc(String xhlc) {
        this.xhlc = xhlc;
    }

    /**
     * The accessors keep the lowercase f of the field name fSize, giving getfSize and setfSize
     * rather than getFSize.
     */
    public String getfSize() {
        return fSize;
    }

    public void setfSize(String fSize) {
        this.fSize = fSize;
    }

    public String getGmfs() {
        return gmfs;
    }

    public void setGmfs(String gmfs) {
        this.gmfs = gmfs;
    }

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }

    public String getSyzt() {
        return syzt;
    }

    public void setSyzt(String syzt) {
        this.syzt = syzt;
    }

    public String getZczt() {
        return zczt;
    }

    public void setZczt(String zczt) {
        this.zczt = zczt;
    }

    public String getBz() {
        return bz;
    }

    public void setBz(String bz) {
        this.bz = bz;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFxqzp() {
        return fxqzp;
    }

    public void setFxqzp(String fxqzp) {
        this.fxqzp = fxqzp;
    }

    /**
     * failureCause sits next to zczt in the record but is an independent field; setting one does
     * not change the other.
     */
    public String getFailureCause() {
        return failureCause;
    }

    public void setFailureCause(String failureCause) {
        this.failureCause = failureCause;
    }

    public String getFxqsczp() {
        return fxqsczp;
    }

    public void setFxqsczp(String fxqsczp) {
        this.fxqsczp = fxqsczp;
    }

    /**
     * Getters return the raw long value, and no unit or format is applied in this class.
     */
    public long getGmsj() {
        return gmsj;
    }

    public void setGmsj(long gmsj) {
        this.gmsj = gmsj;
    }

    public long getZcsj() {
        return zcsj;
    }

    public void setZcsj(long zcsj) {
        this.zcsj = zcsj;
    }

    public long getZxsj() {
        return zxsj;
    }

    public void setZxsj(long zxsj) {
        this.zxsj = zxsj;
    }

    /**
     * The long time fields are wrapped in quotes like the strings, for example gmsj='0' when no
     * purchase time was set.
     */
    @Override
    public String toString() {
        return "AerocraftRegisterModel{" +
                "fxqbh='" + fxqbh + '\'' +
                ", symd='" + symd + '\'' +
                ", pinpai='" + pinpai + '\'' +
                ", xh='" + xh + '\'' +
                ", cpxlh='" + cpxlh + '\'' +
                ", xhsj='" + xhsj + '\'' +
                ", syny='" + syny + '\'' +
                ", xhlc='" + xhlc + '\'' +
                ", fSize='" + fSize + '\'' +
                ", gmfs='" + gmfs + '\'' +
                ", gmsj='" + gmsj + '\'' +
                ", zcsj='" + zcsj + '\'' +
                ", zxsj='" + zxsj + '\'' +
                ", ewm='" + ewm + '\'' +
                ", syzt='" + syzt + '\'' +
                ", zczt='" + zczt + '\'' +
                ", failureCause='" + failureCause + '\'' +
                ", bz='" + bz + '\'' +
                ", userid='" + userid + '\'' +
                ", status='" + status + '\'' +
                ", fxqzp='" + fxqzp + '\'' +
                ", fxqsczp='" + fxqsczp + '\'' +
                '}';
    }
}
