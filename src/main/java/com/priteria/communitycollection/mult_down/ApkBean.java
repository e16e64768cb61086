/*
 * Plain data holder for one downloadable app as a list row uses it. The adapter reads the name,
 * size, version text and icon id for display, and matches apkSrc against the cached download
 * records. It also flips the two boolean flags as the user starts and pauses downloads.
 */
package com.priteria.communitycollection.mult_down;

public class ApkBean {
	private int appid;
	private String appName;
	/**
	 * Compared by exact string equality with each cached record's url, so both must be stored in
	 * the same form.
	 */
	private String apkSrc;  // url
	private String versionCode; //版本号
	private String apkSize;
	/**
	 * Passed straight to Resources.getDrawable by the adapter, so it must hold a valid drawable
	 * resource id.
	 */
	private int verIcon; //下载图标
	private String verIconUrl;
	/**
	 * In the adapter, 1 marks a first install and 2 an update that replaces an earlier partial or
	 * finished download of the same URL.
	 */
	private int originOrUpdate;
	private String forceUpdateState;
	/**
	 * Acts as a toggle in the adapter's click handler: true means the next click starts the
	 * download, false means it pauses it.
	 */
	private boolean isDown = true; //默认是允许下载的
	/**
	 * Forwarded to startDownload; the adapter sets it true only when an unfinished download is
	 * being replaced by an update.
	 */
	private boolean isUpdata = false; //默认不是更新
	/**
	 * Shown as the info line only in rows built without a downloader.
	 */
	private String apkMessge;


	public String getApkMessge() {
		return apkMessge;
	}

	public void setApkMessge(String apkMessge) {
		this.apkMessge = apkMessge;
	}

	public boolean isUpdata() {
		return isUpdata;
	}

	public void setUpdata(boolean updata) {
		isUpdata = updata;
	}

	public boolean isDown() {
		return isDown;
	}

	public void setDown(boolean down) {
		isDown = down;
	}


	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getApkSrc() {
		return apkSrc;
	}

	public void setApkSrc(String apkSrc) {
		this.apkSrc = apkSrc;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getApkSize() {
		return apkSize;
	}

	public void setApkSize(String apkSize) {
		this.apkSize = apkSize;
	}

	public int getVerIcon() {
		return verIcon;
	}

	public void setVerIcon(int verIcon) {
		this.verIcon = verIcon;
	}

	public String getVerIconUrl() {
		return verIconUrl;
	}

	public void setVerIconUrl(String verIconUrl) {
		this.verIconUrl = verIconUrl;
	}

	public int getOriginOrUpdate() {
		return originOrUpdate;
	}

	public void setOriginOrUpdate(int originOrUpdate) {
		this.originOrUpdate = originOrUpdate;
	}

	public String getForceUpdateState() {
		return forceUpdateState;
	}

	public void setForceUpdateState(String forceUpdateState) {
		this.forceUpdateState = forceUpdateState;
	}

	@Override
	public String toString() {
		return "ApkBean{" +
				"appid=" + appid +
				", appName='" + appName + '\'' +
				", apkSrc='" + apkSrc + '\'' +
				", versionCode='" + versionCode + '\'' +
				", apkSize='" + apkSize + '\'' +
				", verIcon=" + verIcon +
				", verIconUrl='" + verIconUrl + '\'' +
				", originOrUpdate=" + originOrUpdate +
				", forceUpdateState='" + forceUpdateState + '\'' +
				", isDown=" + isDown +
				", isUpdata=" + isUpdata +
				", apkMessge='" + apkMessge + '\'' +
				'}';
	}
}
