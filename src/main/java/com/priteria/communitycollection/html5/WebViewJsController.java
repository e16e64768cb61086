/*
 * Holds per-page script bridge state for a WiWebView. This covers the host UI, the last params and
 * callback name, two extra callback names and a save-form flag, each reached through getters and
 * setters. jsGetCameraData is the only method marked @JavascriptInterface.
 */
package com.priteria.communitycollection.html5;

import android.webkit.JavascriptInterface;

public class WebViewJsController {

	private TWebViewUI context = null;
	private String jsParams;
	private String jsCallBack;
	private String jsOAReceiveFormCallBack = null;
	private String saveFormCallBack = null;
	
	private boolean saveFormFlag = false;
	
	public WebViewJsController(TWebViewUI aContext, WiWebView webView) {
		context = aContext;
	}

	@JavascriptInterface
	public void jsGetCameraData(String params, String callBack) {
	}


	/**
	 * Has an empty body.
	 */
	private void handleOperation(int operationTypeAction, int dataTypeAction) {
	}

	private void handleAppInfoOperation(int dataTypeAction) {
	}

	private void handleLocalInfoOperation(int dataTypeAction) {
	}

	private void handleControllerOperation(int dataTypeAction) {
		if (context == null)
			return;
	}

	/**
	 * Clears both fields first, then stores the new params and callback name as one pair.
	 */
	private void handleParams(String params, String callBack) {
		jsParams = null;
		jsCallBack = null;

		setJsParams(params);
		setJsCallBack(callBack);
	}

	public String getJsCallBack() {
		return jsCallBack;
	}

	public void setJsCallBack(String jsCallBack) {
		this.jsCallBack = jsCallBack;
	}

	public String getJsParams() {
		return jsParams;
	}

	public void setJsParams(String jsParams) {
		this.jsParams = jsParams;
	}

	/**
	 * Drops the UI reference and the params/callback pair only. The two form callback names and
	 * saveFormFlag keep their values.
	 */
	public void release() {
		context = null;
		jsCallBack = null;
		jsParams = null;

	}

	public String getJsOAReceiveFormCallBack() {
		return jsOAReceiveFormCallBack;
	}

	public void setJsOAReceiveFormCallBack(String jsOAReceiveFormCallBack) {
		this.jsOAReceiveFormCallBack = jsOAReceiveFormCallBack;
	}

	public String getSaveFormCallBack() {
		return saveFormCallBack;
	}

	public void setSaveFormCallBack(String saveFormCallBack) {
		this.saveFormCallBack = saveFormCallBack;
	}
	

	/**
	 * Returns the same flag as isSaveFormFlag.
	 */
	public boolean isNeedShowSaveFormDlg() {
		return saveFormFlag;
	}

	public boolean isSaveFormFlag() {
		return saveFormFlag;
	}

	public void setSaveFormFlag(boolean saveFormFlag) {
		this.saveFormFlag = saveFormFlag;
	}

}
