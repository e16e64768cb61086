/*
 * Takes the ID number of a person at a house, typed in or read by the camera, and sends a patrol
 * request for that house when the number matches the expected ones. The house id, its address and
 * the expected numbers come in the intent extras. The camera screen returns ID-card JSON to
 * onActivityResult, which fills the number field. When the 268443712 reply arrives, the screen
 * closes on success or shows the server's error.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.priteria.communitycollection.request.FwxcbdRequest;
import com.priteria.communitycollection.utils.SfzBdUitls;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FwxcSfzActivity extends AbstractActivity {
    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;
    @BindView(R.id.et_address_fwxc)
    EditText etAddressFwxc;

    @BindView(R.id.et_sfz)
    EditText etSfz;
    @BindView(R.id.rl_sfz_ocr)
    RelativeLayout rlSfzOcr;
    @BindView(R.id.btn_sumbit)
    Button btnSumbit;
    /**
     * House id sent as fj_id, taken from the "fjid" extra.
     */
    private String fjid = "";
    /**
     * Numbers that the entered one is compared against, taken from the "strSfzhList" extra.
     */
    private String strSfzh = "";
    /**
     * Last number read from a camera result.
     */
    private String sfzh = "";
    private String xz = "";

    @Override
    protected void onCreate() {
        // The address field is filled only when a non-empty address was passed.
        if (getIntent() != null) {
            strSfzh = getIntent().getExtras().getString("strSfzhList");
            fjid = getIntent().getExtras().getString("fjid");
            xz = getIntent().getExtras().getString("xz");
            if (!TextUtils.isEmpty(xz)) {
                etAddressFwxc.setText(xz);
            }
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_fwcx_sfz;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443712);
    }


    @OnClick({R.id.img_back_regeist, R.id.rl_sfz_ocr, R.id.btn_sumbit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_regeist:
                finish();
                break;
            // Request code 200 is the one onActivityResult checks for.
            case R.id.rl_sfz_ocr:
                Intent intent = new Intent(FwxcSfzActivity.this, AutoCameraActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.btn_sumbit:
                // An empty number does nothing. If SfzBdUitls.compare does not accept the number
                // against strSfzh, no request is sent and the user is asked to collect that
                // person's population record first. A match sends xczt "1" with the number and the
                // logged-in user.
                if(!TextUtils.isEmpty(etSfz.getText().toString())){
                    if (SfzBdUitls.compare(etSfz.getText().toString(), strSfzh)) {
                        FwxcbdRequest request = new FwxcbdRequest();
                        request.setFj_id(fjid);
                        request.setSfzh(etSfz.getText().toString());
                        request.setUser_id(SharedPreferencesUtils.getTelCount());
                        request.setXczt("1");
                        sendRequest(request, "正在巡查房屋信息...");
                    }else {
                        toast("请先采集该人实有人口信息！");
                    }
                }
                break;

        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443712:  //房屋巡查
                    // Success closes this screen so the caller comes back to the front. Failure
                    // keeps it open and shows the server's message.
                    if (HttpConstans.SUCCESS == ret) {
                        toast("房屋巡查成功！");
                        finish();
                    } else {
                        toast(msg.errorMessage);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera result replaces the number field; if parsing fails, the field is set to
        // empty.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            String result = data.getStringExtra("idcardinfo");
            sfzh = processIdcardInfo(result);
            etSfz.setText(sfzh);
        }
    }
    /**
     * Returns the "value" string inside the "Num" object. It returns "" when the text is not valid
     * JSON or has no "Num" or "value" key.
     */
    private String processIdcardInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String number = ((JSONObject) jsonObject.get("Num")).getString("value");
                return number;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
