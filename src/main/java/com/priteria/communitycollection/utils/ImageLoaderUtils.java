/*
 * Downloads an image from a URL on a new thread for each call and posts the decoded bitmap to the
 * main thread. There it is applied only if the view's tag still holds that URL. On failure it logs
 * and leaves the view unchanged.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片加载: 在后台线程用HttpURLConnection下载图片, 在主线程设置到ImageView上。
 */
public class ImageLoaderUtils {

    private static final String TAG = "ImageLoaderUtils";
    private static final int TIMEOUT = 15000;

    /**
     * Bound to the main looper so that view updates run on the UI thread.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns at once for a null view or an empty URL. Otherwise the view's tag is overwritten, so
     * callers cannot keep their own tag on that view.
     */
    public static void display(Context context, final ImageView imageView, final String url) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        // 记下要显示的地址, 列表复用控件时只显示最后一次请求的图片
        imageView.setTag(url);
        // Network access cannot run on the main thread, so each call gets its own thread. There is
        // no pooling or caching, so a repeated URL is downloaded again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = loadBitmap(url);
                if (bitmap == null) {
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A recycled view may have been given another URL in the meantime, so
                        // stale results are dropped and only the latest request is shown.
                        if (url.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    private static Bitmap loadBitmap(String url) {
        HttpURLConnection conn = null;
        InputStream in = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod("GET");
            // getResponseCode can itself throw IOException, which the catch below handles.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "load image failed: " + conn.getResponseCode() + " " + url);
                return null;
            }
            in = conn.getInputStream();
            // decodeStream returns null for data that is not a decodable image, and display treats
            // that like any other failure.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Log.e(TAG, "load image failed: " + url, e);
            return null;
        } finally {
            // The stream is closed before disconnecting, and both steps run on every path.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
