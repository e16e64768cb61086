/*
 * Final step of the reset flow: takes a new password twice, sends it with the phone number from
 * the previous screen as a reset request, and on a successful reply logs the user out and returns
 * to login. The phone number and a mode value arrive as intent extras, and here the mode only
 * picks the title text. Two eye icons switch their fields between hidden and visible text. The
 * server reply comes back through handleBroadcastReceiver, which is the only place that starts
 * logout.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.EditChangeListener;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.jpush.TagAliasOperatorHelper;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.request.ResetPasswordRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

/**
 * 重置登录密码页面
 */

public class WiResetUserPasswordActivity extends AbstractActivity {

    @BindView(R.id.ll_back_reset_password)
    LinearLayout llBack;
    @BindView(R.id.ll_back_reset_password_title_tv)
    TextView mPasswordTitleTv;
    @BindView(R.id.et_password_resetpwd)
    TextInputEditText etPassword;
    @BindView(R.id.et_passwordsure_resetpwd)
    TextInputEditText etSurepassword;
    @BindView(R.id.img_password_show_resetpwd)
    ImageView imgPwdShow;
    @BindView(R.id.img_surepassword_show_resetpwd)
    ImageView imgSurePwdShow;
    @BindView(R.id.tv_next_resetpwd)
    TextView tvNext;

    /**
     * Visibility flags for the two fields. Both start false, so the first tap on an eye icon
     * reveals the text and the next tap hides it again.
     */
    private boolean isPwdShow;
    private boolean isSurePwdShow;
    /**
     * Phone number from the "telphone" extra; it is sent as the user name of the reset request.
     */
    private String mTelPhone;
    private SharedpreferenceUitl sharedpreferenceUitl;
    private String passWordType = "";

    @Override
    protected int loadLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        // Both fields are given the same next button, so typing in either one feeds that button's
        // watcher.
        etPassword.addTextChangedListener(new EditChangeListener(tvNext));
        etSurepassword.addTextChangedListener(new EditChangeListener(tvNext));
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setReceiveActions() {
        // Registers the single action code this screen listens for; replies then reach
        // handleBroadcastReceiver below.
        addReceiveAction(268439555);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mTelPhone = getIntent().getStringExtra("telphone");
        Bundle bundle = getIntent().getExtras();
        // Callers must supply extras with a "password" entry, since both are used without a null
        // check.
        String pass = bundle.getString("password");
        // Mode "1" shows the find-password title and "2" or "3" show the change-password title.
        // Any other value keeps the layout's title and leaves passWordType empty.
        if (pass.equals("1")) {
            mPasswordTitleTv.setText("找回密码");
            passWordType = "1";
        } else if (pass.equals("2")) {
            mPasswordTitleTv.setText("修改密码");
            passWordType = "2";
        }else if(pass.equals("3")){
            mPasswordTitleTv.setText("修改密码");
            passWordType = "3";
        }

    }

    @OnClick({R.id.ll_back_reset_password, R.id.img_password_show_resetpwd, R.id.img_surepassword_show_resetpwd, R.id.tv_next_resetpwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_reset_password:
                finish();
                break;
            case R.id.img_password_show_resetpwd:
                // The hidden state combines the text class with the password variation; the shown
                // state sets the visible-password variation so the characters are displayed.
                if (isPwdShow) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    isPwdShow = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isPwdShow = true;
                }
                break;
            case R.id.img_surepassword_show_resetpwd:
                if (isSurePwdShow) {
                    etSurepassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    isSurePwdShow = false;
                } else {
                    etSurepassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isSurePwdShow = true;
                }
                break;
            case R.id.tv_next_resetpwd:
                String strPwd = etPassword.getText().toString();
                String strSurePwd = etSurepassword.getText().toString();
                // Both entries must pass the password format check and then match each other. If
                // either step fails, no request is sent from here.
                if (CheckUtils.checkPassWord(strPwd) && CheckUtils.checkPassWord(strSurePwd)) {
                    if (CheckUtils.compareFirmPassword(strPwd, strSurePwd)) {
                        sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", WiResetUserPasswordActivity.this);
                        // The user type comes from the "password.txt" preference file and is an
                        // empty string when it was never saved.
                        String userType = (String) sharedpreferenceUitl.read("userType", "");
                        ResetPasswordRequest request = new ResetPasswordRequest();
                        request.setUserName(mTelPhone);
                        // The confirmation entry is the value sent, once the comparison above has
                        // accepted it.
                        request.setPassWord(strSurePwd);
                        request.setUserType(userType);
                        // The string is the progress dialog text; handleBroadcastReceiver hides
                        // that dialog when a reply arrives.
                        sendRequest(request, "密码重置中...");
                    }
                }
                break;
        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        // Every non-null reply hides the progress dialog first. The status alone decides success,
        // and every failure shows the same fixed message.
        if (msg != null) {
            hideDialog();
            int ret = msg.getStatus();
            if (ret == HttpConstans.SUCCESS) {
                toast("密码重置成功");
                // After a reset the stored session is discarded, so the user has to sign in again.
                logout();
            } else {
                toast("用户名不存在或未绑定手机号");
            }

        }
    }


    /**
     * 用户注销登录
     */
    private void logout() {
        //清空
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.SHARE_PREFERENCE_FILE_KEY);
        // Clears the four login-related preference files in turn, then stops push and blanks the
        // push alias before opening the login screen.
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.MAIN_FILE_KEY);
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.PERSION_FILE_KEY);
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.COMMPY_FILE_KEY);
        PLog.d("userCount is logout Jpush is stop  ...");
        JPushInterface.stopPush(this);
        //设置别名
        TagAliasOperatorHelper.getInstance().setAlias("");
        //跳转登录
        ActivityTools.startActivity(this, WiLoginActivity.class, true);


    }
}
