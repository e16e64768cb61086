/*
 * Shows a registered aircraft's details and a QR code of its number, and offers back, update, next
 * and cancellation actions. loadData reads an AerocraftRegisterModel from the intent extras, fills
 * each text view only when its field is non-empty, and encodes getFxqbh into the QR image. A
 * cancellation click sends an AerocraftCancellationRequest. Its reply comes back as a broadcast of
 * the type registered in setReceiveActions and is handled in handleBroadcastReceiver, which
 * reports the result and, on success, opens AerocraftMainActivity. The views are bound in
 * onCreate, and loadData writes into them.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftCancellationRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.zxing.encoding.EncodingUtils;

/**
 * 飞行器注册内容成功页面
 */
public class AerocraftSuccessAuditedActivity extends AbstractActivity {

    @BindView(R.id.ll_back_success_audited)
    LinearLayout llBackSuccessAudited;
    @BindView(R.id.btn_dclarat_success_audited)
    Button btnDclaratSuccessAudited;
    @BindView(R.id.tv_dclarat_success_audited_update)
    TextView tvDclaratSuccessAuditedUpdate;
    @BindView(R.id.tv_aricraft_regist_pingpai_model)
    TextView tvAricraftRegistPingpaiModel;
    @BindView(R.id.tv_aricraft_regist_endurance_time)
    TextView tvAricraftRegistEnduranceTime;
    @BindView(R.id.tv_aricraft_regist_use_of_energyy)
    TextView tvAricraftRegistUseOfEnergyy;
    @BindView(R.id.tv_aricraft_regist_size)
    TextView tvAricraftRegistSize;

    @BindView(R.id.btn_dclarat_success_cancellation)
    Button btn_cancellation;
    @BindView(R.id.img_aricraft_regist_qrcode)
    ImageView imgQrCode;

    /**
     * Set in loadData and put into the bundle of every click in onViewClicked. It stays null when
     * the intent's extras hold no value under that key.
     */
    private AerocraftRegisterModel aerocraftRegisterModel = null;

    @Override
    protected void onCreate() {
        // Fills the @BindView fields; every view that loadData and onViewClicked touch is null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_success_audited;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The same key is used again in onViewClicked, so the next screens receive the model under
        // the name this screen read it from.
        aerocraftRegisterModel = (AerocraftRegisterModel) getIntent().getExtras().getSerializable("aircarftinformation");
        if (aerocraftRegisterModel != null) {
            //型号
            if (!TextUtils.isEmpty(aerocraftRegisterModel.getPinpai()) && !TextUtils.isEmpty(aerocraftRegisterModel.getXh())) {
                tvAricraftRegistPingpaiModel.setText(aerocraftRegisterModel.getPinpai() + "   " + aerocraftRegisterModel.getXh());
            }
            //续航
            if (!TextUtils.isEmpty(aerocraftRegisterModel.getXhsj())) {
                // The stored value gets a minutes suffix appended, so "30" is shown as "30分钟".
                tvAricraftRegistEnduranceTime.setText(aerocraftRegisterModel.getXhsj() + "分钟");
            }
            //能源
            if (!TextUtils.isEmpty(aerocraftRegisterModel.getSyny())) {
                tvAricraftRegistUseOfEnergyy.setText(aerocraftRegisterModel.getSyny());
            }
            //尺寸
            if(!TextUtils.isEmpty(aerocraftRegisterModel.getfSize()) && aerocraftRegisterModel.getfSize()!=null){
                // Size is read as length, width and height separated by commas. For example,
                // "40,30,20" gives "长:40cm 宽30cm 高20cm". With fewer than three parts the view is
                // left as it was, and any parts after the third are ignored.
                String[] sourceStrArray = aerocraftRegisterModel.getfSize().split(",");
                if(sourceStrArray != null && sourceStrArray.length>2){
                    tvAricraftRegistSize.setText("长:" + sourceStrArray[0] + "cm " + "宽" + sourceStrArray[1] + "cm " + "高" + sourceStrArray[2] + "cm");
                }
            }
            //二维码图片
            String fxqbh = aerocraftRegisterModel.getFxqbh();
            PLog.d("AerocraftSuccessAuditedActivity","[loadData setQrCode] -->> fxqbh :"+fxqbh);
            // Encodes the aircraft number into a 663 by 663 bitmap, which is then shown in the QR
            // image view.
            Bitmap mBitmap = EncodingUtils.createQRCode(fxqbh, 663, 663,null);
            imgQrCode.setImageBitmap(mBitmap);
        }

    }
    @Override
    protected void setReceiveActions() {
        // Registers the message type that handleBroadcastReceiver matches in its switch; the
        // cancellation reply arrives under this type.
        addReceiveAction(268443656);//飞行器注销
    }

    @OnClick({R.id.ll_back_success_audited, R.id.btn_dclarat_success_audited, R.id.tv_dclarat_success_audited_update,R.id.btn_dclarat_success_cancellation})
    public void onViewClicked(View view) {
        // The bundle is built on every click, including back, which does not use it.
        Bundle bundle = new Bundle();
        bundle.putSerializable("aircarftinformation",aerocraftRegisterModel);
        switch (view.getId()) {
            case R.id.ll_back_success_audited:
                finish();
                break;
            //更新
            case R.id.tv_dclarat_success_audited_update:
                ActivityTools.startActivity(this, AerocraftUpdateActivity.class, bundle, false);
                break;
            //下一步
            case R.id.btn_dclarat_success_audited:
                ActivityTools.startActivity(this, AerocraftDclarationMapActivity.class, bundle, true);
                break;
            //注销
            case R.id.btn_dclarat_success_cancellation:
                // Nothing is sent unless the model and its aircraft number are both present.
                // Otherwise a toast asks the user to fill in the data again.
                AerocraftCancellationRequest aerocraftCancellationRequest =new AerocraftCancellationRequest();
                if(aerocraftRegisterModel != null){
                    if(!TextUtils.isEmpty(aerocraftRegisterModel.getFxqbh())){
                        aerocraftCancellationRequest.setFxqbh(aerocraftRegisterModel.getFxqbh());
                        // The user id is added only when a non-empty one is stored, so the request
                        // can be sent without it. The request then goes out with a progress
                        // message whose reply arrives as a broadcast.
                        if(!TextUtils.isEmpty(SharedPreferencesUtils.getUserId())){
                            aerocraftCancellationRequest.setUserId(SharedPreferencesUtils.getUserId());
                        }
                        //提交飞行器注销请求
                        sendRequest(aerocraftCancellationRequest,"飞行器登记数据提交中...");
                    }else{
                        toast("数据提交失败，请重新填写");
                    }
                }else{
                    toast("数据提交失败，请重新填写");
                }
                break;
        }
    }
    @Override
    protected void handleBroadcastReceiver(WiMessage messageInfo) {
        super.handleBroadcastReceiver(messageInfo);
        if (messageInfo != null) {
            // The progress dialog is hidden for any non-null message, whatever its type, before
            // the type is checked.
            hideDialog();
            switch (messageInfo.getType()) {
                case 268443656:
                    int ret = messageInfo.getStatus();
                    // The status is compared with HttpConstans.SUCCESS. Any other status shows the
                    // server's error message with a failure suffix and keeps this screen open.
                    if(ret == HttpConstans.SUCCESS){
                        showSnackBar("飞行器注销成功");
                        //注销成功跳转
                        Intent mMainActivity = new Intent(this, AerocraftMainActivity.class);
                        // The main screen is started without finishing this activity here.
                        startActivity(mMainActivity);
                    }else{
                        showSnackBar(messageInfo.getErrorMessage()+",飞行器注销失败");
                    }
                    break;
            }
        }
    }

}
