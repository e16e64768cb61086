/*
 * Collects the handling person's ID-card number and name and passes them on to phone-number
 * registration. The RegisterModel comes in under "RegeistUer", is filled in when the next button
 * passes validation, and is sent on under the same key together with usertype 1. The ID number is
 * checked first through CheckUtils, then the name must be non-empty; only when both pass does the
 * screen move on.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.RegisterModel;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.ToastUitl;

/**
 * 经办人信息界面
 */
public class RegisterJbrMessgeActivity extends AbstractActivity {

    //注册信息实体bean类
    RegisterModel model = null;

    @BindView(R.id.activity_register_jbr_messge_sfz_et)
    TextInputEditText mSfzEt;
    @BindView(R.id.activity_register_jbr_messge_name_et)
    TextInputEditText mNameEt;

    @Override
    protected void onCreate() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            // The next button writes into this model without a null check, so the caller must
            // supply it under this key.
            model = (RegisterModel) getIntent().getExtras().getSerializable("RegeistUer");
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_register_jbr_messge;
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

    }

    @OnClick({R.id.activity_register_jbr_messge_back_iv, R.id.activity_register_jbr_messge_next_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击了返回键
            case R.id.activity_register_jbr_messge_back_iv:
                //销毁当前Activity 返回上个页面
                finish();
                break;
            //点击了下一步
            case R.id.activity_register_jbr_messge_next_tv:
                //  验证身份证号码
                if (CheckUtils.checkRegisterIdCard(mSfzEt.getText().toString())) {
                    //  验证姓名
                    if (TextUtils.isEmpty(mNameEt.getText().toString())) {
                        //提示信息
                        ToastUitl.showShort("姓名不能为空！");
                    } else {
                        // The text is read again from the fields at this point, so the stored
                        // values are exactly the ones that passed the checks just above.
                        model.setId_card(mSfzEt.getText().toString());
                        model.setJbrxm(mNameEt.getText().toString());
                        //通过bundle传递bean
                        Bundle bundle = new Bundle();
                        // Reusing the incoming key keeps the model under one name across the
                        // registration screens.
                        bundle.putSerializable("RegeistUer", model);
                        //usertype用来区分用户的种类(1 经办人)
                        bundle.putInt("usertype", 1);

                        ToastUitl.showShort("信息填写完后，进行下一步的手机号注册");
                        //跳转到下一步界面
                        ActivityTools.startActivity(this, WiRegeistUserTelActivity.class, bundle, false);
                    }
                }
                // If the ID number fails the check, nothing is written to the model, the screen
                // stays, and this method shows no toast of its own for that case.
                break;
            default:
                break;
        }
    }
}
