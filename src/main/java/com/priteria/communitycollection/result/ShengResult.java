/*
 * Adds one list of ProvinceModel entries, held in the capitalised field Sheng, to a WiMessage. It
 * is null until setSheng runs.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.ProvinceModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class ShengResult extends WiMessage {


	private List<ProvinceModel> Sheng;

	public List<ProvinceModel> getSheng() {
		return Sheng;
	}

	public void setSheng(List<ProvinceModel> sheng) {
		Sheng = sheng;
	}

	@Override
	public String toString() {
		return "ShengResult{" +
				"Sheng=" + Sheng +
				'}';
	}
}
