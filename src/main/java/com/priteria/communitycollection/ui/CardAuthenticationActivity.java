/*
 * Identity-card verification screen: the user fills in name and ID number, plus company name and
 * credit code when the user type is 1, by typing or from card JSON returned by AutoCameraActivity,
 * then submits them as a CardAuthenticationRequest. When SharedPreferencesUtils.getUserSfzr()
 * gives 1, the submit and read-card controls are hidden and a GetSmzrzCardRequest loads the saved
 * record, which then fills the fields read-only. Replies arrive in handleBroadcastReceiver under
 * the two message types registered in setReceiveActions. The sex and birth pickers respond only
 * while that flag is 0.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.CardAuthenticationRequest;
import com.priteria.communitycollection.request.GetSmzrzCardRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.VDialog;
import com.priteria.communitycollection.view.wheelview.WiDateTimePickerDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证认证页面
 */
public class CardAuthenticationActivity extends AbstractActivity implements WiDateTimePickerDialog.DateTimePickerListener {

    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;

    /**
     * 姓名
     */
    @BindView(R.id.card_authentication_et_name)
    EditText cardAuthenticationEtName;
    /**
     * 身份证号码
     */
    @BindView(R.id.card_authentication_et_id)
    EditText cardAuthenticationEtId;

    /**
     * 提交
     */
    @BindView(R.id.card_authentication_btn_sumbit)
    Button cardAuthenticationBtnSumbit;
    /**
     *    读取身份证正反面
     *
     *
     * */
    @BindView(R.id.read_card_authentication)
    RelativeLayout readCardAuthentication;
    @BindView(R.id.sex_card_rz_ll)
    LinearLayout llSex;
    @BindView(R.id.rl_sex_card_authentication)
    RelativeLayout rlSex;
    @BindView(R.id.tv_sex_card_authentication)
    TextView tvSex;
    /**
     * Sex code set by the sex dialog or the scanned card: "1" for 男, "2" for 女. It stays null
     * until one of them runs.
     */
    private String mSex;
    @BindView(R.id.card_authentication_tv_birt)
    TextView cardAuthenticationTvBirt;
    @BindView(R.id.borth_card_rz_ll)
    LinearLayout llBorth;
    @BindView(R.id.card_authentication_tv_phone)
    TextView cardAuthenticationTvPhone;
    @BindView(R.id.phone_card_rz_ll)
    LinearLayout llPhone;
    @BindView(R.id.card_authentication_tv_user_type)
    TextView userTypeTv;
    @BindView(R.id.user_type_card_rz_ll)
    LinearLayout llUserType;
    @BindView(R.id.card_authentication_et_company_name)
    EditText cardAuthenticationEtCompanyName;
    @BindView(R.id.card_authentication_et_company_id)
    EditText cardAuthenticationEtCompanyId;
    @BindView(R.id.card_authentication_ll_company)
    LinearLayout cardAuthenticationLlCompany;

    /**
     * Created in onCreate. Picked dates come back through onDateTimePickerFinished, with the
     * clicked view id as the request code.
     */
    private WiDateTimePickerDialog wiDateTimePickerDialog;
    /**
     * JSON holding Num, Name, Sex and Birt objects, each with a "value" string. onCreate parses it
     * into the form only when it is non-empty.
     */
    private String idCardInfoJson;

    /**
     * Read once when the activity object is built. Type 1 makes the company fields required on
     * submit; type 2 hides the company block in loadData.
     */
    int userType = SharedPreferencesUtils.getUserType();

    /**
     * Copy of SharedPreferencesUtils.getUserSfzr() taken in onCreate. 1 switches loadData to
     * showing the saved record, 0 enables the sex and birth pickers, and other values do neither.
     */
    private int mSmzrz;
    /**
     * Taken from the "ewmPtfw" extra only when the launching intent has extras; null otherwise.
     */
    private String ewmUrl;

    @Override
    protected void onCreate() {
        // Binding has to come first, because the parsing just below writes into bound views.
        ButterKnife.bind(this);

        if (!TextUtils.isEmpty(idCardInfoJson)) {
            processIdcardInfo(idCardInfoJson);
            processNameInfo(idCardInfoJson);
            processSexInfo(idCardInfoJson);
            processBirtInfo(idCardInfoJson);
        }


        // Show type 2 is passed straight to WiDateTimePickerDialog. This activity is the listener
        // for the result.
        wiDateTimePickerDialog = new WiDateTimePickerDialog(this);
        wiDateTimePickerDialog.setmShowType(2);
        wiDateTimePickerDialog.setDateTimePickerListener(this);

        mSmzrz = SharedPreferencesUtils.getUserSfzr();
        // Both null checks keep a launch without extras from throwing here.
        if (getIntent() != null && getIntent().getExtras() != null)
            ewmUrl = getIntent().getExtras().getString("ewmPtfw");
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_card_authentication;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Personal users (type 2) lose the company block. When mSmzrz is 1, the form turns into a
     * display: submit and card reading are hidden and the saved record is fetched.
     */
    @Override
    protected void loadData() {
        if (userType == 2) {
            cardAuthenticationLlCompany.setVisibility(View.GONE);
        }

        if (mSmzrz == 1) {
            cardAuthenticationBtnSumbit.setVisibility(View.GONE);
            readCardAuthentication.setVisibility(View.GONE);

            //加载数据
            selectSmzrzData();
        }
    }

    /**
     * Reply comes back as message type 268443680, and handleBroadcastReceiver copies it into the
     * form.
     */
    private void selectSmzrzData() {

        GetSmzrzCardRequest request = new GetSmzrzCardRequest();
        request.setUserType(userType);
        request.setUserID(SharedPreferencesUtils.getUserId());
        sendRequest(request, "请求中请稍后...");
    }

    /**
     * Same two types that handleBroadcastReceiver switches on: 268443673 for the submit reply and
     * 268443680 for the saved-record reply.
     */
    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443673);
        addReceiveAction(268443680);
    }

    /**
     * One click handler for five views, dispatched by view id. The sex and birth rows ignore taps
     * unless mSmzrz is 0.
     */
    @OnClick({R.id.img_back_regeist, R.id.read_card_authentication, R.id.card_authentication_tv_birt,
            R.id.card_authentication_btn_sumbit, R.id.rl_sex_card_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_regeist:
                finish();
                break;
            case R.id.card_authentication_btn_sumbit:    //提交身份信息
                String userName = cardAuthenticationEtName.getText().toString();
                String idCard = cardAuthenticationEtId.getText().toString();
                String userID = SharedPreferencesUtils.getUserId();
                cardAuthenticationTvBirt.getText().toString();
                String companyName = cardAuthenticationEtCompanyName.getText().toString();
                String companyCode = cardAuthenticationEtCompanyId.getText().toString();
                // Checks run in this order: the ID format through CheckUtils.checkRegisterIdCard
                // (a false result sends nothing from here), then an empty name, then for type 1 an
                // empty company name and credit code. Any failure shows a toast and returns before
                // sendRequest.
                if (CheckUtils.checkRegisterIdCard(idCard)) {
                    if (TextUtils.isEmpty(userName)) {
                        toast("请输入姓名");
                        return;
                    }
                    CardAuthenticationRequest request = new CardAuthenticationRequest();
                    request.setUserType(userType);
                    request.setUserName(userName);
                    request.setIdCard(idCard);
                    request.setUserID(userID);
                    request.setIphone(SharedPreferencesUtils.getTelCount());
                    // Company fields are checked and set only for type 1, so any other type sends
                    // the request without them.
                    if (userType == 1) {
                        if (TextUtils.isEmpty(companyName)) {
                            toast("请输入单位名称");
                            return;
                        }
                        if (TextUtils.isEmpty(companyCode)) {
                            toast("请输入统一社会信用代码");
                            return;
                        }
                        request.setCompanyName(companyName);
                        request.setCompanyCode(companyCode);
                    }
                    sendRequest(request, "身份认证中请稍后...");

                }
                break;
            case R.id.read_card_authentication:    // 读取身份证
                // Request code 200 matches the check in onActivityResult, which also needs result
                // code 200 before it parses anything.
                startActivityForResult(new Intent(this, AutoCameraActivity.class), 200);
                break;
            case R.id.rl_sex_card_authentication:
                closeInputMethod(this);
                if (mSmzrz == 0) {
                    VDialog.
                            getDialogInstance().
                            showSelectSexDlg(this, rlSex, new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);

                                    // The dialog reports the choice in msg.arg1: 0 gives 女 and
                                    // code "2", 1 gives 男 and code "1". Any other value changes
                                    // nothing.
                                    switch (msg.arg1) {
                                        case 0:
                                            tvSex.setText("女");
                                            mSex = "2";
                                            break;
                                        case 1:
                                            tvSex.setText("男");
                                            mSex = "1";
                                            break;
                                    }
                                }
                            });
                }
                break;
            case R.id.card_authentication_tv_birt:
                if (mSmzrz == 0) {
                    //生日
                    wiDateTimePickerDialog.showDialog(R.id.card_authentication_tv_birt, System.currentTimeMillis());
                }
                break;
        }
    }

    /**
     * 处理身份证号码
     *
     * @param idCardInfoJson
     */
    private void processIdcardInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String strIcardNum = ((JSONObject) jsonObject.get("Num")).getString("value");
                cardAuthenticationEtId.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processNameInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String strName = ((JSONObject) jsonObject.get("Name")).getString("value");
                cardAuthenticationEtName.setText(strName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processSexInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String strSex = ((JSONObject) jsonObject.get("Sex")).getString("value");
                tvSex.setText(strSex);
                // Any text other than 男 or 女 is still shown in tvSex, but mSex keeps its previous
                // value.
                if (strSex.equals("男")) {
                    mSex = "1";
                } else if (strSex.equals("女")) {
                    mSex = "2";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void processBirtInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String strIcardNum = ((JSONObject) jsonObject.get("Birt")).getString("value");
                cardAuthenticationTvBirt.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int min) {
        switch (requestCode) {
            case R.id.card_authentication_tv_birt:
                // Year, month and day are printed as given, zero-padded to two digits. For example
                // 1990, 3, 7 gives "1990年03月07日".
                cardAuthenticationTvBirt.setText(String.format("%d年%02d月%02d日", year, month, day));
                break;
        }
    }


    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        // The progress dialog is hidden for any non-null message, before the type is checked.
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443673:
                    if (HttpConstans.SUCCESS == ret) {
                        toast("身份认证成功");
                        // After a successful submit, the name and ID are read back from the
                        // fields, stored with user type 1, and then AuthenticationActivity is
                        // started.
                        String userName = cardAuthenticationEtName.getText().toString();
                        String idCard = cardAuthenticationEtId.getText().toString();
                        SharedPreferencesUtils.setUserType(1, userName, idCard);
                        ActivityTools.startActivity(this, AuthenticationActivity.class, true);
                    } else {
                        // On failure the server's error text goes to the prompt dialog here, while
                        // the record lookup below only shows a toast.
                        showPromptDlg(msg.errorMessage);
                    }

                    break;
                case 268443680:    //实名制认证页面
                    if (HttpConstans.SUCCESS == ret) {
                        // A successful reply of this type has to be a LoginResult, or the cast
                        // throws.
                        LoginResult loginResult = (LoginResult) msg;
                        cardAuthenticationEtName.setText(loginResult.getName());
                        cardAuthenticationEtId.setText(loginResult.getIdCard());
                        // Each optional row becomes visible only when the record has a value for
                        // it: sex 1 or 2, a non-empty birth date or phone number, and user type 1
                        // or 2.
                        if (loginResult.getUserSex() == 1) {
                            llSex.setVisibility(View.VISIBLE);
                            tvSex.setText("男");
                        } else if (loginResult.getUserSex() == 2) {
                            llSex.setVisibility(View.VISIBLE);
                            tvSex.setText("女");
                        }
                        String userBirth = loginResult.getUserBirth();
                        if (userBirth != null && !userBirth.equals("")) {
                            llBorth.setVisibility(View.VISIBLE);
                            cardAuthenticationTvBirt.setText(userBirth);
                        }
                        String telPhone = loginResult.getTelPhone();
                        if (telPhone != null && !telPhone.equals("")) {
                            llPhone.setVisibility(View.VISIBLE);
                            cardAuthenticationTvPhone.setText(telPhone);
                        }
                        // This local userType hides the field of the same name, so the record's
                        // type does not change what submit checks.
                        int userType = loginResult.getUserType();
                        if (userType == 1) {
                            llUserType.setVisibility(View.VISIBLE);
                            userTypeTv.setText("企业用户");
                        }

                        else if (userType == 2) {
                            llUserType.setVisibility(View.VISIBLE);
                            userTypeTv.setText("个人用户");
                        }
                        cardAuthenticationTvBirt.setText(loginResult.getUserBirth());
                        // Turning off focus stops the displayed name and ID from being edited.
                        cardAuthenticationEtName.setFocusable(false);
                        cardAuthenticationEtId.setFocusable(false);
                    } else {
                        toast(msg.errorMessage);
                    }
                    break;
            }
        }
    }


    private void showPromptDlg(String prompt) {
        // Looks up the current activity from MyActivityManager, which need not be this one.
        // Nothing is shown when there is none or it is finishing.
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        if (currActy != null && !currActy.isFinishing()) {
            // The dialog is anchored on the first child of the window's content view.
            View view = ((ViewGroup) currActy.findViewById(android.R.id.content)).getChildAt(0);
            VDialog.getDialogInstance().showPromptDlg(currActy, view, prompt, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 200. The card JSON is read from the "idcardinfo" extra and parsed the
        // same way as in onCreate.
        if (requestCode == 200 && resultCode == 200) {
            if (data != null) {
                String result = data.getStringExtra("idcardinfo");
                if (!TextUtils.isEmpty(result)) {
                    processIdcardInfo(result);
                    processNameInfo(result);
                    processSexInfo(result);
                    processBirtInfo(result);
                }
            }
        }

    }
}
