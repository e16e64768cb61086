/*
 * Groups seven lists of ZdModel entries on a WiMessage, one per field, each set and read through
 * its own accessor pair with no link between lists. Any list not set stays null, and the setters
 * keep the caller's list rather than a copy.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.ZdModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class ResideResult extends WiMessage {
	
	private List<ZdModel> sexList;
	
	private List<ZdModel> nationList;
	
	private List<ZdModel> educationalList;
	
	private List<ZdModel> zzsyList;
	
	private List<ZdModel> zzcsList;
	
	private List<ZdModel> zyList;
	
	private List<ZdModel> hyzkList;

	/**
	 * Returns the stored list itself, so changes made by a caller alter this object's contents.
	 */
	public List<ZdModel> getSexList() {
		return sexList;
	}

	public void setSexList(List<ZdModel> sexList) {
		this.sexList = sexList;
	}

	public List<ZdModel> getNationList() {
		return nationList;
	}

	public void setNationList(List<ZdModel> nationList) {
		this.nationList = nationList;
	}

	public List<ZdModel> getEducationalList() {
		return educationalList;
	}

	public void setEducationalList(List<ZdModel> educationalList) {
		this.educationalList = educationalList;
	}

	public List<ZdModel> getZyList() {
		return zyList;
	}

	public void setZyList(List<ZdModel> zyList) {
		this.zyList = zyList;
	}

	public List<ZdModel> getHyzkList() {
		return hyzkList;
	}

	public void setHyzkList(List<ZdModel> hyzkList) {
		this.hyzkList = hyzkList;
	}

	public List<ZdModel> getZzsyList() {
		return zzsyList;
	}

	public void setZzsyList(List<ZdModel> zzsyList) {
		this.zzsyList = zzsyList;
	}

	public List<ZdModel> getZzcsList() {
		return zzcsList;
	}

	public void setZzcsList(List<ZdModel> zzcsList) {
		this.zzcsList = zzcsList;
	}

	@Override
	public String toString() {
		// Prints under the label PopulationResult in field declaration order rather than accessor
		// order, so zzsyList and zzcsList come before zyList.
		return "PopulationResult [sexList=" + sexList + ", nationList=" + nationList + ", educationalList="
				+ educationalList + ", zzsyList=" + zzsyList + ", zzcsList=" + zzcsList + ", zyList=" + zyList
				+ ", hyzkList=" + hyzkList + "]";
	}
	
	

}
