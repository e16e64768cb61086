/*
 * Adds one list of SyfwModel entries to a WiMessage. The list is null until setSyfwList runs and
 * is stored without copying.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.SyfwModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class SyfwResult extends WiMessage {

	private List<SyfwModel> syfwList;

	public List<SyfwModel> getSyfwList() {
		return syfwList;
	}

	public void setSyfwList(List<SyfwModel> syfwList) {
		this.syfwList = syfwList;
	}

	@Override
	public String toString() {
		return "SyfwResult [syfwList=" + syfwList + "]";
	}
}
