/*
 * Adds three string fields, state, xz and zrqId, to a WiMessage, each with a getter and setter.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.message.WiMessage;

public class FjModel extends WiMessage {
	
	private String state;

	private String xz;

	private String zrqId;

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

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

	@Override
	public String toString() {
		// Each value is quoted even when null, giving state='null' for an unset field.
		return "FjModel{" +
				"state='" + state + '\'' +
				", xz='" + xz + '\'' +
				", zrqId='" + zrqId + '\'' +
				'}';
	}
}
