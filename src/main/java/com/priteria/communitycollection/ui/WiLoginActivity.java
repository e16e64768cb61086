/*
 * Login screen that sends the entered user name, password and account type as a LoginRequest and
 * handles the reply when it comes back as a broadcast WiMessage of the type registered in
 * setReceiveActions. On success it saves the login result as JSON plus several flags in a
 * preferences file. It then routes by the phone-binding flag and the password flag, either
 * straight to MainActivity or to one of two modal dialogs built in loadData. The same screen also
 * starts password reset and registration, passing Bundle flags that the target activities read.
 */
package com.priteria.communitycollection.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.EditChangeListener;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.jpush.TagAliasOperatorHelper;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.menus.MenuData;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.request.LoginRequest;
import com.priteria.communitycollection.result.LoginMsg;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.VDialog;
import com.priteria.communitycollection.view.dailog.LoginPasswordDialog;
import com.priteria.communitycollection.view.dailog.LoginUserNameDialog;

import java.util.List;

public class WiLoginActivity extends AbstractActivity {
    @BindView(R.id.checkbox_login_qiye)
    CheckBox checkboxLoginQiye;
    @BindView(R.id.ll_back_login)
    LinearLayout llBack;
    @BindView(R.id.tv_error_login)
    TextView tvError;
    @BindView(R.id.username_edit)
    EditText usernameEdit;
    @BindView(R.id.password_edit)
    EditText passwordEdit;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.login_btn)
    TextView tvlogin;
    @BindView(R.id.click_eye)
    RelativeLayout clickEye;
    @BindView(R.id.register_btn)
    TextView tvregister;
    @BindView(R.id.checkbox_login_geren)
    CheckBox checkboxLoginGeren;
    @BindView(R.id.rl_user_claer)
    RelativeLayout rlUserClaer;
    /**
     * True while the password field shows plain text; the clickEye listener flips it on each tap.
     */
    private boolean isShowPwd = false;
    /**
     * Sent with every login request and written to preferences before the forget-password screen
     * opens; after a successful login the stored value comes from the server result instead.
     */
    private int userType = 2; // 1 为企业，2 为个人，默认为 个人；

    /**
     * Both dialogs are created once in loadData and reused; handleBroadcastReceiver calls
     * isShowing on them, so they must exist before any login reply arrives.
     */
    private LoginUserNameDialog loginUserNameDialog; // 未绑定用户去设置账号密码dialog;
    private LoginPasswordDialog loginPasswordDialog; // 提示去修改密码；

    /**
     * Backed by the name "password.txt"; this screen writes the keys "userType", "password" and
     * "bindPhone" into it.
     */
    private SharedpreferenceUitl sharedpreferenceUitl;

    /**
     * Filled from the "ewmPtfw" extra in onCreate; a missing key gives null, which
     * TextUtils.isEmpty still treats as empty.
     */
    private String ewmUrl = "";
    private boolean isBindPhone = false;
    @Override
    protected int loadLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        // Each listener reacts only when its own box becomes checked and then unchecks the other;
        // the resulting unchecked callback is ignored, so userType follows the last box ticked.
        // Unticking the ticked box directly changes nothing and leaves userType at its last value.
        checkboxLoginGeren.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userType = 2;
                    checkboxLoginGeren.setChecked(true);
                    checkboxLoginQiye.setChecked(false);
                }
            }
        });
        checkboxLoginQiye.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    userType = 1;
                    checkboxLoginQiye.setChecked(true);
                    checkboxLoginGeren.setChecked(false);
                }
            }
        });
        clickEye.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setInputType replaces the whole input type, so TYPE_CLASS_TEXT has to be OR-ed
                // in on both branches to keep the field a text field.
                if (isShowPwd) {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    isShowPwd = false;
                } else {
                    passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    isShowPwd = true;
                }
            }
        });

        usernameEdit.addTextChangedListener(new EditChangeListener(tvlogin));
        passwordEdit.addTextChangedListener(new EditChangeListener(tvlogin));

    }

    @Override
    protected void loadData() {
        // The dialogs take this activity as their context, so their button handlers can start
        // activities from here.
        loginUserNameDialog = initLoginUserNameDialog(this);
        loginPasswordDialog = initLoginPasswordDialog(this);
        sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", this);

    }

    @Override
    protected void setReceiveActions() {
        // The same number is matched in handleBroadcastReceiver, so the two values must be changed
        // together.
        addReceiveAction(268439553);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Both getIntent() and its extras are checked, so a launch without extras leaves ewmUrl as
        // "".
        if (getIntent() != null && getIntent().getExtras() != null) {
            ewmUrl = getIntent().getExtras().getString("ewmPtfw");
        }
    }

    @OnClick({R.id.ll_back_login, R.id.login_btn, R.id.tv_forget_password, R.id.register_btn, R.id.rl_user_claer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_login:
               finish();
                break;
            case R.id.rl_user_claer:
                usernameEdit.setText("");
                break;

            case R.id.login_btn:
                LoginRequest request = new LoginRequest();
                String strUserName = usernameEdit.getText().toString();
                String strPwd = passwordEdit.getText().toString();
                // Either field empty shows a toast and sends nothing; otherwise the request
                // carries both texts unchanged, plus the checkbox type.
                if (TextUtils.isEmpty(strUserName) || TextUtils.isEmpty(strPwd)) {
                    toast("\u8bf7\u8f93\u5165\u8d26\u53f7\u6216\u5bc6\u7801\uff01");
                    return;
                }
                request.setUserName(strUserName);
                request.setPassWord(strPwd);
                request.setUserType(userType);
                sendRequest(request, "\u767b\u5f55\u4e2d\u8bf7\u7a0d\u540e...");
                break;
            case R.id.tv_forget_password:
                // Saves the chosen type for the reset flow, then opens WiResetUserTelPhoneActivity
                // with "password" set to "1". The dialogs below open the same activity with "3"
                // and "4", so this value is what separates the three entry points.
                sharedpreferenceUitl.write("userType",""+userType);
                Bundle forgetBundle = new Bundle();
                forgetBundle.putString("password","1");
                ActivityTools.startActivity(this, WiResetUserTelPhoneActivity.class,forgetBundle,true);
                break;
            case R.id.register_btn:
                // Declared final because the anonymous Handler fills it later. An arg1 of 1 opens
                // ID-card registration and an arg1 of 2 opens phone registration, each with a
                // matching "usertype"; any other value opens nothing.
                final Bundle bundle = new Bundle();
                VDialog.getDialogInstance().showSelectRegistTypeDlg(WiLoginActivity.this, tvregister, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.arg1) {
                            case 1:
                                bundle.putInt("usertype",1);
                                ActivityTools.startActivity(WiLoginActivity.this, WiRegeistUserIdCardActivity.class,bundle,true);
                                break;
                            case 2:
                                bundle.putInt("usertype",2);
                                ActivityTools.startActivity(WiLoginActivity.this, WiRegeistUserTelActivity.class,bundle,true);
                                break;
                        }
                    }
                });
                break;
            default:
                break;

        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // Closes the progress dialog that sendRequest opened, on both success and failure.
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268439553:
                    if (HttpConstans.SUCCESS == ret) {
                        toast("\u767b\u5f55\u6210\u529f");
                        // The cast relies on every reply of this type being a LoginMsg.
                        LoginMsg loginResult = (LoginMsg) msg;
                        PLog.d("WiLoginActivity  loginsuccess -->> LoginResult"+loginResult);
                        if (loginResult != null && loginResult.getLoginResult() !=null) {
                            // The menu list and the login flag are set on the result before it is
                            // serialized, so the saved JSON carries them.
                            List<MenuBean> been = MenuData.addMenu();
                            LoginResult loginResultData = loginResult.getLoginResult();
                            loginResultData.setBeen(been);
                            loginResultData.setLogin(1);
                            SharedPreferencesUtils.saveLoginRsult(bean2Json(loginResult));
                            // The type saved here comes from the server result, not from the
                            // checkboxes.
                            sharedpreferenceUitl.write("userType",""+loginResult.getLoginResult().getUserType());
                            String password = passwordEdit.getText().toString();
                            // Routing only happens while the password field still holds text; the
                            // push and alias steps below run either way.
                            if (password !=null && !password.equals("")) {
                                String czbs = loginResult.getLoginResult().getCzbs();
                                // A missing password flag is treated as "1", which goes straight
                                // to MainActivity when the phone is bound or the binding flag is
                                // empty.
                                if (czbs == null) {
                                    czbs = "1";
                                }
                                sharedpreferenceUitl.write("password",czbs);

                                // The binding flag "0" shows the bind dialog, and "1" falls
                                // through to the password-flag check. Any other non-empty value is
                                // saved but opens nothing. For example, sjhbs "1" with czbs "2"
                                // shows the change-password dialog.
                                String bindPhone = loginResult.getLoginResult().getSjhbs();
                                if (bindPhone !=null && !bindPhone.equals("")) {
                                    sharedpreferenceUitl.write("bindPhone",bindPhone);
                                    if (bindPhone.equals("0")) { //等于零的时候，去设置登录号码和密码；
                                        loginUserNameDialog.show();
                                    } else if (bindPhone.equals("1")){ // 1 就是绑定电话，密码需要判断；
                                        if (czbs.equals("1")) {
                                            ActivityTools.startActivity(this,MainActivity.class,true);
                                        } else {
                                            loginPasswordDialog.show();
                                        }
                                    }

                                } else {
                                     // An empty or missing binding flag is saved as "" and then
                                     // handled like a bound phone.
                                     sharedpreferenceUitl.write("bindPhone","");
                                    if (czbs.equals("1")) {
                                        ActivityTools.startActivity(this,MainActivity.class,true);
                                    } else {
                                        loginPasswordDialog.show();
                                    }
                                }
                            }
                            //如果极光推送暂停，再次登录，重新开启
                            if (JPushInterface.isPushStopped(this)) {
                                JPushInterface.init(this);
                                JPushInterface.resumePush(this);
                                PLog.d("WiLoginActivity"," App is login Jpush  init ");
                            }
                            // The phone number from the result becomes the push alias on every
                            // successful login that has result data.
                            String telPhone = loginResult.getLoginResult().getTelPhone();
                            TagAliasOperatorHelper.getInstance().setAlias(telPhone);
                        } else {
                            // Reached when the status is success but the message carries no login
                            // result; only the error message is shown, and no navigation happens.
                            toast(msg.getErrorMessage());
                        }

                        // This runs after the routing above, so unless the bind or password dialog
                        // is showing, a QR link opens HotSpotNewsActivity as well.
                        if (!TextUtils.isEmpty(ewmUrl) && !loginUserNameDialog.isShowing() && !loginPasswordDialog.isShowing()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "\u6b63\u5728\u52a0\u8f7d");
                            bundle.putString("url", ewmUrl);
                            ActivityTools.startActivity(this, HotSpotNewsActivity.class, bundle, true);
                        }

                    } else {
                        // A failed login shows its message in the inline error view instead of a
                        // toast, and the view stays visible after later attempts.
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(msg.getErrorMessage());
                    }
                    break;
            }
        }
    }

    /**
     * 未设置用户名，密码跳转事件；
     */

    protected LoginUserNameDialog initLoginUserNameDialog(Context context) {
        // The bind button acts only while the dialog is still showing, then opens
        // WiResetUserTelPhoneActivity with "password" set to "4". The dialog cannot be cancelled,
        // so this button is the only way out.
        LoginUserNameDialog.Builder builder = new LoginUserNameDialog.Builder(context);
        builder.setPositiveButton("\u7ed1\u5b9a", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (loginUserNameDialog.isShowing()) {
                    loginUserNameDialog.dismiss();
                    Bundle bindBundle = new Bundle();
                    bindBundle.putString("password","4");
                    ActivityTools.startActivity(WiLoginActivity.this, WiResetUserTelPhoneActivity.class,bindBundle,false);
                }
            }
        });
        LoginUserNameDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }
    /**
     * 提示修改密码的对话框，取消则进入主界面。
     */

    protected LoginPasswordDialog initLoginPasswordDialog(Context context) {
        LoginPasswordDialog.Builder builder = new LoginPasswordDialog.Builder(context);
        // The change button opens the reset screen with "password" set to "3", and the cancel
        // button goes to MainActivity. The dialog is not cancelable, so one of the two buttons
        // must be pressed.
        builder.setPositiveButton("\u4fee\u6539", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("password","3");
                ActivityTools.startActivity(WiLoginActivity.this, WiResetUserTelPhoneActivity.class,bundle,true);

            }
        });
        builder.setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityTools.startActivity(WiLoginActivity.this,MainActivity.class,true);
            }
        });
        LoginPasswordDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

}
