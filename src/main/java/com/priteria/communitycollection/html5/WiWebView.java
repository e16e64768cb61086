/*
 * WebView subclass that the host sets up through initConfig before loading anything. initConfig
 * applies the view settings, then creates a script controller, a WebViewClient and a
 * WebChromeClient, all bound to the same TWebViewUI. Network images are blocked during setup. On
 * API levels below 19, automatic image loading also starts off. WiWebViewClient.onPageFinished
 * lifts both, so page text renders before images arrive. release tears down the three helpers that
 * initConfig created.
 */
package com.priteria.communitycollection.html5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ZoomButtonsController;

import java.lang.reflect.Field;

/**
 * Description: 自定义webview
 */

public class WiWebView extends WebView {

    /**
     * Host callbacks shared with every helper created in setWebViewJsInfor.
     */
    private TWebViewUI context;
    private WebViewJsController webJsController;
    private WiWebViewClient tchatWebViewClient;
    private WebViewChromeClient webViewChromeClient;
    /**
     * Last URL passed to loadHtml with a non-empty value.
     */
    private String htmlFile;

    public WiWebView(Context context) {
        super(context);
    }

    public WiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * The context must be stored before setWebViewJsInfor, because that method hands it to each
     * helper it constructs.
     */
    public void initConfig(TWebViewUI context) {
        this.context = context;
        setWebViewParam();
        setWebViewJsInfor();
    }

    @SuppressLint("NewApi")
    private void setWebViewParam() {

        getSettings().setAllowFileAccess(true);
        getSettings().setDefaultTextEncodingName("utf-8");

        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);

        // Keeps the WebView from offering to store form passwords.
        getSettings().setSavePassword(false);
        // 滚动条显示不秒收
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // 关闭webview中垂直滚动条
        setVerticalScrollBarEnabled(false);
        // 关闭webview中水平滚动条
        setHorizontalScrollBarEnabled(false);

        hideZoomControlls();

        // 设置export数据缓存web页面
        getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setDomStorageEnabled(true);
        // Held until WiWebViewClient.onPageFinished sets it back to false.
        getSettings().setBlockNetworkImage(true);
        // On API 19 and above images load automatically from the start. Below 19 they start off,
        // and onPageFinished turns them on.
        if (Build.VERSION.SDK_INT >= 19) {
            getSettings().setLoadsImagesAutomatically(true);
        } else {
            getSettings().setLoadsImagesAutomatically(false);
        }
    }

    private void setWebViewJsInfor() {
        getSettings().setJavaScriptEnabled(true);
        // Same value already set in setWebViewParam; the second call changes nothing.
        getSettings().setDomStorageEnabled(true);
        webJsController = new WebViewJsController(context, this);

        tchatWebViewClient = new WiWebViewClient(context, this);
        setWebViewClient(tchatWebViewClient);

        webViewChromeClient = new WebViewChromeClient(context);
        setWebChromeClient(webViewChromeClient);

    }

    @SuppressLint("NewApi")
    private void hideZoomControlls() {
        // API 11 and above hide the zoom buttons through settings. Older levels fall back to
        // replacing WebView's private zoom controller by reflection.
        if (Build.VERSION.SDK_INT >= 11) {
            getSettings().setDisplayZoomControls(false);
        } else {
            /**通过反射获取的mZoomButtonsController对象 在void onDetachedFromWindow()中有限制判断,而本身Web类的
             * 窗口切换本身也无法获监听*/
            setZoomControlGone(this);
        }
    }


    /**
     * clearCache(true) also deletes the cached files on disk, and reload then fetches the current
     * page again.
     */
    public void cleanCache() {
        clearCache(true);
        reload();
    }

    /**
     * 反射隐藏缩放控制
     */
    private void setZoomControlGone(View view) {

        Field field;

        try {
            // Looks up WebView's private field and fills it with a controller whose zoom controls
            // are GONE. If the field is missing or inaccessible, the exception is only printed and
            // the default controls stay.
            field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);

            try {
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    public void setDataToHtmlByJs(String params) {
    }

    /**
     * A null or empty URL is ignored, leaving htmlFile and the current page unchanged.
     */
    public void loadHtml(String hostUrl) {
        if (!TextUtils.isEmpty(hostUrl)) {
            htmlFile = hostUrl;
            loadUrl(htmlFile);
        }
    }

    public WebViewJsController getWebJsController() {
        return webJsController;
    }

    /**
     * Each helper is released before the references are nulled. This needs initConfig to have run,
     * since the helpers are dereferenced directly.
     */
    public void release() {
        webJsController.release();
        tchatWebViewClient.release();
        webViewChromeClient.release();

        context = null;
        htmlFile = null;
        webJsController = null;
        tchatWebViewClient = null;
        webViewChromeClient = null;
    }

    public WiWebViewClient getTchatWebViewClient() {
        return tchatWebViewClient;
    }

    /**
     * Only replaces the stored reference; it does not call setWebViewClient, so the WebView keeps
     * using the client set in initConfig.
     */
    public void setTchatWebViewClient(WiWebViewClient tchatWebViewClient) {
        this.tchatWebViewClient = tchatWebViewClient;
    }

    public WebViewChromeClient getWebViewChromeClient() {
        return webViewChromeClient;
    }

    public void setWebViewChromeClient(WebViewChromeClient webViewChromeClient) {
        this.webViewChromeClient = webViewChromeClient;
    }

    public void setWebJsController(WebViewJsController webJsController) {
        this.webJsController = webJsController;
    }

}
