/*
 * Middle step of the reset flow, also used to complete a missing phone number. It requests an SMS
 * code for the phone passed in, runs a 60-second resend countdown, and has the server check the
 * entered code before moving on. After a successful check, mode "4" sends a bind-phone request,
 * while every other mode opens the new-password screen with the phone and mode. Server replies
 * arrive in handleBroadcastReceiver, which either re-enters the click handler once the code is
 * confirmed, or after a bind logs out or offers a change-password dialog. The countdown runs on a
 * Timer thread and reaches the views only through the main-thread handler.
 */
package com.priteria.communitycollection.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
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
import com.priteria.communitycollection.request.BQSJHRequest;
import com.priteria.communitycollection.request.GetUserTelVerifCellPhoneRequest;
import com.priteria.communitycollection.request.GetUserTelVerifyingCodeRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.dailog.LoginPasswordDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 重置密码验证码页面
 */

public class WiResetUserVerifyCodeActivity extends AbstractActivity {
    @BindView(R.id.ll_back_resetpwd_verifycode)
    LinearLayout llBack;
    @BindView(R.id.et_verify_resetpwd_verifycode)
    TextInputEditText etVerifycode;
    @BindView(R.id.tv_getverify_resetpwd_verifycode)
    TextView tvVerifyCode;
    @BindView(R.id.tv_next_resetpwd_verifycode)
    TextView btnNext;
    @BindView(R.id.tv_hite_resetpwd_verifycode)
    TextView mHiteResetpwdVerifycode;
    @BindView(R.id.ll_back_resetpwd_verifycode_title_tv)
    TextView mpwdVerifycodeTitleTv;

    /**
     * Phone number from the "telphone" extra. It is used for the code request, the code check, the
     * bind request and forwarding. mCodeChecked below is set only by a successful check reply, and
     * it lets the next click skip the check.
     */
    private String mTelPhone;
    /** 服务器已校验过验证码 */
    private boolean mCodeChecked;


    /**
     * At most one countdown timer is held; newTimer and closeTimer both cancel it and clear the
     * field.
     */
    private Timer timer;
    private LoginPasswordDialog loginPasswordDialog;
    private SharedpreferenceUitl sharedpreferenceUitl;

    /**
     * Cancelling any earlier timer first means two countdowns never post ticks at the same time
     * when the resend button is tapped again.
     */
    private void newTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        timer = new Timer();
        // No initial delay and a 1000 ms period, so the first tick shows 59 right away.
        timer.schedule(new SelfTimerTask(), 0, 1000);
    }

    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_resetpwd_verifycode;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        etVerifycode.addTextChangedListener(new EditChangeListener(btnNext));
    }

    @Override
    protected void loadData() {
        loginPasswordDialog = initLoginPasswordDialog(this);
        // Reads the same preference file as the password screen; it supplies the user type and the
        // stored "password" value checked after a bind.
        sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", WiResetUserVerifyCodeActivity.this);

    }

    @Override
    protected void setReceiveActions() {
        // The three action codes matched by the cases in handleBroadcastReceiver below.
        addReceiveAction(268443671);
        addReceiveAction(268443698);
        addReceiveAction(268443672);
    }

    private class SelfTimerTask extends TimerTask {
        /**
         * Each task instance starts at 60 and decrements before sending, so it posts 59, 58 and so
         * on, reaching 0 on the sixtieth run, about 59 seconds after scheduling.
         */
        private int mrecLen = 60;

        @Override
        public void run() {
            mrecLen--;
            Message message = new Message();
            message.what = 1;
            message.arg1 = mrecLen;
            // run executes on the Timer thread, so the value is posted to the handler instead of
            // touching views here.
            handler.sendMessage(message);
        }
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mTelPhone = getIntent().getStringExtra("telphone");
        Bundle bundle = getIntent().getExtras();
        // Same mode mapping as the phone screen, including "4" for completing a phone number. Any
        // other value leaves passWordType empty.
        String pass = bundle.getString("password");
        if (pass.equals("1")) {
            mpwdVerifycodeTitleTv.setText("找回密码");
            passWordType = "1";
        } else if (pass.equals("2")) {
            mpwdVerifycodeTitleTv.setText("修改密码");
            passWordType = "2";
        } else if (pass.equals("3")) {
            mpwdVerifycodeTitleTv.setText("修改密码");
            passWordType = "3";
        } else if (pass.equals("4")) {
            mpwdVerifycodeTitleTv.setText("补全手机号");
            passWordType = "4";
        }
    }

    /**
     * Built during construction on the main thread, so its messages are handled on that thread and
     * can update views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int leftTime = msg.arg1;
                    tvVerifyCode.setText(leftTime + "秒后重发");
                    // At zero the timer is stopped, the resend button is enabled again and the
                    // hint is shown. Ticks above zero only update the label.
                    if (leftTime <= 0) {
                        closeTimer();
                        tvVerifyCode.setText("重新获取验证码");
                        tvVerifyCode.setClickable(true);
                        tvVerifyCode.setEnabled(true);
                        mHiteResetpwdVerifycode.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.ll_back_resetpwd_verifycode, R.id.tv_getverify_resetpwd_verifycode, R.id.tv_next_resetpwd_verifycode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_resetpwd_verifycode:
                finish();
                break;
            case R.id.tv_getverify_resetpwd_verifycode:
                // The countdown starts and the button is disabled before the phone is checked, so
                // this also happens when mTelPhone is empty and no request is sent.
                newTimer();
                mHiteResetpwdVerifycode.setVisibility(View.GONE);
                tvVerifyCode.setClickable(false);
                tvVerifyCode.setEnabled(false);
                etVerifycode.setEnabled(true);
                if (!TextUtils.isEmpty(mTelPhone)) {
                    //调用接口获取验证码
                    getVerifyCode(mTelPhone);
                }
                break;
            case R.id.tv_next_resetpwd_verifycode:
                String strVerifycode = etVerifycode.getText().toString();
                if (CheckUtils.checkVerifyCode(strVerifycode)) {
                        // Works in two passes. The first click only sends the check request and
                        // leaves the switch. The success reply sets mCodeChecked and calls this
                        // method again with btnNext, and that call continues below; later clicks
                        // skip the check.
                        if (!mCodeChecked) {
                            //先由服务器校验验证码
                            GetUserTelVerifCellPhoneRequest request = new GetUserTelVerifCellPhoneRequest();
                            request.setTelPhone(mTelPhone);
                            request.setSmscode(strVerifycode);
                            sendRequest(request, "验证中请稍后....");
                            break;
                        }
                        // Mode "4" binds the phone to the logged-in user; other modes go on to set
                        // a new password.
                        if (passWordType.equals("4")) {
                            if (!mTelPhone.equals("")) {
                                BQSJHRequest request = new BQSJHRequest();
                                request.setUserMobile(mTelPhone);
                                // The user id comes from stored login data, and the user type
                                // comes from the password preference file, with an empty string as
                                // the default.
                                request.setUserId(SharedPreferencesUtils.getUserId());
                                String userType = (String) sharedpreferenceUitl.read("userType", "");
                                request.setUserType(userType);
                                sendRequest(request, "手机号补全中请稍后...");
                            } else {
                                toast("手机号不能为空");
                            }

                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("telphone", mTelPhone);
                            bundle.putString("password", passWordType);
                            ActivityTools.startActivity(this, WiResetUserPasswordActivity.class, bundle, true);
                        }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        closeTimer();
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443671:
                    // For the SMS code request only a failure is reported; a success leaves the
                    // countdown running.
                    if (HttpConstans.SUCCESS != ret) {
                        toast(msg.errorMessage);
                    }
                    break;
                case 268443672://校验手机号和验证码
                    if (HttpConstans.SUCCESS == ret) {
                        mCodeChecked = true;
                        // Re-enters the click handler so the flow goes on without another tap; the
                        // code text is read and checked again on this pass.
                        onViewClicked(btnNext);
                    } else {
                        toast(msg.errorMessage);
                    }
                    break;
                case 268443698:
                    if (HttpConstans.SUCCESS == ret) {
                        toast("手机号码绑定成功");
                        String UserId = SharedPreferencesUtils.getUserId();
                        // Nothing more happens after a bind when no user id is stored. A stored
                        // "password" value of "1" ends the session, and any other value, including
                        // the empty default, shows the dialog.
                        if (!TextUtils.isEmpty(UserId)) {
                            String pass = (String) sharedpreferenceUitl.read("password", "");
                            if (pass.equals("1")) {
                                //注销登录
                                logout();
                            } else {
                                loginPasswordDialog.show();
                            }
                        }
                    } else {
                        toast(msg.errorMessage);
                    }
                    break;
            }
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getVerifyCode(String phone) {
        GetUserTelVerifyingCodeRequest getUserTelVerifyingCodeRequest = new GetUserTelVerifyingCodeRequest();
        getUserTelVerifyingCodeRequest.setTelPhone(phone);
        sendRequest(getUserTelVerifyingCodeRequest);
    }

    /**
     * Set to an empty string at construction, before onCreate assigns the mode; the dialog's
     * change button overwrites it with "3".
     */
    private String passWordType = "";

    /**
     * Builds a dialog that back presses and outside taps cannot dismiss, so the user has to
     * choose. Change opens the new-password screen in mode "3" with the same phone, and cancel
     * opens the login screen.
     */
    protected LoginPasswordDialog initLoginPasswordDialog(Context context) {
        LoginPasswordDialog.Builder builder = new LoginPasswordDialog.Builder(context);
        builder.setPositiveButton("修改", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("telphone", mTelPhone);
                passWordType = "3";
                bundle.putString("password", passWordType);
                ActivityTools.startActivity(WiResetUserVerifyCodeActivity.this, WiResetUserPasswordActivity.class, bundle, true);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityTools.startActivity(WiResetUserVerifyCodeActivity.this, WiLoginActivity.class, true);
            }
        });
        LoginPasswordDialog loginPasswordDialog = builder.create();
        loginPasswordDialog.setCanceledOnTouchOutside(false);
        loginPasswordDialog.setCancelable(false);
        return loginPasswordDialog;
    }

    /**
     * 用户注销登录
     */
    private void logout() {
        //清空
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.SHARE_PREFERENCE_FILE_KEY);
        // Same sequence as the password screen's logout: the four preference files are cleared,
        // push is stopped, the alias is blanked and login is opened.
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
