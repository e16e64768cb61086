/*
 * Turns a text into a QR-code bitmap. ZXing's QRCodeWriter builds a module matrix scaled to the
 * requested pixel size, and each matrix cell becomes one opaque black or white pixel. When a logo
 * is given, addLogo draws it, scaled, into the center of a copy of that finished bitmap.
 */
package com.priteria.communitycollection.view.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class EncodingUtils {

    /**
     * 生成二维码图片
     *
     * @param content   二维码内容
     * @param widthPix  图片宽(px)
     * @param heightPix 图片高(px)
     * @param logo      中间的logo, 可以为null
     * @return 二维码图片, 内容为空或生成失败时为null
     */
    public static Bitmap createQRCode(String content, int widthPix, int heightPix, Bitmap logo) {
        // Null or empty content returns null before any encoding, so callers must handle a null
        // bitmap.
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 有logo时遮住中间一块, 用最高纠错级别
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A margin of 1 leaves a quiet zone only one module wide instead of the writer's
            // larger default, so more of the image goes to the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            // The writer stretches the matrix to widthPix by heightPix, so the loop below can read
            // bitMatrix.get(x, y) at every pixel; encoding failures arrive as the WriterException
            // caught below.
            BitMatrix bitMatrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);

            // The pixels are stored row by row at index y * widthPix + x: in a 100-wide image,
            // pixel (3, 2) sits at 203.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    pixels[y * widthPix + x] = bitMatrix.get(x, y) ? 0xff000000 : 0xffffffff;
                }
            }
            // ARGB_8888 keeps the fully opaque 0xff alpha written into every pixel above.
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            if (logo != null) {
                // The bitmap with the logo replaces the plain one, which is not recycled here.
                bitmap = addLogo(bitmap, logo);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 在二维码中间画logo, logo宽为二维码宽的1/5
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Any zero size would divide by zero in the scale below, so the code is returned without a
        // logo.
        if (srcWidth == 0 || srcHeight == 0 || logoWidth == 0 || logoHeight == 0) {
            return src;
        }
        // Worked example: a 500px code with a 200px logo gives 500 / 5 / 200 = 0.5, so the logo is
        // drawn 100px wide, a fifth of the code. Its height keeps the logo's own aspect ratio.
        float scale = srcWidth * 1.0f / 5 / logoWidth;
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The code is drawn before the canvas is scaled, so it keeps its full size.
        canvas.drawBitmap(src, 0, 0, null);
        // Scaling about the bitmap's center keeps that point fixed, so the next line can center
        // the logo in unscaled coordinates and it stays centered after scaling.
        canvas.scale(scale, scale, srcWidth / 2f, srcHeight / 2f);
        canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2f, (srcHeight - logoHeight) / 2f, null);
        return bitmap;
    }
}
