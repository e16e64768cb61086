/*
 * Company record that extends WiMessage. It holds twelve string fields: id, name, code, cfr_name,
 * cfr_cardid, address, size, discrip, reg_time, company_type, update_time and qysmrz. It also
 * holds a list of further CompanyModel objects, so one instance can carry a single company or act
 * as a wrapper for many.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class CompanyModel extends WiMessage {

	/**
	 * All fields start as null, unlike the bean classes whose fields default to empty strings.
	 */
	private String company_id;
	private String company_name;
	private String company_code;
	private String cfr_name;
	private String cfr_cardid;
	private String company_addr;
	private String company_size;
	private String discrip;
	/**
	 * Times are kept as plain strings; no parsing or formatting happens in this class.
	 */
	private String reg_time;
	private String company_type;
	private String update_time;
	private String qysmrz;
	/**
	 * The nested list has this same type, so a wrapper and its entries share one class; it stays
	 * null until set, and its getter returns that reference as stored.
	 */
	private List<CompanyModel> companyModelList;

	/**
	 * The constructor only runs WiMessage's no-argument constructor and sets no fields.
	 */
	public CompanyModel() {
		super();
	}

	public String getCompany_id() {
		return company_id;
	}

	public void setCompany_id(String company_id) {
		this.company_id = company_id;
	}

	public String getCompany_name() {
		return company_name;
	}

	public void setCompany_name(String company_name) {
		this.company_name = company_name;
	}

	public String getCompany_code() {
		return company_code;
	}

	public void setCompany_code(String company_code) {
		this.company_code = company_code;
	}

	public String getCfr_name() {
		return cfr_name;
	}

	public void setCfr_name(String cfr_name) {
		this.cfr_name = cfr_name;
	}

	public String getCfr_cardid() {
		return cfr_cardid;
	}

	public void setCfr_cardid(String cfr_cardid) {
		this.cfr_cardid = cfr_cardid;
	}

	public String getCompany_addr() {
		return company_addr;
	}

	public void setCompany_addr(String company_addr) {
		this.company_addr = company_addr;
	}

	public String getCompany_size() {
		return company_size;
	}

	public void setCompany_size(String company_size) {
		this.company_size = company_size;
	}

	public String getDiscrip() {
		return discrip;
	}

	public void setDiscrip(String discrip) {
		this.discrip = discrip;
	}

	public String getReg_time() {
		return reg_time;
	}

	public void setReg_time(String reg_time) {
		this.reg_time = reg_time;
	}

	public String getCompany_type() {
		return company_type;
	}

	public void setCompany_type(String company_type) {
		this.company_type = company_type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}



	public String getQysmrz() {
		return qysmrz;
	}

	public void setQysmrz(String qysmrz) {
		this.qysmrz = qysmrz;
	}


	public List<CompanyModel> getCompanyModelList() {
		return companyModelList;
	}

	public void setCompanyModelList(List<CompanyModel> companyModelList) {
		this.companyModelList = companyModelList;
	}

	/**
	 * The nested list is printed through its own toString, which for standard lists calls toString
	 * on each child, so a model that appears in its own list recurses until the stack overflows.
	 */
	@Override
	public String toString() {
		return "CompanyModel{" +
				"company_id='" + company_id + '\'' +
				", company_name='" + company_name + '\'' +
				", company_code='" + company_code + '\'' +
				", cfr_name='" + cfr_name + '\'' +
				", cfr_cardid='" + cfr_cardid + '\'' +
				", company_addr='" + company_addr + '\'' +
				", company_size='" + company_size + '\'' +
				", discrip='" + discrip + '\'' +
				", reg_time='" + reg_time + '\'' +
				", company_type='" + company_type + '\'' +
				", update_time='" + update_time + '\'' +
				", qysmrz='" + qysmrz + '\'' +
				", companyModelList=" + companyModelList +
				'}';
	}
}
