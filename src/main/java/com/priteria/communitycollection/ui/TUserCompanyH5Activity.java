/*
 * Hosts a set of HTML5 pages in a WebView and links them to native features: camera capture, QR
 * scanning, ID-card OCR and stored login data. onCreate picks the first page from the "saomiao"
 * intent extra. The page then calls back through the object registered in JavaScript as "android".
 * Results from launched activities come back in onActivityResult, which routes them through
 * mHandler, and the handler pushes data into the page by loading javascript: URLs. The
 * "ewmandphoto" value in MemoryCache is set before a camera or scanner launch and read on return,
 * so it decides which path a RESULT_OK result takes.
 */
package com.priteria.communitycollection.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.bean.EwmBean;
import com.priteria.communitycollection.bean.EwmMpBean;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.html5.TWebViewUI;
import com.priteria.communitycollection.html5.WebViewChromeClient;
import com.priteria.communitycollection.html5.WiWebView;
import com.priteria.communitycollection.html5.WiWebViewClient;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.BitmapTools;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.StringUtil;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements TWebViewUI so the WebView helper clients can drive the progress bar, the title and
 * the error dialog; most of the other interface methods are left empty here.
 */
public class TUserCompanyH5Activity extends AbstractActivity implements TWebViewUI {

    @BindView(R.id.ll_back_hot_spot_news)
    LinearLayout mBack;
    @BindView(R.id.tv_title_hot_sopt)
    TextView mTitle;
    @BindView(R.id.progress_web_hot_sport)
    ProgressBar mProgressBar;
    @BindView(R.id.webview_hot_spot_news)
    WiWebView mWebviewHtml;
    @BindView(R.id.toolbar_local_info)
    Toolbar toolbarLocalInfo;
    @BindView(R.id.title_onclick_layout)
    LinearLayout titleOnclickLayout;
    @BindView(R.id.h5_renkou_img1)
    ImageView h5RenkouImg1;
    @BindView(R.id.h5_renkou_text)
    TextView h5RenkouText;
    @BindView(R.id.h5_renkou_img2)
    ImageView h5RenkouImg2;
    @BindView(R.id.h5_renkou)
    RelativeLayout h5Renkou;
    @BindView(R.id.h5_danwei_img1)
    ImageView h5DanweiImg1;
    @BindView(R.id.h5_danwei_text)
    TextView h5DanweiText;
    @BindView(R.id.h5_danwei_img2)
    ImageView h5DanweiImg2;
    @BindView(R.id.h5_danwei)
    RelativeLayout h5Danwei;
    @BindView(R.id.h5_fangwu_img1)
    ImageView h5FangwuImg1;
    @BindView(R.id.h5_fangwu_text)
    TextView h5FangwuText;
    @BindView(R.id.h5_fangwu_img2)
    ImageView h5FangwuImg2;
    @BindView(R.id.h5_fangwu)
    RelativeLayout h5Fangwu;

    /**
     * Created in onCreate; mClient replaces the plain WebViewClient set earlier and stays
     * installed until onDestroy clears it.
     */
    private WiWebViewClient mClient;
    private WebViewChromeClient mChromeClient;
    private HashMap<String, String> titleMap = new HashMap<String, String>(6);
    /**
     * Room id, paired with myXz. It is set from the intent in mode 3, by setDataAddressAndUserId
     * or by FwxcOcrOpen; getFjid hands the pair to the page only when both values are non-empty.
     */
    private String myFjid = "";
    private String myXz = "";
    /**
     * Mode read from the "saomiao" extra: 1 and 2 open the bzdz list, 3 opens the renkou list with
     * the tab bar shown, and any other value loads nothing.
     */
    private int myBundleData = -1;
    /**
     * Base address that the relative page paths below, and the paths passed to jumpWeb, are
     * appended to.
     */
    private String myUrl = "http://app.example/mf/shcjApp/weixin/";
    private String danweiUrl = "sydw/dwcy_list.html";
    private String renkouUrl = "jzr/jzr_list.html";
    private String bzdzUrl = "bzdz/bzdz_list.html";
    /**
     * Built once when the activity object is created, so the root URL and user id read here stay
     * fixed for the life of this instance.
     */
    private String fangwuUrl = HttpManagerConstants.getRootURL() + "/fwpt/AppMp/theme_applet.html?" + SharedPreferencesUtils.getUserId();

    private int resultFlag = 0;

    /**
     * Path of the file the camera writes; setImgTakePath sets it just before each capture and
     * handler case 2 reads it back.
     */
    String mCameraImgPath = "";

    /**
     * Shared cache. This class reads "xiaqu" as an index into the stored ZRQ list and uses
     * "ewmandphoto" (1 for photo, 2 for QR scan) to route activity results.
     */
    MemoryCache memoryInstances = null;
    Bitmap mBitmap = null;
    /**
     * Raw ID-card JSON from the OCR screen; handler case 3 parses it field by field with
     * processInfoData.
     */
    private String ryData = "";
    /**
     * Scanned QR text passed in mode 1 and parsed by getEwmUrl.
     */
    private String url = "";
    private String strSfzh = "";
    /**
     * Records which OCR bridge call ran last ("ocrOpen" or "FwxcOcrOpen"); onActivityResult
     * forwards OCR data only when it is "ocrOpen".
     */
    private String strOcrFlag = "";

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

    /**
     * Marks one tab as selected or not. Selected gives red text and shows img1; unselected gives
     * dark text and shows img2, so exactly one of the two icons is visible per tab.
     */
    public void setStyle(TextView text, ImageView img1, ImageView img2, boolean falg) {
        if (falg) {
            text.setTextColor(Color.parseColor("#ff443a"));
            img1.setVisibility(View.VISIBLE);
            img2.setVisibility(View.GONE);
        } else {
            text.setTextColor(Color.parseColor("#101010"));
            img1.setVisibility(View.GONE);
            img2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a color resource id, not a color value; below Lollipop the color is resolved but never
     * applied.
     */
    public void setImmersives(int yanse) {
        Window window = getWindow();
        int color = getResources().getColor(yanse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //这个方法需要用到 currentSpn 编译版本大于21 才能用。
            window.setStatusBarColor(color);
        }
    }

    @Override
    protected void onCreate() {
        memoryInstances = MemoryCache.getInstance();
        // Views must be bound before titleOnclickLayout is first used on the next lines.
        ButterKnife.bind(this);
        // getExtras() must not be null here; a missing "saomiao" key reads as 0 and falls through
        // the switch without loading a page.
        myBundleData = getIntent().getExtras().getInt("saomiao");
        titleOnclickLayout.setVisibility(View.GONE);
        mChromeClient = new WebViewChromeClient(this);
        mClient = new WiWebViewClient(this, mWebviewHtml);
        mWebviewHtml.initConfig(this);
        mWebviewHtml.getSettings().setJavaScriptEnabled(true);
        //注入自定义方法，供网页通过 android 对象调用
        mWebviewHtml.addJavascriptInterface(new PayJavaScriptInterface(), "android");
        //管理网页标题、Alert弹框等
        mWebviewHtml.setWebChromeClient(mChromeClient);
        //管理网页加载的工具辅助类，不设置的话，webview打开的是系统自带的网页浏览器，可以控制一些跳转逻辑或缓存处理
        mWebviewHtml.setWebViewClient(new WebViewClient());

        //点击事件
        h5Renkou.setOnClickListener(new RelativeLayoutOnClick());
        h5Danwei.setOnClickListener(new RelativeLayoutOnClick());
        h5Fangwu.setOnClickListener(new RelativeLayoutOnClick());

        // Installed before any load in the switch, so the first page already reports progress and
        // title through mClient.
        mWebviewHtml.setWebViewClient(mClient);
        switch (myBundleData) {
            case 1:
                // Only mode 1 keeps the QR text; in the other modes url stays empty and getEwmUrl
                // returns "".
                url = getIntent().getExtras().getString("url");
                mWebviewHtml.loadHtml(myUrl + bzdzUrl);
                break;
            case 2:
                mWebviewHtml.loadHtml(myUrl + bzdzUrl);
                break;
            case 3:
                titleOnclickLayout.setVisibility(View.VISIBLE);
                // Mode 3 seeds the room id and its value so getFjid can answer the renkou page as
                // soon as it loads.
                myFjid = getIntent().getExtras().getString("fjid");
                myXz = getIntent().getExtras().getString("fjxz");
                mWebviewHtml.loadUrl(myUrl + renkouUrl);
                break;
        }
    }

    /**
     * The WebView helper clients call the progress methods; each null check skips the update when
     * the bar is not bound.
     */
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
    public void showLoadBarLength(int paramInt) {
        if (mProgressBar != null) {
            mProgressBar.setProgress(paramInt);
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
    public void showSelector(ValueCallback<Uri> paramValueCallback) {
    }

    @Override
    public void setTitleInfor(String paramString1, final String paramString2) {
    }

    /**
     * Only this one-argument form updates the toolbar title; the two-argument form above does
     * nothing.
     */
    @Override
    public void setTitleInfor(String titleInfor) {
        mTitle.setText(titleInfor);
    }

    @Override
    public void showWebviewErrorDialog(final View view, String title, final String conent, final Handler handler) {
        // Posted to the UI thread because callers may run on another thread; the passed view
        // supplies the Context for the builder.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
                AlertDialog dialog;
                // Both buttons have empty listeners, so either one only dismisses the dialog.
                builder.setTitle("提示对话框").setMessage(
                        conent).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }
                );
                // Returning true consumes every key, Back included, so together with
                // setCancelable(false) only the buttons can close the dialog.
                builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode,
                                         KeyEvent event) {
                        Log.v("onJsAlert", "keyCode==" + keyCode + "event="
                                + event);
                        //这里由于break会退出，所以我们自己要处理掉 不然会退出 对话框
                        return true;
                    }
                });
                //禁止响应按back键的事件
                builder.setCancelable(false);
                dialog = builder.create();
                dialog.show();
            }
        });

    }

    @Override
    public void startActivityForResultInterface(Intent paramIntent, int paramInt) {
    }

    @Override
    public void getContact(String paramString, ArrayList<Long> paramArrayList) {
    }

    @Override
    public boolean getPicture() {
        return false;
    }

    @Override
    public String getFileName(Uri paramUri) {
        return null;
    }

    @Override
    public ValueCallback<Uri> getmUploadMessage() {
        return null;
    }

    @Override
    public void setmUploadMessage(ValueCallback<Uri> paramValueCallback) {
    }

    @Override
    public void useSelectWidget(String paramString1, String[] paramArrayOfString, String paramString2, String paramString3) {
    }

    @Override
    public void useTimeWidget(String paramString1, String paramString2, String paramString3) {
    }

    @Override
    public void useChatWidget(String paramString) {
    }

    @Override
    public void cleanWebviewCache() {
    }


    /**
     * Back with page history first resets the tabs and loads the renkou list, then the queued
     * message 1 reaches judgeLayout, which finishes the activity. Returning true consumes the key;
     * without history the default handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        boolean r = true;
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebviewHtml.canGoBack()) {
            mHandler.sendEmptyMessage(1);
            setStyleLayoutRK();
        } else {
            // If it wasn't the Back key or there's no web page history, bubble up to the default
            // system behavior (probably exit the activity)
            r = super.onKeyDown(keyCode, event);
        }
        return r;
    }

    /**
     * The toolbar back area closes the screen without regard to WebView history.
     */
    @OnClick(R.id.ll_back_hot_spot_news)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the clients and JavaScript so no callbacks reach the finished activity, and
        // removes the view from its parent before destroy is called.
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
    }

    //转义后再拼入 javascript: 脚本，避免引号等字符破坏脚本
    private static String escapeJs(String value) {
        // Backslashes are doubled first so the backslashes added for quotes and newlines are not
        // doubled again. For example, it's becomes it\'s and a\b becomes a\\b, which keeps the
        // value inside the single-quoted script argument.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * Bound to the thread that constructs the activity. Message 0 sends QR text to getEWMData, 1
     * finishes via judgeLayout, 2 turns the captured photo into Base64 for getOcr, and 3 sends
     * parsed ID-card fields to getPersonData.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    String data = (String) msg.obj;
                    // An empty message 0 carries no obj and is skipped here; onActivityResult
                    // relies on this when it sends an empty message ahead of the one with the
                    // content.
                    if (data != null && !data.equals("")) {
                        mWebviewHtml.loadUrl("javascript:getEWMData('" + escapeJs(data) + "')");
                    }
                    break;
                case 1:
                    if (titleOnclickLayout != null) {
                        judgeLayout(titleOnclickLayout);
                    }
                    break;
                case 2:
                    // The photo work is posted to the app-wide handler and reads mCameraImgPath at
                    // the time the task runs.
                    App.getGlobalHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Loads a thumbnail of the camera file at width 1080, then writes a
                            // compressed copy, named after the stored count, into the app cache
                            // folder.
                            mBitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, 1080, 0);
                            String tel = SharedPreferencesUtils.getTelCount();
                            String filePathCompress = WiCacheTools.getAppAerocraftPath() + tel + "_handheld_aircraft_img.png";
                            try {
                                BitmapTools.compressAndGenImage(mBitmap, filePathCompress, 1024);
                            } catch (IOException e) {
                                // If writing the copy fails, the task stops here and neither file
                                // is deleted.
                                e.printStackTrace();
                                return;
                            }
                            File file = new File(filePathCompress);
                            String imgBase64 = FileUtil.bitmapToBase64(BitmapTools.getBitmap(file.getPath()));

                            // Both temporary files are deleted only after a non-empty Base64
                            // string has been sent to getOcr; if encoding yields nothing, they
                            // stay on disk.
                            if (!TextUtils.isEmpty(imgBase64)) {
                                mWebviewHtml.loadUrl("javascript:getOcr('" + imgBase64 + "')");
                                if (FileUtil.exited(filePathCompress)) {
                                    FileUtil.delFile(filePathCompress);
                                }
                                if (FileUtil.exited(mCameraImgPath)) {
                                    FileUtil.delFile(mCameraImgPath);
                                }
                            }

                        }
                    });
                    break;
                case 3:
                    // Every field is read from ryData separately, so a field missing from the JSON
                    // is passed to the page as an empty string.
                    if (!TextUtils.isEmpty(ryData)) {
                        mWebviewHtml.loadUrl("javascript:getPersonData('"
                                + escapeJs(processInfoData(ryData, "Name")) + "','"
                                + escapeJs(processInfoData(ryData, "Folk")) + "','"
                                + escapeJs(processInfoData(ryData, "Sex")) + "','"
                                + escapeJs(processInfoData(ryData, "Num")) + "','"
                                + escapeJs(processInfoData(ryData, "Addr")) + "')");
                    }
                    break;
            }
        }
    };

    /**
     * WebView calls these methods on its own background thread, not the UI thread, so the ones
     * that change views post their work with runOnUiThread.
     */
    private class PayJavaScriptInterface {
        /**
         * Returns "" unless a "xiaqu" index is cached. Otherwise it copies the chosen ZRQ entry's
         * code, level and zxbz flag, plus post id "20", onto the stored user model and returns
         * that model as JSON. The cached index must lie within the stored ZRQ list.
         */
        @JavascriptInterface
        public String backpassLoginData() {
            String userinfoStr = "";
            TUserModel tUserModel = SharedPreferencesUtils.getTUserData();
            if (memoryInstances.getValue("xiaqu") != null) {

                int postion = (int) memoryInstances.getValue("xiaqu");
                List<ZrqModel> zrqModelList = SharedPreferencesUtils.getZrqData();
                ZrqModel zrqModel = zrqModelList.get(postion);
                String id = zrqModel.getZrqDm();
                tUserModel.setExpand1(id);
                tUserModel.setUserLevel(zrqModel.getUserLevel());
                tUserModel.setCancellation_logo(zrqModel.getZxbz());
                String posttId = "20";
                tUserModel.setPostId(posttId);
                if (tUserModel != null) {
                    logd("TUserCompanyH5Activity" + tUserModel);
                    userinfoStr = bean2Json(tUserModel);
                    return userinfoStr;
                }
            }
            return userinfoStr;
        }

        @JavascriptInterface
        public String getEwmUrl() {
            // Builds an EwmBean from the query part of the scanned url. The ? is first rewritten
            // to the %2B marker, so "a?mpid=7&dh=3" becomes "a%2Bmpid=7&dh=3". When splitting on
            // that marker gives two pieces, the second is cut at & and then at =, and a key
            // without = is stored with an empty value.
            String json = "";
            Map<String, String> map = new HashMap<>();
            if (url != null && !url.equals("")) {
                String qianStr = "";
                if (StringUtil.isContain(url, "?")) {
                    qianStr = url.replaceAll("\\?", "%2B");
                } else {
                    qianStr = url;
                }
                String[] VersiStr = StringUtil.spiltStr(qianStr, "%2B");
                // Any other piece count logs a format message, and the method returns "".
                if (VersiStr.length == 2) {
                    String strData = VersiStr[1];
                    String[] ddd = StringUtil.spiltStr(strData, "&");
                    for (int i = 0; i < ddd.length; i++) {
                        String strData1 = ddd[i];
                        String[] dataVersion = StringUtil.spiltStr(strData1, "=");

                        for (int j = 0; j < dataVersion.length; j++) {
                            if (dataVersion.length == 1) {
                                map.put(dataVersion[0], "");
                            } else if (dataVersion.length == 2) {
                                map.put(dataVersion[0], dataVersion[1]);
                            }
                        }
                    }

                    // Keys absent from the query come back null and are set on the bean as null.
                    String mpid = map.get("mpid");
                    String jzwid = map.get("jzwid");
                    String dh = map.get("dh");
                    String dyh = map.get("dyh");
                    String fjid = map.get("fjid");

                    EwmBean bean = new EwmBean();
                    bean.setMpid(mpid);
                    bean.setDh(dh);
                    bean.setDyh(dyh);
                    bean.setJzwid(jzwid);
                    bean.setFjid(fjid);

                    json = bean2Json(bean);
                    Log.i("android", "onCreate: map=" + map.toString());
                } else {
                    Log.i("android", "此二维码数据格式不正确");
                }
            }
            return json;
        }

        @JavascriptInterface
        public void jumpWeb(final String url) {
            // The parameter hides the url field and is a path relative to myUrl; the load is
            // posted because WebView calls must run on the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebviewHtml.loadHtml(myUrl + url);
                }
            });
        }

        @JavascriptInterface
        public void ocrOpen() {
            // The flag is set before the launch so onActivityResult's request-200/result-200
            // branch knows to read idcardinfo.
            strOcrFlag = "ocrOpen";
            Intent intent = new Intent(TUserCompanyH5Activity.this, AutoCameraActivity.class);
            startActivityForResult(intent, 200);
        }

        @JavascriptInterface
        public void FwxcOcrOpen(String fjid, String sfzh) {
            // This flag makes onActivityResult skip any OCR result; the flow continues in
            // FwxcSfzActivity with the bundle built below.
            strOcrFlag = "FwxcOcrOpen";
            // The text "undefined" keeps the previous myFjid instead of overwriting it.
            if (!fjid.equals("undefined")) {
                myFjid = fjid;
                Log.d("FwxcOcrOpen：", fjid);
            }
            strSfzh = sfzh;
            Bundle bundle = new Bundle();
            bundle.putString("strSfzhList", strSfzh);
            bundle.putString("fjid", myFjid);
            bundle.putString("xz", myXz);
            ActivityTools.startActivity(TUserCompanyH5Activity.this, FwxcSfzActivity.class, bundle, true);
        }

        @JavascriptInterface
        public void finishThisActivity() {
            finish();
        }

        @JavascriptInterface
        public void getScanningEWM() {
            // Request code 1 is also used by the camera capture; the "ewmandphoto" value 2 set
            // here routes the result to the QR path. It is set right after the launch, before any
            // result can arrive.
            Intent intent = new Intent(TUserCompanyH5Activity.this, CaptureActivity.class);
            startActivityForResult(intent, 1);
            memoryInstances.setValue("ewmandphoto", 2);
        }

        @JavascriptInterface
        public void setDataAddressAndUserId(String fj_id, String xz) {
            // Stores the room id and its value. The UI-thread block then shows the tab bar and
            // loads the renkou list, which can read them back through getFjid.
            myFjid = fj_id;
            myXz = xz;
            logd("setDataAddressAndUserId:" + fj_id);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    titleOnclickLayout.setVisibility(View.VISIBLE);
                    mWebviewHtml.loadHtml(myUrl + renkouUrl);
                }
            });

        }

        @JavascriptInterface
        public String getFjid() {
            // Returns "" unless both values are set, so the page never receives a half-filled
            // bean.
            String data = "";
            if (!TextUtils.isEmpty(myFjid) && !TextUtils.isEmpty(myXz)) {//此处判断非常有必要
                EwmMpBean bean = new EwmMpBean();
                bean.setFj_id(myFjid);
                bean.setXz(myXz);
                Log.d("getFjid()", bean2Json(bean));
                data = bean2Json(bean);
            }
            return data;
        }

        @JavascriptInterface
        public void getPhotoBase64() {
            takePhoto();
        }

        @JavascriptInterface
        public void setTitleLayoutStyle(final int number) {
            // 1, 2 and 3 select the renkou, danwei and fangwu tabs and load their pages; any other
            // number does nothing.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (number) {
                        case 1:
                            setStyleLayoutRK();
                            break;
                        case 2:
                            setStyleLayoutDW();
                            break;
                        case 3:
                            setStyleLayoutFW();
                            break;
                    }
                }
            });
        }
    }

    /**
     * onCreate gives each tab its own instance. The clicked view's id picks the tab, with the same
     * effect as setStyleLayoutRK, DW and FW.
     */
    public class RelativeLayoutOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.h5_renkou:
                    setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, true);
                    mWebviewHtml.loadHtml(myUrl + renkouUrl);
                    setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, false);
                    setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, false);
                    break;
                case R.id.h5_danwei:
                    setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, false);
                    setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, true);
                    mWebviewHtml.loadHtml(myUrl + danweiUrl);
                    setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, false);
                    break;
                case R.id.h5_fangwu:
                    setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, false);
                    setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, false);
                    setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, true);
                    mWebviewHtml.loadHtml(fangwuUrl);
                    break;
            }
        }
    }

    /**
     * Ignores its argument and always finishes the activity.
     */
    private void judgeLayout(LinearLayout titleOnclickLayout2) {
        finish();
    }

    //相机
    private void takePhoto() {
        // Set before the check for a camera app, so the flag becomes 1 even when no capture
        // starts.
        memoryInstances.setValue("ewmandphoto", 1);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without an app that handles ACTION_IMAGE_CAPTURE, nothing is launched.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            setImgTakePath();
            // A leftover file at this path is removed so the camera writes a fresh one.
            if (FileUtil.exited(mCameraImgPath))
                FileUtil.delFile(mCameraImgPath);
            File photoFile = new File(mCameraImgPath);
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PLog.e(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                    photoURI = FileProvider.getUriForFile(this,
                            "com.priteria.communitycollection.fileprovider",
                            photoFile);
                    // 声明临时URI权限
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else
                    photoURI = Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        photoURI);
                // Uses request code 1 like the QR scanner; the "ewmandphoto" flag, not the code,
                // tells the results apart.
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    private void setImgTakePath() {
        String tel = SharedPreferencesUtils.getTelCount();
        // For example, a stored count "abc" at time 1700 gives abc_handheld_webview_h5_1700.jpg,
        // so each capture gets a new name.
        String fileName = String.format("%s_handheld_webview_h5_%s.jpg", tel, System.currentTimeMillis());
        mCameraImgPath = WiCacheTools.getAppAerocraftPath() + fileName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logd(requestCode + "==============" + resultCode + ";");
        // On RESULT_OK the request code is not checked; the cached flag alone picks the photo or
        // QR path.
        if (resultCode == RESULT_OK) {
            int resultFalg = (int) memoryInstances.getValue("ewmandphoto");
            if (resultFalg == 1) {
                // Message 2 starts the photo processing that ends in getOcr.
                mHandler.sendEmptyMessage(2);
                Message msg = new Message();
                msg.obj = "h5Img";
                mHandler.sendMessage(msg);
            } else if (resultFalg == 2) {
                if (data != null) {
                    String content = data.getStringExtra("result");
                    // The handler's null check skips this empty message 0; the next message, whose
                    // what also defaults to 0, delivers the scanned text to getEWMData.
                    mHandler.sendEmptyMessage(0);
                    Message msg = new Message();
                    msg.obj = content;
                    mHandler.sendMessage(msg);
                }
            }
        } else if (requestCode == 200 && resultCode == 200) {
            if (data != null) {
                if (strOcrFlag.equals("FwxcOcrOpen") == false) {
                    if (strOcrFlag.equals("ocrOpen")) {
                        ryData = data.getStringExtra("idcardinfo");
                        mHandler.sendEmptyMessage(3);
                        Message msg = new Message();
                        msg.obj = ryData;
                        mHandler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * Shared by Back handling and the page bridge: selects the renkou tab and loads its page.
     */
    private void setStyleLayoutRK() {
        setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, true);
        mWebviewHtml.loadHtml(myUrl + renkouUrl);
        setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, false);
        setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, false);
    }

    private void setStyleLayoutDW() {
        setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, false);
        setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, true);
        mWebviewHtml.loadHtml(myUrl + danweiUrl);
        setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, false);
    }

    private void setStyleLayoutFW() {
        setStyle(h5RenkouText, h5RenkouImg1, h5RenkouImg2, false);
        setStyle(h5DanweiText, h5DanweiImg1, h5DanweiImg2, false);
        setStyle(h5FangwuText, h5FangwuImg1, h5FangwuImg2, true);
        mWebviewHtml.loadHtml(fangwuUrl);
    }

    /**
     * Expects each field as an object with a "value" key: for {"Sex":{"value":"M"}} and "Sex" it
     * returns "M". Invalid JSON or a missing key makes JSONObject throw, and the method returns
     * "".
     */
    private String processInfoData(String idCardInfoJson, String strFalg) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject obj = (JSONObject) jsonObject.get(strFalg);
                return obj.getString("value");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
