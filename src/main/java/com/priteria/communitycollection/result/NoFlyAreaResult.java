/*
 * Adds one list of NoFlyAreaModel entries to a WiMessage. The setter keeps the caller's list
 * itself, so later edits to it show through the getter.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.NoFlyAreaModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class NoFlyAreaResult extends WiMessage {
	
	private List<NoFlyAreaModel> noFlyList;

	public List<NoFlyAreaModel> getNoFlyList() {
		return noFlyList;
	}

	public void setNoFlyList(List<NoFlyAreaModel> noFlyList) {
		this.noFlyList = noFlyList;
	}

	@Override
	public String toString() {
		return "NoFlyAreaResult [noFlyList=" + noFlyList + "]";
	}
	
	

}
