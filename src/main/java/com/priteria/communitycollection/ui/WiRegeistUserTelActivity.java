/*
 * Takes a phone number, requests an SMS verification code for it, and has the server check the
 * number and code before opening the password screen. Tapping the code link checks the number,
 * starts a 60-tick countdown on a Timer and sends the code request. The Timer thread posts each
 * remaining count to a Handler, which updates the link text and turns the link back on at zero.
 * The next button checks both fields, saves them as pending values and sends the check request.
 * When that request's success broadcast arrives, handleBroadcastReceiver passes the pending phone
 * and usertype (and, for usertype 1, the RegisterModel) to WiRegeistUserPassWordActivity.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.EditChangeListener;
import com.priteria.communitycollection.bean.RegisterModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.GetUserTelVerifCellPhoneRequest;
import com.priteria.communitycollection.request.GetUserTelVerifyingCodeRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;

import java.util.Timer;
import java.util.TimerTask;

public class WiRegeistUserTelActivity extends AbstractActivity {

    @BindView(R.id.ll_back_regeist_user)
    LinearLayout llBack;
    @BindView(R.id.et_username_register)
    TextInputEditText etUsername;
    @BindView(R.id.et_verifycode_register)
    TextInputEditText etVerifycode;
    @BindView(R.id.btn_next__register_pwd)
    TextView btnRegeist;
    @BindView(R.id.tv_hite_register_verifycode)
    TextView mHiteResetpwdVerifycode;
    @BindView(R.id.tv_verify_code_register)
    TextView tvVerifyCode;
    /**
     * Only one countdown runs at a time: newTimer cancels any earlier Timer before creating a new
     * one, and closeTimer and onDestroy cancel it.
     */
    private Timer timer;
    @BindView(R.id.img_clear_register)
    ImageView imgClear;
    /**
     * Taken from the usertype extra; 1 leads to the branch that needs the model, and any other
     * value leads to the plain branch.
     */
    private int userType = 0;//1、单位注册2、普通用户


    private void newTimer(){
        if (timer != null ){
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Starts at once and repeats every 1000 ms, so the first tick arrives immediately carrying
        // 59.
        timer.schedule(new SelfTimerTask(){}, 0,1000);// 1s
    }

    private class SelfTimerTask extends TimerTask {
        /**
         * Each task has its own counter; the first run lowers it to 59 and the sixtieth run to 0,
         * which is when the handler stops the timer.
         */
        private int mrecLen=60;
        @Override
        public void run() {
            mrecLen--;
            // run executes on the Timer's thread, so it sends the count as a message with what 1
            // and arg1 set instead of changing views directly.
            final Message message = new Message();
            message.what = 1;
            message.arg1 = mrecLen;
            handler.sendMessage(message);
        }
    }

    private void closeTimer(){

        if (timer != null ){
            timer.cancel();
            timer = null;
        }
    }

    /**
     * The Handler is created along with the activity on its thread, so handleMessage updates the
     * views on that thread.
     */
    private final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    int left =  msg.arg1;
                    tvVerifyCode.setText( left + "秒后重发");
                    // At 0 the text is set twice, first to the count and then to the retry text,
                    // and the link becomes tappable again.
                    if(left<= 0){
                        closeTimer();
                        tvVerifyCode.setText( "重新获取验证码");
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
    RegisterModel model = null;
    /**
     * Hold the phone and code that went out with the last check request; both stay null until the
     * first request is sent.
     */
    private String pendingPhone = null;
    private String pendingCode = null;

    @Override
    protected int loadLayout() {
        return R.layout.activity_regeist_user;

    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        etUsername.addTextChangedListener(new EditChangeListener(btnRegeist));
        etVerifycode.addTextChangedListener(new EditChangeListener(btnRegeist));

    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443671);
        addReceiveAction(268443672);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            model = (RegisterModel) getIntent().getExtras().getSerializable("RegeistUer");
            userType = getIntent().getIntExtra("usertype",0);
        }
    }

    @OnClick({R.id.ll_back_regeist_user, R.id.btn_next__register_pwd, R.id.img_clear_register, R.id.tv_verify_code_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_regeist_user:
                finish();
                break;
            case R.id.btn_next__register_pwd://下一步
                String strUsername = etUsername.getText().toString();
                String strVerifycode = etVerifycode.getText().toString();

                // Nothing is sent unless CheckUtils accepts both the number and the code.
                if (CheckUtils.checkRegisterPhone(strUsername) && CheckUtils.checkVerifyCode(strVerifycode)) {
                    getVerifyCallPhone(strVerifycode, strUsername);
                }
                break;
            case R.id.img_clear_register:
                etUsername.setText("");
                break;
            case R.id.tv_verify_code_register: //注册获取验证码

                String telphone = etUsername.getText().toString();
                if (CheckUtils.checkRegisterPhone(telphone)) {
                    // The link is turned off during the countdown, so it cannot be tapped again
                    // until the handler turns it back on at zero.
                    mHiteResetpwdVerifycode.setVisibility(View.GONE);
                    newTimer();
                    tvVerifyCode.setClickable(false);
                    tvVerifyCode.setEnabled(false);
                    etVerifycode.setEnabled(true);
                    // The request goes out only for a non-empty number, after the countdown has
                    // already started.
                    if (!TextUtils.isEmpty(telphone)) {
                        getVerifyCode(telphone);
                    }
                }
                break;
        }
    }

    private void getVerifyCode(String phone) {

        GetUserTelVerifyingCodeRequest request = new GetUserTelVerifyingCodeRequest();
        request.setTelPhone(phone);
        sendRequest(request);

    }

    private void getVerifyCallPhone(String verify, String phone) {
        GetUserTelVerifCellPhoneRequest request = new GetUserTelVerifCellPhoneRequest();
        // Saved before sending so that the success reply passes on exactly these values.
        pendingPhone = phone;
        pendingCode = verify;
        request.setTelPhone(phone);
        request.setSmscode(verify);
        sendRequest(request,"验证中请稍后....");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the Timer here stops further ticks from posting messages to the handler once
        // the screen is gone.
        closeTimer();
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            hideDialog();
            int type = msg.getType();
            int ret = msg.getStatus();
            switch (type) {
                case 268443671://获取短信
                    // A failed code request shows the error. Success shows nothing, since the
                    // countdown already started when the link was tapped.
                    if (HttpConstans.SUCCESS != ret) {
                        toast(msg.errorMessage);
                    }
                    break;
                case 268443672://校验手机号和验证码
                    if (HttpConstans.SUCCESS == ret) {
                        String strUsername = pendingPhone;
                        String strVerifycode = pendingCode;
                        // The values sent with the request are forwarded, so any edits made
                        // while waiting are ignored.
                        if (strUsername != null && strVerifycode != null && CheckUtils.checkRegisterPhone(strUsername) && CheckUtils.checkVerifyCode(strVerifycode)) {
                            // With usertype 1, the screen opens only if a model came in the
                            // intent; otherwise a toast is shown and the user stays here.
                            if(userType==1){
                                Bundle bundle = new Bundle();
                                bundle.putString("telphone", strUsername);
                                bundle.putInt("usertype", userType);
                                if(model!=null) {
                                    bundle.putSerializable("RegeistUer", model);
                                    ActivityTools.startActivity(this, WiRegeistUserPassWordActivity.class, bundle, true);
                                }else {
                                    toast("单位注册不可用，请到电脑端注册");
                                }
                            }else {
                                // Any other usertype, 0 included, opens the password screen with
                                // just the phone and usertype.
                                Bundle bundle = new Bundle();
                                bundle.putString("telphone", strUsername);
                                bundle.putInt("usertype", userType);
                                ActivityTools.startActivity(this, WiRegeistUserPassWordActivity.class, bundle, true);
                            }
                        }
                    } else {

                        toast(msg.errorMessage);
                    }
                    break;


            }
        }
    }
}
