/*
 * Host-side callbacks that the web view helpers call back into. WiWebViewClient calls showLoadBar
 * and startTimer when a page starts. It calls hideLoadBar and stopTimer when a page finishes, and
 * the same two plus showErrorDlg on a load error. WiWebView passes one implementation to each of
 * its helpers when it is configured.
 */
package com.priteria.communitycollection.html5;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;

import java.util.ArrayList;

/**
 * Description: 自定义webviewui接口
 */
public interface TWebViewUI {

	/**
	 * Called by WiWebViewClient.onReceivedError after the page has been replaced with empty
	 * content.
	 */
	public void showErrorDlg();

	public void showLoadBar();

	public void hideLoadBar();

	/**
	 * Paired with stopTimer; the client starts it on page start and stops it on finish or error.
	 */
	public void startTimer();
	
	public void stopTimer();
	
	//清楚缓存
	public void cleanWebviewCache();
	
	//隐藏输入法
	public void hideSoftKeyBoard();
	
	//设置标题主机信息
	public void setTitleInfor(final String hostName);

	//设置标题主机信息
	public void setTitleInfor(final String hostName, final String hostUrl);

	//设置加载进度平
	public void showLoadBarLength(int process);

	//startActivityForResult 暴露给js
	public void startActivityForResultInterface(Intent intent, int operationAction);

	//webViewClient 跳转 如filechooser
	public boolean getPicture();
	
	//获取 webViewClient valueCallback
	public ValueCallback<Uri> getmUploadMessage();

	//传入 webviewclient filechooser 的 valueCallback
	public void setmUploadMessage(ValueCallback<Uri> mUploadMessage);

	// js从html 中取文件名用于回调 传入的回调字符串
	public String getFileName(Uri params);

	/**
	 * Receives the file-chooser callback the page is waiting on.
	 */
	public void showSelector(final ValueCallback<Uri> mUploadMessage);

	// js调用android 得到联系人信息
	public void getContact(final String phoneNmuber,
			final ArrayList<Long> aArrayList);

	/**
	 * callBack names the script function to call with the result.
	 */
	public void useChatWidget(final String callBack);
	
	public void useTimeWidget(final String type,final String value,final String callBack);
	
	public void useSelectWidget(final String type,final String[] specialValue,final String value,final String callBack);

	//错误dialog 点击监听器
	public void showWebviewErrorDialog(final View mView, final String type, final String value, Handler mHandler);
		
}
