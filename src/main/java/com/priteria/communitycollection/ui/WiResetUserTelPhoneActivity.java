/*
 * First step of the reset and phone-completion flows: it collects a phone number and hands it,
 * together with the mode received from the caller, to the verification-code screen. The mode picks
 * the title and is passed on unchanged. Mode "4" is recognised here and on the code screen, which
 * handles it itself instead of moving on to the password screen.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.EditChangeListener;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;

/**
 * 重置密码获取手机号页面
 */

public class WiResetUserTelPhoneActivity extends AbstractActivity {

    @BindView(R.id.ll_back_resetpwd_telphone)
    LinearLayout llBack;
    @BindView(R.id.et_verify_resetpwd_telphone)
    TextInputEditText etTelphone;
    @BindView(R.id.img_clear_resetpwd_telphone)
    ImageView imgClear;
    @BindView(R.id.tv_next_resetpwd_telphone)
    TextView tvNext;
    @BindView(R.id.ll_back_resetpwd_telphone_title_tv)
    TextView mpwdTelphoneTitleTv;

    /**
     * Mode value forwarded to the next screen; it stays empty if the "password" extra is not one
     * of "1" to "4".
     */
    private String passWordType = "";

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_wireset_user_telphone;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        // The watcher is given the next button so it can react to text changes in the phone field.
        etTelphone.addTextChangedListener(new EditChangeListener(tvNext));
    }

    @Override
    protected void loadData() {
        Bundle bundle = getIntent().getExtras();
        String pass = bundle.getString("password");
        // Modes "2" and "3" show the same title but are stored separately, so the exact value is
        // forwarded.
        if (pass.equals("1")) {
            mpwdTelphoneTitleTv.setText("找回密码");
            passWordType = "1";
        } else if (pass.equals("2")) {
            mpwdTelphoneTitleTv.setText("修改密码");
            passWordType = "2";
        } else if (pass.equals("3")) {
            mpwdTelphoneTitleTv.setText("修改密码");
            passWordType = "3";
        }else if(pass.equals("4")){
            mpwdTelphoneTitleTv.setText("补全手机号");
            passWordType = "4";
        }
    }

    @Override
    protected void setReceiveActions() {

    }

    @OnClick({R.id.ll_back_resetpwd_telphone, R.id.img_clear_resetpwd_telphone, R.id.tv_next_resetpwd_telphone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_resetpwd_telphone:
                finish();
                break;
            case R.id.img_clear_resetpwd_telphone:
                // Empties the phone field; the watcher above sees this as a text change.
                etTelphone.setText("");
                break;
            case R.id.tv_next_resetpwd_telphone:
                Bundle bundle = new Bundle();
                String strTel = etTelphone.getText().toString();
                // Nothing happens unless the number passes the registration phone check. When it
                // passes, the phone and mode go into the bundle and the navigation helper is
                // called with the true flag.
                if (CheckUtils.checkRegisterPhone(strTel)) {
                    bundle.putString("telphone", strTel);
                    bundle.putString("password", passWordType);
                    ActivityTools.startActivity(this, WiResetUserVerifyCodeActivity.class, bundle, true);
                }
                break;
        }
    }
}
