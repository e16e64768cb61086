/*
 * Holds 29 string fields and a list of further GsdwModel objects on a WiMessage, so one instance
 * can also carry several units. Every value, including amounts and times, stays a String with no
 * parsing or checks. Each setter only assigns its own field. toString prints the string fields but
 * not the nested list.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.message.WiMessage;

import java.io.Serializable;
import java.util.List;

/***
 * 单位信息
 */
public class GsdwModel extends WiMessage implements Serializable {
    //    dwmc	单位名称
    private String dwmc;
    //    jyfw	经营范围
    private String jyfw;
    //    zzjgdm	组织机构代码
    private String zzjgdm;
    //    gshylb	所属行业类别
    private String gshylb;
    //    gshylb_xl	所属行业类别细类
    private String gshylb_xl;
    //    mobtel	手机号码
    private String mobtel;
    //    frsfz	负责人证件号
    private String frsfz;
    //    email	邮箱
    private String email;
    //    frdb	法人名称
    private String frdb;
    //    gss	隶属关系
    private String gss;
    //    zcdz	注册地址
    private String zcdz;
    //    dwdh	固定电话
    private String dwdh;
    //    regno	工商注册号
    private String regno;
    //    lxfs	联系方式
    private String lxfs;
    /**
     * Kept apart from mobtel, dwdh and lxfs. Each is set only by its own setter, and nothing fills
     * one from another.
     */
    private String telnumber;
    //    cssj	成立时间
    private String cssj;
    //    zt	状态
    private String zt;
    //    fzrzjlx	负责人证件类型
    private String fzrzjlx;
    //    zczj	注册资金
    private String zczj;
    //    reccapusd	实收资本美元
    private String reccapusd;
    //    regcapusd	注册资本美元
    private String regcapusd;
    //    apprdate	核准日期
    private String apprdate;
    //    zz	组织机构
    private String zz;
    //    reccap	实收资本
    private String reccap;
    //    yzj	押证金
    private String yzj;
    //    djsj	登记时间
    private String djsj;
    //    gsdwlb	单位类别
    private String gsdwlb;
    //    opfrom	经营负责人
    private String opfrom;
    //    rn	关联法人
    private String rn;

    /**
     * Holds elements of this same type, so each element may carry its own list and the type sets
     * no limit on nesting depth. It is null until setGsdwModelList runs.
     */
    private List<GsdwModel> gsdwModelList;

    public String getZcdz() {
        return zcdz;
    }

    public void setZcdz(String zcdz) {
        this.zcdz = zcdz;
    }

    public String getFrdb() {
        return frdb;
    }

    public void setFrdb(String frdb) {
        this.frdb = frdb;
    }

    public String getMobtel() {
        return mobtel;
    }

    public void setMobtel(String mobtel) {
        this.mobtel = mobtel;
    }

    public String getDwdh() {
        return dwdh;
    }

    public void setDwdh(String dwdh) {
        this.dwdh = dwdh;
    }

    public String getGshylb_xl() {
        return gshylb_xl;
    }

    public void setGshylb_xl(String gshylb_xl) {
        this.gshylb_xl = gshylb_xl;
    }

    public String getZczj() {
        return zczj;
    }

    /**
     * Stores the text as given. Compared as strings, "900" sorts after "1000", so parse to a
     * number before ordering by this value.
     */
    public void setZczj(String zczj) {
        this.zczj = zczj;
    }

    public String getLxfs() {
        return lxfs;
    }

    public void setLxfs(String lxfs) {
        this.lxfs = lxfs;
    }

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
    }

    public String getGss() {
        return gss;
    }

    public void setGss(String gss) {
        this.gss = gss;
    }

    public String getRegno() {
        return regno;
    }

    public void setRegno(String regno) {
        this.regno = regno;
    }

    public String getGshylb() {
        return gshylb;
    }

    /**
     * Independent of gshylb_xl: setting one leaves the other unchanged, so a subcategory can be
     * set without its category.
     */
    public void setGshylb(String gshylb) {
        this.gshylb = gshylb;
    }

    public String getTelnumber() {
        return telnumber;
    }

    public void setTelnumber(String telnumber) {
        this.telnumber = telnumber;
    }

    public String getCssj() {
        return cssj;
    }

    /**
     * Kept as given with no format check, so values in different formats can sit side by side and
     * must be normalised before comparing.
     */
    public void setCssj(String cssj) {
        this.cssj = cssj;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getZt() {
        return zt;
    }

    /**
     * Any string is accepted; the class defines no set of allowed status values.
     */
    public void setZt(String zt) {
        this.zt = zt;
    }

    public String getFzrzjlx() {
        return fzrzjlx;
    }

    public void setFzrzjlx(String fzrzjlx) {
        this.fzrzjlx = fzrzjlx;
    }

    public String getReccapusd() {
        return reccapusd;
    }

    /**
     * Independent of reccap: no code converts between the two, so they can disagree, or one can be
     * null while the other is set.
     */
    public void setReccapusd(String reccapusd) {
        this.reccapusd = reccapusd;
    }

    public String getRegcapusd() {
        return regcapusd;
    }

    /**
     * Likewise independent of zczj; both are free text set by separate calls.
     */
    public void setRegcapusd(String regcapusd) {
        this.regcapusd = regcapusd;
    }

    public String getZzjgdm() {
        return zzjgdm;
    }

    /**
     * No length or character check is applied, so an empty string is stored as readily as a full
     * code.
     */
    public void setZzjgdm(String zzjgdm) {
        this.zzjgdm = zzjgdm;
    }

    public String getApprdate() {
        return apprdate;
    }

    public void setApprdate(String apprdate) {
        this.apprdate = apprdate;
    }

    public String getZz() {
        return zz;
    }

    public void setZz(String zz) {
        this.zz = zz;
    }

    public String getReccap() {
        return reccap;
    }

    public void setReccap(String reccap) {
        this.reccap = reccap;
    }

    public String getDwmc() {
        return dwmc;
    }

    public void setDwmc(String dwmc) {
        this.dwmc = dwmc;
    }

    public String getJyfw() {
        return jyfw;
    }

    public void setJyfw(String jyfw) {
        this.jyfw = jyfw;
    }

    public String getFrsfz() {
        return frsfz;
    }

    public void setFrsfz(String frsfz) {
        this.frsfz = frsfz;
    }

    public String getYzj() {
        return yzj;
    }

    public void setYzj(String yzj) {
        this.yzj = yzj;
    }

    public String getDjsj() {
        return djsj;
    }

    public void setDjsj(String djsj) {
        this.djsj = djsj;
    }

    public String getGsdwlb() {
        return gsdwlb;
    }

    public void setGsdwlb(String gsdwlb) {
        this.gsdwlb = gsdwlb;
    }

    public String getOpfrom() {
        return opfrom;
    }

    public void setOpfrom(String opfrom) {
        this.opfrom = opfrom;
    }

    /**
     * Returns the stored list directly, so callers that add to it change this object's contents.
     */
    public List<GsdwModel> getGsdwModelList() {
        return gsdwModelList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes made through that list appear
     * here. The type also allows passing a list that contains this object.
     */
    public void setGsdwModelList(List<GsdwModel> gsdwModelList) {
        this.gsdwModelList = gsdwModelList;
    }

    @Override
    public String toString() {
        // Lists the 29 string fields in an order different from their declaration and leaves out
        // gsdwModelList. Nested units therefore never appear, and an object placed in its own list
        // cannot make toString call itself endlessly.
        return "GsdwModel{" +
                "zcdz='" + zcdz + '\'' +
                ", frdb='" + frdb + '\'' +
                ", mobtel='" + mobtel + '\'' +
                ", dwdh='" + dwdh + '\'' +
                ", gshylb_xl='" + gshylb_xl + '\'' +
                ", zczj='" + zczj + '\'' +
                ", lxfs='" + lxfs + '\'' +
                ", rn='" + rn + '\'' +
                ", gss='" + gss + '\'' +
                ", regno='" + regno + '\'' +
                ", gshylb='" + gshylb + '\'' +
                ", telnumber='" + telnumber + '\'' +
                ", cssj='" + cssj + '\'' +
                ", email='" + email + '\'' +
                ", zt='" + zt + '\'' +
                ", fzrzjlx='" + fzrzjlx + '\'' +
                ", reccapusd='" + reccapusd + '\'' +
                ", regcapusd='" + regcapusd + '\'' +
                ", zzjgdm='" + zzjgdm + '\'' +
                ", apprdate='" + apprdate + '\'' +
                ", zz='" + zz + '\'' +
                ", reccap='" + reccap + '\'' +
                ", dwmc='" + dwmc + '\'' +
                ", jyfw='" + jyfw + '\'' +
                ", frsfz='" + frsfz + '\'' +
                ", yzj='" + yzj + '\'' +
                ", djsj='" + djsj + '\'' +
                ", gsdwlb='" + gsdwlb + '\'' +
                ", opfrom='" + opfrom + '\'' +
                '}';
    }
}
