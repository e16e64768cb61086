/*
 * Registration screen for an organisation's legal representative that works in two modes, chosen
 * by selectOrNext. In query mode the button builds a DwSelectRequest from whichever of the four
 * fields are filled. The GsdwModel reply is handed to RegisterDwListActivity under "danweiflag".
 * When this screen is started with a GsdwModel under that same key, loadData fills the fields and
 * switches to next mode. In that mode the button validates the fields and passes them on as a
 * RegisterModel to RegisterJbrMessgeActivity.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.CompanyModel;
import com.priteria.communitycollection.bean.RegisterModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.DwSelectRequest;
import com.priteria.communitycollection.request.RegiestCheckInfoRequest;
import com.priteria.communitycollection.request.RegiestGetInfoByTelRequest;
import com.priteria.communitycollection.result.GsdwModel;
import com.priteria.communitycollection.result.RegiestGetInfoByTelResult;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.ToastUitl;

/**
 * 注册输入身份证的界面
 */

public class WiRegeistUserIdCardActivity extends AbstractActivity {

    @BindView(R.id.ll_back_regeist_idcard)
    LinearLayout llBack;
    @BindView(R.id.et_name_register_idcard)
    TextInputEditText etNameRegister;
    @BindView(R.id.et_idcard_register_idcard)
    TextInputEditText etIdcardRegister;
    @BindView(R.id.btn_next__register_pwd)
    TextView btnNextRegeist;
    @BindView(R.id.img_clear_regeist_idcard)
    ImageView imgClear;
    @BindView(R.id.rl_id_card_claer)
    RelativeLayout rlIdCardClaer;
    @BindView(R.id.et_register_company_name)
    TextInputEditText etNameCompany;
    @BindView(R.id.et_register_company_id)
    TextInputEditText etNameCompanyId;

    private String mIphone = "";
    /**
     * Set only in next mode from the ID and name fields; the reply handler for 268443670 forwards
     * them as extras.
     */
    private String mIdcard;
    private String mName;
    private int userType = 0; // 1 为企业，2 为个人；
    // 判断当前是选择，还是查询页面 当前界面数据
    private boolean selectOrNext = false;
    private int mRegiestType;

    /**
     * The unit record received under "danweiflag"; a non-null value puts the screen into next
     * mode.
     */
    private GsdwModel bean = null;

    @Override
    protected int loadLayout() {
        return R.layout.activity_regeist_id_card_password;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Defaults to 0 when the "usertype" extra is absent.
        userType = getIntent().getIntExtra("usertype", 0);
        // On a fresh instance selectOrNext is false, so the button starts with the query label; it
        // is relabelled below if a unit record arrives.
        if (!selectOrNext) {
            btnNextRegeist.setText("\u67e5\u8be2");
        }

        //查询到数据，进行赋值
        if (getIntent() != null && getIntent().getExtras() != null) {
            // getSerializable returns null when the key is absent, and the screen then stays in
            // query mode. Only non-empty record values are copied, so a partial record leaves the
            // other fields as they are.
            bean = (GsdwModel) getIntent().getExtras().getSerializable("danweiflag");
            if (bean != null) {
                //不为空赋值
                if (!TextUtils.isEmpty(bean.getDwmc())) {
                    etNameCompany.setText(bean.getDwmc());
                }
                if (!TextUtils.isEmpty(bean.getZzjgdm())) {
                    etNameCompanyId.setText(bean.getZzjgdm());
                }
                if (!TextUtils.isEmpty(bean.getFrdb())) {
                    etNameRegister.setText(bean.getFrdb());
                }
                if (!TextUtils.isEmpty(bean.getFrsfz())) {
                    etIdcardRegister.setText(bean.getFrsfz());
                }
                selectOrNext = true;
                btnNextRegeist.setText("\u4e0b\u4e00\u6b65");
            }
        }

    }

    private void sendrequest() {
        // The reply comes back as type 268443669, which fills the ID card and name fields or
        // closes the screen on failure.
        RegiestGetInfoByTelRequest request = new RegiestGetInfoByTelRequest();
        request.setTelPhone(mIphone);
        sendRequest(request, "\u6b63\u5728\u83b7\u53d6\u8eab\u4efd\u4fe1\u606f");
    }

    @Override
    protected void setReceiveActions() {
        // Each registered type has a matching case in handleBroadcastReceiver, so adding a request
        // here also needs a new case there.
        addReceiveAction(268443669);
        addReceiveAction(268443670);
        addReceiveAction(268443683);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Defaults to 0 when the "regiesttype" extra is absent.
        mRegiestType = getIntent().getIntExtra("regiesttype", 0);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    @OnClick({R.id.ll_back_regeist_idcard, R.id.rl_id_card_claer, R.id.btn_next__register_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_regeist_idcard:
               finish();
                break;
            case R.id.rl_id_card_claer:
                etIdcardRegister.setText("");
                break;
            case R.id.img_clear_regeist_idcard:
                etIdcardRegister.setText("");
                break;
            case R.id.btn_next__register_pwd:
                if (selectOrNext) {
                    mIdcard = etIdcardRegister.getText().toString();
                    mName = etNameRegister.getText().toString();
                    // The ID card check runs first; only if it passes are name, unit name and
                    // credit code checked, in that order. The first empty field gives a toast and
                    // stops. For example, a valid ID, a filled name and an empty unit name show
                    // the unit-name toast, and the code is never checked.
                    if (CheckUtils.checkRegisterIdCard(mIdcard)) {
                        if (TextUtils.isEmpty(etNameRegister.getText())) {
                            ToastUitl.showShort("\u6cd5\u4eba\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                        } else if (TextUtils.isEmpty(etNameCompany.getText().toString())) {
                            ToastUitl.showShort("\u5355\u4f4d\u540d\u79f0\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                        } else if (TextUtils.isEmpty(etNameCompanyId.getText().toString())) {
                            ToastUitl.showShort("\u7edf\u4e00\u793e\u4f1a\u4fe1\u7528\u4ee3\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01");
                        } else {
                            // The four field values travel together as one RegisterModel under
                            // "RegeistUer".
                            Bundle bundle = new Bundle();
                            RegisterModel model = new RegisterModel();
                            model.setFrsfz(etIdcardRegister.getText().toString());
                            model.setFrdb(etNameRegister.getText().toString());
                            model.setDwmc(etNameCompany.getText().toString());
                            model.setZzjgdm(etNameCompanyId.getText().toString());
                            bundle.putSerializable("RegeistUer", model);
                            ActivityTools.startActivity(this, RegisterJbrMessgeActivity.class, bundle, true);
                        }
                    }
                } else {
                    // The query is sent only if at least one field has text; with all four empty
                    // the click does nothing. Empty fields go out as "", the request asks for page
                    // 0 with up to 100 rows, and the filter is the CompanyModel serialized to
                    // JSON.
                    if (!TextUtils.isEmpty(etIdcardRegister.getText().toString())
                            || !TextUtils.isEmpty(etNameRegister.getText().toString())
                            || !TextUtils.isEmpty(etNameCompany.getText().toString())
                            || !TextUtils.isEmpty(etNameCompanyId.getText().toString())) {
                        DwSelectRequest request = new DwSelectRequest();
                        CompanyModel model = new CompanyModel();
                        model.setCompany_name("" + etNameCompany.getText().toString());
                        model.setCompany_code("" + etNameCompanyId.getText().toString());
                        model.setCfr_name("" + etNameRegister.getText().toString());
                        model.setCfr_cardid("" + etIdcardRegister.getText().toString());
                        request.setPage(0);
                        request.setLimit(100);
                        request.setParam(bean2Json(model));
                        sendRequest(request, "\u6b63\u5728\u67e5\u8be2\u4fe1\u606f\u8bf7\u7a0d\u540e...");
                    }
                }
                break;
        }
    }

    /**
     * The reply comes back as type 268443670; on success it opens the password step with mIphone,
     * mIdcard and mName.
     */
    private void CheckInfoRequest(String strIdCard, String strIdCardName, String tel) {
        RegiestCheckInfoRequest request = new RegiestCheckInfoRequest();
        request.setIdCard(strIdCard);
        request.setName(strIdCardName);
        request.setTelPhone(tel);
        sendRequest(request, "\u6b63\u5728\u68c0\u6d4b\u5e10\u53f7\u4fe1\u606f\u8bf7\u7a0d\u540e...");
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The progress dialog is closed before the status is checked, so it closes on failure
            // too.
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443669:  //根据电话号码获取用户信息
                    if (ret == HttpConstans.SUCCESS) {
                        RegiestGetInfoByTelResult result = (RegiestGetInfoByTelResult) msg;
                        etIdcardRegister.setText(result.getIdCard());
                        etNameRegister.setText(result.getName());
                    } else {
                        PLog.e(msg.getErrorMessage());
                        // A failed lookup is only logged, and the screen closes instead of showing
                        // the error.
                        finish();
                    }
                    break;
                case 268443670:  //检测用户信息
                    if (ret == HttpConstans.SUCCESS) {
                        Bundle bundle = new Bundle();
                        bundle.putString("telphone", mIphone);
                        bundle.putString("idcard", mIdcard);
                        bundle.putString("username", mName);
                        ActivityTools.startActivity(this, WiRegeistUserPassWordActivity.class, bundle, true);
                    } else {
                        toast(msg.getErrorMessage());
                    }
                    break;
                case 268443683:   //查询单位列表信息；
                    if (ret == HttpConstans.SUCCESS) {
                        if (msg != null) {
                            // The whole reply is passed on under "danweiflag", the same key
                            // loadData reads, so a record chosen in the list can come back to fill
                            // this screen.
                            GsdwModel result = (GsdwModel) msg;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("danweiflag", result);
                            ActivityTools.startActivity(this, RegisterDwListActivity.class, bundle, true);
                        }
                    } else {
                        toast(msg.getErrorMessage());
                    }
                    break;
            }
        }
    }

}
