/*
 * Scans a QR code from a still picture each time the screen resumes. onResume posts a scan to the
 * main-thread handler. scan reads the image file named by a system property, shows it in the
 * preview and decodes it with ZXing, limited to QR codes. Decoded text is returned with RESULT_OK
 * and the screen finishes; an unreadable picture or no code only shows a toast, and the screen
 * stays open until the next resume or the back control.
 */
package com.priteria.communitycollection.view.zxing;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.Constans;
import com.priteria.communitycollection.ui.AbstractActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 二维码扫描页面: 取相机画面识别二维码, 识别成功后以 RESULT_OK 返回, 内容放在 extra
 * Constans.DECODED_CONTENT_KEY("result") 中; 识别不到时提示并停留在本页, 返回键取消。
 * 相机画面由相机替身提供: 系统属性 "stub.camera.picture" 指定的图片文件。
 */
public class CaptureActivity extends AbstractActivity {

    /** 相机画面图片路径的设置(与相机替身相同) */
    public static final String PROP_PICTURE = "stub.camera.picture";
    /** 识别用图片的最大边长, 大图先缩小 */
    private static final int MAX_DECODE_SIZE = 1280;

    private LinearLayout mBackLl;
    private ImageView mPreviewIv;
    /**
     * Created on the main thread, so scan runs there and can update the preview directly.
     */
    private Handler mHandler = new Handler();

    private Runnable mDecodeRunnable = new Runnable() {
        @Override
        public void run() {
            scan();
        }
    };

    @Override
    protected int loadLayout() {
        return R.layout.activity_capture;
    }

    @Override
    protected void findView() {
        mBackLl = (LinearLayout) findViewById(R.id.capture_back_ll);
        mPreviewIv = (ImageView) findViewById(R.id.capture_preview_iv);
    }

    @Override
    protected void setListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult gives the caller the default RESULT_CANCELED.
                finish();
            }
        });
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onResume() {
        // Posting instead of calling scan directly delays it until onResume has returned.
        super.onResume();
        // 页面显示后开始识别
        mHandler.post(mDecodeRunnable);
    }

    @Override
    protected void onPause() {
        // Removing the pending scan keeps it from running after pause; the next resume posts it
        // again.
        mHandler.removeCallbacks(mDecodeRunnable);
        super.onPause();
    }

    /**
     * 取一帧相机画面并识别
     */
    private void scan() {
        // A missing property, an unreadable file or an image that cannot be decoded all arrive
        // here as null.
        Bitmap picture = takePicture();
        if (picture == null) {
            toast("无法获取相机画面，请检查相机权限");
            return;
        }
        mPreviewIv.setImageBitmap(picture);
        String content = decode(picture);
        if (TextUtils.isEmpty(content)) {
            toast("未识别到二维码，请重新扫描");
            return;
        }
        logd("decode result : " + content);
        Intent data = new Intent();
        data.putExtra(Constans.DECODED_CONTENT_KEY, content);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * 相机画面: 读取设置指定的图片文件
     */
    private Bitmap takePicture() {
        String path = System.getProperty(PROP_PICTURE);
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] data = readFile(path);
        if (data == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The first pass reads only the image size; the bytes are kept in memory so the second
        // decode reuses them.
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // The sample size doubles until both sides fit within 1280 px: a 4000x3000 image goes 1,
        // 2, 4 and decodes at 1000x750. A file that cannot be decoded reports no positive size, so
        // the loop stays at 1 and the full decode returns null.
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_DECODE_SIZE || options.outHeight / sampleSize > MAX_DECODE_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private byte[] readFile(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            // The whole file is read into memory in 8 KB chunks. Any IOException, including a
            // missing file, is logged and yields null, and the stream is closed in finally either
            // way.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            loge("read picture failed : " + path);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 用ZXing识别图片中的二维码, 识别不到返回null
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Copies the ARGB pixels row by row with a stride of width; RGBLuminanceSource turns them
        // into luminance for the hybrid binarizer.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // The hints limit the search to QR codes, read text bytes as UTF-8 and let the reader
        // spend more effort looking.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            // A picture with no QR code that can be found ends in NotFoundException, which becomes
            // null so scan shows the retry toast.
            Result result = new MultiFormatReader().decode(binaryBitmap, hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
