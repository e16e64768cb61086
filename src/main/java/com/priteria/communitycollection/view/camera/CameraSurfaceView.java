/*
 * A SurfaceView that shows frames from the shared CustomCameraHelper. The Builder collects a
 * context, a listener and a sizing flag; startCamera creates the view and opens the helper. The
 * surface callbacks then ask the helper to draw into this view's holder or to release it.
 */
package com.priteria.communitycollection.view.camera;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.priteria.communitycollection.view.camera.iml.ICameraListenner;

/**
 * 相机预览界面。由 Builder 创建，startCamera() 打开 CustomCameraHelper 里的相机，
 * surface 可用后把相机画面画到预览上。
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    public CameraSurfaceView(Context context) {
        super(context);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        CustomCameraHelper.getInstance().startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // A size change redraws the frame, because the helper stretches each frame to the current
        // canvas size.
        CustomCameraHelper.getInstance().startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        CustomCameraHelper.getInstance().stopPreview(holder);
    }

    public static class Builder {
        private Context context;
        private ICameraListenner listenner;
        private boolean loadSettingParams = false;

        public Builder(Context context, ICameraListenner listenner) {
            this.context = context;
            this.listenner = listenner;
        }

        /**
         * true 时按默认参数设置照片尺寸（长边不超过 CustomCameraHelper.PICTURE_MAX_SIZE）。
         */
        public Builder setLoadSettingParams(boolean loadSettingParams) {
            this.loadSettingParams = loadSettingParams;
            return this;
        }

        /**
         * 打开相机并返回预览界面，调用方把它加入自己的布局。
         */
        public CameraSurfaceView startCamera() {
            CameraSurfaceView view = new CameraSurfaceView(context);
            // The helper is opened before the caller attaches the view, so it is already marked
            // open when surfaceCreated fires and the first draw goes through.
            CustomCameraHelper.getInstance().openCamera(context, listenner, loadSettingParams);
            return view;
        }
    }
}
