/*
 * Serializable record of download progress per URL, which the adapter parses from JSON stored
 * under the "cacheFile" key each time it binds a row. Each nested entry holds a URL, a completed
 * size and a state code.
 */
package com.priteria.communitycollection.mult_down;

import java.io.Serializable;
import java.util.List;

public class ApkStatusCache implements Serializable {

	private List<ApkStatus> apkStatusList;

	public List<ApkStatus> getApkStatusList() {
		return apkStatusList;
	}

	public void setApkStatusList(List<ApkStatus> apkStatusList) {
		this.apkStatusList = apkStatusList;
	}

	@Override
	public String toString() {
		return "ApkStatusCache{" +
				"apkStatusList=" + apkStatusList +
				'}';
	}

	public static class ApkStatus implements Serializable{
		/**
		 * Given directly to the row's progress view; the adapter zeroes it when an update replaces
		 * a finished download.
		 */
		private int compeleteSize;
		private String url;
		private int downStarts = 1; // 1：未开始下载；2：下载未完成；3：已下载完成

		public int getCompeleteSize() {
			return compeleteSize;
		}

		public void setCompeleteSize(int compeleteSize) {
			this.compeleteSize = compeleteSize;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public int getDownStarts() {
			return downStarts;
		}

		public void setDownStarts(int downStarts) {
			this.downStarts = downStarts;
		}

		@Override
		public String toString() {
			return "ApkStatus{" +
					"compeleteSize=" + compeleteSize +
					", url='" + url + '\'' +
					", downStarts=" + downStarts +
					'}';
		}
	}
}
