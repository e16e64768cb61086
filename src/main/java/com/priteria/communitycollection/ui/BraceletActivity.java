/*
 * Shows a single web page in a WiWebView and acts as the TWebViewUI that the page's clients report
 * back to. The AbstractActivity hooks supply the layout. The no-argument onCreate binds the views
 * with ButterKnife, builds the chrome and web clients against this activity, and loads a page
 * whose id query holds the value from SharedPreferencesUtils.getTelCount(). The interface
 * callbacks update the progress bar and title, and the back key walks the web history before it
 * leaves the screen.
 */
package com.priteria.communitycollection.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.html5.TWebViewUI;
import com.priteria.communitycollection.html5.WebViewChromeClient;
import com.priteria.communitycollection.html5.WiWebView;
import com.priteria.communitycollection.html5.WiWebViewClient;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;

public class BraceletActivity extends AbstractActivity implements TWebViewUI {

	/**
	 * ButterKnife.bind fills these fields in onCreate and they stay null until then, which is why
	 * the progress methods check for null.
	 */
	@BindView(R.id.webview_hot_spot_news)
	WiWebView mWebviewHtml;

	@BindView(R.id.progress_web_hot_sport)
	ProgressBar mProgressBar;

	@BindView(R.id.tv_title_hot_sopt)
	TextView mTitle;

	@BindView(R.id.ll_back_hot_spot_news)
	LinearLayout mBack;

	@BindView(R.id.title_onclick_layout)
	LinearLayout titleLayout;

	private WebViewChromeClient mChromeClient;
	private HashMap<String, String> titleMap = new HashMap<>(6);
	private WiWebViewClient mClient;

	@Override
	protected int loadLayout() {
		return R.layout.activity_hot_spot_news;
	}

	@Override
	protected void findView() {

	}

	@Override
	protected void setListener() {

	}

	@Override
	protected void loadData() {
		// Clears the title so it stays empty until setTitleInfor(String) sets one.
		mTitle.setText("");

	}

	@Override
	protected void setReceiveActions() {

	}

	@Override
	protected void onCreate() {
		// Binding has to happen first because the following lines use mWebviewHtml and
		// titleLayout.
		ButterKnife.bind(this);

		mChromeClient = new WebViewChromeClient(this);
		mClient = new WiWebViewClient(this, mWebviewHtml);
		mWebviewHtml.initConfig(this);

        // Built from the configured host name plus a fixed port and path; the id value is appended
        // on the next line.
        String url = "http://" + HttpManagerConstants.getROOT_HOST_NAME() + ":26052/user/wxd/bmfwhtml/index.html?id=";
		mWebviewHtml.loadHtml(url+SharedPreferencesUtils.getTelCount());
		// The title bar row is hidden, so the page shows without it.
		titleLayout.setVisibility(View.GONE);
	}

	@Override
	public void showLoadBar() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hideLoadBar() {
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void showLoadBarLength(int length) {
		if (mProgressBar != null) {
			mProgressBar.setProgress(length);
		}
	}

	@Override
	public void startTimer() {

	}

	@Override
	public void stopTimer() {

	}

	@Override
	public void showErrorDlg() {

	}

	// 隐藏输入法
	@Override
	public void hideSoftKeyBoard() {
		ActivityTools.closeInputMethod(BraceletActivity.this);
	}

	@Override
	public void showSelector(ValueCallback<Uri> mUploadMessage) {

	}

	@Override
	public void setTitleInfor(String key, String titleInfor) {

	}

	@Override
	public void showWebviewErrorDialog(View view, String url, String message, final Handler handler) {

		// The dialog can't be cancelled, and its key listener returns true for every key,
		// including back, so only the two buttons close it; each button just shows a toast.
		AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
		builder.setTitle("提示对话框").setMessage(message).setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						ToastUitl.showShort("您点击了确定");
					}
				}).setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						ToastUitl.showShort("您点击了取消");
					}
				});

		builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
								 KeyEvent event) {
				Log.v("onJsAlert", "keyCode==" + keyCode + "event="
						+ event);

				return true;
			}
		});
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
	@Override
	public void startActivityForResultInterface(Intent intent,
												int requestCode) {

	}

	@Override
	public void getContact(String selectModel, ArrayList<Long> selectedList) {

	}

	@Override
	public boolean getPicture() {
		return false;
	}

	@Override
	public String getFileName(Uri mCapturedImageURI) {

		return null;
	}

	@Override
	public ValueCallback<Uri> getmUploadMessage() {

		return null;
	}

	@Override
	public void setmUploadMessage(ValueCallback<Uri> mUploadMessage) {

	}

	@Override
	public void useSelectWidget(String widgetID, String[] keySelect,
								String valueSelect, String showModel) {

	}

	@Override
	public void useTimeWidget(String widgetID, String showModel,
							  String valueSelect) {

	}

	@Override
	public void useChatWidget(String sessionID) {

	}

	@Override
	public void cleanWebviewCache() {

	}

	@Override
	public void setTitleInfor(String titleInfor) {
		mTitle.setText(titleInfor);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// Back steps one page back in the web history while there is one; otherwise the key goes
		// to the parent's handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebviewHtml.canGoBack()) {
			mWebviewHtml.goBack();
			ret = true;
		}else{
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@OnClick(R.id.ll_back_hot_spot_news)
	public void onViewClicked() {
		finish();
	}
}
