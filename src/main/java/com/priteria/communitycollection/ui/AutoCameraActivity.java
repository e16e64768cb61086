/*
 * Runs an ID-card capture screen: a camera preview on mSurfaceView, a shutter that asks
 * CameraManager to focus and shoot, and text recognition of the shot. CameraManager reports each
 * capture to mCameraHandler on the main thread. A photo goes to recognize(), which runs OcrEngine
 * on a worker thread and posts the outcome to mOcrHandler. That handler either returns the JSON
 * result and finishes, or shows an error and calls restartPreview(). onCreate() reads
 * mSurfaceView, so it depends on findView() having run first; the surface callbacks open, size and
 * close the camera.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.Constans;
import com.priteria.communitycollection.view.VDialog;
import com.yunmai.android.engine.OcrEngine;
import com.yunmai.android.other.CameraManager;
import com.yunmai.android.vo.IDCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证拍照识别：拍身份证正面，识别成功后以 resultCode 200 返回，
 * extra "idcardinfo" 为 JSON：{"Num":{"value":..},"Name":{..},"Sex":{..},"Birt":{..},"Folk":{..},"Addr":{..}}。
 * 拍照失败或识别失败时提示，留在本界面重拍。
 */
public class AutoCameraActivity extends AbstractActivity implements SurfaceHolder.Callback {

    /** 识别成功的结果码（调用方按 requestCode 200 启动，并要求 resultCode 也是 200） */
    public static final int RESULT_IDCARD_INFO = 200;

    /**
     * Message codes used only between the recognition thread and mOcrHandler; mCameraHandler uses
     * its own what values (1 for a photo).
     */
    private static final int MSG_RECOG_SUCCESS = 100;
    private static final int MSG_RECOG_FAILED = 101;

    private SurfaceView mSurfaceView;
    private Button mShutterBtn;
    private Button mBackBtn;
    private CameraManager mCameraManager;

    @Override
    protected int loadLayout() {
        return R.layout.activity_auto_camera;
    }

    @Override
    protected void findView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.auto_camera_preview);
        mShutterBtn = (Button) findViewById(R.id.auto_camera_shutter);
        mBackBtn = (Button) findViewById(R.id.auto_camera_back);
    }

    @Override
    protected void onCreate() {
        TAG = "AutoCameraActivity";
        // mCameraHandler is assigned by its field initializer, which runs when the activity is
        // constructed, so it is already non-null when handed to CameraManager here.
        mCameraManager = new CameraManager(this, mCameraHandler);
        SurfaceHolder holder = mSurfaceView.getHolder();
        holder.addCallback(this);
        // Push-buffer surfaces were needed for camera preview on early Android releases; newer
        // releases ignore this setting.
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    protected void setListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.auto_camera_shutter:
                        // 拍照：对焦后相机把照片发给 mCameraHandler
                        mShutterBtn.setEnabled(false);
                        mCameraManager.setTakeIdcardA();
                        mCameraManager.requestFocuse();
                        break;
                    case R.id.auto_camera_back:
                        finish();
                        break;
                }
            }
        };
        mShutterBtn.setOnClickListener(listener);
        mBackBtn.setOnClickListener(listener);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    /**
     * 相机回调：what 1 带照片数据 "picData"，否则拍照失败
     */
    private Handler mCameraHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                byte[] picData = msg.getData().getByteArray("picData");
                // Missing picture bytes get a retake prompt, and the preview restarts so the user
                // can shoot again.
                if (picData == null) {
                    toast("请拍摄证件正面");
                    restartPreview();
                } else {
                    recognize(picData);
                }
            } else {
                toast("拍照失败");
                restartPreview();
            }
        }
    };

    /**
     * 识别结果：成功时 obj 为 IDCard，失败时 arg1 为识别状态
     */
    private Handler mOcrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Hidden before either outcome, so the loading dialog opened in recognize() never
            // stays up.
            VDialog.getDialogInstance().hideLoadingDialog();
            switch (msg.what) {
                case MSG_RECOG_SUCCESS:
                    Intent intent = new Intent();
                    // msg.obj is only set by the success branch of recognize(), so the cast always
                    // sees an IDCard.
                    intent.putExtra(Constans.IDCARDINFO, idCardToJson((IDCard) msg.obj));
                    setResult(RESULT_IDCARD_INFO, intent);
                    finish();
                    break;
                case MSG_RECOG_FAILED:
                    // arg1 is the engine status, or -2 when recognition threw; unknown values fall
                    // to the default hint.
                    toast(getRecogErrorText(msg.arg1));
                    restartPreview();
                    break;
            }
        }
    };

    /**
     * 在子线程里识别照片
     */
    private void recognize(final byte[] picData) {
        // Shown on the main thread before the worker starts, and closed only by mOcrHandler.
        VDialog.getDialogInstance().showLoadingDialog("正在识别身份证，请稍候...", false, false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Recognition blocks, so it runs off the main thread; results return through
                    // mOcrHandler, which was created on the main thread and handles them there.
                    IDCard idCard = new OcrEngine().recognize(AutoCameraActivity.this, picData, null,
                            QrcRecognizeActivity.newHeadPath());
                    // Status 1 means success; any other status is passed on in arg1 for
                    // getRecogErrorText().
                    if (idCard.getRecogStatus() == 1) {
                        mOcrHandler.sendMessage(mOcrHandler.obtainMessage(MSG_RECOG_SUCCESS, idCard));
                    } else {
                        mOcrHandler.sendMessage(mOcrHandler.obtainMessage(MSG_RECOG_FAILED, idCard.getRecogStatus(), 0));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "recognize: " + e);
                    // Any exception, including a null IDCard result, is reported as status -2 and
                    // shows the generic hint.
                    mOcrHandler.sendMessage(mOcrHandler.obtainMessage(MSG_RECOG_FAILED, -2, 0));
                }
            }
        }).start();
    }

    private void restartPreview() {
        mShutterBtn.setEnabled(true);
        // Used after every failure path so the shutter works again and the preview resumes.
        mCameraManager.initDisplay();
    }

    /**
     * 识别引擎状态对应的提示
     */
    private String getRecogErrorText(int status) {
        // For example, status 10 gives the photocopy warning, while 1, 0 or -2 reach the default
        // image hint.
        switch (status) {
            case 5:
                return "该设备未授权！！！";
            case 6:
                return "请使用CDMA制式设备";
            case 7:
                return "引擎已过期！！";
            case 8:
                return "授权失败";
            case 9:
                return "引擎初始化失败！！";
            case 10:
                return "请勿使用复印件";
            default:
                return "图像无法识别，请将身份证水平放于框内进行拍摄";
        }
    }

    /**
     * 调用方读取的格式：每项为 {"value": "..."}
     */
    private String idCardToJson(IDCard idCard) {
        // Example result: {"Num":{"value":"…"},"Name":{"value":"…"},…}. If a put fails, the fields
        // added so far are still returned.
        JSONObject json = new JSONObject();
        try {
            json.put("Num", valueOf(idCard.getNum()));
            json.put("Name", valueOf(idCard.getName()));
            json.put("Sex", valueOf(idCard.getSex()));
            json.put("Birt", valueOf(idCard.getBirt()));
            json.put("Folk", valueOf(idCard.getFolk()));
            json.put("Addr", valueOf(idCard.getAddr()));
        } catch (JSONException e) {
            Log.e(TAG, "idCardToJson: " + e);
        }
        return json.toString();
    }

    private JSONObject valueOf(String value) throws JSONException {
        JSONObject item = new JSONObject();
        // A null field becomes an empty string, so each of the six keys is present with a value.
        item.put("value", value == null ? "" : value);
        return item;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // On failure only a toast is shown; the preview stays without a camera.
            mCameraManager.openCamera(holder);
        } catch (Exception e) {
            toast("相机未正常开启，请重启手机后重试！");
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Passes the longer side first, e.g. a 1080×1920 surface becomes setPreviewSize(1920,
        // 1080).
        if (width > height) {
            mCameraManager.setPreviewSize(width, height);
        } else {
            mCameraManager.setPreviewSize(height, width);
        }
        // Display is set up after the size, so the preview uses the new dimensions.
        mCameraManager.initDisplay();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraManager.closeCamera();
    }
}
