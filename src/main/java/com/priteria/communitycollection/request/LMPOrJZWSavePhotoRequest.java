/*
 * Request message carrying seven strings, constructed with 73765: dzlb and dzid, three photo
 * fields, and jd and wd. None has a default, so each is null until set, and no field is parsed or
 * validated here.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

public class LMPOrJZWSavePhotoRequest extends WiMessage {

    private String dzlb;//地址类别 联门牌||坐落
    private String dzid;//地址编号
    /**
     * The three photo fields are held as plain strings like the rest; the class never loads,
     * encodes or checks their contents.
     */
    private String zmZp;//正面照片
    private String zbZp;//周边照片
    private String ybZp;//远景照片
    /**
     * jd and wd are kept as strings, and the class never converts them to numbers.
     */
    private String jd;//经度
    private String wd;//纬度


    public LMPOrJZWSavePhotoRequest() {
        super(73765);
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

    public String getJd() {
        return jd;
    }

    public void setJd(String jd) {
        this.jd = jd;
    }

    public String getWd() {
        return wd;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    /**
     * toString prints all seven fields in declaration order, each in single quotes, so the photo
     * fields are written out in full.
     */
    @Override
    public String toString() {
        return "LMPOrJZWSavePhotoRequest{" +
                "dzlb='" + dzlb + '\'' +
                ", dzid='" + dzid + '\'' +
                ", zmZp='" + zmZp + '\'' +
                ", zbZp='" + zbZp + '\'' +
                ", ybZp='" + ybZp + '\'' +
                ", jd='" + jd + '\'' +
                ", wd='" + wd + '\'' +
                '}';
    }
}
