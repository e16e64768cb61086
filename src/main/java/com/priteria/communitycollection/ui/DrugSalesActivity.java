/*
 * Hosts a fixed web page in a WebView and bridges it to native screens. The page calls the methods
 * exposed under the name "android" for three things: reading the stored user profile, starting the
 * code scanner, and opening the ID-card camera. Camera results arrive in onActivityResult and are
 * kept in ryData. A Handler message then pushes the parsed card fields back into the page as a
 * JavaScript call, either getPersonData1 or getPersonData2 depending on the request code. Progress
 * and keyboard callbacks drive the native title bar; many of the other overridden callbacks are
 * empty or return fixed values.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: <药品销售管理>
 */

public class DrugSalesActivity extends AbstractActivity implements TWebViewUI {
    @BindView(R.id.ll_back_hot_spot_news)
    LinearLayout title2;
    @BindView(R.id.title_onclick_layout)
    LinearLayout title1;
    @BindView(R.id.progress_web_hot_sport)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_title_hot_sopt)
    TextView mTitle;
    /**
     * Page loaded once in onCreate; later navigation happens inside the WebView itself.
     */
    String subStrings = "http://drugsales.example/fwpt/fwpt/AppMp/insertDrugSalesInfo.jsp";
    @BindView(R.id.webview_hot_spot_news)
    WiWebView mWebviewHtml;
    private WebViewChromeClient mChromeClient;
    private WiWebViewClient mClient;
    /**
     * Last JSON string returned by the camera screen under "idcardinfo"; stays empty until a
     * result arrives, and the handler does nothing while it is empty.
     */
    private String ryData = "";
    /**
     * Created on the main thread, so it runs on the main looper, which WebView calls such as
     * loadUrl require. Message 3 fills the page through getPersonData1 and message 4 through
     * getPersonData2.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    if (!TextUtils.isEmpty(ryData)){
                        // Arguments go in a fixed order: Name, Folk, Sex, Num, Addr, Birt. Each
                        // one is escaped by processInfoData, so a quote inside an address cannot
                        // end its single-quoted literal.
                        mWebviewHtml.loadUrl("javascript:getPersonData1('"+
                                processInfoData(ryData, "Name")+"','"+
                                processInfoData(ryData, "Folk")+"','"+
                                processInfoData(ryData, "Sex")+"','"+
                                processInfoData(ryData, "Num")+"','"+
                                processInfoData(ryData, "Addr")+"','"+
                                processInfoData(ryData, "Birt")+"')");
                    }
                    break;
                case 4:
                    if (!TextUtils.isEmpty(ryData)){
                        // Same six fields in the same order, sent to getPersonData2 for a result
                        // from request code 201.
                        mWebviewHtml.loadUrl("javascript:getPersonData2('"+
                                processInfoData(ryData, "Name")+"','"+
                                processInfoData(ryData, "Folk")+"','"+
                                processInfoData(ryData, "Sex")+"','"+
                                processInfoData(ryData, "Num")+"','"+
                                processInfoData(ryData, "Addr")+"','"+
                                processInfoData(ryData, "Birt")+"')");
                    }
                    break;
            }
        };
    };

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
    protected void onCreate() {
        // Binding must come first; every @BindView field is null until it runs.
        ButterKnife.bind(this);
        title1.setVisibility(View.GONE);
        title2.setVisibility(View.VISIBLE);
        mTitle.setText("药品销售管理");
        mChromeClient = new WebViewChromeClient(this);
        mClient = new WiWebViewClient(this, mWebviewHtml);
        mWebviewHtml.initConfig(this);
        mWebviewHtml.getSettings().setJavaScriptEnabled(true);
        // Pages reach PayJavaScriptInterface as window.android, for example android.ocrOpen();
        // only its @JavascriptInterface methods are visible to scripts.
        mWebviewHtml.addJavascriptInterface(new PayJavaScriptInterface(), "android");
        // Replaces the whole default user-agent with this fixed value, which the page can check to
        // know it runs inside the app.
        mWebviewHtml.getSettings().setUserAgentString("CommunityCollection");
        mWebviewHtml.loadUrl(subStrings);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    public void showLoadBar() {
        // The null checks make progress callbacks do nothing while the bar is not bound.
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLoadBarLength(int length) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(length);
        }
    }

    @Override
    public void hideLoadBar() {
        if (mProgressBar != null) {
            mProgressBar.setVisibility(View.GONE);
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
    public void setTitleInfor(String arg0, String arg1) {

    }

    @Override
    public void showWebviewErrorDialog(View v, String title, String erroInfor, Handler handler) {

    }

    @Override
    public void startActivityForResultInterface(Intent intent, int requestCode) {

    }

    @Override
    public void getContact(String Iscontract, ArrayList<Long> idInformation) {

    }

    @Override
    public boolean getPicture() {
        return false;
    }

    @Override
    public void showSelector(ValueCallback<Uri> uploadMsg) {

    }

    @Override
    public String getFileName(Uri fileUrl) {
        return null;
    }

    @Override
    public void setTitleInfor(String url) {

    }

    @Override
    public void useSelectWidget(String checkID, String[] dataList, String checkboxNames, String defaultChoice) {

    }

    @Override
    public void useTimeWidget(String timeID, String showMode, String defaultTime) {

    }

    @Override
    public void useChatWidget(String UIad) {

    }

    @Override
    public void cleanWebviewCache() {

    }

    @Override
    public ValueCallback<Uri> getmUploadMessage() {
        return null;
    }

    @Override
    public void setmUploadMessage(ValueCallback<Uri> uploadMessage) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // Back first walks the WebView's history. Only when there is none left does the default
        // key handling run.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    @OnClick(R.id.ll_back_hot_spot_news)
    public void onViewClicked() {
        // The title-bar back area closes the screen at once, unlike the hardware back key, which
        // steps through page history first.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clients and JavaScript are switched off before destroy so no page callback reaches the
        // closing activity. The view is detached from its parent because destroy is called on a
        // view that is no longer attached.
        if (mWebviewHtml != null) {
            mWebviewHtml.setWebChromeClient(null);
            mWebviewHtml.setWebViewClient(null);
            mWebviewHtml.getSettings().setJavaScriptEnabled(false);
            mWebviewHtml.clearCache(true);
            ViewGroup parentView = (ViewGroup) mWebviewHtml.getParent();
            if (parentView != null) {
                parentView.removeView(mWebviewHtml);
            }
            mWebviewHtml.removeAllViews();
            mWebviewHtml.destroy();
        }
        // The base class is called last, after the WebView is fully released.
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 comes from ocrOpen and ocrOpen1, and 201 from ocrOpen2. A result is
        // used only when the camera screen returns code 200 with data; anything else is ignored.
        if (requestCode == 200 && resultCode == 200) {
            if (data != null) {
                ryData = data.getStringExtra("idcardinfo");
                // Message 3 makes the handler call getPersonData1 with the fields just stored in
                // ryData.
                mHandler.sendEmptyMessage(3);
                Message msg = new Message();
                msg.obj = ryData;
                mHandler.sendMessage(msg);
            }
        } else if (requestCode == 201 && resultCode == 200) {
            if (data != null) {
                ryData = data.getStringExtra("idcardinfo");
                // Message 4 routes the same data to getPersonData2.
                mHandler.sendEmptyMessage(4);
                Message msg = new Message();
                msg.obj = ryData;
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Extracts one field from the card JSON and returns it escaped for a JavaScript string. Each
     * of the six calls parses the whole string again. If the string is malformed, the method
     * returns "".
     */
    private String processInfoData(String idcardinfoResult, String strFlag) {
        JSONObject JsonObject = null;
        try {
            JsonObject = new JSONObject(idcardinfoResult);
        } catch (JSONException e1) {
            e1.printStackTrace();
            return "";
        }
        String str = "";
        try {
            if (JsonObject != null) {
                // Expects each field as an object with a "value" entry, such as
                // {"Name":{"value":"..."}}. A missing key throws JSONException, which is caught
                // below and leaves str as "".
                JSONObject json = (JSONObject) JsonObject.get(strFlag);
                str = json.getString("value");

                // Keeps characters 0–3, 5–6 and 8–9 and joins them with dashes, so "1990/01/02"
                // becomes "1990-01-02". The value needs at least 10 characters, or substring
                // throws.
                if (strFlag.equals("Birt") && !str.equals("")) {
                    StringBuffer sb = new StringBuffer();
                    String retYear = str.substring(0, 4);
                    String retMonth = str.substring(5, 7);
                    String retDay = str.substring(8, 10);
                    sb.append(retYear).append("-").append(retMonth).append("-").append(retDay);
                    str = sb.toString();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The value is placed inside a single-quoted JavaScript string literal
        return str.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Methods called from page script. They are invoked on a WebView background thread, not the
     * main thread, and reach the activity through the outer instance.
     */
    private class PayJavaScriptInterface {

        /**
         * 返回用户基础信息
         */
        @JavascriptInterface
        public String returnUser(String ewmPtfw) {
            // The bundle passes the page's ewmPtfw argument on to whichever login or
            // authentication screen is opened.
            Bundle bundle = new Bundle();
            bundle.putString("ewmPtfw", ewmPtfw);

            // With no user id, opens login and closes this screen. With a user id and phone but no
            // ID card, opens authentication and closes. With no phone, returns "" and does nothing
            // else.
            String userId = SharedPreferencesUtils.getUserId();
            if (TextUtils.isEmpty(userId)) {
                ActivityTools.startActivity(DrugSalesActivity.this, WiLoginActivity.class, bundle, true);
                finish();
            } else {
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult loginResult = new LoginResult();
                    loginResult.setUserId(SharedPreferencesUtils.getUserId());
                    loginResult.setName(SharedPreferencesUtils.getUserName());
                    loginResult.setIdCard(SharedPreferencesUtils.getUserCard());
                    loginResult.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        // JSON is returned only when user id, phone and ID card are all stored.
                        return bean2Json(loginResult);
                    } else {
                        ActivityTools.startActivity(DrugSalesActivity.this, AuthenticationActivity.class, bundle, true);
                        finish();
                    }
                }
            }
            // The page receives "" whenever it was redirected or the profile is incomplete.
            return "";
        }

        /**
         * 获取认证信息
         */
        @JavascriptInterface
        public String returnRz(String ewmPtfw) {
            // Same checks as returnUser, but this screen stays open after login or authentication
            // is launched.
            String userId = SharedPreferencesUtils.getUserId();
            Bundle bundle = new Bundle();
            bundle.putString("ewmPtfw", ewmPtfw);

            if (TextUtils.isEmpty(userId)) {//未登录
               ActivityTools.startActivity(DrugSalesActivity.this,WiLoginActivity.class,bundle,true);
            } else {//已登录
                if (!TextUtils.isEmpty(SharedPreferencesUtils.getTelCount())) {
                    LoginResult loginResult = new LoginResult();
                    loginResult.setUserId(SharedPreferencesUtils.getUserId());
                    loginResult.setName(SharedPreferencesUtils.getUserName());
                    loginResult.setIdCard(SharedPreferencesUtils.getUserCard());
                    loginResult.setTelPhone(SharedPreferencesUtils.getTelCount());
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) {
                        return bean2Json(loginResult);
                    } else {
                        ActivityTools.startActivity(DrugSalesActivity.this,AuthenticationActivity.class,bundle,true);
                    }
                }
            }
            return "";
        }

        /**
         * 扫描二维码
         */
        @JavascriptInterface
        public void getScanningEWM() {
            Intent intent = new Intent(DrugSalesActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void finishThisActivity() {
            // Lets the page close the screen; onDestroy then tears down the WebView.
            finish();
        }

        @JavascriptInterface
        public void ocrOpen() {
            Intent intent = new Intent(DrugSalesActivity.this,
                    AutoCameraActivity.class);
            // ocrOpen and ocrOpen1 both use request code 200, so their results fill the page
            // through getPersonData1.
            startActivityForResult(intent, 200);
        }

        @JavascriptInterface
        public void ocrOpen1() {
            Intent intent = new Intent(DrugSalesActivity.this,
                    AutoCameraActivity.class);
            startActivityForResult(intent, 200);
        }

        @JavascriptInterface
        public void ocrOpen2() {
            Intent intent = new Intent(DrugSalesActivity.this,
                    AutoCameraActivity.class);
            // Request code 201 routes the card result to getPersonData2.
            startActivityForResult(intent, 201);
        }
    }
}
