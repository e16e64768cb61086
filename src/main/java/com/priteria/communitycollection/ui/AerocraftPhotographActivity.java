/*
 * Takes a photo with the camera app, compresses it, and submits it with the register and version
 * models passed in from AerocraftOtherInformationActivity. takePhoto makes the camera write to a
 * path built in setImgTakePath. onActivityResult turns that file into the single upload entry in
 * fileEntities, and the submit button requires that entry before it sends an
 * AerocraftRegiestRequest. The reply arrives as a message of the type registered in
 * setReceiveActions and is handled in handleBroadcastReceiver.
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
import com.priteria.communitycollection.bean.FileEntity;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftRegiestRequest;
import com.priteria.communitycollection.utils.BitmapTools;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AerocraftPhotographActivity extends AbstractActivity {

    @BindView(R.id.layout_back_aerocraft_photograph)
    LinearLayout imgBackAerocraftPhotograph;
    @BindView(R.id.aerocraft_tv_photo)
    TextView aerocraftTvPhoto;
    @BindView(R.id.aerocraft_rl_btn_photo)
    RelativeLayout aerocraftRlBtnPhoto;
    @BindView(R.id.aerocraft_photograph_tv)
    TextView aerocraftPhotographTv;
    @BindView(R.id.aerocraft_photograph_img)
    ImageView aerocraftPhotographImg;
    @BindView(R.id.aerocraft_photo)
    ImageView aerocraftPhoto;
    @BindView(R.id.aerocraft_photograph_btn_sumbit)
    Button aerocraftPhotographBtnSumbit;

    private AerocraftVersionModel versionModel = null;
    private AerocraftRegisterModel aerocraftRegisterModel = null;
    /**
     * Where the camera app writes the full-size capture. setImgTakePath sets it before each
     * capture, onActivityResult reads it back, and a successful submit deletes the file.
     */
    String mCameraImgPath = "";
    Bitmap mBitmap = null;
    private FileEntity fileEntityFace = null;
    /**
     * Upload list for the request. It stays null until a photo has been captured and compressed,
     * and it is reset to null when compression fails, so submit then refuses.
     */
    List<FileEntity> fileEntities = null;

    @Override
    protected void onCreate() {

        ButterKnife.bind(this);
        versionModel = (AerocraftVersionModel) getIntent().getExtras().getSerializable("aircarftinformation");
        // Both models come from the extras set by AerocraftOtherInformationActivity under these
        // keys. Either may be null, and submit checks for that.
        aerocraftRegisterModel = (AerocraftRegisterModel) getIntent().getExtras().getSerializable("aircarftotherinformation");
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_photograph;
    }

    @Override
    protected void findView() {


    }

    @Override
    protected void setListener() {

        // The photo row is wired here by hand, not through @OnClick.
        aerocraftRlBtnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                takePhoto();
            }
        });
    }

    private void takePhoto() {

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take pictures, and then the click does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            // The path depends on versionModel.getLsh(), so versionModel must be non-null by the
            // time the user taps the photo row.
            setImgTakePath();
            // Any older file at the same path is removed, so the camera writes a fresh file.
            if (FileUtil.exited(mCameraImgPath)) {

                FileUtil.delFile(mCameraImgPath);
            }

            File photoFile = new File(mCameraImgPath);
            if (photoFile != null) {
                Uri photoURI = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    PLog.e(TAG, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.N");
                    photoURI = FileProvider.getUriForFile(this, "com.priteria.communitycollection.fileprovider", photoFile);
                    takePictureIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                } else {
                    photoURI = Uri.fromFile(photoFile);
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 1 is the value onActivityResult checks.
                startActivityForResult(takePictureIntent, 1);
            }


        }


    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void setReceiveActions() {

        // The same message type that handleBroadcastReceiver switches on for the submit reply.
        addReceiveAction(268443654);
    }

    @OnClick({R.id.layout_back_aerocraft_photograph, R.id.aerocraft_photograph_btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back_aerocraft_photograph:

                finish();

                break;
            case R.id.aerocraft_photograph_btn_sumbit:

                AerocraftRegiestRequest request = new AerocraftRegiestRequest();
                // A non-empty list means a photo was captured and compressed without error.
                if (fileEntities != null && fileEntities.size() > 0) {

                    if (aerocraftRegisterModel != null && versionModel != null) {

                        // Copies the version fields into the register model as strings. The "" +
                        // form turns a null field into the text "null" instead of failing.
                        aerocraftRegisterModel.setPinpai("" + versionModel.getBrandName());
                        aerocraftRegisterModel.setXh("" + versionModel.getXh());
                        aerocraftRegisterModel.setXhsj("" + versionModel.getXhsj());
                        aerocraftRegisterModel.setXhlc("" + versionModel.getXhlc());
                        aerocraftRegisterModel.setSyny("" + versionModel.getSyny());
                        aerocraftRegisterModel.setfSize("" + versionModel.getChicun());
                        aerocraftRegisterModel.setPinpai("" + versionModel.getBrandName());
                        aerocraftRegisterModel.setFxqbh("" + versionModel.getBrandId());
                        // The user id is set only when one is stored, so an empty id leaves the
                        // model's value as it was.
                        if (!TextUtils.isEmpty(SharedPreferencesUtils.getUserId())) {

                            aerocraftRegisterModel.setUserid(SharedPreferencesUtils.getUserId());

                        }

                        request.setListFile(fileEntities);
                        // The model travels as JSON from bean2Json alongside the file list.
                        // handleBroadcastReceiver calls hideDialog when the reply arrives.
                        request.setParam(bean2Json(aerocraftRegisterModel));
                        sendRequest(request, "飞行器登记数据提交中...");

                    } else {

                        toast("数据提交失败，请重新填写");

                    }


                } else {

                    toast("请拍摄手持身份证照片");
                }


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the previous bitmap and file list unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {

                App.getGlobalHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the capture from mCameraImgPath through BitmapTools with the width
                        // argument 1080, then shows it in the preview.
                        mBitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(mCameraImgPath, 1080, 0);
                        aerocraftPhoto.setImageBitmap(mBitmap);
                        // 压缩图片，文件名以手机号开头
                        String strAIDCDHeadImg = "";
                        String tel = SharedPreferencesUtils.getTelCount();
                        // The compressed copy goes to a fixed name per phone number, so each
                        // capture overwrites the previous one.
                        strAIDCDHeadImg = WiCacheTools.getAppAerocraftPath() + tel + "_handheld_aircraft_img.png";
                        try {
                            // On an IOException no file entry is kept, so submit asks for a new
                            // photo.
                            BitmapTools.compressAndGenImage(mBitmap, strAIDCDHeadImg, 1024);
                        } catch (IOException e) {
                            e.printStackTrace();
                            fileEntities = null;
                            return;
                        }

                        // A new list holding exactly one entry replaces any earlier list, so
                        // retaking the photo never uploads two files.
                        fileEntityFace = new FileEntity();
                        File file = new File(strAIDCDHeadImg);

                        fileEntities = new ArrayList<>();

                        fileEntityFace.mName = "handheld_aircraft_img";
                        fileEntityFace.mFileName = file.getName();
                        fileEntityFace.mFile = file;
                        fileEntities.add(fileEntityFace);

                        // Once a photo is ready, the prompt views are swapped for the done text
                        // and the submit button gets its pressed background.
                        aerocraftPhotographTv.setVisibility(View.GONE);
                        aerocraftPhotographImg.setVisibility(View.GONE);
                        aerocraftTvPhoto.setVisibility(View.VISIBLE);
                        aerocraftPhotographBtnSumbit.setBackgroundResource(R.drawable.login_btn_press_bg);


                    }
                });

            }

        }


    }

    private void setImgTakePath() {
        String telCount = SharedPreferencesUtils.getTelCount();
        // The name combines the stored phone number and the version model's lsh value; for
        // example, phone 123 and lsh 45 give 123_handheld_aircraft_45.jpg.
        String fileName = String.format("%s_handheld_aircraft_%s.jpg", telCount, versionModel.getLsh());

        mCameraImgPath = WiCacheTools.getAppAerocraftPath() + fileName;


    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);

        if (msg != null) {
            // Any message closes the progress dialog before its type is checked.
            hideDialog();

            switch (msg.getType()) {
                case 268443654:

                    int ret = msg.getStatus();
                    if (ret == HttpConstans.SUCCESS) {
                        //成功
                        toast("飞行器登记成功");
                        // Only the raw capture is deleted on success; the compressed copy at its
                        // own path stays.
                        FileUtil.delFile(mCameraImgPath);

                        // Opens AerocraftMainActivity without finishing this screen here.
                        Intent mMainActivity = new Intent(AerocraftPhotographActivity.this, AerocraftMainActivity.class);
                        startActivity(mMainActivity);

                    } else {

                        toast("飞行器登记失败");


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
