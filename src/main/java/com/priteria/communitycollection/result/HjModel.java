/*
 * Adds a string flag and one HjzmModel to a WiMessage. The two are set separately, and neither
 * setter checks or reads the other.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.HjzmModel;
import com.priteria.communitycollection.message.WiMessage;

public class HjModel extends WiMessage {
	
	private String flag;
	
	private HjzmModel hjzm;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public HjzmModel getHjzm() {
		return hjzm;
	}

	public void setHjzm(HjzmModel hjzm) {
		this.hjzm = hjzm;
	}

	@Override
	public String toString() {
		return "HjModel [flag=" + flag + ", hjzm=" + hjzm + "]";
	}
	
	

}
