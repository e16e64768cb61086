/*
 * Builds a tabbed app store screen. The category list is requested and each returned category,
 * except id 1, becomes a page that an ApkShopLbFragment holds inside a ViewPager tied to a
 * TabLayout. onActivityCreated clears three parallel lists and sends the request. The reply
 * reaches handleBroadcastReceiver, which either calls initRelevance or shows the empty-state text.
 * initRelevance first fills the lists through setData and then creates the pager adapter from
 * them. onCreateView is overridden without calling the base version, so BaseFragment's cached
 * rootView, initView and setImmersive are not used here.
 */
package com.priteria.communitycollection.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.ManageAdapter;
import com.priteria.communitycollection.bean.apk.ApplyListModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.ApkShopFlRequest;
import com.priteria.communitycollection.result.ApplyModel;
import com.priteria.communitycollection.ui.fragment.ApkShopLbFragment;
import com.priteria.communitycollection.utils.ToastUitl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApkShopFragment extends BaseFragment {
    @BindView(R.id.activity_apk_shop_tab)
    TabLayout mTabLayout;
    @BindView(R.id.activity_apk_shop_tb_serach_et)
    EditText mSerachEt;
    @BindView(R.id.activity_apk_shop_vp)
    ViewPager mViewPager;
    @BindView(R.id.activity_apk_shop_rl)
    RelativeLayout mApkShopRl;
    @BindView(R.id.activity_apk_shop_empty_tv)
    TextView mApkShopEmptyTv;
    @BindView(R.id.activity_apk_shop_load_ll)
    LinearLayout loadDownLl;

    /**
     * Parallel lists: titleList at index i is the tab title of the page at fragmentList index i;
     * mapList holds the id and name of each kept category in the same order.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<Map<String, String>> mapList = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setData appends to the lists, so they are cleared before a repeat request; otherwise a
        // recreated view with 3 categories would end up with 6 tabs.
        if (fragmentList.size() == 0) {
            sendRequest();
        } else {
            fragmentList.clear();
            titleList.clear();
            mapList.clear();
            sendRequest();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates a new view and rebinds the fields on every call, without reusing
        // BaseFragment.rootView.
        View rootView = inflater.inflate(R.layout.fragment_apk_shop, null, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Required by BaseFragment, whose onCreateView reads it; that method is overridden in this
     * class.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_apk_shop;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setReceiveAction() {
        addReceiveAction(268443702);
    }

    /**
     * setData must run first, because the adapter is built from the lists it fills.
     */
    private void initRelevance(List<ApplyListModel> categorys) {
        setData(categorys);

        FragmentManager fragmentManager = getChildFragmentManager();
        ManageAdapter myFragmentPagerAdapter = new ManageAdapter(fragmentManager,
                fragmentList, titleList);

        // The offscreen limit equals the page count, so every category page stays alive once it is
        // created; for 4 tabs the limit is 4.
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // Tabs are created from the adapter's titles, which come from titleList.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(myFragmentPagerAdapter);
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            hideDialog();
            switch (msg.getType()) {
                case 268443702:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        // The cast relies on a successful reply of this type being an ApplyModel.
                        ApplyModel applyModel = (ApplyModel) msg;
                        if (applyModel != null) {
                            List<ApplyListModel> categorys = applyModel.getCategorys();
                            // A non-empty category list shows the pager; a null or empty list, or
                            // a null model, shows the empty-state text instead.
                            if (categorys != null && categorys.size() > 0) {
                                initRelevance(categorys);
                                mApkShopRl.setVisibility(View.VISIBLE);
                                mApkShopEmptyTv.setVisibility(View.GONE);
                            } else {
                                mApkShopRl.setVisibility(View.GONE);
                                mApkShopEmptyTv.setVisibility(View.VISIBLE);
                            }
                        } else {
                            mApkShopRl.setVisibility(View.GONE);
                            mApkShopEmptyTv.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // On failure the message's own error text is shown, and the visibility of
                        // the views is left unchanged.
                        ToastUitl.showShort(msg.getErrorMessage());
                    }
                    break;
            }
        }

    }

    /**
     * Works in two passes: the first copies every category except id 1 into mapList, and the
     * second creates one page fragment per mapList entry. For example, ids 1, 2 and 5 give two
     * tabs, whose bundles carry "2" and "5" under "ApkShopList" and the names under
     * "ApkShopListName".
     */
    private void setData(List<ApplyListModel> categorys) {

        String id = null, name = null;
        for (int i = 0; i < categorys.size(); i++) {
            ApplyListModel applyListModel = categorys.get(i);
            int id1 = applyListModel.getId();
            // category id 1 gets no tab
            if (id1 != 1) {
                // The int id is converted to a string so it can go into the String map and bundle.
                id = id1 + "";
                name = applyListModel.getName();
                Map<String, String> map = new HashMap<>();
                map.put("id", id);
                map.put("name", name);
                mapList.add(map);
            }
        }
        for (int i = 0; i < mapList.size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("ApkShopList", mapList.get(i).get("id"));
            bundle.putString("ApkShopListName", mapList.get(i).get("name"));

            ApkShopLbFragment apkShopLbFragment = ApkShopLbFragment.newInstance(bundle);
            fragmentList.add(apkShopLbFragment);
            titleList.add(mapList.get(i).get("name"));
        }
    }

    private void sendRequest() {
        ApkShopFlRequest request = new ApkShopFlRequest();
        // Uses BaseFragment.sendRequest, which passes the request and the progress text to
        // OpeationBase.
        sendRequest(request, "正在查询中...");
    }
}
