/*
 * Page-lifecycle client that drives the TWebViewUI load bar and timer. It also serves
 * jquery.min.js from a bundled raw resource. On a load error it replaces the page with empty
 * content and shows the error dialog. In onPageFinished it lifts the image blocking that WiWebView
 * set up.
 */
package com.priteria.communitycollection.html5;

import android.graphics.Bitmap;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.utils.CPResourceUtil;

import java.io.InputStream;

/**
 * Description: webViewClient
 */
public class WiWebViewClient extends WebViewClient {

	private TWebViewUI ITWebViewUI;
	private WiWebView webView;
	/**
	 * Set in onPageStarted and subtracted in onPageFinished to log how long a load took.
	 */
	private long beginTime = 0;
	/**
	 * Cached raw resource id; 0 means it has not been looked up yet. While it stays 0, each
	 * matching request repeats the lookup.
	 */
	private int raw_jquery_id = 0;

	public WiWebViewClient(TWebViewUI ITWebViewUI, WiWebView webView) {
		this.ITWebViewUI=ITWebViewUI;
		this.webView = webView;
	}
    /**
     * 优化方案 将加载正常的url 不交给webviewclient处理 调用系统默认处理
     * @param view
     * @param url
     * @return
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself, with no app-side routing.
        return false;
    }

    @Override
	public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
		WebResourceResponse wr = null;

		// Matches only a URL that literally ends in the name. For example, ".../js/jquery.min.js"
		// is served locally, but ".../jquery.min.js?v=2" goes to the network.
		if (url.endsWith("jquery.min.js")) {
			if (raw_jquery_id == 0) {
				raw_jquery_id = CPResourceUtil.getRawId("jquery");
			}

			// A non-positive id means no bundled copy was found, so the default handling loads the
			// network file.
			if (raw_jquery_id > 0) {
				// The opened stream is handed to the WebResourceResponse for the WebView to read.
				InputStream in = App.getmAppContext().getResources()
						.openRawResource(raw_jquery_id);
				wr = new WebResourceResponse("text/javascript", "utf-8", in);
			} else {
				wr = super.shouldInterceptRequest(view, url);
			}
		} else {
			wr = super.shouldInterceptRequest(view, url);
		}

		return wr;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		PLog.d(WebviewConstants.TAG, "onPageStarted-->url = " + url);
		beginTime=System.currentTimeMillis();
		super.onPageStarted(view, url, favicon);

		if(ITWebViewUI!=null){
			ITWebViewUI.showLoadBar();
			ITWebViewUI.startTimer();
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);

		// Undoes the setBlockNetworkImage(true) from WiWebView setup so images on the finished
		// page load.
		webView.getSettings().setBlockNetworkImage(false);

		if(ITWebViewUI!=null){
			ITWebViewUI.hideLoadBar();
			ITWebViewUI.stopTimer();
		}
		PLog.d(WebviewConstants.TAG,"page finished time = "+(System.currentTimeMillis() - beginTime));

		PLog.d(WebviewConstants.TAG, "onPageFinished-->url = " + url);
		// Only changes the setting where WiWebView had left it off, which is below API 19.
		if (!webView.getSettings().getLoadsImagesAutomatically()) {
			webView.getSettings().setLoadsImagesAutomatically(true);
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
		PLog.d(WebviewConstants.TAG,"onReceivedError-->errorcode = " + errorCode+",description = " + description+", failingUrl = "+failingUrl);
		// Loading stops only while the page is still in progress; a progress of 100 means it
		// already ended.
		if (webView.getProgress() < 100) {
			webView.stopLoading();
		}

		//主要目的去除错误的上一页，到达错误页面；
		webView.loadDataWithBaseURL(null,"", "text/html", "utf-8", null);//加载null内容

		if(ITWebViewUI!=null){
			ITWebViewUI.hideLoadBar();
			ITWebViewUI.stopTimer();
			ITWebViewUI.showErrorDlg();

		}

	}

	/**
	 * Afterwards the UI calls in the callbacks are skipped by their null checks.
	 */
	public void release() {

		ITWebViewUI = null;
		webView = null;
	}

}
