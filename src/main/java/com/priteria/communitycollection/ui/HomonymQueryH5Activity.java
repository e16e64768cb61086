/*
 * Hosts a web page in a WiWebView and exposes a small JavaScript bridge to it. onCreate reads the
 * title and url from the launching intent, configures the view, and loads the url with the stored
 * user card value appended. The page then calls back through the bridge to get the signed-in user
 * as JSON, close the screen, open the scanner or start the camera. The bridge sends users with no
 * stored user id to login, and users with a user id and tel count but no card to authentication,
 * finishing this screen in both cases. The static id-card helpers and the byte/string converters
 * stand apart from that flow and share no state with it.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.html5.TWebViewUI;
import com.priteria.communitycollection.html5.WebViewChromeClient;
import com.priteria.communitycollection.html5.WiWebView;
import com.priteria.communitycollection.html5.WiWebViewClient;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.io.File;
import java.util.ArrayList;

public class HomonymQueryH5Activity extends AbstractActivity implements TWebViewUI {

    /**
     * Set in onCreate from the "url" extra and used once, as the prefix of the loaded address.
     */
    String url = "";
    MemoryCache memoryInstances = null;
    @BindView(R.id.webview_hot_spot_news)
    WiWebView mWebviewHtml;
    @BindView(R.id.progress_web_hot_sport)
    ProgressBar mProgressBar;
    @BindView(R.id.tv_title_hot_sopt)
    TextView mTitle;
    @BindView(R.id.ll_back_hot_spot_news)
    LinearLayout mBack;
    @BindView(R.id.toolbar_local_info)
    Toolbar toolbarLocalInfo;
    private WebViewChromeClient mChromeClient;
    private WiWebViewClient mClient;


    /**
     * Full path the camera writes to; setImgTakePath rebuilds it before every capture, so an
     * earlier photo path is never reused.
     */
    private String mCameraImgPath = "";
    /**
     * Set to 3 by takePhoto just before the camera is launched; no other value is assigned in this
     * class.
     */
    private int resultFalg = 0;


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
        // Binding must come first: mTitle and mWebviewHtml stay null until ButterKnife fills them,
        // and the lines below use both.
        ButterKnife.bind(this);
        memoryInstances = MemoryCache.getInstance();
        // The launching intent must carry extras; getExtras() returns null when there are none,
        // and this line then throws a NullPointerException.
        String title= getIntent().getExtras().getString("title");
        mTitle.setText(title);
         url = getIntent().getStringExtra("url");

        mChromeClient = new WebViewChromeClient(this);
        mClient = new WiWebViewClient(this, mWebviewHtml);
        mWebviewHtml.initConfig(this);

        // JavaScript must be on for the page to reach the bridge, which scripts see as
        // window.android.
        mWebviewHtml.getSettings().setJavaScriptEnabled(true);
        mWebviewHtml.addJavascriptInterface(new PayJavaScriptInterface(), "android");
        // The user agent is replaced outright, not extended, so the page sees only this string.
        mWebviewHtml.getSettings().setUserAgentString("CommunityCollection");
        mWebviewHtml.setWebChromeClient(new WebChromeClient());
        // The stored user card is concatenated directly onto the url, so the url extra must
        // already end where that value belongs; Java concatenation turns a null on either side
        // into the text "null".
        mWebviewHtml.loadUrl(url + SharedPreferencesUtils.getUserCard());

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
    public void setTitleInfor(String titleInfor) {
        mTitle.setText(titleInfor);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back walks the WebView history first; only when there is no earlier page does the key
        // fall through to the activity's default handling.
        boolean flag = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebviewHtml.canGoBack()) {
            mWebviewHtml.goBack();// 返回前一个页面
            flag = true;
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }

    private class PayJavaScriptInterface {

        /**
         * Returns the user as JSON only when a user id, a tel count and a user card are all
         * stored. With no id it opens WiLoginActivity, passing the page's argument under
         * "ewmPtfw", and finishes. With an id and tel count but no card it opens
         * AuthenticationActivity with the same bundle and finishes. With an id but no tel count it
         * returns "" and stays open.
         */
        @JavascriptInterface
        public String returnUser(String result) {
            Bundle bundle = new Bundle();
            bundle.putString("ewmPtfw", result);
            if (TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                ActivityTools.startActivity(HomonymQueryH5Activity.this, WiLoginActivity.class, bundle, true);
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
                        ActivityTools.startActivity(HomonymQueryH5Activity.this, AuthenticationActivity.class, bundle, true);
                        finish();
                    }
                }
            }
            return "";
        }


        @JavascriptInterface

        public void finishThisActivity() {//关闭当前页面
            finish();
        }

        @JavascriptInterface

        public void getScanningEWM() {//扫一扫页面
            // Request code 1 is the same code takePhoto uses for the camera.
            Intent intent = new Intent(HomonymQueryH5Activity.this, CaptureActivity.class);
            startActivityForResult(intent, 1);
        }

        @JavascriptInterface
        public void getPhotoBase64() {//拍照
            // The camera is only launched here; this call is void, so no image data goes back to
            // the page through it.
            takePhoto();
        }
    }


    @OnClick(R.id.ll_back_hot_spot_news)
    public void onViewClicked() {
            finish();

    }

    @Override
    protected void onDestroy() {
        // Callbacks and JavaScript are cut first so the page cannot call into a finishing
        // activity. The view is then detached from its parent, and destroy() comes last; after
        // that the WebView must not be used.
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


    /**
     * 根据身份证号解析性别
     */
    public static int getGenderByIdCard(String idCard) {
        // Reads the single character at index 16, the 17th of an 18-character number: odd gives 1
        // and even gives 2, so digit 7 gives 1 and digit 4 gives 2. Input shorter than 17
        // characters throws StringIndexOutOfBoundsException, a non-digit there throws
        // NumberFormatException, and null throws NullPointerException.
        int sGender;
//18位的：
        String sCardNum = idCard.substring(16, 17);
        if (Integer.parseInt(sCardNum) % 2 != 0) {
            sGender = 1;//男
        } else {
            sGender = 2;//女
        }

        return sGender;
    }

    public static String getBirthByIdCard(String idCard) {
        // Returns the eight characters at indexes 6 through 13 unchanged, with no validation;
        // input shorter than 14 characters throws StringIndexOutOfBoundsException.
        return idCard.substring(6, 14);
    }

    /**
     * Writes every byte as its signed decimal value followed by a space, so {65, -1} becomes "65
     * -1 " with a trailing space and an empty array gives "". string2Byte reverses this format.
     */
    public static String bytesToString(byte[] encrytpByte) {
        // 由于编码的时候是直接将字节转换成字符串，并没有规定一定的编码方式，
        // 那么同样，解码的时候，也得采用相同的直接将字符串转换成字节的方式；
        String result = "";
        for (Byte bytes : encrytpByte) {// 尽管byte是8位的，但是toString()时，会报告一个10进制的数字。
            result += (bytes.toString() + " ");// 所以转换成String的时候，虽然是8位，但是报告的是10进制数字。
        }// 直接将字节转换成字符串的方式是：使用空格分隔每个10进制的数字。
        return result;
    }

    public byte[] string2Byte(String str) {//字符转数组
        // split drops trailing empty strings, so the trailing space from bytesToString adds no
        // element, and "65 -1 " becomes {65, -1}. An empty input splits to one empty token, and
        // parseByte throws NumberFormatException on it. It also throws on a double space or on any
        // value outside -128..127.
        String[] b_str = str.split(" ");
        int i = 0;
        byte[] b = new byte[b_str.length];
        for (String value : b_str) {
            b[i] = Byte.parseByte(value);
            i++;
        }
        return b;
    }

    private void setImgTakePath() {
        String phoneNumber = SharedPreferencesUtils.getTelCount();
        // The name joins the stored tel count with the current time in milliseconds, as
        // "<tel>_handheld_webview_h5_<millis>.jpg", so captures taken at different milliseconds
        // get different files.
        String imgName = String.format("%s_handheld_webview_h5_%s.jpg", phoneNumber, System.currentTimeMillis());
        // The directory path is joined with no separator added, so it must end with one itself.
        mCameraImgPath = WiCacheTools.getAppAerocraftPath() + imgName;
    }

    /**
     * 照相跳转
     */
    private void takePhoto() {
        resultFalg = 3;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Runs only when some installed activity handles the capture intent; otherwise the method
        // does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {//准备保存拍摄照片的文件
            setImgTakePath();
            // A file already at the same path is deleted first so the camera writes a fresh one.
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }
            File photoFile = new File(mCameraImgPath);//文件
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PLog.e(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                    photoURI = FileProvider.getUriForFile(this, "com.priteria.communitycollection.fileprovider", photoFile);
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                // EXTRA_OUTPUT makes the camera write the full image to this file instead of
                // returning a thumbnail in the result intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }
}
