/*
 * Pairs an int total with a list of EwmmpJzwModel rows on a WiMessage, each set on its own.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.EwmmpJzwModel;
import com.priteria.communitycollection.message.WiMessage;

import java.io.Serializable;
import java.util.List;

public class EwmmpJzwResult extends WiMessage implements Serializable {
	
	/**
	 * Nothing links this to rows.size(). It stays 0 until setTotal runs, even if rows already
	 * holds entries.
	 */
	private int total;
	
	private List<EwmmpJzwModel> rows;

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<EwmmpJzwModel> getRows() {
		return rows;
	}

	public void setRows(List<EwmmpJzwModel> rows) {
		this.rows = rows;
	}

	@Override
	public String toString() {
		return "EwmmpJzwResult [total=" + total + ", rows=" + rows + "]";
	}

}
