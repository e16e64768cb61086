/*
 * Adds one list of CityModel entries, stored in the field Shi, to a WiMessage.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.CityModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class ShiResult extends WiMessage {


	private List<CityModel> Shi;

	/**
	 * Bean introspection names this property sheng, after the accessor names, not shi.
	 */
	public List<CityModel> getSheng() {
		return Shi;
	}

	public void setSheng(List<CityModel> Shi) {
		this.Shi = Shi;
	}

	@Override
	public String toString() {
		return "ShengResult{" +
				"Sheng=" + Shi +
				'}';
	}
}
