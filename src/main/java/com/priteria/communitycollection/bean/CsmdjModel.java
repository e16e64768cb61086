/*
 * Serializable flat record of 23 string fields, each with a getter and setter, and a toString that
 * lists them all. Many of its names match fields of AerocraftRegisterModel, such as symd, pinpai,
 * xh, cpxlh, xhsj, syny, xhlc, gmfs, ewm, syzt, zczt and bz. It also adds lsh, dwbh and several
 * other string fields.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

public class CsmdjModel implements Serializable{
	/**
	 * Every field defaults to an empty string, so getters and toString show null only after a
	 * setter has stored null.
	 */
	private String lsh = "";
	private String dwbh = "";
	private String xm = "";
	private String sfzh = "";
	private String zrrxm = "";
	private String dzyx = "";
	private String yddh = "";
	private String symd = "";
	private String pinpai = "";
	private String xh = "";
	private String cpxlh = "";
	private String xhsj = "";
	private String syny = "";
	private String xhlc = "";
	/**
	 * The size field here is chizun, with accessors getChizun and setChizun, while
	 * AerocraftVersionModel uses chicun, so code that copies between them must use each name as it
	 * stands.
	 */
	private String chizun = "";
	private String gmfs = "";
	/**
	 * gmsj, zcsj and zxsj are strings here but long in AerocraftRegisterModel, so copying between
	 * the two classes needs an explicit conversion.
	 */
	private String gmsj = "";
	private String zcsj = "";
	private String zxsj = "";
	private String ewm = "";
	private String syzt = "";
	private String zczt = "";
	private String bz = "";

	/**
	 * The no-argument constructor leaves every field at its empty-string default.
	 */
	public CsmdjModel() {
		super();

	}

	public String getLsh() {
		return lsh;
	}

	public void setLsh(String lsh) {
		this.lsh = lsh;
	}

	public String getDwbh() {
		return dwbh;
	}

	public void setDwbh(String dwbh) {
		this.dwbh = dwbh;
	}

	public String getXm() {
		return xm;
	}

	public void setXm(String xm) {
		this.xm = xm;
	}

	public String getSfzh() {
		return sfzh;
	}

	public void setSfzh(String sfzh) {
		this.sfzh = sfzh;
	}

	public String getZrrxm() {
		return zrrxm;
	}

	public void setZrrxm(String zrrxm) {
		this.zrrxm = zrrxm;
	}

	public String getDzyx() {
		return dzyx;
	}

	public void setDzyx(String dzyx) {
		this.dzyx = dzyx;
	}

	public String getYddh() {
		return yddh;
	}

	public void setYddh(String yddh) {
		this.yddh = yddh;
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

	public String getChizun() {
		return chizun;
	}

	public void setChizun(String chizun) {
		this.chizun = chizun;
	}

	public String getGmfs() {
		return gmfs;
	}

	public void setGmfs(String gmfs) {
		this.gmfs = gmfs;
	}

	public String getGmsj() {
		return gmsj;
	}

	public void setGmsj(String gmsj) {
		this.gmsj = gmsj;
	}

	public String getZcsj() {
		return zcsj;
	}

	public void setZcsj(String zcsj) {
		this.zcsj = zcsj;
	}

	public String getZxsj() {
		return zxsj;
	}

	public void setZxsj(String zxsj) {
		this.zxsj = zxsj;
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

	/**
	 * Values are printed without quotes, so an empty field shows as, for example, lsh=, with
	 * nothing after the equals sign.
	 */
	@Override
	public String toString() {
		return "CsmdjModel [lsh=" + lsh + ", dwbh=" + dwbh + ", xm=" + xm + ", sfzh=" + sfzh + ", zrrxm=" + zrrxm + ", dzyx=" + dzyx + ", yddh="
				+ yddh + ", symd=" + symd + ", pinpai=" + pinpai + ", xh=" + xh + ", cpxlh=" + cpxlh + ", xhsj=" + xhsj + ", syny=" + syny + ", xhlc="
				+ xhlc + ", chizun=" + chizun + ", gmfs=" + gmfs + ", gmsj=" + gmsj + ", zcsj=" + zcsj + ", zxsj=" + zxsj + ", ewm=" + ewm + ", syzt="
				+ syzt + ", zczt=" + zczt + ", bz=" + bz + "]";
	}
}
