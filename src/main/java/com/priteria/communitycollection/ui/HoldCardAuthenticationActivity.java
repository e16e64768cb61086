/*
 * Collects the name, sex, ID number and birth date for hand-held ID card authentication and gets
 * the card photo from HandIdentityCardCameraActiviy. onCreate binds the views and prepares one
 * WiDateTimePickerDialog, reused for the birth-date field, whose callback writes the formatted
 * date back. Sex is chosen through a VDialog callback Handler whose arg1 selects the text. The
 * photo comes back through onActivityResult as a file path, which is decoded into the header
 * image. The submit button only shows a toast.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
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
import com.priteria.communitycollection.view.VDialog;
import com.priteria.communitycollection.view.wheelview.WiDateTimePickerDialog;

public class HoldCardAuthenticationActivity extends AbstractActivity implements WiDateTimePickerDialog.DateTimePickerListener {
    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;
    @BindView(R.id.hold_card_authentication_tv_title_img)
    ImageView holdCardImg;
    @BindView(R.id.hold_card_authentication_et_name)
    EditText cardAuthenticationEtName;
    @BindView(R.id.rl_sex_card_holdcard_auth)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex_card_holdcard_auth)
    TextView tvSex;
    @BindView(R.id.hold_card_authentication_et_id)
    EditText cardAuthenticationEtId;
    @BindView(R.id.hold_card_authentication_tv_birt)
    TextView TvBirt;
    @BindView(R.id.hold_card_authentication_tv_photo)
    TextView TvPhoto;
    @BindView(R.id.hold_card_authentication_btn_sumbit)
    Button BtnSumbit;

    /**
     * Created once in onCreate and reused on every birth-date tap; the request code passed to
     * showDialog comes back in onDateTimePickerFinished.
     */
    private WiDateTimePickerDialog wiDateTimePickerDialog;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        wiDateTimePickerDialog=new WiDateTimePickerDialog(this);
        wiDateTimePickerDialog.setmShowType(2);
        wiDateTimePickerDialog.setDateTimePickerListener(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hold_card_authentication;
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

    /**
     * 栏目监听
     *
     * @param view
     */
    @OnClick({R.id.img_back_regeist, R.id.hold_card_authentication_tv_title_img, R.id.rl_sex_card_holdcard_auth, R.id.hold_card_authentication_tv_birt, R.id.hold_card_authentication_tv_photo, R.id.hold_card_authentication_btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回键
            case R.id.img_back_regeist:
                finish();
                break;
            //跳转到手持身份证拍照
            case R.id.hold_card_authentication_tv_title_img:
                //获取照片
                Intent intent=new Intent(HoldCardAuthenticationActivity.this,HandIdentityCardCameraActiviy.class);
                // Request code 4 is the one onActivityResult matches before it reads the captured
                // path.
                startActivityForResult(intent, 4);
                break;
            case R.id.rl_sex_card_holdcard_auth:
                // The dialog reports the chosen item in arg1: 0 sets "女", 1 sets "男", and any
                // other value leaves the text unchanged.
                VDialog.getDialogInstance().showSelectSexDlg(this, rlSex, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.arg1) {
                            case 0:
                                tvSex.setText("女");
                                break;
                            case 1:
                                tvSex.setText("男");
                                break;
                        }
                    }
                });
                break;
            case R.id.hold_card_authentication_tv_birt:
                // The picker starts at the current time. The field's view ID doubles as the
                // request code, so onDateTimePickerFinished can tell which field to fill.
                wiDateTimePickerDialog.showDialog(R.id.hold_card_authentication_tv_birt, System.currentTimeMillis());
                break;
            case R.id.hold_card_authentication_btn_sumbit:
                toast("功能开发中");
                break;
        }
    }

    @Override
    public void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int min) {
        switch (requestCode) {
            case R.id.hold_card_authentication_tv_birt:
                // Month and day are zero-padded to two digits, and the month is printed exactly as
                // the picker passes it; for example, 1990, 3, 7 gives "1990年03月07日".
                TvBirt.setText(String.format("%d年%02d月%02d日", year, month, day));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // resultCode is not checked; a non-null intent is enough. Closing the camera with its
        // close button calls finish() without setResult, so the intent arrives null and the
        // current image is kept.
        if(requestCode==4&&intent!=null){
            // Clears any background so that only the decoded bitmap is drawn.
            holdCardImg.setBackground(null);
            String  filePath = intent.getStringExtra("authcameraimgpath");
            // decodeFile returns null when the path is null or cannot be decoded, and
            // setImageBitmap(null) then leaves the view with no image.
            final Bitmap bitmap= BitmapFactory.decodeFile(filePath);
            holdCardImg.setImageBitmap(bitmap);
        }
    }
}
