/*
 * Collects and confirms the new account password, then sends one of two registration requests
 * depending on the usertype extra and waits for a broadcast reply. onCreate reads the phone
 * number, usertype and a serialized RegisterModel from the starting intent. The next button checks
 * both password fields; a matching pair becomes a RegisterRequest when usertype is 2, or otherwise
 * a DwZcRequest that carries the model as JSON. handleBroadcastReceiver reacts to the two message
 * types registered in setReceiveActions: on success it shows a toast and opens the login screen,
 * and on failure it shows the error text.
 */
package com.priteria.communitycollection.ui;

import android.support.design.widget.TextInputEditText;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.EditChangeListener;
import com.priteria.communitycollection.bean.RegisterModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.DwZcRequest;
import com.priteria.communitycollection.request.RegisterRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.ToastUitl;

public class WiRegeistUserPassWordActivity extends AbstractActivity {

    @BindView(R.id.ll_back_register_pwd)
    LinearLayout llBack;
    @BindView(R.id.et_password_register_pwd)
    TextInputEditText etPasswordRegister;
    @BindView(R.id.et_surepassword_register_pwd)
    TextInputEditText etSurepasswordRegister;
    @BindView(R.id.btn_next_regeist_user_pwd)
    TextView btnNextRegeist;
    @BindView(R.id.ll_password_show_regeistpwd)
    RelativeLayout llPwdShow;
    @BindView(R.id.ll_surepassword_show_regeistpwd)
    RelativeLayout llSurePwdShow;
    private String strIphone = "";
    private int userType = 0;//1、单位注册2、普通用户
    /**
     * Passed in by the previous screen; only the else branch of the next button reads it.
     */
    RegisterModel model = null;


    @Override
    protected int loadLayout() {
        return R.layout.activity_regeist_set_password;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        // Both fields feed the same next button through EditChangeListener, so typing in either
        // field updates that button.
        etPasswordRegister.addTextChangedListener(new EditChangeListener(btnNextRegeist));
        etSurepasswordRegister.addTextChangedListener(new EditChangeListener(btnNextRegeist));

    }

    @Override
    protected void loadData() {


    }

    @Override
    protected void setReceiveActions() {
        // Only broadcasts of these two types reach the switch in handleBroadcastReceiver, and each
        // one matches a case there.
        addReceiveAction(268439554);
        addReceiveAction(268443684);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        if (getIntent() != null && getIntent().getExtras() != null) {
            model = (RegisterModel) getIntent().getExtras().getSerializable("RegeistUer");
            strIphone = getIntent().getExtras().getString("telphone");
            // Read directly with getIntExtra, default 0; a missing value or 0 falls into the else
            // branch of the next button.
            userType = getIntent().getIntExtra("usertype", 0);

        }
    }

    /**
     * Each flag records whether its field is currently shown as plain text. Both start false, so
     * the first tap on a row reveals its field.
     */
    private boolean isPwdShow;
    private boolean isSurePwdShow;

    @OnClick({R.id.ll_back_register_pwd, R.id.ll_password_show_regeistpwd, R.id.ll_surepassword_show_regeistpwd, R.id.btn_next_regeist_user_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_register_pwd:
                finish();
                break;
            case R.id.ll_password_show_regeistpwd:
                // Each tap switches the input type between hidden and visible password, then flips
                // the flag so the next tap reverses it.
                if (isPwdShow) {
                    etPasswordRegister.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isPwdShow = false;
                } else {
                    etPasswordRegister.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isPwdShow = true;
                }
                break;
            case R.id.ll_surepassword_show_regeistpwd:
                if (isSurePwdShow) {
                    etSurepasswordRegister.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isSurePwdShow = false;
                } else {
                    etSurepasswordRegister.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isSurePwdShow = true;
                }
                break;
            case R.id.btn_next_regeist_user_pwd:
                /**注册*/
                String strPassword = etPasswordRegister.getText().toString();
                String strConfirmPwd = etSurepasswordRegister.getText().toString();
                // Both fields must pass CheckUtils.checkPassWord and then match each other; if any
                // check fails, the click ends and no request is sent.
                if (CheckUtils.checkPassWord(strPassword) && CheckUtils.checkPassWord(strConfirmPwd)) {
                    if (CheckUtils.compareFirmPassword(strPassword, strConfirmPwd)) {
                        // With usertype 2 the request carries the phone and password, with an
                        // empty name and ID card. Any other value, 0 included, takes the other
                        // branch.
                        if (userType == 2) {
                            /**普通用户*/
                            RegisterRequest registerRequest = new RegisterRequest();
                            registerRequest.setUserName(strIphone);
                            registerRequest.setPassWord(etPasswordRegister.getText().toString());
                            registerRequest.setName("");
                            registerRequest.setIdCard("");
                            registerRequest.setUserType(userType);
                            sendRequest(registerRequest,"帐号注册中请稍候...");
                        } else {
                            // Set to 1 here, so the model's user type is always sent as the string
                            // "1", whatever value arrived.
                            userType = 1;
                            /**单位注册*/
                            DwZcRequest dwZcRequest = new DwZcRequest();
                            model.setPassWord(strPassword);
                            model.setUserName(strIphone);
                            model.setUserType("" + userType);
                            // The model is serialized with bean2Json and sent as the single param
                            // field of DwZcRequest.
                            dwZcRequest.setParam(bean2Json(model));
                            sendRequest(dwZcRequest,"帐号注册中请稍候...");
                        }
                    }
                }

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The progress dialog started by sendRequest is hidden for every non-null message,
            // before its type is checked.
            hideDialog();
            int type = msg.getType();
            int ret = msg.getStatus();
            switch (type) {
                // Both registration replies are handled the same way: success shows a toast and
                // opens WiLoginActivity, and any other status shows the message's error text.
                case 268439554://普通注册
                    if (HttpConstans.SUCCESS == ret) {
                        ToastUitl.showShort("帐号注册成功");
                        ActivityTools.startActivity(this, WiLoginActivity.class, true);

                    } else {
                        toast(msg.getErrorMessage());
                    }
                    break;
                case 268443684://单位注册
                    if (HttpConstans.SUCCESS == ret) {
                        ToastUitl.showShort("帐号注册成功");
                        ActivityTools.startActivity(this, WiLoginActivity.class, true);
                    } else {
                        toast(msg.getErrorMessage());
                    }
                    break;

            }
        }
    }
}
