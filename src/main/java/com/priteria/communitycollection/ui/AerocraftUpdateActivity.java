/*
 * Shows an aircraft record received in the launching intent, lets the user change its brand and
 * version, its remark and its photo, then submits it with AerocraftUpdateRequest. Brand and
 * version are chosen in AerocraftBrandActivity with request codes 1 and 2, and the photo comes
 * from the system camera with request code 3; onActivityResult handles all three. A version must
 * be picked after a brand, because the version picker needs the brand id. The submit result comes
 * back as a broadcast message of type 268443667, which handleBroadcastReceiver turns into a
 * snackbar.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.bean.BrandModel;
import com.priteria.communitycollection.bean.FileEntity;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftUpdateRequest;
import com.priteria.communitycollection.utils.BitmapTools;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.ImageLoaderUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AerocraftUpdateActivity extends AbstractActivity {
    @BindView(R.id.ll_back_success_audited)
    LinearLayout llBackSuccessAudited;
    @BindView(R.id.tv_aerocraft_update_brand)
    TextView tvAerocraftUpdateBrand;
    @BindView(R.id.rl_aerocraft_update_brand)
    RelativeLayout rlAerocraftUpdateBrand;
    @BindView(R.id.tv_aerocraft_update_version)
    TextView tvAerocraftUpdateVersion;
    @BindView(R.id.rl_aerocraft_update_version)
    RelativeLayout rlAerocraftUpdateVersion;
    @BindView(R.id.tv_aerocraft_update_time)
    TextView tvAerocraftUpdateTime;
    @BindView(R.id.tv_aerocraft_update_mileage)
    TextView tvAerocraftUpdateMileage;
    @BindView(R.id.tv_aerocraft_update_battery)
    TextView tvAerocraftUpdateBattery;
    @BindView(R.id.tv_aerocraft_update_size)
    TextView tvAerocraftUpdateSize;
    @BindView(R.id.img_aerocraft_update_zp)
    ImageView imgAerocraftUpdateZp;
    @BindView(R.id.rl_aerocraft_update_img)
    RelativeLayout rlAerocraftUpdateImg;
    @BindView(R.id.et_aerocraft_update_bz)
    EditText etAerocraftUpdateBz;
    @BindView(R.id.btn_aerocraft_update_next)
    Button btnAerocraftUpdateNext;
    /**
     * The record being edited: read from the "aircarftinformation" extra, shown by setData,
     * changed in place on submit and serialized as the request parameter; takePhoto and submit
     * both check it for null.
     */
    private AerocraftRegisterModel aerocraftRegisterModel = null;
    /**
     * Set only from the brand picker's result, so a brand already shown from the record does not
     * count; the version row refuses to open while this is null.
     */
    private BrandModel mBrandModel = null;
    /**
     * Set from the version picker's result; when it is non-null at submit, its values replace the
     * record's brand name, model, time, mileage, battery and size.
     */
    private AerocraftVersionModel mVersionModel = null;
    /**
     * Built by setImgTakePath before each capture, read by the posted Runnable after it, and
     * deleted after a successful submit.
     */
    private String mCameraImgPath = "";//拍照图片路径
    private Bitmap mBitmap = null;
    private FileEntity fileEntityFace = null;
    /**
     * Null until a photo has been taken, and replaced by a new one-element list after each
     * capture, so only the latest photo is uploaded; submit passes it on even when it is still
     * null.
     */
    private List<FileEntity> fileEntities = null;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_update;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void loadData() {
        // A missing model only shows a toast and leaves the layout's own text in place.
        aerocraftRegisterModel = (AerocraftRegisterModel) getIntent().getExtras().getSerializable("aircarftinformation");
        if (aerocraftRegisterModel != null) {
            setData(aerocraftRegisterModel);
        } else {
            ToastUitl.showLong("数据加载异常");
        }
    }

    /**
     * Each value is written only when non-empty, so the layout's own text stays for blank fields;
     * units are appended, so an xhsj of "25" shows "25分钟" and an xhlc of "300" shows "300米".
     */
    private void setData(AerocraftRegisterModel registerModel) {
        if (!TextUtils.isEmpty(registerModel.getPinpai())) {
            tvAerocraftUpdateBrand.setText(registerModel.getPinpai() + "");
        }
        if (!TextUtils.isEmpty(registerModel.getXh())) {
            tvAerocraftUpdateVersion.setText(registerModel.getXh() + "");
        }
        if (!TextUtils.isEmpty(registerModel.getXhsj())) {
            tvAerocraftUpdateTime.setText(registerModel.getXhsj() + "分钟");
        }
        if (!TextUtils.isEmpty(registerModel.getXhlc())) {
            tvAerocraftUpdateMileage.setText(registerModel.getXhlc() + "米");
        }

        if (!TextUtils.isEmpty(registerModel.getSyny())) {
            tvAerocraftUpdateBattery.setText(registerModel.getSyny());
        }
        if (!TextUtils.isEmpty(registerModel.getfSize())) {
            // fSize is read as length,width,height in centimetres, so "40,35,12" shows
            // 长40厘米,宽35厘米,高12厘米. With fewer than three parts the layout's own text stays.
            String[] sourceStrArray = registerModel.getfSize().split(",");
            if (sourceStrArray.length >= 3) {
                tvAerocraftUpdateSize.setText("长" + sourceStrArray[0] + "厘米,宽" + sourceStrArray[1] + "厘米,高" + sourceStrArray[2] + "厘米");
            }
        }
        if (!TextUtils.isEmpty(registerModel.getBz())) {
            etAerocraftUpdateBz.setText("" + registerModel.getBz());
        }
        if (!TextUtils.isEmpty(registerModel.getFxqsczp())) {
            // The photo field holds a string that ImageLoaderUtils loads into the image view.
            ImageLoaderUtils.display(this, imgAerocraftUpdateZp, registerModel.getFxqsczp());
        }
    }

    @Override
    protected void setReceiveActions() {
        // The same type number is matched in handleBroadcastReceiver, so the two must change
        // together.
        addReceiveAction(268443667);
    }

    /**
     * One handler serves all six views and dispatches on the view id.
     */
    @OnClick({R.id.ll_back_success_audited, R.id.rl_aerocraft_update_brand, R.id.rl_aerocraft_update_version, R.id.rl_aerocraft_update_img, R.id.img_aerocraft_update_zp, R.id.btn_aerocraft_update_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_success_audited:
                finish();
                break;
            case R.id.rl_aerocraft_update_brand:
                Intent mBrandIntent = new Intent(this, AerocraftBrandActivity.class);
                mBrandIntent.putExtra("brandflag", "brandflag");
                // Request code 1 is matched in onActivityResult, which reads a BrandModel from the
                // "brandid" extra of the result.
                startActivityForResult(mBrandIntent, 1);
                break;
            case R.id.rl_aerocraft_update_version:
                // The version picker is started with the chosen brand's id, so a brand must have
                // been picked on this screen first.
                if (mBrandModel != null) {
                    Intent mVersionIntent = new Intent(this, AerocraftBrandActivity.class);
                    mVersionIntent.putExtra("versionflag", "versionflag");
                    mVersionIntent.putExtra("brandid", mBrandModel.getBrandId());
                    startActivityForResult(mVersionIntent, 2);
                } else {
                    toast("请先选择飞行器品牌");
                }
                break;
            // Tapping the photo row and tapping the image both start the camera.
            case R.id.rl_aerocraft_update_img:
                takePhoto();
                break;
            case R.id.img_aerocraft_update_zp:
                takePhoto();
                break;
            case R.id.btn_aerocraft_update_next:
                AerocraftUpdateRequest request = new AerocraftUpdateRequest();
                if (aerocraftRegisterModel != null) {
                    // Picking only a brand changes the label but not the record, because submit
                    // takes the brand name from the version model.
                    if (mVersionModel != null) {
                        aerocraftRegisterModel.setPinpai("" + mVersionModel.getBrandName());
                        aerocraftRegisterModel.setXh("" + mVersionModel.getXh());
                        aerocraftRegisterModel.setXhsj("" + mVersionModel.getXhsj());
                        aerocraftRegisterModel.setXhlc("" + mVersionModel.getXhlc());
                        aerocraftRegisterModel.setSyny("" + mVersionModel.getSyny());
                        aerocraftRegisterModel.setfSize("" + mVersionModel.getChicun());
                    }
                    // Zczt and status are both set to "0" on every submit, whatever the record
                    // held before.
                    aerocraftRegisterModel.setZczt("0");
                    aerocraftRegisterModel.setStatus("0");
                    // The remark is always taken from the text box, so clearing the box sends an
                    // empty remark.
                    aerocraftRegisterModel.setBz(etAerocraftUpdateBz.getText().toString());//备注
                    // The user id is replaced only when a stored id exists; otherwise the record
                    // keeps the id it arrived with.
                    if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {
                        aerocraftRegisterModel.setUserid(SharedPreferencesUtils.getUserId());//用户Id
                    }
                    request.setListFile(fileEntities);
                    // The record travels as the JSON made by bean2Json, and the photo travels
                    // separately in the file list.
                    request.setParam(bean2Json(aerocraftRegisterModel));
                    // The progress text goes to sendRequest; handleBroadcastReceiver calls
                    // hideDialog when a message arrives.
                    sendRequest(request, "飞行器登记数据提交中...");
                } else {
                    toast("数据提交失败，请重新填写");
                }
                break;
        }
    }

    /**
     * 用系统自带相机拍照
     */
    private void takePhoto() {
        // The photo file name is built from the record's getFxqbh value, so the record must be
        // loaded first.
        if (aerocraftRegisterModel == null) {
            ToastUitl.showLong("数据加载异常");
            return;
        }
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle the capture intent, the tap does nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            setImgTakePath();
            // The name is fixed per stored tel count and record, so every capture reuses the same
            // path and the earlier file is removed first.
            if (FileUtil.exited(mCameraImgPath)) {
                FileUtil.delFile(mCameraImgPath);
            }
            File photoFile = new File(mCameraImgPath);
            if (photoFile != null) {
                Uri photoURI = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PLog.e(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                    photoURI = FileProvider.getUriForFile(this, "com.priteria.communitycollection.fileprovider", photoFile);
                    // setFlags replaces any earlier flags and addFlags then adds the write grant,
                    // so the camera may both read and write the target URI.
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 3 is handled in onActivityResult, which reads the image back from
                // mCameraImgPath.
                startActivityForResult(takePictureIntent, 3);
            }
        }
    }

    /**
     * 照片存储的路径及名字
     */
    private void setImgTakePath() {
        String telCount = SharedPreferencesUtils.getTelCount();
        // With a tel count of "a1" and a getFxqbh of "b2", the name is
        // "a1_handheld_aircraft_b2.jpg".
        String fileName = String.format("%s_handheld_aircraft_%s.jpg", telCount, aerocraftRegisterModel.getFxqbh());
        // The directory string is joined to the name with no separator added.
        mCameraImgPath = WiCacheTools.getAppAerocraftPath() + fileName;
    }

    private String getPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        return "IMG_" + dateFormat.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The codes match those passed to startActivityForResult; for 1 and 2 only a null result
        // Intent stops the handling, and resultCode is not checked.
        switch (requestCode) {
            case 1://飞行器品牌
                if (data == null) {
                    return;
                }
                mBrandModel = (BrandModel) data.getSerializableExtra("brandid");
                if (mBrandModel != null) {
                    tvAerocraftUpdateBrand.setText(mBrandModel.getBrandName().toString());
                }
                break;
            case 2://飞行器型号
                if (data == null) {
                    return;
                }
                mVersionModel = (AerocraftVersionModel) data.getSerializableExtra("versionid");
                if (mVersionModel != null) {
                    // A version result refreshes the five spec labels; the remark and the photo
                    // are left as they are.
                    tvAerocraftUpdateVersion.setText(mVersionModel.getXh().toString());
                    tvAerocraftUpdateTime.setText(mVersionModel.getXhsj() + "分钟");
                    tvAerocraftUpdateMileage.setText(mVersionModel.getXhlc() + "米");
                    tvAerocraftUpdateBattery.setText(mVersionModel.getSyny() + "");
                    // Same length,width,height split as setData; fewer than three parts leave the
                    // size as it was.
                    String[] sourceStrArray = mVersionModel.getChicun().split(",");
                    if (sourceStrArray.length >= 3) {
                        tvAerocraftUpdateSize.setText("长" + sourceStrArray[0] + "厘米,宽" + sourceStrArray[1] + "厘米,高" + sourceStrArray[2] + "厘米");
                    }

                }
                break;
            case 3://拍照
                // 取消拍照时没有照片，保留原来的
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The work is posted to App's global handler, so the bitmap is decoded and the
                // list rebuilt after onActivityResult has returned.
                App.getGlobalHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The thumbnail is read back from the path the camera wrote to, scaled to
                        // a width of 330.
                        mBitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, 330, 1);
                        imgAerocraftUpdateZp.setImageBitmap(mBitmap);
                        fileEntityFace = new FileEntity();
                        File file = new File(mCameraImgPath);
                        fileEntities = new ArrayList<FileEntity>();
                        // The photo is uploaded under the part name "handheld_aircraft_img", with
                        // the file's own name.
                        fileEntityFace.mName = "handheld_aircraft_img";
                        fileEntityFace.mFileName = file.getName();
                        fileEntityFace.mFile = file;
                        fileEntities.add(fileEntityFace);
                    }
                });
                break;
        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The progress dialog is hidden for any non-null message, before its type is checked.
            hideDialog();
            switch (msg.getType()) {
                case 268443667://飞行器信息修改
                    int ret = msg.getStatus();
                    // On success the local photo is deleted and AerocraftMainActivity is started,
                    // while this activity is not finished; on failure the photo is kept so the
                    // same capture can be submitted again.
                    if (ret == HttpConstans.SUCCESS) {
                        showSnackBar("飞行器信息修改成功");
                        FileUtil.delFile(mCameraImgPath);
                        Intent mMainActivity = new Intent(this, AerocraftMainActivity.class);
                        startActivity(mMainActivity);
                    } else {
                        showSnackBar(msg.getErrorMessage() + ",飞行器信息修改失败");
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
