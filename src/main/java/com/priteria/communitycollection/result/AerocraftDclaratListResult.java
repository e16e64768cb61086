/*
 * Adds one list of FxsbFormModel entries to a WiMessage, read and written through a getter and
 * setter.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class AerocraftDclaratListResult extends WiMessage {
	
	private List<FxsbFormModel> flightList;

	public List<FxsbFormModel> getFlightList() {
		return flightList;
	}

	public void setFlightList(List<FxsbFormModel> flightList) {
		this.flightList = flightList;
	}



	@Override
	public String toString() {
		// The label printed is FxsbFormResult rather than the class name.
		return "FxsbFormResult [flightList=" + flightList + "]";
	}
	
	
}
