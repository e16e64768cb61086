/*
 * Shows the user's real-name verification status and links to the verification screens. onCreate
 * binds the views and keeps the "ewmPtfw" intent extra. Both loadData and onRestart call
 * setVisibilityLinearLayout, which reads the stored status code and marks or hides rows. Because
 * of this, the screen refreshes after the user comes back from a verification screen. The click
 * handler sends each row to its target screen and passes the kept extra on to the card screen.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;

/**
 * 实名认证
 */
public class AuthenticationActivity extends AbstractActivity {
    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, and every status and
     * click method reads them.
     */
    @BindView(R.id.account_authentication_rl)
    RelativeLayout accountAuthenticationRl;
    @BindView(R.id.account_authentication_txt)
    TextView accountAuthenticationTxt;
    @BindView(R.id.alipay_authentication_rl)
    RelativeLayout alipayAuthenticationRl;
    @BindView(R.id.alipay_authentication_txt)
    TextView alipayAuthenticationTxt;
    @BindView(R.id.card_authentication_rl)
    RelativeLayout cardAuthenticationRl;
    @BindView(R.id.card_authentication_txt)
    TextView cardAuthenticationTxt;
    @BindView(R.id.card_authentication_zlbq)
    RelativeLayout cardAuthenticationZlbq;
    @BindView(R.id.face_authentication_rl)
    RelativeLayout faceAuthenticationRl;
    @BindView(R.id.face_authentication_txt)
    TextView faceAuthenticationTxt;
    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;
    @BindView(R.id.unionpay_authentication_rl)
    RelativeLayout unionpayAuthenticationRl;
    @BindView(R.id.unionpay_authentication_txt)
    TextView unionpayAuthenticationTxt;
    private int userType;
    /**
     * Holds the status code from the most recent read; each refresh overwrites it.
     */
    private int mSmzrz;
    /**
     * Stays null when the intent carries no extras, and is then forwarded to the card screen as
     * null.
     */
    private String ewmUrl;
    @Override
    protected void findView() {
    }
    @Override
    protected void onCreate() {
        // Binding has to come before any method touches the annotated view fields, or those calls
        // would hit null references.
        ButterKnife.bind(this);
        // Checking both the intent and its extras avoids a null dereference when the activity
        // starts without a bundle.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                ewmUrl = getIntent().getExtras().getString("ewmPtfw");
            }
        }
    }
    @Override
    protected int loadLayout() {
        return R.layout.activity_authentication;
    }
    @Override
    protected void loadData() {
        setVisibilityLinearLayout();
    }
    /**
     * 设置布局可见性与内容
     * 1：身份证号  3 人脸认证  5 银行账户  7 支付宝  9 银联
     */
    private void setVisibilityLinearLayout() {
        // The stored code decides which rows are marked and which are hidden. For example, code 7
        // sets the card and Alipay texts to verified and hides the face, account and UnionPay
        // rows. Any other value, such as 0, falls to the default branch and leaves the inflated
        // layout unchanged.
        mSmzrz = SharedPreferencesUtils.getUserSfzr();
        switch (mSmzrz) {
            case 1:
                cardAuthenticationTxt.setText("已认证");
                break;
            case 3:
                cardAuthenticationTxt.setText("已认证");
                faceAuthenticationTxt.setText("已认证");
                accountAuthenticationRl.setVisibility(View.GONE);
                alipayAuthenticationRl.setVisibility(View.GONE);
                unionpayAuthenticationRl.setVisibility(View.GONE);
                break;
            case 5:
                cardAuthenticationTxt.setText("已认证");
                accountAuthenticationTxt.setText("已认证");
                faceAuthenticationRl.setVisibility(View.GONE);
                alipayAuthenticationRl.setVisibility(View.GONE);
                unionpayAuthenticationRl.setVisibility(View.GONE);
                break;
            case 7:
                cardAuthenticationTxt.setText("已认证");
                alipayAuthenticationTxt.setText("已认证");
                faceAuthenticationRl.setVisibility(View.GONE);
                accountAuthenticationRl.setVisibility(View.GONE);
                unionpayAuthenticationRl.setVisibility(View.GONE);
                break;
            case 9:
                cardAuthenticationTxt.setText("已认证");
                unionpayAuthenticationTxt.setText("已认证");
                faceAuthenticationRl.setVisibility(View.GONE);
                accountAuthenticationRl.setVisibility(View.GONE);
                alipayAuthenticationRl.setVisibility(View.GONE);
                break;
            // Codes outside the five listed values change no views.
            default:
                break;
        }
    }
    @Override
    protected void setListener() {
    }
    @Override
    protected void setReceiveActions() {
    }
    @OnClick({R.id.img_back_regeist, R.id.card_authentication_rl, R.id.face_authentication_rl,
            R.id.account_authentication_rl, R.id.alipay_authentication_rl, R.id.unionpay_authentication_rl, R.id.card_authentication_zlbq})
    public void onViewClicked(View view) {
        // Routes on the clicked view's id, so each id listed in the annotation needs a matching
        // case here to do anything.
        switch (view.getId()) {
            case R.id.img_back_regeist:
                finish();
                break;
            case R.id.card_authentication_rl:
                // The bundle always carries the key, even when the value is null; only the boolean
                // passed to ActivityTools depends on whether ewmUrl is non-empty.
                Bundle bundle = new Bundle();
                bundle.putString("ewmPtfw", ewmUrl);
                if (!TextUtils.isEmpty(ewmUrl)){
                    ActivityTools.startActivity(this, CardAuthenticationActivity.class, bundle, true);
                }else {
                    ActivityTools.startActivity(this, CardAuthenticationActivity.class, bundle,false);
                }
                break;
            case R.id.card_authentication_zlbq:
                // This call passes no bundle, unlike the card row above.
                ActivityTools.startActivity(this, CardAuthenticationZlbqActivity.class, true);
                break;
            case R.id.face_authentication_rl:/// 人脸身份核实
                ActivityTools.startActivity(this, HoldCardAuthenticationActivity.class, false);
                break;
            // The account, Alipay and UnionPay rows only show a short toast and open no screen.
            case R.id.account_authentication_rl:/// 银行账户认证
                ToastUitl.showShort("功能研发中！");
                break;
            case R.id.alipay_authentication_rl:/// 支付宝认证
                ToastUitl.showShort("功能研发中！");
                break;
            case R.id.unionpay_authentication_rl:/// 银联认证
                ToastUitl.showShort("功能研发中！");
                break;
            default:
                break;
        }
    }
    /**
     * Re-reading the stored code here updates the rows when the user returns from a screen this
     * activity started.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setVisibilityLinearLayout();
    }
}
