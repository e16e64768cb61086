/*
 * Holds one app-wide camera session in a lazily created singleton. openCamera stores the listener
 * and sizing flag; startPreview draws the current frame into the holder it was last given;
 * takePicture saves the frame as a JPEG and reports the path through the listener. loadPicture
 * reads the file named by a system property on every call, so each preview and each shot uses the
 * current setting. The chosen camera id is kept across destroyed and reopening, and the flash is
 * only a flag.
 */
package com.priteria.communitycollection.view.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.camera.iml.ICameraListenner;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 自定义相机（单例）：打开/关闭相机、闪光灯、切换前后摄像头、拍照。
 * 相机是设备，这里的画面来自设置：系统属性 "stub.camera.picture" 指定的图片文件，
 * 没有设置时用一张纯色图（设置了但读不出则拍照失败，回调 error）。拍照把画面存成 JPEG 放在 WiCacheTools.getAppAuthIdcardPath() 下，
 * 通过 ICameraListenner.onSuccess 回传路径。
 */
public class CustomCameraHelper {

    private static final String TAG = "CustomCameraHelper";
    /** 相机画面来源的系统属性（图片文件路径） */
    public static final String PICTURE_PROPERTY = "stub.camera.picture";
    /** 加载默认参数时照片长边的最大像素 */
    public static final int PICTURE_MAX_SIZE = 1920;
    public static final int CAMERA_BACK = 0;
    public static final int CAMERA_FRONT = 1;

    private static CustomCameraHelper sInstance;

    private ICameraListenner mListenner;
    private boolean mLoadSettingParams = false;
    private boolean mOpened = false;
    private boolean mFlashOn = false;
    private int mCameraId = CAMERA_BACK;
    /**
     * The last holder passed to startPreview. It is kept even while the camera is closed, so
     * switchmCamera can redraw onto it. It is cleared by stopPreview for the same holder or by
     * destroyed.
     */
    private SurfaceHolder mHolder;

    private CustomCameraHelper() {
    }

    public static synchronized CustomCameraHelper getInstance() {
        if (sInstance == null) {
            sInstance = new CustomCameraHelper();
        }
        return sInstance;
    }

    /**
     * 打开相机（由 CameraSurfaceView.Builder.startCamera 调用）
     */
    void openCamera(Context context, ICameraListenner listenner, boolean loadSettingParams) {
        mListenner = listenner;
        mLoadSettingParams = loadSettingParams;
        // The flash is reset on every open, but mCameraId keeps its value from the previous
        // session.
        mOpened = true;
        mFlashOn = false;
    }

    /**
     * 在预览上画出当前相机画面
     */
    void startPreview(SurfaceHolder holder) {
        mHolder = holder;
        if (!mOpened || holder == null) {
            return;
        }
        // lockCanvas returns null when the surface is not ready; that frame is then skipped.
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // Black remains when no frame loads; otherwise the frame is stretched over the whole
            // canvas without keeping its aspect ratio.
            canvas.drawColor(Color.BLACK);
            Bitmap frame = loadPicture();
            if (frame != null) {
                canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            }
        } finally {
            // Posting in finally releases the locked canvas even if loading or drawing throws.
            holder.unlockCanvasAndPost(canvas);
        }
    }

    void stopPreview(SurfaceHolder holder) {
        // Only the holder in current use is forgotten, so a late callback from an older surface
        // does not drop the current one.
        if (mHolder == holder) {
            mHolder = null;
        }
    }

    /**
     * 关闭相机，释放预览与回调
     */
    public void destroyed() {
        mOpened = false;
        mFlashOn = false;
        mHolder = null;
        mListenner = null;
    }

    public void TurnOnFlash() {
        if (!mOpened) {
            return;
        }
        // Ignored while the camera is closed; the flag is only reported through isFlashOn.
        mFlashOn = true;
    }

    public void TurnOffFlash() {
        mFlashOn = false;
    }

    public boolean isFlashOn() {
        return mFlashOn;
    }

    public int getCameraId() {
        return mCameraId;
    }

    /**
     * 切换前后摄像头，重新开始预览
     */
    public void switchmCamera() {
        if (!mOpened) {
            return;
        }
        // Switching turns the flash off and redraws on the last holder; if there is no holder,
        // startPreview returns without drawing.
        mCameraId = mCameraId == CAMERA_BACK ? CAMERA_FRONT : CAMERA_BACK;
        mFlashOn = false;
        startPreview(mHolder);
    }

    /**
     * 拍照：保存为 JPEG，成功回调 onSuccess(路径)，失败回调 error
     */
    public void takePicture() {
        // With no listener there is nobody to report to, so the shot is skipped without notice, as
        // it always is after destroyed.
        if (mListenner == null) {
            return;
        }
        if (!mOpened) {
            mListenner.error("相机未打开");
            return;
        }
        Bitmap picture = loadPicture();
        if (picture == null) {
            mListenner.error("拍照失败，请重试");
            return;
        }
        // The name is handidcard_ followed by the current milliseconds and .jpg, so shots taken in
        // different milliseconds get separate files; missing parent folders are created first.
        String path = WiCacheTools.getAppAuthIdcardPath() + "handidcard_" + System.currentTimeMillis() + ".jpg";
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // On IOException the listener gets error and onSuccess is never called; on both paths
            // the stream is closed in finally.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, bos);
            bos.flush();
        } catch (IOException e) {
            Log.e(TAG, "takePicture: " + e);
            mListenner.error("拍照失败，请重试");
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    Log.e(TAG, "takePicture close: " + e);
                }
            }
        }
        mListenner.onSuccess(path);
    }

    /**
     * 当前相机画面：系统属性指定的图片，没有设置时一张纯色图；设置了但读不出返回 null（拍照失败）。
     * 前置摄像头左右镜像。
     */
    private Bitmap loadPicture() {
        Bitmap picture;
        String path = System.getProperty(PICTURE_PROPERTY);
        if (!TextUtils.isEmpty(path)) {
            // The property value is trimmed before decoding. An unreadable or non-image file
            // yields null, so the preview stays black and takePicture reports an error.
            picture = BitmapFactory.decodeFile(path.trim());
            if (picture == null) {
                return null;
            }
        } else {
            // With no property set, a solid 1280x720 grey frame is used.
            picture = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(0x80, 0x80, 0x80));
        }
        if (mLoadSettingParams) {
            // Downscaling keeps the aspect ratio. Example: 4000x3000 has a long side of 4000 and a
            // scale of 0.48, giving 1920x1440; images of 1920 or less are left alone.
            int longSide = Math.max(picture.getWidth(), picture.getHeight());
            if (longSide > PICTURE_MAX_SIZE) {
                float scale = (float) PICTURE_MAX_SIZE / longSide;
                picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale),
                        Math.round(picture.getHeight() * scale), true);
            }
        }
        if (mCameraId == CAMERA_FRONT) {
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            picture = Bitmap.createBitmap(picture, 0, 0, picture.getWidth(), picture.getHeight(), matrix, true);
        }
        return picture;
    }
}
