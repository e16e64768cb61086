/*
 * Runs the app's main screen, which shows one of five tab fragments in the main_body container and
 * handles the message badge, push setup, version checking and background location. Each tap on the
 * tab bar goes to onViewClicked, then to a Select* method that recolours the tab texts and icons
 * and calls SwitchTo with the tab's index to replace the shown fragment. The onCreate hook has to
 * run before any key, touch or back event arrives, because it assigns opeation1 and those handlers
 * read it without a null check. It also starts a Baidu location client that keeps writing the
 * latest coordinates to MemoryCache. The unread-message badge is recomputed from
 * SharedPreferencesUtils in onCreate, onRestart and onResume.
 */
package com.priteria.communitycollection.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.control.CheckVersionOpeation;
import com.priteria.communitycollection.control.CheckVersionOpeation1;
import com.priteria.communitycollection.fragment.ApkShopFragment;
import com.priteria.communitycollection.fragment.CardPackageTabFragment;
import com.priteria.communitycollection.fragment.CommunityServiceTabFragment;
import com.priteria.communitycollection.fragment.LocalInformationFragment;
import com.priteria.communitycollection.fragment.MainTabFragment;
import com.priteria.communitycollection.fragment.PersonalCenterTabFragment;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.utils.PermissionUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.MyPopupWindow;

public class MainActivity extends AbstractActivity {
    /**
     * Registered through addReceiveAction in setReceiveActions, so broadcasts with this action are
     * routed to this activity's receiver in the base class.
     */
    public static final String MESSAGE_CUSTOME_RECEIVED_ACTION = "com.priteria.communitycollection.MESSAGE_RECEIVED_ACTION";
    private String[] mTitles = {"首页", "本地资讯", "卡包", "应用市场", "我的"};
    /**
     * The Select* methods index this array as 0 home, 1 local info, 2 community-service tab and 3
     * personal center. The card-package icon is never set from either icon array, so only its text
     * colour changes.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.main_pager_nomal, R.mipmap.nav_messages,
            R.mipmap.community_service_nomal, R.mipmap.person_center_nomal
    };
    /**
     * Uses the same index mapping as mIconUnselectIds, and the two arrays must stay the same
     * length.
     */
    private int[] mIconSelectIds = {
            R.mipmap.main_pager_press, R.mipmap.nav_message,
            R.mipmap.community_service_press, R.mipmap.person_center_press
    };


    @BindView(R.id.main_body)
    FrameLayout mainBody;

    @BindView(R.id.img_main_mainpager)
    ImageView imgMainMainpager;
    @BindView(R.id.tv_main_manipager)
    TextView tvMainManipager;
    @BindView(R.id.ll_main_mainpager)
    LinearLayout llMainMainpager;
    @BindView(R.id.img_main_local_info)
    ImageView imgMainLocalInfo;
    @BindView(R.id.tv_main_local_info)
    TextView tvMainLocalInfo;
    @BindView(R.id.ll_main_local_info)
    LinearLayout llMainLocalInfo;
    @BindView(R.id.img_main_card_package)
    ImageView imgMainCardPackage;
    @BindView(R.id.tv_main_card_package)
    TextView tvMainCardPackage;
    @BindView(R.id.ll_main_card_package)
    LinearLayout llMainCardPackage;
    @BindView(R.id.img_community_service)
    ImageView imgCommunityService;
    @BindView(R.id.tv_main_community_service)
    TextView tvMainCommunityService;
    @BindView(R.id.ll_community_service)
    LinearLayout llCommunityService;
    @BindView(R.id.img_main_person_center)
    ImageView imgMainPersonCenter;
    @BindView(R.id.tv_main_person_center)
    TextView tvMainPersonCenter;
    @BindView(R.id.ll_main_person_center)
    LinearLayout llMainPersonCenter;
    /**
     * Shown with the stored count when that count is non-zero and hidden when it is zero. Tapping
     * the local-info tab also hides it.
     */
    @BindView(R.id.text_message_count)
    TextView messageCount;   //消息个数提示

    /**
     * All five tab fragments are created once in initFragment and reused, so switching tabs back
     * and forth re-attaches the same instances instead of new ones.
     */
    private MainTabFragment mMainTabFragment;//首页
    private LocalInformationFragment mLocalInformationFragment;//本地资讯
    private CardPackageTabFragment mCardPackageTabFragment;//卡包
    private CommunityServiceTabFragment mCommunityServiceTabFragment;//应用市场
    private PersonalCenterTabFragment mPersonalCenterTabFragment;//个人中心
    private ApkShopFragment mApkShopFragment;

    private static String TAG = "MainActivity";
    private CheckVersionOpeation opeation;
    /**
     * Assigned in onCreate. onKeyDown, dispatchTouchEvent and onBackPressed read its popup window
     * and progress dialog to decide whether input gets through.
     */
    private CheckVersionOpeation1 opeation1;

    @Override
    protected int loadLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void findView() {

    }

    /**
     * Setup order matters here: views are bound before any Select* method touches them, and
     * initFragment must fill the fragment fields before SwitchTo uses them.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        //实例化各个组件模块的TapFragment
        initFragment();
        // initFragment has already shown tab 0, but without tab styling. This call sets the home
        // tab's highlight colours and replaces the container with the same fragment again.
        SelectMainPager();

        PermissionUtil.getPermission(this);//系统权限申请

        String UserId = SharedPreferencesUtils.getUserId();

        // JPush is initialised only when a user id is stored. Without a login, the code logs an
        // error and push stays uninitialised for the rest of this activity's life.
        if (!TextUtils.isEmpty(UserId)) {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(this);
            PLog.d(TAG, "[onCreate] --->> App is login Jpush  init ");
        } else {
            PLog.e(TAG, "[onCreate] --->> App is nologin Jpush cannot init ");
        }

        opeation1 = CheckVersionOpeation1.getInstance(this);
        // The version check may show a popup or progress dialog owned by opeation1. While either
        // one is showing, back presses and touches on this screen are held back.
        opeation1.checkAppVersion();

        //初始化BDLocation
        mLocClient = new LocationClient(this);
        // The listener is registered before start(), so no location callback is missed.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); //gps
        option.setCoorType("bd09ll");
        // Uses bd09ll coordinates with a scan span of 1000 ms, so the listener gets a fresh fix
        // about once a second until onDestroy stops the client.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();


        Bundle bundle = getIntent().getExtras();
        // Any non-null extras bundle opens the local-info tab, whatever keys it holds.
        if (bundle != null) {
            SelectLocalInfo();
        }

        // A non-zero count shows the badge with its text; zero hides it.
        if (SharedPreferencesUtils.getMessageCount() != 0) {
            int count = SharedPreferencesUtils.getMessageCount();
            messageCount.setText(count + "");
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(MESSAGE_CUSTOME_RECEIVED_ACTION);
    }

    /**
     * Each fragment is created only if its field is still null, so calling this method again keeps
     * the existing instances. The home fragment alone gets an argument bundle, with "switch" set
     * to "activityTag".
     */
    private void initFragment() {
        int currentTabPosition = 0;
        if (mMainTabFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString("switch", "activityTag");
            mMainTabFragment = MainTabFragment.newInstance(bundle);
        }

        if (mCardPackageTabFragment == null) {
            mCardPackageTabFragment = new CardPackageTabFragment();
        }

        if (mLocalInformationFragment == null) {
            mLocalInformationFragment = new LocalInformationFragment();
        }
        if (mCommunityServiceTabFragment == null) {
            mCommunityServiceTabFragment = new CommunityServiceTabFragment();
        }
        if (mPersonalCenterTabFragment == null) {
            mPersonalCenterTabFragment = new PersonalCenterTabFragment();
        }
        SwitchTo(currentTabPosition);
    }

    /**
     * Maps a position to a fragment: 0 home, 1 local info, 2 card package, 3 community service, 4
     * personal center. replace removes whatever the container held before. Any other position
     * commits an empty transaction and leaves the screen unchanged.
     */
    private void SwitchTo(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (position) {
            case 0:
                transaction.replace(R.id.main_body, mMainTabFragment);
                break;
            case 1:
                transaction.replace(R.id.main_body, mLocalInformationFragment);
                break;
            case 2:
                transaction.replace(R.id.main_body, mCardPackageTabFragment);
                break;
            case 3:
                transaction.replace(R.id.main_body, mCommunityServiceTabFragment);
                break;
            case 4:
                transaction.replace(R.id.main_body, mPersonalCenterTabFragment);
                break;
            default:
                break;
        }
        // commit() only schedules the replace, so the new fragment is attached on a later pass of
        // the main thread, not before this method returns.
        transaction.commit();
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * The binding class installs this as the click handler for the five tab containers, and the
     * view id decides which tab is selected.
     */
    @OnClick({R.id.ll_main_mainpager, R.id.ll_main_local_info, R.id.ll_main_card_package, R.id.ll_community_service, R.id.ll_main_person_center})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_mainpager:
                SelectMainPager();
                break;
            case R.id.ll_main_local_info:
                SelectLocalInfo();
                // Only the view is hidden here. The stored count is not cleared, so onRestart and
                // onResume show the badge again if the count is still non-zero.
                messageCount.setVisibility(View.GONE);
                break;
            case R.id.ll_main_card_package:
                SelectCardPacket();
                break;
            case R.id.ll_community_service:
                SelectCommunityService();
                break;
            case R.id.ll_main_person_center:
                SelectPersonCenter();
                break;
        }
    }

    /**
     * Highlights the home tab's text and icon, resets the other tabs to their normal colour and
     * icon, then shows fragment 0.
     */
    private void SelectMainPager() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgMainMainpager.setBackgroundResource(mIconSelectIds[0]);
        tvMainLocalInfo.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainLocalInfo.setBackgroundResource(mIconUnselectIds[1]);
        tvMainCardPackage.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconUnselectIds[2]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainPersonCenter.setBackgroundResource(mIconUnselectIds[3]);
        SwitchTo(0);
    }

    /**
     * Later calls on the same view overwrite earlier ones. The final state is local info
     * highlighted with mIconSelectIds[1] and home, card package, community service and personal
     * center in their normal state, before fragment 1 is shown.
     */
    private void SelectLocalInfo() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        tvMainLocalInfo.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgMainLocalInfo.setBackgroundResource(mIconSelectIds[1]);
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        imgMainLocalInfo.setBackgroundResource(mIconSelectIds[0]);
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        imgMainLocalInfo.setBackgroundResource(mIconSelectIds[1]);
        tvMainCardPackage.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconUnselectIds[2]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainPersonCenter.setBackgroundResource(mIconUnselectIds[3]);
        SwitchTo(1);
    }

    /**
     * Unlike the other Select* methods this one is public. It changes only the card-package text
     * colour, not its icon, then shows fragment 2.
     */
    public void SelectCardPacket() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        tvMainLocalInfo.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainLocalInfo.setBackgroundResource(mIconUnselectIds[1]);
        tvMainCardPackage.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconUnselectIds[2]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainPersonCenter.setBackgroundResource(mIconUnselectIds[3]);
        SwitchTo(2);
    }

    private void SelectCommunityService() {
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        tvMainLocalInfo.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainLocalInfo.setBackgroundResource(mIconUnselectIds[1]);
        tvMainCardPackage.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgCommunityService.setBackgroundResource(mIconSelectIds[2]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainPersonCenter.setBackgroundResource(mIconUnselectIds[3]);
        SwitchTo(3);
    }

    /**
     * Several views are set more than once here, and the last call wins. The result is personal
     * center highlighted with mIconSelectIds[3], community service back on mIconUnselectIds[2]
     * with the normal colour, and the other tabs normal.
     */
    private void SelectPersonCenter() {
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgMainPersonCenter.setBackgroundResource(mIconSelectIds[3]);
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconUnselectIds[2]);


        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgMainPersonCenter.setBackgroundResource(mIconSelectIds[3]);
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconSelectIds[2]);
        tvMainManipager.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainMainpager.setBackgroundResource(mIconUnselectIds[0]);
        tvMainLocalInfo.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgMainLocalInfo.setBackgroundResource(mIconUnselectIds[1]);
        tvMainCardPackage.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        tvMainCommunityService.setTextColor(getResources().getColor(R.color.main_tab_nomal_color));
        imgCommunityService.setBackgroundResource(mIconUnselectIds[2]);
        tvMainPersonCenter.setTextColor(getResources().getColor(R.color.main_tab_press_color));
        imgMainPersonCenter.setBackgroundResource(mIconSelectIds[3]);
        SwitchTo(4);
    }

    /**
     * For the back key, this returns true after calling exit() only when neither opeation1's popup
     * nor its progress dialog is showing. Otherwise it returns false without calling super. Every
     * other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isUpDate = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 监控/拦截/屏蔽返回键
            MyPopupWindow pWindow = opeation1.getPopupWindow();
            ProgressDialog progressDialog = opeation1.getProgressDialog();
            if (!(null != pWindow && pWindow.isShowing()) && !(null != progressDialog && progressDialog.isShowing())) {
                exit();
                isUpDate = true;
            }
        } else {
            isUpDate = super.onKeyDown(keyCode, event);
        }
        return isUpDate;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MyPopupWindow pWindow = opeation1.getPopupWindow();
        ProgressDialog progressDialog = opeation1.getProgressDialog();
        // While the version popup or progress dialog is showing, every touch on the activity
        // window is dropped by returning false instead of dispatching it. Otherwise dispatch
        // proceeds as usual.
        return (null != pWindow && pWindow.isShowing()) || (null != progressDialog && progressDialog.isShowing()) ? false : super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        MyPopupWindow pWindow = opeation1.getPopupWindow();
        ProgressDialog progressDialog = opeation1.getProgressDialog();
        if (!(null != pWindow && pWindow.isShowing())) {
            super.onBackPressed();
        }
        if (!(null != progressDialog && progressDialog.isShowing())) {
            super.onBackPressed();
        }

    }

    /**
     * The first back press shows a toast and returns. The activity finishes only when
     * DateUtil.isFastDoubleClick reports that this press followed the previous one quickly enough.
     */
    private void exit() {
        if (!DateUtil.isFastDoubleClick()) {
            toast("再按一次返回键退出程序");
            return;
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on return, since the stored count may have changed meanwhile.
        if (SharedPreferencesUtils.getMessageCount() != 0) {
            int count = SharedPreferencesUtils.getMessageCount();
            messageCount.setText(count + "");
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The lifecycle runs onResume right after onRestart, so the badge is refreshed again
        // straight away.
        if (SharedPreferencesUtils.getMessageCount() != 0) {
            int count = SharedPreferencesUtils.getMessageCount();
            messageCount.setText(count + "");
            messageCount.setVisibility(View.VISIBLE);
        } else {
            messageCount.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        // mLocClient is assigned only in onCreate, hence the null check. The listener is removed
        // and the client stopped before super.onDestroy, so no more location callbacks reach this
        // activity.
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(myListener);
            mLocClient.stop();
        }
        super.onDestroy();
    }


    /**
     * 实现地理位置定位类
     */
    LocationClient mLocClient;
    /**
     * An inner-class instance, so it holds a reference to this activity and writes to
     * memoryInstances on each fix.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Stays null until the first location callback, then holds the MemoryCache instance.
     */
    MemoryCache memoryInstances = null;


    /**
     * Gets periodic fixes from mLocClient and stores the latest latitude and longitude in the
     * shared MemoryCache. Each fix overwrites the previous one under the same two keys.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The cache instance is fetched again on every callback rather than once. Readers
            // elsewhere see the last fix stored under "latitude" and "longitude".
            memoryInstances = MemoryCache.getInstance();
            double x = location.getLatitude();//纬度
            double y = location.getLongitude();//经度
            memoryInstances.setValue("latitude", location.getLatitude());
            memoryInstances.setValue("longitude", location.getLongitude());
        }
    }

}
