/*
 * Request message pairing a telPhone string and an smscode string, constructed with 8216; both are
 * null until set, and the class does no checking of either value.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 验证手机验证码
 */

public class GetUserTelVerifCellPhoneRequest extends WiMessage {

	private String telPhone;
	private String smscode;

	public GetUserTelVerifCellPhoneRequest() {
		super(8216);
	}

	public String getSmscode() {
		return smscode;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}

	public String getTelPhone() {
		return telPhone;
	}

	public void setTelPhone(String telPhone) {
		this.telPhone = telPhone;
	}
}
