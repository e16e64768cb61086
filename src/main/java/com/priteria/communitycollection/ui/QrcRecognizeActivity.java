/*
 * Takes an ID-card photo passed in as a byte array, runs the OCR engine on it on a background
 * thread, and reports the outcome to the calling screen. The worker thread stores the recognised
 * card in idCard and then posts a message whose code is the engine's status, or -2 if anything
 * threw. mOcrHandler reads idCard back on the main thread. On status 1 the card goes back under
 * the key "idcard" with RESULT_OK; each other outcome shows a toast and returns result code 104.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.yunmai.android.engine.OcrEngine;
import com.yunmai.android.vo.IDCard;

import java.io.File;

/**
 * @name 身份证图像识别
 */
public class QrcRecognizeActivity extends BaseActivity implements Runnable {

    /**
     * Written on the worker thread in run() and read on the main thread in the status-1 branch;
     * the message is sent only after the assignment, so the handler sees the recognised card.
     */
    private IDCard idCard;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.qrc_recognize_activity);
		// Recognition runs off the main thread, and every outcome comes back through mOcrHandler,
		// which hands the card back on success and finishes the screen on every outcome.
		new Thread(this).start();
	}

    @Override
	public void run() {
        OcrEngine ocrEngine = new OcrEngine();
        // Passed to the engine as null; nothing in this class sets it.
        String sn = null;
		try {
            // Image bytes supplied by the caller under the extra "idcardA".
            byte[] data = getIntent().getByteArrayExtra("idcardA");
            // A fresh timestamped path is made for each run; the engine gets it as its fourth
            // argument, and on success it travels as the message object, though the handler does
            // not read it.
            String headPath = newHeadPath();
            idCard = ocrEngine.recognize(this, data, sn, headPath);
            // A null result from recognize makes this call throw, which lands in the catch and is
            // reported as -2.
            if(idCard.getRecogStatus() == 1){
                //识别成功
				mOcrHandler.sendMessage(mOcrHandler.obtainMessage(1,headPath));
            }else{
                // Any status other than 1 is forwarded unchanged as the message code, so the
                // handler's cases match engine statuses directly; for example status 7 picks case
                // 7, while status 4 falls to default.
                mOcrHandler.sendEmptyMessage(idCard.getRecogStatus());
            }
         } catch(Exception e) {
			mOcrHandler.sendEmptyMessage(-2);
         }
	}
    /**
     * 生成本地缓存头像图片路径
     *
     * @return 本地头像文件路径
     */
    public static String newHeadPath() {
        // Names the file by the current millisecond under the cache root, so two calls in the same
        // millisecond yield the same path.
        final String HeadImgPath = WiCacheTools.getCacheRootPath() + "idheadimg_"
                + System.currentTimeMillis() + ".png";
        File file = new File(HeadImgPath);
        // Only the parent directories are created here; the PNG file itself is not.
        if (!file.exists() && file.getParentFile() != null) {// 如果不存在,则需要创建该文件所在的父目录
            file.getParentFile().mkdirs();
        }
        return HeadImgPath;
    }

    /**
     * Built with no Looper argument while the activity is constructed on the main thread, so
     * messages from the worker are handled on the main thread, where toasts, setResult and finish
     * can run.
     */
    private Handler mOcrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //识别成功
                    Bundle bundle = new Bundle();
                    // putSerializable needs a Serializable, so bean2Json's result must be one for
                    // the caller to read it back under "idcard".
                    bundle.putSerializable("idcard", bean2Json(idCard));
                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                    finish();
                    break;
                case -2:
                    //识别异常
                    Toast.makeText(QrcRecognizeActivity.this, "图像无法识别，请将身份证水平放于框内进行拍摄",
                            Toast.LENGTH_SHORT).show();
                    // 104 is the one failure result code used by every non-success branch, so the
                    // caller cannot tell the causes apart from the result code alone.
                    setResult(104);
                    finish();
                    break;
                case 3:
                    //读取图片错误
                    Toast.makeText(QrcRecognizeActivity.this, "图像无法识别，请将身份证水平放于框内进行拍摄",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 5:
                    //该设备未授权
                    Toast.makeText(QrcRecognizeActivity.this, "该设备未授权！！！",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 6:
                    //请使用CDMA设备
                    Toast.makeText(QrcRecognizeActivity.this, "请使用CDMA制式设备",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 7:
                    //引擎过期
                    Toast.makeText(QrcRecognizeActivity.this, "引擎已过期！！",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 8:
                    //授权失败
                    Toast.makeText(QrcRecognizeActivity.this, "授权失败",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 9:
                    //引擎初始化失败
                    Toast.makeText(QrcRecognizeActivity.this, "引擎初始化失败！！",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                case 10:
                    //请勿使用复印件
                    Toast.makeText(QrcRecognizeActivity.this, "请勿使用复印件",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
                // Catches any status without its own case, for example 2 or 4, and treats it the
                // same as -2 and 3.
                default:
                    Toast.makeText(QrcRecognizeActivity.this, "图像无法识别，请将身份证水平放于框内进行拍摄",
                            Toast.LENGTH_SHORT).show();
                    setResult(104);
                    finish();
                    break;
            }
        }
    };

}
