/*
 * Shows a web page named by the launching intent in a WiWebView, with a JavaScript bridge named
 * android. Through it the page can fetch the signed-in user, close the screen or open the scanner.
 * onCreate configures the settings, sends tel: links to the dialer, keeps every other link inside
 * the same view, and hides the toolbar when the address is the component start page. A scan result
 * arriving in onActivityResult opens a fresh copy of this activity on the scanned address and
 * finishes the current one.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.html5.TWebViewUI;
import com.priteria.communitycollection.html5.WebViewChromeClient;
import com.priteria.communitycollection.html5.WiWebView;
import com.priteria.communitycollection.html5.WiWebViewClient;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * description :  热门热点
 */

public class HotSpotNewsActivity extends AbstractActivity implements TWebViewUI {
    @BindView(R.id.webview_hot_spot_news)
    WiWebView mWebviewHtml;
    @BindView(R.id.progress_web_hot_sport)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_title_hot_sopt)
    TextView mTitle;
    @BindView(R.id.ll_back_hot_spot_news)
    LinearLayout mBack;
    private WebViewChromeClient mChromeClient;
    private WiWebViewClient mClient;
    /**
     * Compared with the loaded url up to its first "?" to decide whether the toolbar is hidden;
     * built once per instance from the root URL.
     */
    String subStrings = HttpManagerConstants.getRootURL() + "/fwpt/AppMp/theme_applet.html";//组件的初始地址。

    private HashMap<String, String> titleMap = new HashMap<>(6);
    @BindView(R.id.toolbar_local_info)
    Toolbar toolbarLocalInfo;

    @Override
    protected int loadLayout() {
        return R.layout.activity_hot_spot_news_tows;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Extras must be present and hold "url"; a null url throws at the split below.
        String url = getIntent().getExtras().getString("url");
        String title = getIntent().getExtras().getString("title");
        mTitle.setText(title);

        mChromeClient = new WebViewChromeClient(this);
        mClient = new WiWebViewClient(this, mWebviewHtml);
        mWebviewHtml.initConfig(this);
        mWebviewHtml.addJavascriptInterface(new PayJavaScriptInterface(), "android");
        WebSettings webSettings = mWebviewHtml.getSettings();
        // Single-column layout with overview mode fits the page to the screen width; UTF-8 is the
        // fallback encoding when the page declares none.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBlockNetworkImage(false);//不阻止网络图片
        // JavaScript must be on for the page to reach the bridge registered above.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUserAgentString("CommunityCollection");//设置是从哪个APP端进行跳转的。
        mWebviewHtml.setWebChromeClient(new WebChromeClient());
        // This replaces any WebViewClient set before this line. Returning true in both branches
        // means the WebView never navigates on its own: tel: links go to whatever app handles
        // ACTION_VIEW, and every other link is loaded explicitly into this same view.
        mWebviewHtml.setWebViewClient(new WebViewClient() { //直接点击点击拨号跳转到拨号界面。
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebviewHtml.loadUrl(url);
        // A url made of the start page plus "?id=5" splits into the page address and "id=5", so
        // s2[0] equals subStrings and the toolbar is hidden. A url without "?" stays whole in
        // s2[0].
        String[] s2 = url.split("[?]");
        // 组件初始页不显示标题栏
        if (subStrings.equals(s2[0])) {
            toolbarLocalInfo.setVisibility(View.GONE);
        }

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
    public void showLoadBarLength(int target) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(target);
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

    @Override
    public void hideSoftKeyBoard() {
        ActivityTools.closeInputMethod(this);
    }

    @Override
    public void showSelector(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public void setTitleInfor(String url, String titleInfor) {

    }

    /**
     * 带title的，主要服务于云超
     *
     * @param titleInfor
     */
    @Override
    public void setTitleInfor(String titleInfor) {
        mTitle.setText(titleInfor);
    }

    @Override
    public void showWebviewErrorDialog(View v, String title, String errorMsg, Handler mHandler) {

    }

    @Override
    public void startActivityForResultInterface(Intent intent, int code) {

    }

    @Override
    public void getContact(String functionID, ArrayList<Long> filers) {

    }

    @Override
    public boolean getPicture() {
        return false;
    }

    @Override
    public String getFileName(Uri uri) {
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
    public void useSelectWidget(String callBackName, String[] selectItems, String title, String selectedItem) {

    }

    @Override
    public void useTimeWidget(String callBackName, String selectMode, String timeStamp) {

    }

    @Override
    public void useChatWidget(String uiAddress) {

    }

    @Override
    public void cleanWebviewCache() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the page history first; only with no earlier page does the key reach
        // the default handling.
        boolean flag;
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();// 返回前一个页面
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    /**
     * Registered as window.android; its annotated methods run on the WebView's JavaScript thread,
     * not the main thread.
     */
    private class PayJavaScriptInterface {

        @JavascriptInterface
        public String returnUser(String result) {
            Bundle bundle = new Bundle();
            bundle.putString("ewmPtfw", result);
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                ActivityTools.startActivity(HotSpotNewsActivity.this, WiLoginActivity.class, bundle, true);
                finish();
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult user = new LoginResult();
                    user.setUserId(SharedPreferencesUtils.getUserId());
                    user.setName(SharedPreferencesUtils.getUserName());
                    user.setIdCard(SharedPreferencesUtils.getUserCard());
                    user.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        return bean2Json(user);
                    } else {
                        ActivityTools.startActivity(HotSpotNewsActivity.this, AuthenticationActivity.class, bundle, true);
                        finish();
                    }
                }
            }
            return "";
        }

        @JavascriptInterface
        public String returnRz(String result) {
            String userId = SharedPreferencesUtils.getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("ewmPtfw", result);
            if (TextUtils.isEmpty(userId)) {
                ActivityTools.startActivity(HotSpotNewsActivity.this, WiLoginActivity.class, bundle, true);
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult user = new LoginResult();
                    user.setUserId(SharedPreferencesUtils.getUserId());
                    user.setName(SharedPreferencesUtils.getUserName());
                    user.setIdCard(SharedPreferencesUtils.getUserCard());
                    user.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        return bean2Json(user);
                    } else {
                        ActivityTools.startActivity(HotSpotNewsActivity.this, AuthenticationActivity.class, bundle, true);
                    }
                }
            }
            return "";
        }

        @JavascriptInterface
        public void finishThisActivity() {
            finish();
        }

        @JavascriptInterface
        public void getScanningEWM() {//扫一扫页面
            Intent intent = new Intent(HotSpotNewsActivity.this, CaptureActivity.class);
            // Request code 1; the scanned text comes back through onActivityResult.
            startActivityForResult(intent, 1);
        }
    }


    @OnClick(R.id.ll_back_hot_spot_news)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted, so every RESULT_OK with data is treated as a scan. Its
        // "result" extra becomes the url of a new instance of this activity titled "正在加载", and
        // this instance finishes. A null result extra reaches the new instance's split and throws
        // there.
        if (resultCode == RESULT_OK) {
            if (null != data) {
                String result = data.getStringExtra("result");
                logd(result);
                Bundle bundle = new Bundle();
                bundle.putString("title", "正在加载");
                bundle.putString("url", result);
                ActivityTools.startActivity(HotSpotNewsActivity.this, HotSpotNewsActivity.class, bundle, false);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // JavaScript and callbacks are disabled before the view is detached and destroyed, so the
        // page cannot call into a finishing activity; destroy() must stay last.
        if (mWebviewHtml != null) {
            mWebviewHtml.setWebChromeClient(null);
            mWebviewHtml.setWebViewClient(null);
            mWebviewHtml.getSettings().setJavaScriptEnabled(false);
            mWebviewHtml.clearCache(true);
            ViewGroup parent = (ViewGroup) mWebviewHtml.getParent();
            if (parent != null) {
                parent.removeView(mWebviewHtml);
            }
            mWebviewHtml.removeAllViews();
            mWebviewHtml.destroy();
        }
        super.onDestroy();
    }

}
