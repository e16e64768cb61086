/*
 * Adds one list of AreaModel entries to a WiMessage through getQu and setQu. The list stays null
 * until it is set.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.AreaModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class QuResult extends WiMessage {
	
	private List<AreaModel> Qu;

	public List<AreaModel> getQu() {
		return Qu;
	}

	public void setQu(List<AreaModel> qu) {
		Qu = qu;
	}

	@Override
	public String toString() {
		return "QuResult{" +
				"Qu=" + Qu +
				'}';
	}
}
