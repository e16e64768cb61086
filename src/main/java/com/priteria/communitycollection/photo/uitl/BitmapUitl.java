/*
 * Static, stateless helpers for photos. compressImage decodes a file at a reduced power-of-two
 * scale. readPictureDegree and rotateBitmap turn an image upright from its EXIF orientation. The
 * two drawText methods stamp text on a copy of a bitmap, and the base64 pair converts between a
 * Bitmap and a JPEG string. The drawing helpers build a Paint through createTextPaint and pass it
 * to drawTextToBitmap, which draws on a mutable copy so the input bitmap stays unchanged.
 */
package com.priteria.communitycollection.photo.uitl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Base64;
import android.util.Log;

import com.priteria.communitycollection.ui.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 照片处理：按尺寸压缩读取、读取拍摄角度并旋转、加文字水印、与 base64 互转。
 * 水印颜色参数是颜色资源 id（如 R.color.black），这里用应用的 Resources 取出颜色值；
 * 文字大小和边距单位是像素。
 */
public class BitmapUitl {

    private static final String TAG = "BitmapUitl";

    /**
     * 按宽高采样读取图片：采样率取 2 的幂，读出的宽高仍不小于 reqWidth、reqHeight。
     */
    public static Bitmap compressImage(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into outWidth and outHeight without allocating
        // pixels; the second pass decodes with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            // Doubles while the next halving would still meet both requested sizes. E.g. 4000x3000
            // with 800x600 requested gives halves of 2000x1500; it passes at 1 and 2 and stops at
            // 4 because 1500/4 = 375 < 600, so the image decodes at 1000x750. An image already
            // within the request keeps 1.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 读取照片 EXIF 里的旋转角度（0、90、180、270）
     */
    public static int readPictureDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // Orientations other than the three rotations, such as mirrored ones, fall through and
            // report 0; an unreadable file is logged and also reports 0.
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            Log.e(TAG, "readPictureDegree: " + e);
        }
        return degree;
    }

    /**
     * 顺时针旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degree) {
        // A null bitmap or a whole number of turns returns the same object; any other angle
        // returns a new bitmap and leaves the input as it was.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 在右下角画文字
     */
    public static Bitmap drawTextToRightBottom(Bitmap bitmap, String text, int size, int color,
                                               int paddingRight, int paddingBottom) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = createTextPaint(size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // measureText gives the advance width, so the text ends paddingRight from the right edge.
        // Lifting the baseline by bounds.bottom keeps descenders paddingBottom above the bottom
        // edge.
        float x = bitmap.getWidth() - paint.measureText(text) - paddingRight;
        float y = bitmap.getHeight() - paddingBottom - bounds.bottom;
        return drawTextToBitmap(bitmap, text, paint, x, y);
    }

    /**
     * 在左上角画文字
     */
    public static Bitmap drawTextToLeftTop(Bitmap bitmap, String text, int size, int color,
                                           int paddingLeft, int paddingTop) {
        if (bitmap == null) {
            return null;
        }
        Paint paint = createTextPaint(size, color);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        float x = paddingLeft;
        // bounds.top is negative above the baseline, so subtracting it puts the glyph tops at
        // paddingTop: paddingTop 10 and top -30 give a baseline of 40.
        float y = paddingTop - bounds.top;
        return drawTextToBitmap(bitmap, text, paint, x, y);
    }

    private static Paint createTextPaint(int size, int colorRes) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // colorRes is a resource id resolved through the application context, which must already
        // be set when these helpers run.
        paint.setColor(App.getmAppContext().getResources().getColor(colorRes));
        paint.setTextSize(size);
        return paint;
    }

    private static Bitmap drawTextToBitmap(Bitmap bitmap, String text, Paint paint, float x, float y) {
        Bitmap.Config config = bitmap.getConfig();
        // getConfig can return null for some bitmap formats; ARGB_8888 is then used so the copy
        // still gets a valid config.
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        // A Canvas needs a mutable bitmap and decoded bitmaps may be immutable, so drawing goes
        // onto a mutable copy and the caller receives the copy.
        Bitmap result = bitmap.copy(config, true);
        Canvas canvas = new Canvas(result);
        canvas.drawText(text, x, y, paint);
        return result;
    }

    /**
     * 图片转 base64（JPEG，不换行）
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG keeps no alpha channel, so transparent areas do not survive a round trip through
        // base64ToBitmap.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * base64 转图片，无法解码时返回 null
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        if (base64Data == null) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(base64Data, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "base64ToBitmap: " + e);
            return null;
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
