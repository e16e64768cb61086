/*
 * Runs a camera capture screen that shows a live preview on a SurfaceView, takes one picture and
 * passes its bytes to QrcRecognizeActivity. The yunmai CameraManager owns the camera: surface
 * callbacks open, size and close it, and it reports each capture back through mHandler. The
 * shutter button stays disabled while a capture is pending and is enabled again when the handler
 * runs. The flash button cycles through the modes the camera reports as supported, and the
 * recognizer's result is forwarded to whoever started this screen.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.ScreenSetting;
import com.yunmai.android.other.CameraManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class QrcCameraActivity extends BaseActivity implements SurfaceHolder.Callback {

    private SurfaceView mSurfaceView;
    private SurfaceHolder mSurfaceHolder;
    private CameraManager mCameraManager;
    private ScreenSetting imgTakeCamera;

    private Button camera_shutter_a;
    private Button camera_flash;

    private List<String> flashList;
    /**
     * Index into flashList of the mode now applied; it starts at 0, matching the mode set in
     * surfaceCreated.
     */
    private int flashPostion = 0;

    /**
     * Bytes of the last captured picture, cleared in onResume so that a returning screen starts
     * without one.
     */
    private byte[] idcardA = null;
    private String TAG = "QrcCameraActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrc_camera_activity);
        // The manager is given mHandler here; the field initializer has already run, so it is
        // non-null.
        mCameraManager = new CameraManager(this, mHandler);
        initViews();
    }

    @Override
    protected void onResume() {
        idcardA = null;
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returning result restarts the preview, whatever the request or result code.
        mCameraManager.initDisplay(); // Restart the preview.
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            // A what value of 1 marks a capture, and any other value is treated as a failed shot.
            if (msg.what == 1) {
                idcardA = (byte[]) msg.getData().getByteArray("picData");

                if (null == idcardA) {
                    Toast.makeText(QrcCameraActivity.this, "请拍摄证件正面", Toast.LENGTH_LONG).show();
                } else {
                    Intent recognizeIntent = new Intent(QrcCameraActivity.this, QrcRecognizeActivity.class);// 跳转到识别界面
                    recognizeIntent.putExtra("idcardA", QrcCameraActivity.this.idcardA);
                    // FORWARD_RESULT sends the recognizer's result to this screen's caller, which
                    // is why this screen can finish right after.
                    recognizeIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    QrcCameraActivity.this.startActivity(recognizeIntent);
                    QrcCameraActivity.this.finish();
                }
            } else {
                Toast.makeText(QrcCameraActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
            }
            // Runs on every outcome, undoing the disable done when the shutter was pressed, and
            // restarts the preview for the next shot.
            camera_shutter_a.setEnabled(true);
            mCameraManager.initDisplay(); // Restart the preview.
        }
    };

    private View.OnClickListener mLsnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.camera_shutter_a: //点击拍照按钮
                    // Stays disabled until mHandler reports back, so a second press cannot start
                    // another capture.
                    camera_shutter_a.setEnabled(false);
                    mCameraManager.setTakeIdcardA();
                    mCameraManager.requestFocuse();
                    break;
                case R.id.camera_flash: //点击切换闪光灯状态按钮
                    // flashList stays null until surfaceCreated fills it, so earlier taps do
                    // nothing.
                    if (flashList == null) {
                        break;
                    }
                    // Wraps around the list: with three modes at position 2, a tap makes it 3,
                    // which resets to 0 and applies the first mode again.
                    flashPostion++;
                    if (flashPostion < flashList.size()) {
                        setFlash(flashList.get(flashPostion));
                    } else {
                        flashPostion = 0;
                        setFlash(flashList.get(flashPostion));
                    }
                    break;
                default:
                    break;
            }

        }
    };

    private void initViews() {
        camera_shutter_a = (Button) findViewById(R.id.camera_shutter_a);
        camera_flash = (Button) findViewById(R.id.camera_flash);
        imgTakeCamera = (ScreenSetting) findViewById(R.id.camera_screen_setting);

        camera_shutter_a.setOnClickListener(mLsnClick);
        camera_flash.setOnClickListener(mLsnClick);
        mSurfaceView = (SurfaceView) findViewById(R.id.camera_preview);
        mSurfaceHolder = mSurfaceView.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);// 设置类型
    }

    /**
     * 设置闪光灯状态
     */
    private void setFlash(String model) {
        mCameraManager.setCameraFlashMode(model);

        // Any mode other than on or off, which here can only be auto from getSupportFlashModel, is
        // labelled automatic.
        if (model.equals(Camera.Parameters.FLASH_MODE_ON)) {
            camera_flash.setText("闪光灯开");
        } else if (model.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            camera_flash.setText("闪光灯关");
        } else {
            camera_flash.setText("闪光灯自动");
        }
    }

    /**
     * 获取当前相机支持的闪光灯模式
     *
     * @return 返回当前相机支持的闪光灯模式
     */
    private List<String> getSupportFlashModel() {
        // The order is off, on, auto, so the first supported mode of these becomes the starting
        // mode.
        List<String> list = new ArrayList<String>();
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_OFF)) {
            list.add(Camera.Parameters.FLASH_MODE_OFF);
        }
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_ON)) {
            list.add(Camera.Parameters.FLASH_MODE_ON);
        }
        if (mCameraManager.isSupportFlash(Camera.Parameters.FLASH_MODE_AUTO)) {
            list.add(Camera.Parameters.FLASH_MODE_AUTO);
        }
        return list;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            mCameraManager.openCamera(holder);

            flashList = getSupportFlashModel();
            // An empty list disables the flash button, so the cycling code never runs with a size
            // of zero.
            if (flashList == null || flashList.size() == 0) {
                camera_flash.setText("闪光灯无法设置");
                camera_flash.setEnabled(false);
            } else {
                setFlash(flashList.get(0));
            }
            //判断自动对焦情况
            if (!mCameraManager.isSupportAutoFocus()) {
                Toast.makeText(getBaseContext(), "不支持自动对焦！", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // A failure while opening the camera or reading its settings only shows a toast, and
            // the screen stays open.
            Toast.makeText(this, "相机未正常开启，请重启手机后重试！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The larger side is always passed first, so a portrait 1080 by 1920 surface still sets a
        // 1920 by 1080 preview.
        if (width > height) {
            mCameraManager.setPreviewSize(width, height);
        } else {
            mCameraManager.setPreviewSize(height, width);
        }
        mCameraManager.initDisplay(); // Restart the preview.
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releases the camera whenever the surface goes away; surfaceCreated opens it again.
        mCameraManager.closeCamera();
    }

    /**
     * Decodes the bytes and writes them as JPEG at quality 50 under the cache root, in a file
     * named by the current time. It returns that path, or an empty string if the failure happens
     * before the path is built.
     */
    private String saveImg(byte[] buff) {
        Bitmap bm = null;
        String ImgPath = "";
        try {
            bm = BitmapFactory.decodeByteArray(buff, 0, buff.length);
            ImgPath = WiCacheTools.getCacheRootPath() + System.currentTimeMillis() + ".png";
            File imageFile = new File(ImgPath);
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            bm.compress(Bitmap.CompressFormat.JPEG, 50, bos);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            Log.d(TAG, "saveImg: exception " + e);
        } finally {
            // The bitmap is recycled whether or not writing succeeded.
            if (null != bm) {
                bm.recycle();
                bm = null;
            }
        }
        return ImgPath;
    }

}
