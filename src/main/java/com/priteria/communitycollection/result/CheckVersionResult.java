/*
 * Holds the fields of a version check reply on a WiMessage: an integer type and an integer mode, a
 * version string, two URL strings and a description, each with its own getter and setter.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.message.WiMessage;

public class CheckVersionResult extends WiMessage {
	
	private int upType;
	
	private String sVersion;
	
	private String url;
	
	private String urlAuth;
	
	private String upDescribe;
	
	/**
	 * Starts at 1, while upType starts at 0, so a new instance reports mode 1 and type 0 until the
	 * setters run.
	 */
	private int upMode = 1;

	public int getUpType() {
		return upType;
	}

	public void setUpType(int upType) {
		this.upType = upType;
	}

	public String getsVersion() {
		return sVersion;
	}

	public void setsVersion(String sVersion) {
		this.sVersion = sVersion;
	}
	
	

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlAuth() {
		return urlAuth;
	}

	public void setUrlAuth(String urlAuth) {
		this.urlAuth = urlAuth;
	}

	public String getUpDescribe() {
		return upDescribe;
	}

	public void setUpDescribe(String upDescribe) {
		this.upDescribe = upDescribe;
	}

	public int getUpMode() {
		return upMode;
	}

	public void setUpMode(int upMode) {
		this.upMode = upMode;
	}

	@Override
	public String toString() {
		// Strings are wrapped in single quotes even when null, so an unset url prints as
		// url='null'.
		return "CheckVersionResult{" +
				"upType=" + upType +
				", sVersion='" + sVersion + '\'' +
				", url='" + url + '\'' +
				", urlAuth='" + urlAuth + '\'' +
				", upDescribe='" + upDescribe + '\'' +
				", upMode=" + upMode +
				'}';
	}
}
