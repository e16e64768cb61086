/*
 * Implements IWebview with an empty getCamera. setData casts its two Object arguments to
 * WebViewJsController and WiWebView without keeping them.
 */
package com.priteria.communitycollection.html5;

/**
 * Description: 网页管理者 获取相机取证暂未用
 */

public class TWebviewMgr implements IWebview {

	public TWebviewMgr() {

	}

	public void setData(TWebViewUI context, Object webViewJsController,Object webView ) {
		WebViewJsController aWJSController = (WebViewJsController)webViewJsController;
		WiWebView awWebView=(WiWebView)webView;
	}

	@Override
	public void getCamera() {		
	}

}
