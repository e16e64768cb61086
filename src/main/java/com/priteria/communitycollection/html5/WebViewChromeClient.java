/*
 * Passes WebView page events to a TWebViewUI: progress, title, JavaScript alerts and file-chooser
 * requests each call one UI method, guarded by a null check. Alerts are handed to the UI together
 * with a main-looper Handler and confirmed immediately. After release() drops the UI reference,
 * alerts fall back to WebView's default handling and the other events are ignored.
 */
package com.priteria.communitycollection.html5;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Description: webChromeClient, 把加载进度、标题、js弹窗和文件选择转给TWebViewUI
 */
public class WebViewChromeClient extends WebChromeClient {

	private TWebViewUI ITWebViewUI;
	/**
	 * Created on the main looper whatever thread builds this client, and passed to
	 * showWebviewErrorDialog.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	public WebViewChromeClient(TWebViewUI ITWebViewUI) {
		this.ITWebViewUI = ITWebViewUI;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		// The UI callback is null after release().
		if (ITWebViewUI != null) {
			ITWebViewUI.showLoadBarLength(newProgress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (ITWebViewUI != null) {
			ITWebViewUI.setTitleInfor(title);
		}
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
		if (ITWebViewUI != null) {
			ITWebViewUI.showWebviewErrorDialog(view, url, message, mHandler);
			// Confirming at once lets the page's script continue without waiting; returning true
			// keeps WebView from showing its own alert.
			result.confirm();
			return true;
		}
		// With no UI attached, the default WebView alert handling applies.
		return super.onJsAlert(view, url, message, result);
	}

	// 文件选择 Android 3.0 以下
	public void openFileChooser(ValueCallback<Uri> uploadMsg) {
		// Missing arguments become empty strings, and every overload ends in the three-argument
		// version.
		openFileChooser(uploadMsg, "", "");
	}

	// 文件选择 Android 3.0+
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		openFileChooser(uploadMsg, acceptType, "");
	}

	// 文件选择 Android 4.1+
	public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		// The same callback is stored on the UI and handed to showSelector.
		if (ITWebViewUI != null) {
			ITWebViewUI.setmUploadMessage(uploadMsg);
			ITWebViewUI.showSelector(uploadMsg);
		}
	}

	public void release() {
		ITWebViewUI = null;
	}
}
