/*
 * Adds one list of AerocraftRegisterModel entries to a WiMessage, read and written through a
 * getter and setter.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class AerocraftRegiestListResult extends WiMessage {
	
	private List<AerocraftRegisterModel> AerocraftList;

	public List<AerocraftRegisterModel> getAerocraftList() {
		return AerocraftList;
	}

	public void setAerocraftList(List<AerocraftRegisterModel> aerocraftList) {
		// Stores the caller's list itself, not a copy, so later changes to that list show through
		// the getter.
		AerocraftList = aerocraftList;
	}


	@Override
	public String toString() {
		return "AerocraftRegiestListResult [AerocraftList=" + AerocraftList + "]";
	}
	
}
