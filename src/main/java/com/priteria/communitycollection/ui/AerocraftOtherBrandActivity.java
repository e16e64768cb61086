/*
 * Collects a hand-entered aircraft brand, model, endurance time, range, dimensions and an optional
 * note, and passes them to AerocraftOtherInformationActivity. Views are bound in onCreate. The
 * next button checks the fields in a fixed order and stops at the first empty one with a toast
 * naming it. Only when all seven required fields are filled does it build an
 * AerocraftVersionModel, put it and the note into a Bundle and start the next activity.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.utils.ActivityTools;

public class AerocraftOtherBrandActivity extends AbstractActivity {

    @BindView(R.id.ll_back_aerocraft_other)
    LinearLayout imgBackAerocraftOther;
    @BindView(R.id.aerocraft_other_brand)
    EditText aerocraftOtherBrand;
    @BindView(R.id.aerocraft_other_version)
    EditText aerocraftOtherVersion;
    @BindView(R.id.aerocraft_other_xhsj)
    EditText aerocraftOtherXhsj;
    @BindView(R.id.aerocraft_other_xhlc)
    EditText aerocraftOtherXhlc;
    @BindView(R.id.aerocraft_other_height)
    EditText aerocraftOtherHeight;
    @BindView(R.id.aerocraft_other_width)
    EditText aerocraftOtherWidth;
    @BindView(R.id.aerocraft_other_long)
    EditText aerocraftOtherLong;
    @BindView(R.id.aerocraft_other_btn_next)
    Button aerocraftOtherBtnNext;
    @BindView(R.id.aerocraft_other_bz_et)
    EditText aerocraftOtherBzEt;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_other_brand;
    }

    @Override
    protected void findView() {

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

    /**
     * The back bar only finishes; the next button runs the nested validation below and, when every
     * check passes, starts the next screen without finishing this one.
     */
    @OnClick({R.id.ll_back_aerocraft_other, R.id.aerocraft_other_btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_aerocraft_other:
                finish();
                break;
            case R.id.aerocraft_other_btn_next:
                Bundle mBundle = new Bundle();
                AerocraftVersionModel mAerocraftVersionModel = new AerocraftVersionModel();
                // Each check sits inside the previous one, so the toast names the first empty
                // field in the order brand, model, endurance time, range, length, width, height,
                // and later fields are not looked at. A field holding only spaces passes, since
                // TextUtils.isEmpty tests only for zero length.
                if (!TextUtils.isEmpty(aerocraftOtherBrand.getText().toString())) {
                    // The same typed text is stored as both brand id and brand name.
                    mAerocraftVersionModel.setBrandId(aerocraftOtherBrand.getText().toString());
                    mAerocraftVersionModel.setBrandName(aerocraftOtherBrand.getText().toString());
                    if (!TextUtils.isEmpty(aerocraftOtherVersion.getText().toString())) {
                        mAerocraftVersionModel.setXh(aerocraftOtherVersion.getText().toString());
                        if (!TextUtils.isEmpty(aerocraftOtherXhsj.getText().toString())) {
                            mAerocraftVersionModel.setXhsj(aerocraftOtherXhsj.getText().toString());
                            if (!TextUtils.isEmpty(aerocraftOtherXhlc.getText().toString())) {
                                mAerocraftVersionModel.setXhlc(aerocraftOtherXhlc.getText().toString());
                                if (!TextUtils.isEmpty(aerocraftOtherLong.getText().toString())) {
                                    // strChiCun is built as length, width and height joined by
                                    // commas, with no trimming; entering 30, 20 and 10 gives
                                    // "30,20,10", which is stored through setChicun.
                                    String strChiCun = aerocraftOtherLong.getText().toString() + ",";
                                    if (!TextUtils.isEmpty(aerocraftOtherWidth.getText().toString())) {
                                        strChiCun += (aerocraftOtherWidth.getText().toString() + ",");
                                        if (!TextUtils.isEmpty(aerocraftOtherHeight.getText().toString())) {
                                            strChiCun += (aerocraftOtherHeight.getText().toString());
                                            // The note is optional: the SYMD key is added only
                                            // when the note is non-empty, so the receiver must
                                            // cope with it missing.
                                            if(!TextUtils.isEmpty(aerocraftOtherBzEt.getText()))
                                                mBundle.putString("SYMD", aerocraftOtherBzEt.getText().toString());
                                            mAerocraftVersionModel.setChicun(strChiCun);
                                            // The receiving activity must read the model under
                                            // this exact key.
                                            mBundle.putSerializable("aircarftinformation", mAerocraftVersionModel);
                                            ActivityTools.startActivity(this, AerocraftOtherInformationActivity.class, mBundle, false);
                                        } else toast("请输入高！");
                                    } else toast("请输入宽！");
                                } else toast("请输入长！");
                            } else toast("请输入续航里程！");
                        } else toast("请输入续航时间！");
                    } else toast("请输入型号！");
                } else toast("请输入品牌！");
                break;
        }
    }
}
