/*
 * Hosts a web page in a WiWebView under a fixed title and connects it to native code through a
 * JavaScript object named "android". Page scripts call PayJavaScriptInterface to read the stored
 * login as JSON, to be sent on to login or identity authentication, to close the screen, or to
 * open the code scanner. The Back key steps back through web history before leaving, and onDestroy
 * detaches and destroys the WebView.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.html5.TWebViewUI;
import com.priteria.communitycollection.html5.WebViewChromeClient;
import com.priteria.communitycollection.html5.WiWebView;
import com.priteria.communitycollection.html5.WiWebViewClient;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.util.ArrayList;

public class NetShopMessgeActivity extends AbstractActivity  implements TWebViewUI{
    @BindView(R.id.title_onclick_layout)
    LinearLayout title1;
    @BindView(R.id.ll_back_hot_spot_news)
    LinearLayout title2;
    @BindView(R.id.progress_web_hot_sport)
    ProgressBar mProgressBar;
    @BindView(R.id.webview_hot_spot_news)
    WiWebView mWebviewHtml;
    @BindView(R.id.tv_title_hot_sopt)
    TextView mTitle;

    private WebViewChromeClient mChromeClient;
    private WiWebViewClient mClient;

    //加载的页面地址
    String subStrings="http://portal.example/fwpt/fwpt/AppMp/internetBarPersonnel.jsp";

    @Override
    protected void onCreate() {
        // Binding comes first, because each following line uses a bound view.
        ButterKnife.bind(this);//将View和注解绑定
        // Of the two title bars in the layout, only the one with the back button is shown.
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.VISIBLE);
        mTitle.setText("网吧信息");
        mChromeClient =new WebViewChromeClient(this);
        mClient =new WiWebViewClient(this,mWebviewHtml);

        mWebviewHtml.initConfig(this);//初始化webview

        mWebviewHtml.getSettings().setJavaScriptEnabled(true);//设置js交互权限

        // Scripts reach this object as window.android, and only its @JavascriptInterface methods
        // can be called from the page.
        mWebviewHtml.addJavascriptInterface(new PayJavaScriptInterface(), "android");//添加JS交互代码

        // This replaces the default user agent instead of extending it.
        mWebviewHtml.getSettings().setUserAgentString("CommunityCollection");//设置当前webview的userAgent

        mWebviewHtml.loadUrl(subStrings);//加载URL
    }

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
    }

    @Override
    protected void setReceiveActions() {

    }


    @Override
    public void showLoadBar() {
        // The call is skipped when the progress bar has not been bound yet.
        if(mProgressBar!=null){
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadBarLength(int progress) {
        if(mProgressBar!=null){
            mProgressBar.setProgress(progress);
        }
    }

    @Override
    public void hideLoadBar() {
        if(mProgressBar!=null){
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * From here to setTitleInfor(url, titleInfor), the TWebViewUI callbacks are empty or return
     * false or null, apart from hideSoftKeyBoard.
     */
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
    public void setTitleInfor(String url) {

    }

    @Override
    public void showWebviewErrorDialog(View parent, String title, String conent, Handler handler) {

    }

    @Override
    public void showSelector(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public void startActivityForResultInterface(Intent intent, int requestCode) {

    }

    @Override
    public void getContact(String selectModel, ArrayList<Long> selectedList) {

    }

    @Override
    public boolean getPicture() {
        return false;
    }

    @Override
    public String getFileName(Uri pictureUrl) {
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
    public void useSelectWidget(String selectID, String[] selectItemList, String title, String selectItem) {

    }

    @Override
    public void useTimeWidget(String timeID, String showModel, String initTime) {

    }

    @Override
    public void useChatWidget(String UIad) {

    }

    @Override
    public void cleanWebviewCache() {

    }

    @Override
    public void setTitleInfor(String url, String titleInfor) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous web page while one exists, and otherwise falls to the default
        // key handling.
        if(keyCode == KeyEvent.KEYCODE_BACK && mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.ll_back_hot_spot_news)
    public void onViewClicked() {
        // The title's back button leaves at once, without stepping through web history.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The clients are detached and JavaScript is turned off first, so the page can no longer
        // call back into the activity, and clearCache(true) clears the disk cache too.
        if (mWebviewHtml != null) {
            mWebviewHtml.setWebChromeClient(null);
            mWebviewHtml.setWebViewClient(null);
            mWebviewHtml.getSettings().setJavaScriptEnabled(false);
            mWebviewHtml.clearCache(true);
            ViewGroup parent = (ViewGroup) mWebviewHtml.getParent();
            // The WebView is detached from its parent before destroy(), so it is not destroyed
            // while still attached.
            if (parent != null) {
                parent.removeView(mWebviewHtml);
            }

            mWebviewHtml.removeAllViews();
            mWebviewHtml.destroy();
        }
        super.onDestroy();
    }

    /**
     * Scripts see this object as window.android, and its methods are called on the WebView's
     * JavaBridge thread, not the main thread.
     */
    private class PayJavaScriptInterface {

        //人员维护
        @JavascriptInterface
        public String returnUser(String data){
            // data is passed on under "ewmPtfw". With no stored user id, login opens and this
            // screen closes, returning "". With an id, a telephone and a card number, the
            // LoginResult comes back as JSON. With no card number, authentication opens and this
            // screen closes. With no telephone, nothing opens and "" is returned.
            Bundle userInformesion = new Bundle();
            userInformesion.putString("ewmPtfw", data);
            String UId = SharedPreferencesUtils.getUserId();
            if (TextUtils.isEmpty(UId)) {
                //登录
                ActivityTools.startActivity(NetShopMessgeActivity.this, WiLoginActivity.class, userInformesion, true);
                finish();
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult result = new LoginResult();
                    result.setUserId(SharedPreferencesUtils.getUserId());
                    result.setName(SharedPreferencesUtils.getUserName());
                    result.setIdCard(SharedPreferencesUtils.getUserCard());
                    result.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        //返回时，返回登录信息
                        return BaseActivity.bean2Json(result);
                    } else {
                        //认证
                        ActivityTools.startActivity(NetShopMessgeActivity.this, AuthenticationActivity.class, userInformesion, true);
                        finish();
                    }
                }
            }
            return "";
        };

        //实名认证
        @JavascriptInterface
        public String returnRz(String data) {
            // This follows returnUser's checks but leaves the screen open after opening login or
            // authentication.
            String UId = SharedPreferencesUtils.getUserId();
            Bundle userInformesion = new Bundle();
            userInformesion.putString("ewmPtfw", data);
            if (TextUtils.isEmpty(UId)) {
                //登录
                ActivityTools.startActivity(NetShopMessgeActivity.this, WiLoginActivity.class, userInformesion, true);
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult result = new LoginResult();
                    result.setUserId(SharedPreferencesUtils.getUserId());
                    result.setName(SharedPreferencesUtils.getUserName());
                    result.setIdCard(SharedPreferencesUtils.getUserCard());
                    result.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        //返回时，返回登录信息
                        return BaseActivity.bean2Json(result);
                    } else {
                        //认证
                        ActivityTools.startActivity(NetShopMessgeActivity.this, AuthenticationActivity.class, userInformesion, true);
                    }
                }
            }
            return "";
        }

        // 关闭当前Activity
        @JavascriptInterface
        public void finishThisActivity() {
            finish();
        }

        //扫一扫
        @JavascriptInterface
        public void getScanningEWM() {
            Intent intent = new Intent(NetShopMessgeActivity.this, CaptureActivity.class);
            // startActivityForResult links the scanner's reply to request code 1.
            startActivityForResult(intent, 1);
        }
    }
}
