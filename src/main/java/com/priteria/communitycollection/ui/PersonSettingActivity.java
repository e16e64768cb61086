/*
 * Shows the account settings screen with the version label, the logged-in telephone number and the
 * phone-binding status, and handles taps on its rows. The telephone comes from the launching
 * intent's "telphone" extra, and the binding state from the "bindPhone" key in the "password.txt"
 * preferences, read through SharedpreferenceUitl. onCreate binds views and reads the extra before
 * loadData fills the labels. The bind-phone click relies on the preferences helper that loadData
 * creates. Most rows first require a login and then open WiResetUserTelPhoneActivity with a
 * "password" code, while logout clears stored sessions and push registration.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.control.CheckVersionOpeation;
import com.priteria.communitycollection.jpush.TagAliasOperatorHelper;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.SystemUtil;

public class PersonSettingActivity extends AbstractActivity {
    @BindView(R.id.ll_back_person_setting)
    LinearLayout llBack;
    @BindView(R.id.ll_user_person_setting)
    LinearLayout llUserPersonSetting;
    @BindView(R.id.ll_changepwd_person_setting)
    LinearLayout llChangepwd;
    @BindView(R.id.ll_bindphone_person_setting)
    LinearLayout mBindphonePersonSetting;
    @BindView(R.id.ll_iphone_person_setting)
    LinearLayout llIphonePersonSetting;
    @BindView(R.id.ll_iphone_person_bangzhu)
    LinearLayout llIphonePersonBangzhu;
    @BindView(R.id.ll_about_personsetting)
    LinearLayout llAbout;
    @BindView(R.id.tv_logout_person_setting)
    TextView tvLogout;
    @BindView(R.id.ll_bindphone_person_setting_staues_tv)
    TextView mBindphonePersonSettingStauesTv;
    @BindView(R.id.persion_version_code_tv)
    TextView versionCode;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.tv_tel_personsetting)
    TextView tvTel;
    /**
     * Set only by the change-password branch and kept between clicks, so an unrecognised stored
     * value leaves the previous result in place.
     */
    private boolean isBindPhone = false;
    /**
     * Created in loadData and reused by the bind-phone click.
     */
    private SharedpreferenceUitl sharedpreferenceUitl;
    private String mTel;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        versionCode.setText(SystemUtil.getAppVersion(this));
        mTel = getIntent().getStringExtra("telphone");
        // Without a telephone extra the logout button is hidden, so logout is offered only when
        // the caller passed a number.
        if(TextUtils.isEmpty(mTel)){
            tvLogout.setVisibility(View.GONE);
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_person_setting;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        if(!TextUtils.isEmpty(mTel)){
            userTv.setText(mTel);
        }
        // The default "-1" matches none of the branches below, so the status label keeps its
        // layout text when the "bindPhone" key is missing.
        sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", this);
        String UserId = SharedPreferencesUtils.getUserId();
        if (TextUtils.isEmpty(UserId)) {
            mBindphonePersonSettingStauesTv.setText("未登陆");
        } else {
            String bindPhone = (String) sharedpreferenceUitl.read("bindPhone", "-1");
            // An empty value and "1" both show the modify label, and "0" shows unbound.
            if (bindPhone.equals("")) {
                mBindphonePersonSettingStauesTv.setText("修改");
            } else if (bindPhone.equals("0")) {
                mBindphonePersonSettingStauesTv.setText("未绑定");
            } else if (bindPhone.equals("1")) {
                mBindphonePersonSettingStauesTv.setText("修改");
            }
        }
    }

    @Override
    protected void setReceiveActions() {

    }

    @OnClick({R.id.ll_back_person_setting, R.id.ll_user_person_setting,
            R.id.ll_changepwd_person_setting,
            R.id.ll_bindphone_person_setting, R.id.ll_iphone_person_setting, R.id.ll_iphone_person_bangzhu,
            R.id.ll_about_personsetting, R.id.tv_logout_person_setting})
    public void onViewClicked(View view) {
        // One Bundle serves every case, and each branch adds only its own keys.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_back_person_setting:
                finish();
                break;
            case R.id.ll_user_person_setting:
                // When CheckUtils.CheckIsLogin reports false, the click stops here before any
                // screen opens.
                if (!CheckUtils.CheckIsLogin(this))
                    return;
                toast("功能研发中");
                break;
            case R.id.ll_changepwd_person_setting:
                if (!CheckUtils.CheckIsLogin(this))
                    return;
                //修改密码
                SharedpreferenceUitl sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", this);
                String bindPhone = (String) sharedpreferenceUitl.read("bindPhone", "-1");
                // An empty value is handled like a bound phone: it opens the reset screen with
                // code "2" and returns at once.
                if (bindPhone.equals("")) {
                    bundle.putString("password", "2");
                    ActivityTools.startActivity(this, WiResetUserTelPhoneActivity.class, bundle, true);
                    return;
                } else if (bindPhone.equals("0")) {
                    isBindPhone = false;
                } else if (bindPhone.equals("1")) {
                    isBindPhone = true;
                }
                // For example, a stored "0" sets isBindPhone to false and sends code "4", while
                // "1" sends code "2".
                if (isBindPhone) {
                    bundle.putString("password", "2");
                    ActivityTools.startActivity(this, WiResetUserTelPhoneActivity.class, bundle, true);
                } else {
                    bundle.putString("password", "4");
                    ActivityTools.startActivity(this, WiResetUserTelPhoneActivity.class, bundle, true);
                }
                break;

            case R.id.ll_bindphone_person_setting:
                if (!CheckUtils.CheckIsLogin(this))
                    return;
                // Uses the field created in loadData, so this branch depends on loadData having
                // run first.
                String bindPhoneis = (String) this.sharedpreferenceUitl.read("bindPhone", "-1");
                if (bindPhoneis.equals("")) {
                    mBindphonePersonSettingStauesTv.setText("修改");
                } else if (bindPhoneis.equals("0")) {
                    mBindphonePersonSettingStauesTv.setText("未绑定");
                } else if (bindPhoneis.equals("1")) {
                    mBindphonePersonSettingStauesTv.setText("修改");
                }
                // Whatever the refreshed label shows, this row always opens the reset screen with
                // code "4".
                bundle = new Bundle();
                bundle.putString("password", "4");
                ActivityTools.startActivity(this, WiResetUserTelPhoneActivity.class, bundle, true);
                break;
            case R.id.ll_iphone_person_setting:
                if (!CheckUtils.CheckIsLogin(this))
                    return;
                break;
            case R.id.ll_iphone_person_bangzhu:
                bundle.putString("title", "正在加载");
                // The help page URL is the configurable root URL plus a fixed path, shown in
                // HotSpotNewsActivity.
                bundle.putString("url", HttpManagerConstants.getRootURL() + "/fwpt/AppMp/help/index.html");
                ActivityTools.startActivity(this, HotSpotNewsActivity.class, bundle, true);
                break;
            case R.id.ll_about_personsetting:
                // Clears the shared checker's has-sent-request flag before asking it to check the
                // app version.
                CheckVersionOpeation.getInstance(this).setHasSendRequest(false);
                CheckVersionOpeation.getInstance(this).checkAppVersion();
                break;
            case R.id.tv_logout_person_setting:
                // Logout first clears four preference files, then stops JPush, then blanks its
                // alias, and finally returns to MainActivity.
                SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.SHARE_PREFERENCE_FILE_KEY);
                SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.MAIN_FILE_KEY);
                SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.PERSION_FILE_KEY);
                SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.COMMPY_FILE_KEY);
                toast("帐号已退出登录");
                PLog.d("userCount is logout Jpush is stop  ...");
                JPushInterface.stopPush(this);
                TagAliasOperatorHelper.getInstance().setAlias("");
                ActivityTools.startActivity(this, MainActivity.class, true);
                break;
        }
    }



}
