/*
 * Shows the personal-center tab and switches its header between a logged-in and a logged-out
 * layout. ButterKnife binds the views in onCreateView, and onResume calls CheckLoginState after
 * that, so the bound views are never touched before binding. CheckLoginState reads the stored user
 * id each time the tab resumes, so returning from the login screen refreshes the header. One click
 * handler maps every tappable icon to its target activity, or to the host's card-packet tab.
 */
package com.priteria.communitycollection.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MessageCenterActivity;
import com.priteria.communitycollection.ui.PersonSettingActivity;
import com.priteria.communitycollection.ui.TakePhotoActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

/**
 * Description: 个人中心tab页面
 */
public class PersonalCenterTabFragment extends BaseFragment {

    /**
     * Log tag used by CheckLoginState to record which header state was chosen.
     */
    private static final String TAG = "PersonalCenterTabFragment";

    @BindView(R.id.ll_certification_person_center)
    LinearLayout llCertification;
    @BindView(R.id.ll_person_center_login)
    LinearLayout llLogin;
    /**
     * These icons belong to the logged-out header and share targets with the ll_myperson_center_*
     * icons. The setting icon here passes an empty phone value instead of the stored one.
     */
    @BindView(R.id.ll_person_center_message)
    ImageView llPersonCenterMessage;
    @BindView(R.id.ll_person_center_setting)
    ImageView llPersonCenterSetting;

    /**
     * Header group made visible only when a user id is stored; rlTopPersonUnlogin is its opposite.
     */
    @BindView(R.id.ll_top_person_login)
    LinearLayout llTopPersonLogin;
    @BindView(R.id.ll_myperson_center_message)
    ImageView llMypersonCenterMessage;
    @BindView(R.id.ll_myperson_center_setting)
    ImageView llMypersonCenterSetting;

    /**
     * Filled from SharedPreferencesUtils.getTelCount() whenever the logged-in header is shown.
     */
    @BindView(R.id.tv_username_certification_person_center)
    TextView tvUserName;

    @BindView(R.id.rl_top_person_unlogin)
    RelativeLayout rlTopPersonUnlogin;

    @BindView(R.id.personalcenter_card)
    RelativeLayout personalcenterCard;

    @BindView(R.id.fragment_personalcenter_take_photo_ll)
    LinearLayout takePhotoIv;

    /**
     * Refreshed on every CheckLoginState call; null or empty means no user is logged in.
     */
    String mUserId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_personalcenter;
    }


    @Override
    protected void initView() {
    }

    @Override
    protected void setReceiveAction() {

    }


    /**
     * Exactly one of the two header groups is visible after this runs, because each branch sets
     * one group VISIBLE and the other GONE. TextUtils.isEmpty treats both null and "" as logged
     * out.
     */
    private void CheckLoginState() {
        mUserId = SharedPreferencesUtils.getUserId();
        if (TextUtils.isEmpty(mUserId)) {
            PLog.d(TAG, "[CheckLoginState] -->> user isnot login");
            llTopPersonLogin.setVisibility(View.GONE);
            rlTopPersonUnlogin.setVisibility(View.VISIBLE);

        } else {
            PLog.d(TAG, "[CheckLoginState] -->> user is login");
            llTopPersonLogin.setVisibility(View.VISIBLE);
            rlTopPersonUnlogin.setVisibility(View.GONE);
            String telCount = SharedPreferencesUtils.getTelCount();
            tvUserName.setText(telCount);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, before onResume, because CheckLoginState dereferences the
        // bound header views.
        ButterKnife.bind(this, rootView);
        return rootView;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on creation, so a login made in another activity shows up
        // when the user comes back.
        CheckLoginState();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * One handler covers all eight ids; the switch below picks the target by view id.
     */
    @OnClick({R.id.ll_myperson_center_message, R.id.ll_certification_person_center,
            R.id.ll_person_center_message, R.id.ll_myperson_center_setting, R.id.ll_person_center_setting,
            R.id.personalcenter_card, R.id.ll_person_center_login,R.id.fragment_personalcenter_take_photo_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_myperson_center_message:
            case R.id.ll_person_center_message:
                ActivityTools.startActivity(getActivity(), MessageCenterActivity.class, false);
                break;

            case R.id.ll_myperson_center_setting:
            case R.id.ll_person_center_setting:
                Bundle bundle = new Bundle();
                // Stays "" for ll_person_center_setting. Only the logged-in setting icon fills in
                // the stored phone value before it is put under the "telphone" key.
                String tel = "";
                if (view.getId() == R.id.ll_myperson_center_setting) {
                    tel = SharedPreferencesUtils.getTelCount();
                }
                bundle.putString("telphone", tel);
                ActivityTools.startActivity(getActivity(), PersonSettingActivity.class, bundle, false);
                break;

            case R.id.ll_certification_person_center:
                ActivityTools.startActivity(getActivity(), AuthenticationActivity.class, false);
                break;
            case R.id.personalcenter_card:/*切换到卡包页*/
                // The cast needs the fragment to be hosted by MainActivity; any other host throws
                // ClassCastException here.
                MainActivity activity = (MainActivity) getActivity();
                activity.SelectCardPacket();
                break;
            case R.id.ll_person_center_login:
                ActivityTools.startActivity(getActivity(), WiLoginActivity.class, false);
                break;
            case R.id.fragment_personalcenter_take_photo_ll:
                ActivityTools.startActivity(getContext(), TakePhotoActivity.class, false);
                break;
            default:
                break;
        }
    }


}
