/*
 * Hosts two tabbed lists in one frame and launches AerocraftBrandActivity or
 * AerocraftNoFlightZoneMapActivity from two entry views. onCreate binds views, creates both
 * fragments once and shows the registration tab. Tab clicks recolour the two headers and replace
 * the frame's content through SwitchTo. Setting the public static flag isFromAerocraft to true
 * makes the next onResume switch to the declaration tab and reset the flag, so it applies once.
 */
package com.priteria.communitycollection.ui;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.fragment.AerocraftDclaratFragment;
import com.priteria.communitycollection.fragment.AerocraftRegistFragment;
import com.priteria.communitycollection.utils.ActivityTools;

public class AerocraftMainActivity extends AbstractActivity {
    private static String TAG= AerocraftMainActivity.class.getSimpleName();
    /**
     * Both fragments are created once and reused, so switching tabs re-adds the same instance
     * rather than a fresh one.
     */
    private AerocraftRegistFragment mRegistFragment;
    private AerocraftDclaratFragment mDclaratFragment;
    @BindView(R.id.ll_back_aerocraft_main)
    LinearLayout llBack;
    @BindView(R.id.ll_aerocraft_regiest_list)
    LinearLayout llRegistr;
    @BindView(R.id.tv_aerocraft_regiest_list)
    TextView tvRegistr;
    @BindView(R.id.ll_aerocraft_declare_list)
    LinearLayout llDclarat;
    @BindView(R.id.tv_aerocraft_declare_list)
    TextView tvDclarat;
    @BindView(R.id.fra_aerocraft_declare_list_main_body)
    FrameLayout mainBody;

    /**
     * Static, so it outlives any one instance of this activity and is shared by all of them;
     * onResume resets it to false after acting on it.
     */
    public static boolean isFromAerocraft = false;

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_main;
    }



    @Override
    protected void findView() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initFragment();
        SelectRegist();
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
     * Must run before SelectRegist or SelectDclarat, since SwitchTo would otherwise hand null
     * fragments to replace.
     */
    private void initFragment() {
        mRegistFragment = new AerocraftRegistFragment();
        mDclaratFragment = new AerocraftDclaratFragment();
        SwitchTo(0);
    }

    /**
     * Position 0 shows the registration list and 1 the declaration list; any other value commits
     * an empty transaction and leaves the frame unchanged.
     */
    private void SwitchTo(int position) {
        FragmentTransaction  ft = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                // replace removes whatever fragment currently fills the frame before adding this
                // one, so only one list is ever attached.
                ft.replace(R.id.fra_aerocraft_declare_list_main_body, mRegistFragment);
                break;
            case 1:
                ft.replace(R.id.fra_aerocraft_declare_list_main_body, mDclaratFragment);
                break;
        }
        ft.commit();
    }

    /**
     * Gives the registration header the selected background and white text, greys the declaration
     * header, then shows fragment 0; SelectDclarat is its mirror image with fragment 1.
     */
    private void SelectRegist(){
        llRegistr.setBackgroundColor(getResources().getColor(R.color.tv_aerocraft_select_bg));
        tvRegistr.setTextColor(getResources().getColor(R.color.white));
        llDclarat.setBackgroundColor(getResources().getColor(R.color.tv_aerocraft_nomal_bg));
        tvDclarat.setTextColor(getResources().getColor(R.color.tv_aerocraft_nomal));
        SwitchTo(0);
    }


    private void SelectDclarat(){
        llRegistr.setBackgroundColor(getResources().getColor(R.color.tv_aerocraft_nomal_bg));
        tvRegistr.setTextColor(getResources().getColor(R.color.tv_aerocraft_nomal));
        llDclarat.setBackgroundColor(getResources().getColor(R.color.tv_aerocraft_select_bg));
        tvDclarat.setTextColor(getResources().getColor(R.color.white));
        SwitchTo(1);
    }

    /**
     * One handler for five ids: the back bar finishes this activity, two entries start other
     * activities, and the two list headers switch tabs.
     */
    @OnClick({R.id.ll_back_aerocraft_main, R.id.ll_aerocraft_regiest, R.id.ll_aerocraft_declare, R.id.ll_aerocraft_regiest_list, R.id.ll_aerocraft_declare_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back_aerocraft_main:
                finish();
                break;
            case R.id.ll_aerocraft_regiest:
                ActivityTools.startActivity(this, AerocraftBrandActivity.class, false);
                break;
            case R.id.ll_aerocraft_declare:
                ActivityTools.startActivity(this, AerocraftNoFlightZoneMapActivity.class, false);
                break;
            case R.id.ll_aerocraft_regiest_list:
                SelectRegist();
                break;
            case R.id.ll_aerocraft_declare_list:
                SelectDclarat();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, including the return from the activities started above, so the
        // declaration tab is forced once per time the flag is set.
        if(isFromAerocraft){
            SelectDclarat();
            isFromAerocraft=false;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }
}
