/*
 * Adds one list of AerocraftVersionModel entries to a WiMessage and marks the class Serializable.
 * Java serialization therefore writes the list, and its elements must be serializable too.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.message.WiMessage;

import java.io.Serializable;
import java.util.List;

public class GetAricraftVersionResult extends WiMessage implements Serializable {
	
	private List<AerocraftVersionModel> versionList;

	public List<AerocraftVersionModel> getVersionList() {
		return versionList;
	}

	public void setVersionList(List<AerocraftVersionModel> versionList) {
		this.versionList = versionList;
	}

	@Override
	public String toString() {
		// Prints under the label VersionResult.
		return "VersionResult [versionList=" + versionList + "]";
	}
	
	
}
