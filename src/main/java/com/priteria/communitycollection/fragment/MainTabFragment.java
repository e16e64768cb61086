/*
 * Builds the home tab: an auto-advancing image banner with indicator dots, a search box, a grid of
 * menu entries, a hint text that opens WiResetUserTelPhoneActivity, and buttons for scanning,
 * location, the hub entry and menu editing. onCreate gets the MemoryCache instance and the
 * MenuModes helper, and seeds menus through MenuData when no user id is stored. onCreateView then
 * binds views and runs initView, initData, initEvent and initMenuData in that order; initEvent
 * needs the image list that initData fills. Grid clicks, the hub button and scan results are
 * passed on to MenuOnclick and MenuModes. A Handler moves the banner every 3000 ms until onDestroy
 * stops it.
 */
package com.priteria.communitycollection.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MainTopViewPagerAdapter;
import com.priteria.communitycollection.adapter.SerachActivityAdapter;
import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuData;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.menus.MenuOnclick;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.ui.HotSpotNewsActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MenuEditActivity;
import com.priteria.communitycollection.ui.SerachActivity;
import com.priteria.communitycollection.ui.WiResetUserTelPhoneActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.CheckUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class MainTabFragment extends BaseFragment {

    @BindView(R.id.img_sousuo)
    ImageView imgMainPagerScanCode;
    /**
     * Drawables shown as banner pages; their count sets how many pages and dots initData builds
     * and the modulus used to map pager positions to dots.
     */
    private int[] imageIds = {R.mipmap.main_pager_top_pager_two_bg, R.mipmap.main_pager_top_pager_hsh_bg};
    /**
     * Makes initData build pages and dots once per instance; the kept rootView already holds the
     * dots when the view is created again.
     */
    private boolean isFirstCreateView = true;
    /**
     * Banner pages handed to MainTopViewPagerAdapter; must be non-empty before initEvent, which
     * divides by its size.
     */
    List<ImageView> imageList = new ArrayList<>();
    private ViewPager viewPager;
    private LinearLayout dotsGroup;
    /**
     * Static, so every instance shares it; it holds the "switch" value from the most recent
     * newInstance call.
     */
    private static String activityTg = "";
    @BindView(R.id.main_body_hint_tv)
    TextView mBodyHintTv;
    private boolean uiFinished = false;
    /**
     * Cache from MemoryCache.getInstance(), also handed to MenuModes; the scan click writes the
     * "ewmandphoto" entry into it.
     */
    private MemoryCache memoryInstances = null;
    private SerachActivityAdapter mAdapter;
    @BindView(R.id.et_main_pager_serach)
    EditText etSerach;
    /**
     * Entries shown in the grid; the adapter and the click listeners index this same list, so it
     * is cleared and refilled in place, not replaced.
     */
    private List<SerachBean> serachBeen = new ArrayList<>();
    @BindView(R.id.ll_main_pager_location)
    LinearLayout myLocation;//我的位置
    @BindView(R.id.main_pager_menu_cgv)
    GridView mGridview;
    private SharedpreferenceUitl sharedpreferenceUitl;
    @BindView(R.id.main_pager_hsh_ll)
    LinearLayout hshLL;
    /**
     * Built in onCreate, before any click handler can run; grid clicks, the hub button and
     * accepted scan results all go through it.
     */
    private MenuModes menuUitls;
    private String activityTag = "";

    /**
     * Arguments must be non-null: "switch" is read here and again in onCreate through
     * getArguments().
     */
    public static MainTabFragment newInstance(Bundle arguments) {

        MainTabFragment fragment = new MainTabFragment();
        activityTg = arguments.getString("switch");
        fragment.setArguments(arguments);
        return fragment;

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_main_pager_;
    }

    /**
     * Only a keyboard search action is handled: after the login check, the text is sent to
     * SerachActivity with "activty_tag" 0. Returning false leaves the event unconsumed.
     */
    @Override
    protected void initView() {
        imgMainPagerScanCode.setAlpha(100);//透明度
        etSerach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                    if (CheckUtils.CheckIsLogin(getActivity())) {
                        // Read before setText clears the field; appending "" turns the Editable
                        // into a String.
                        String serachText = etSerach.getText() + "";
                        etSerach.setText("");
                        Bundle bundle = new Bundle();
                        bundle.putString("serach", serachText);
                        bundle.putInt("activty_tag", 0);
                        ActivityTools.startActivity(getActivity(), SerachActivity.class, bundle, false);

                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void setReceiveAction() {
        addReceiveAction(268443682);
    }

    /**
     * With no stored user id, MenuData.addDefultMenu and addMenu run here, before initMenuData
     * reads the menu in onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        memoryInstances = MemoryCache.getInstance();
        activityTag = getArguments().getString("switch");
        menuUitls = MenuModes.newInstance(getActivity(), memoryInstances);
        String UserId = SharedPreferencesUtils.getUserId();
        if (TextUtils.isEmpty(UserId)) {
            MenuData.addDefultMenu();
            MenuData.addMenu();
        }
    }

    /**
     * One rootView per instance: it is inflated only on the first call and removed from any old
     * parent before it is returned, since a View can have only one parent. Bindings and the four
     * init steps still run on every call.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_main_pager_, container, false);
        }
        viewPager = (ViewPager) rootView.findViewById(R.id.id_viewpager);
        dotsGroup = (LinearLayout) rootView.findViewById(R.id.id_dots);
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        ButterKnife.bind(this, rootView);
        initView();
        initData();
        initEvent();
        initMenuData();
        return rootView;
    }

    /**
     * Fills serachBeen for the grid. With a MenuBean stored under MAIN_FILE_KEY, only entries
     * whose selected flag is 1 are shown; stored A(1), B(0), C(1) give a grid of A and C. A click
     * looks up the entry at its position and dispatches by name through MenuOnclick.
     */
    private void initMenuData() {
        // This can run again on a recreated view, so old entries are dropped before refilling.
        if (serachBeen.size() > 0) {
            serachBeen.clear();
        }
        MenuBean menuBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.MAIN_FILE_KEY);
        if (menuBean != null) {
            List<SerachBean> been = menuBean.getBeen();
            if (null != been && been.size() > 0) {
                for (int i = 0; i < been.size(); i++) {
                    SerachBean serachBean = been.get(i);
                    if (serachBean.getSelected() == 1) {
                        serachBeen.add(serachBean);
                    }
                }
            }
            // The adapter is set even when no entry is selected, which leaves the grid empty.
            mAdapter = new SerachActivityAdapter(getActivity(), serachBeen, "", -1);
            mGridview.setAdapter(mAdapter);
            mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Guards the lookup when the list is empty.
                    if (serachBeen.size() > 0) {
                        SerachBean serachBean = serachBeen.get(position);
                        String name = serachBean.getName();
                        MenuOnclick.onClickSwithList(name, view, menuUitls);
                    }
                }
            });
        } else {
            // No stored menu: seed the defaults, read them back and show every entry, without the
            // selected filter; the adapter is set only if entries come back.
            MenuData.addDefultMenu();
            MenuData.addMenu();
            MenuBean menuBean1 = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.MAIN_FILE_KEY);
            List<SerachBean> been1 = menuBean1.getBeen();
            if (null != been1 && been1.size() > 0) {
                serachBeen.addAll(been1);
                mAdapter = new SerachActivityAdapter(getActivity(), serachBeen, "", -1);
                mGridview.setAdapter(mAdapter);
                mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (serachBeen.size() > 0) {
                            SerachBean serachBean = serachBeen.get(position);
                            String name = serachBean.getName();
                            MenuOnclick.onClickSwithList(name, view, menuUitls);
                        }
                    }
                });
            }
        }
    }

    /**
     * Sets the hint's visibility: for a stored user id, a "password" value of "1" hides it and "0"
     * shows it, and any other value leaves it as it is. With no user id it is hidden. After the
     * login check, a click opens WiResetUserTelPhoneActivity with "password" "4" when "bindPhone"
     * is "0" and "3" when it is "" or "1". The default "-1", used when nothing is stored, opens
     * nothing.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        uiFinished = true;
        sharedpreferenceUitl = new SharedpreferenceUitl("password.txt", getActivity());
        String UserId = SharedPreferencesUtils.getUserId();
        if (!TextUtils.isEmpty(UserId)) {
            String password = (String) sharedpreferenceUitl.read("password", "");
            if (password.equals("1")) {
                mBodyHintTv.setVisibility(View.GONE);
            } else if (password.equals("0")) {
                mBodyHintTv.setVisibility(View.VISIBLE);
            }
        } else {
            mBodyHintTv.setVisibility(View.GONE);
        }
        mBodyHintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CheckUtils.CheckIsLogin(getActivity())) {
                    String bindPhone = (String) new SharedpreferenceUitl("password.txt", getActivity()).read("bindPhone", "-1");
                    if (bindPhone.equals("")) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("password", "3");
                        ActivityTools.startActivity(getActivity(), WiResetUserTelPhoneActivity.class, bundle1, true);
                    } else if (bindPhone.equals("0")) {//未绑定
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("password", "4");
                        ActivityTools.startActivity(getActivity(), WiResetUserTelPhoneActivity.class, bundle1, true);
                    } else if (bindPhone.equals("1")) {//以绑定
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("password", "3");
                        ActivityTools.startActivity(getActivity(), WiResetUserTelPhoneActivity.class, bundle1, true);
                    }
                }
            }
        });
    }

    /**
     * Makes one full-size ImageView page and one dot per entry of imageIds. The first dot is
     * enabled and gets 30 px margins on both sides; later dots get only a right margin. With two
     * images the row reads 30, dot, 30, dot, 30. onPageSelected moves the enabled flag.
     */
    private void initData() {
        if (isFirstCreateView) {
            for (int i = 0; i < imageIds.length; i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                ImageView imageView = new ImageView(getActivity());
                imageView.setImageResource(imageIds[i]);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageList.add(imageView);
                ImageView point = new ImageView(getActivity());
                if (i == 0) {
                    isFirstCreateView = false;
                    point.setEnabled(true);
                    layoutParams.rightMargin = 30;
                    layoutParams.leftMargin = 30;
                    point.setLayoutParams(layoutParams);
                } else {
                    layoutParams.rightMargin = 30;
                    point.setLayoutParams(layoutParams);
                    point.setEnabled(false);
                }
                point.setBackgroundResource(R.drawable.point_normal);
                dotsGroup.addView(point);
            }
        }
    }

    /**
     * Index of the enabled dot, from 0 to imageIds.length - 1; it starts at 0, matching the dot
     * that initData enables.
     */
    private int lastPoint;

    /**
     * The banner auto-advances. Each message reschedules the next one 3000 ms later while
     * isRunning is true; onDestroy clears the flag and removes the pending message.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Goes to item 0 when the current item equals the pager's child count minus one, otherwise
        // moves one item forward; the dots follow through onPageSelected.
        @Override
        public void handleMessage(Message msg) {
            if (viewPager.getCurrentItem() == viewPager.getChildCount() - 1) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            }

            if (isRunning) {
                handler.sendEmptyMessageDelayed(0, 3000);
            }
        }

    };

    /**
     * Attaches the banner adapter, sets a start item, keeps the dots in step with page changes,
     * and then starts the auto-advance loop.
     */
    private void initEvent() {
        MainTopViewPagerAdapter adapter = new MainTopViewPagerAdapter(imageList);
        viewPager.setAdapter(adapter);
        // Starts mid-range at a multiple of the page count, so position % size begins at 0: with
        // two images, 1073741823 - 1 = 1073741822, which mod 2 is 0.
        viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % imageList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the pager position into a dot index; with two images, position 1073741823
                // gives dot 1.
                position %= imageList.size();
                // getChildAt returns null for an index outside the dot row, so both lookups are
                // checked.
                if (dotsGroup.getChildAt(lastPoint) != null) {
                    dotsGroup.getChildAt(lastPoint).setEnabled(false);
                }
                if (dotsGroup.getChildAt(position) != null) {
                    dotsGroup.getChildAt(position).setEnabled(true);
                }
                lastPoint = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        isRunning = true;
        // Dropping any pending message first means that a second run of onCreateView leaves one
        // message in the queue, not two.
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, 3000);
    }

    /**
     * Starts false, so no message reschedules itself before initEvent sets it.
     */
    private boolean isRunning = false;

    @Override
    public void onDestroy() {
        // Stops the banner loop, so a view created again runs the only one.
        isRunning = false;
        // A null token matches everything, so every queued message and posted runnable of this
        // handler is removed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles the four click-bound views by id. Scanning needs a stored login result with login
     * flag 1; it then opens CaptureActivity with request code 1, reports the action through
     * menuUitls.bigData and stores 2 under "ewmandphoto". Menu editing opens MenuEditActivity with
     * request code 1001.
     */
    @OnClick({R.id.ll_main_pager_scan_code, R.id.ll_main_pager_location, R.id.main_pager_edit_menu, R.id.main_pager_hsh_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_main_pager_scan_code:
                LoginResult loginResult = SharedPreferencesUtils.getLoginResult();
                if (loginResult != null && loginResult.getLogin() == 1) {
                    Intent intent = new Intent(getActivity(), CaptureActivity.class);
                    startActivityForResult(intent, 1);
                    menuUitls.bigData("二维码扫描");
                    memoryInstances.setValue("ewmandphoto", 2);
                } else {
                    // Called here only for its side effect; its return value is ignored.
                    CheckUtils.CheckIsLogin(getActivity());
                }

                break;
            case R.id.ll_main_pager_location:
                ToastUitl.showShort("当前位置已定位！");
                break;
            case R.id.main_pager_hsh_ll:
                menuUitls.hshglP();
                break;

            case R.id.main_pager_edit_menu:
                if (CheckUtils.CheckIsLogin(getActivity())) {
                    Intent intent = new Intent(getActivity(), MenuEditActivity.class);
                    startActivityForResult(intent, 1001);
                }
                break;
        }
    }

    /**
     * The scan branch tests only resultCode and data, not requestCode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {//二维码
            if (null != data) {
                String content = data.getStringExtra("result");
                Bundle bundle = new Bundle();
                // With T user data present, content is accepted only if it contains the
                // publicLogin.do path, and it goes to menuUitls.ybssP; null or empty content shows
                // the error toast. With no T user data, the raw content is opened as the URL of
                // HotSpotNewsActivity.
                if (SharedPreferencesUtils.getTUserData() != null) {
                    if (!TextUtils.isEmpty(content) && content.contains("/fwpt/fwpt/wx/publicLogin.do")) {
                        menuUitls.ybssP(mGridview, 1, false, content);
                    } else {
                        ToastUitl.showShort("二维码错误，请确定二维码是否正确");
                    }
                } else {
                    bundle.putString("title", "互联网+政务");
                    bundle.putString("url", content);
                    ActivityTools.startActivity(getActivity(), HotSpotNewsActivity.class, bundle, false);
                }
            }
        }

        // A 1002 result for the 1001 menu-edit request starts MainActivity.
        if (requestCode == 1001 && resultCode == 1002) {
            ActivityTools.startActivity(getActivity(), MainActivity.class, true);
        }

    }

}
