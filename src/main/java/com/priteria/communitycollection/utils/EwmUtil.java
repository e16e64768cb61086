/*
 * Renders a string as a 400x400 QR code bitmap and shows it in an ImageView.
 */
package com.priteria.communitycollection.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.priteria.communitycollection.view.zxing.encoding.EncodingUtils;

/**
 * 二维码工具
 */
public class EwmUtil {

    /** 二维码图片边长(px) */
    private static final int QR_SIZE = 400;

    /**
     * 把内容生成二维码图片显示到ImageView上
     */
    public static void createQRcodeImage(String content, ImageView imageView) {
        Bitmap bitmap = EncodingUtils.createQRCode(content, QR_SIZE, QR_SIZE, null);
        // If encoding returns null, the ImageView keeps its current image.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
