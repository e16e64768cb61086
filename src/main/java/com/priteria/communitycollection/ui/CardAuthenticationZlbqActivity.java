/*
 * Lets the signed-in user complete their identity record with a name and ID-card number, typed in
 * or filled from a card scan, and submits it to the server. If both values are already saved,
 * loadData shows them read-only and hides the scan row and submit button. Tapping the scan row
 * opens AutoCameraActivity, and onActivityResult parses the returned JSON into the two fields plus
 * the birth-date and sex fields. Submitting validates the input and sends a ZLBQRequest. The reply
 * arrives as a broadcast in handleBroadcastReceiver, which saves the values locally and opens the
 * next screen. Sex and birth date reach storage only through a successful reply, so they hold the
 * last scan's values, or 0 and an empty string if no scan ran.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.ZLBQRequest;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.VDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class CardAuthenticationZlbqActivity extends AbstractActivity {


    @BindView(R.id.card_authentication_et_name)
    EditText cardAuthenticationEtName;
    @BindView(R.id.card_authentication_et_id)
    EditText cardAuthenticationEtId;
    @BindView(R.id.read_card_authentication)
    RelativeLayout readCardAuthentication;
    @BindView(R.id.card_authentication_btn_sumbit)
    Button cardAuthenticationBtnSumbit;

    private int mSmzrz;
    /**
     * Holds the "jfrh" extra from the launching intent. After a successful reply, any non-empty
     * value opens the H5 screen instead of AuthenticationActivity. A missing extra gives null,
     * which TextUtils.isEmpty also treats as empty.
     */
    private String strFlag = "";
    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;
    /**
     * Filled only from a scan's "Birt" value and stored as received. It stays empty if the user
     * types the fields by hand.
     */
    private String csrq = "";//出生日期
    //xb 1为男 2为女
    private int xb = 0;

    @Override
    protected int loadLayout() {
        return R.layout.activity_card_authentication_zlbq;
    }

    @Override
    protected void onCreate() {
        // Binding must come first, because every bound view field is null until it runs.
        ButterKnife.bind(this);
        mSmzrz = SharedPreferencesUtils.getUserZlbq();
        strFlag = getIntent().getStringExtra("jfrh");
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Both saved values must be non-empty; a saved name with an empty card number leaves the
        // form editable.
        if ((!TextUtils.isEmpty(SharedPreferencesUtils.getUserCard())) && (!TextUtils.isEmpty(SharedPreferencesUtils.getUserName()))) {
            cardAuthenticationBtnSumbit.setVisibility(View.GONE);
            readCardAuthentication.setVisibility(View.GONE);
            cardAuthenticationEtName.setText(SharedPreferencesUtils.getUserName());
            cardAuthenticationEtId.setText(SharedPreferencesUtils.getUserCard());
            // The cursor and both focus flags are turned off so the field cannot take focus by key
            // or touch and shows no caret, which leaves it display-only.
            cardAuthenticationEtName.setCursorVisible(false);
            cardAuthenticationEtName.setFocusable(false);
            cardAuthenticationEtName.setFocusableInTouchMode(false);
            cardAuthenticationEtId.setCursorVisible(false);
            cardAuthenticationEtId.setFocusable(false);
            cardAuthenticationEtId.setFocusableInTouchMode(false);
        }

    }

    @Override
    protected void setReceiveActions() {
        // Registers the message type the submit reply arrives under. handleBroadcastReceiver
        // matches the same number, so the two must change together.
        addReceiveAction(268443697);
    }

    @OnClick({R.id.read_card_authentication, R.id.card_authentication_btn_sumbit, R.id.img_back_regeist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_regeist:
                finish();
                break;
            case R.id.read_card_authentication:
                // Request code 200; onActivityResult accepts the scan only when the result code is
                // also 200.
                startActivityForResult(new Intent(this, AutoCameraActivity.class), 200);
                break;
            case R.id.card_authentication_btn_sumbit:
                String userName = cardAuthenticationEtName.getText().toString();
                String idCard = cardAuthenticationEtId.getText().toString();
                String userID = SharedPreferencesUtils.getUserId();
                // The ID number is checked before the name; if it fails, this method returns
                // without any message of its own.
                if (!CheckUtils.checkRegisterIdCard(idCard)) {
                    return;
                }
                if (TextUtils.isEmpty(userName)) {
                    toast("请输入姓名");
                    return;
                }
                ZLBQRequest request = new ZLBQRequest();
                request.setUserName(userName);
                request.setSfzh(idCard);
                request.setUserId(userID);
                // The reply is handled later in handleBroadcastReceiver, which hides the waiting
                // dialog before checking the status.
                sendRequest(request, "身份补全中请稍后...");

                break;
            default:
                break;
        }

    }

    //身份证号处理
    private void processIdcardInfo(String idCardInfoJson) {
        // Reads the "value" string inside the "Num" object into the ID field. A missing key raises
        // JSONException, which is printed and leaves the field unchanged.
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Num");
                //获取身份证号
                String strIcardNum = jsonNum.getString("value");
                cardAuthenticationEtId.setText(strIcardNum);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //姓名处理
    private void processNameInfo(String idCardInfoJson) {
        // Works like processIdcardInfo, but copies the "Name" object's "value" into the name
        // field.
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Name");
                //获取姓名
                String strName = jsonNum.getString("value");
                cardAuthenticationEtName.setText(strName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //出生年月日
    private void processBirtInfo(String idCardInfoJson) {
        // Keeps the "Birt" value only in csrq; nothing is shown on screen.
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Birt");
                //获取出生日期
                String strIcardNum = jsonNum.getString("value");
                csrq = strIcardNum;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //性别
    private void processSexInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                JSONObject jsonNum = (JSONObject) jsonObject.get("Sex");
                //获取性别
                String strSex = jsonNum.getString("value");
                // Only an exact match changes xb, so any other text keeps the previous value (0 if
                // no scan has set it).
                if (strSex.equals("男")) {
                    xb = 1;
                } else if (strSex.equals("女")) {
                    xb = 2;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The dialog is hidden for every non-null message, before the type is checked.
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443697:
                    if (HttpConstans.SUCCESS == ret) {
                        toast("补全成功");
                        // The fields are read again when the reply arrives, so any edit made while
                        // waiting is what gets saved.
                        String userName = cardAuthenticationEtName.getText().toString();
                        String idCard = cardAuthenticationEtId.getText().toString();
                        // Saves the flag 1, name, card number, xb and csrq together. Because
                        // loadData checks name and card, the next visit opens this screen
                        // read-only.
                        SharedPreferencesUtils.setSharedPZlbq(1,userName,idCard,xb,csrq);
                        if (!TextUtils.isEmpty(strFlag)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "积分入户");
                            ActivityTools.startActivity(this, LntegralEntranceH5Activity.class, bundle, true);
                        }else {
                            ActivityTools.startActivity(this, AuthenticationActivity.class, true);
                        }
                    } else {
                        // On failure the server's error text is shown in a prompt dialog, and the
                        // user stays on the form.
                        showPromptDlg(msg.errorMessage);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 提示对话框
     *
     * @param prompt
     */
    private void showPromptDlg(String prompt) {
        // Anchors the dialog to the activity tracked as current, not necessarily this one. It does
        // nothing when there is no current activity or it is finishing, and uses the first child
        // of the content view as the anchor view.
        Activity currActy = MyActivityManager.getActivityManager()
                .currentActivity();
        if (currActy != null && !currActy.isFinishing()) {
            View view = ((ViewGroup) currActy.findViewById(android.R.id.content))
                    .getChildAt(0);
            VDialog.getDialogInstance().showPromptDlg(currActy, view, prompt, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each parser reads the JSON again on its own, so a failure in one, for example a missing
        // "Sex", does not stop the others.
        if (requestCode == 200 && resultCode == 200 && data != null) {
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
