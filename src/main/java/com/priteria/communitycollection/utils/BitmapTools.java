/*
 * Decodes image files with power-of-two subsampling plus exact scaling to a target width,
 * optionally rotated by the photo's stored orientation. Bitmaps are written as JPEG with quality
 * stepped down toward a size limit. Base64 conversion is delegated to BitmapUitl.
 */
package com.priteria.communitycollection.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.priteria.communitycollection.photo.uitl.BitmapUitl;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapTools {

    /**
     * Base64 文本转图片
     */
    public static Bitmap stringtoBitmap(String string) {
        return BitmapUitl.base64ToBitmap(string);
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 按宽度缩放读取本地图片；rotate 为 1 时按照片的拍摄方向转正
     */
    public static Bitmap getThumbnailFromLocalImageWithWidth(String path, int width, int rotate) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Finds the largest power of two that still keeps the decoded width at or above width. For
        // a 4000px image and width 800, 4000/2 and 4000/4 pass but 4000/8=500 fails, so sample is
        // 4 and decoding yields 1000px.
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() > width) {
            // Keeps the aspect ratio, and the long cast prevents overflow. Continuing the example,
            // 1000x750 becomes 800x600. Height is never below 1px.
            int height = (int) ((long) bitmap.getHeight() * width / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, width, Math.max(height, 1), true);
        }
        // Rotation comes after scaling, so it works on the smaller bitmap.
        if (rotate == 1) {
            bitmap = BitmapUitl.rotateBitmap(bitmap, BitmapUitl.readPictureDegree(path));
        }
        return bitmap;
    }

    /**
     * 以 JPEG 压缩到不超过 maxSizeKb 后写入文件
     */
    public static void compressAndGenImage(Bitmap bitmap, String outPath, int maxSizeKb) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Size is counted in whole KB by integer division, so up to maxSizeKb*1024+1023 bytes
        // passes. Quality falls 100, 90 and so on down to 10 at most, and the last attempt is
        // written even if it is still over the limit.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        FileOutputStream fos = new FileOutputStream(outPath);
        try {
            fos.write(out.toByteArray());
        } finally {
            fos.close();
        }
    }
}
