/*
 * Residence-permit registration form. Tapping the scan row opens AutoCameraActivity with request
 * 200, and its JSON result fills the name, sex, ethnicity, ID number and address fields. The photo
 * button opens a single-photo picker; a returned .jpg path is passed through handler, which stores
 * it in imagePath and shows a compressed copy in the round image view. Tapping that image
 * afterwards opens LookImageActivity with the path. In onCreate a QR image is drawn from a fixed
 * string, and the add button only shows a toast.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.uitl.BitmapUitl;
import com.priteria.communitycollection.photo.uitl.TakePhotoUitl;
import com.priteria.communitycollection.utils.EwmUtil;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.ZQImageViewRoundOval;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类说明：卡包居住证注册界面
 */

public class CardPackResidencePermitRegistActivity extends AbstractActivity implements TakePhotoUitl.OnclickIntent {
    @BindView(R.id.img_back_permitadd)
    ImageView imgBackPermitadd;
    @BindView(R.id.activit_card_permitadd_image_iv)
    ZQImageViewRoundOval mImageIv;
    @BindView(R.id.activit_card_permitadd_read_card_rl)
    RelativeLayout mReadCardRl;
    @BindView(R.id.activit_card_permitadd_name_et)
    EditText mNameEt;
    @BindView(R.id.activit_card_permitadd_card_sex_et)
    EditText mSexEt;
    @BindView(R.id.activit_card_permitadd_card_mz_et)
    EditText mMzEt;
    @BindView(R.id.activit_card_permitadd_card_sfzh_et)
    EditText mSfzhEt;
    @BindView(R.id.activit_card_permitadd_card_phone_et)
    EditText mPhoneEt;
    @BindView(R.id.activit_card_permitadd_card_hj_address_et)
    EditText mAddressEt;
    @BindView(R.id.ewm_img)
    ImageView img;
    //图片路径
    private String imagePath = "";
    /**
     * Used both as the picker's request code and as the handler's message what. callIntent's
     * literal 1001 equals it, so all three must stay in step.
     */
    private static final int RESULT_CAPTURE_IMAGE_COACH = 1001;
    private List<String> data = new ArrayList<>();
    //1为男 2为女
    private String mSex="1";

    @Override
    protected int loadLayout() {
        return R.layout.activity_card_permitadd;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Draws a QR code of the fixed text into the img view once, at creation.
        EwmUtil.createQRcodeImage("123456",img);
        mImageIv.setType(1);
        mImageIv.setRoundRadius(40);
        // Placeholder shown until a photo is picked.
        mImageIv.setImageResource(R.mipmap.person_center_nomal);
    }

    @OnClick({R.id.img_back_permitadd, R.id.activit_card_permitadd_image_iv, R.id.activit_card_permitadd_read_card_rl, R.id.activit_card_permitadd_take_photo_btn, R.id.activit_card_permitadd_add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_permitadd:
                finish();
                break;
            case R.id.activit_card_permitadd_read_card_rl:
                startActivityForResult(new Intent(CardPackResidencePermitRegistActivity.this, AutoCameraActivity.class), 200);
                break;
            case R.id.activit_card_permitadd_image_iv:
                // An empty path means no photo has been picked yet, so the tap does nothing.
                if (!imagePath.equals("")) {
                    Intent lookIntent = new Intent(CardPackResidencePermitRegistActivity.this, LookImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("imagePath", imagePath);
                    // The path sits inside a Bundle stored under the "bundle" extra, and
                    // LookImageActivity must read both keys.
                    lookIntent.putExtra("bundle", bundle);
                    startActivity(lookIntent);
                }
                break;
            case R.id.activit_card_permitadd_take_photo_btn:
                PhotoPickerIntent intent = new PhotoPickerIntent(CardPackResidencePermitRegistActivity.this);
                // Limits the picker to one photo and adds a camera entry, so the result list holds
                // at most the first path used below.
                intent.setPhotoCount(1);
                intent.setShowCamera(true);
                startActivityForResult(intent, RESULT_CAPTURE_IMAGE_COACH);
                break;
            case R.id.activit_card_permitadd_add_btn:
                // Only shows a toast; no data is saved or sent.
                toast("添加");
                break;
            default:
                break;
        }
    }

    /**
     * 拍照接口回调实现
     */

    @Override
    public void callIntent(Intent intent, int flag) {
        // Flag 0 starts for a result with code 1001, so its result takes the same path as the
        // picker's. Flag 1 starts plainly with a zoom transition. Any other flag, or a null
        // intent, is ignored.
        if (intent != null) {
            switch (flag) {
                case 0:
                    startActivityForResult(intent, 1001);
                    break;
                case 1:
                    startActivity(intent);
                    overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    break;

                default:
                    break;
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is -1, so a scan returning result code 200 skips this block and is handled
        // only by the check further down.
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                // This local hides the field; the field changes only when the handler receives the
                // message.
                String imagePath = photos.get(0);
                // The match is case-sensitive and works anywhere in the path: "a.jpg" passes,
                // while "a.JPG" or "a.jpeg" is rejected with a toast.
                if (imagePath.contains(".jpg")) {
                    Message message = Message.obtain();
                    // For any request code other than 1001, what stays 0 and the handler ignores
                    // the message.
                    switch (requestCode) {
                        case RESULT_CAPTURE_IMAGE_COACH://拍照
                            message.what = RESULT_CAPTURE_IMAGE_COACH;
                            break;
                        default:
                            break;
                    }
                    message.obj = imagePath;
                    handler.sendMessage(message);
                } else {
                    ToastUitl.showShort("获取的图片不是jpg格式的");
                }


            } else {
                ToastUitl.showShort("没有获取到图片路径");
            }
        }
        if (requestCode == 200 && resultCode == 200 && data != null) {
            String result = data.getStringExtra("idcardinfo");
            if (!TextUtils.isEmpty(result)) {
                processIdcardInfo(result);
                processNameInfo(result);
                processSexInfo(result);
                processAddressInfo(result);
                processMzInfo(result);
            }
        }
    }

    /**
     * @param path      使用原图
     * @param watermark 水印
     * @return 手机拍照需要处理的位图对象
     */
    private Bitmap handleBitmap(String path, String watermark) {
        // Returns null unless the path contains ".jpg". Otherwise it compresses the image to 400
        // by 400 bounds, then draws the watermark at size 40, offset 10,10 from the top left.
        Bitmap temp = null;
        if (path.contains(".jpg")) {
            temp = BitmapUitl.compressImage(path, 400, 400);
            temp = BitmapUitl.drawTextToLeftTop(temp, watermark, 40, R.color.black, 10, 10);
        }
        return temp;
    }

    /**
     * A Handler made with no Looper argument uses the Looper of the thread that creates it, which
     * here is the thread building the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            int what = msg.what;
            switch (what) {
                case RESULT_CAPTURE_IMAGE_COACH:
                    // Saved to the field so a later tap on the image can open it in
                    // LookImageActivity.
                    imagePath = (String) msg.obj;
                    if (!imagePath.isEmpty()) {
                        mImageIv.setImageBitmap(handleBitmap(imagePath, ""));
                    }
                    break;

                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Reads the "Num" object's "value" into the ID field. A missing key is caught and printed, and
     * the field is left unchanged.
     */
    private void processIdcardInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Num");
                //获取身份证号
                String strIcardNum = jsonNum.getString("value");
                mSfzhEt.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    //姓名处理
    private void processNameInfo(String idCardInfoJson) {
        // Copies the "Name" object's "value" into the name field; it fails the same way as the ID
        // parser.
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Name");
                //获取姓名
                String strName = jsonNum.getString("value");
                mNameEt.setText(strName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //性别
    private void processSexInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Sex");
                //获取性别
                String strSex = jsonNum.getString("value");
                // The raw text is always shown, but mSex changes only on an exact match, so it
                // otherwise keeps its default "1".
                mSexEt.setText(strSex);
                if (strSex.equals("男")) {
                    mSex = "1";
                } else if (strSex.equals("女")) {
                    mSex = "2";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies the "Folk" object's "value" into the ethnicity field.
     */
    private void processMzInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Folk");
                //获取民族
                String strIcardNum = jsonNum.getString("value");
                mMzEt.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
    /**
     * Copies the "Addr" object's "value" into the address field.
     */
    private void processAddressInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Addr");
                //获取地址
                String strIcardNum = jsonNum.getString("value");
                mAddressEt.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
