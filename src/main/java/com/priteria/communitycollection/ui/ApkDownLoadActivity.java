/*
 * Builds a three-tab screen from a ViewPager and a TabLayout. onCreate binds the views and then
 * calls initRelevance, which fills a fragment list and a title list, wraps them in a ManageAdapter
 * and attaches the pager to the tabs. Titles are matched to fragments by position, so both lists
 * must be added to in the same order.
 */
package com.priteria.communitycollection.ui;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.ManageAdapter;
import com.priteria.communitycollection.ui.fragment.IntallFragment;
import com.priteria.communitycollection.ui.fragment.LoadDwonFragment;
import com.priteria.communitycollection.ui.fragment.UpdataFragment;

import java.util.ArrayList;
import java.util.List;

public class ApkDownLoadActivity extends AbstractActivity {
    @BindView(R.id.activity_load_manger_tab)
    TabLayout mTabLayout;
    @BindView(R.id.activity_load_manger_vp)
    ViewPager mViewPager;
    /**
     * Filled by initTab and initFrament; index i of the title list labels index i of the fragment
     * list.
     */
    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        initRelevance();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_apk_down_load;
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
     * Both lists must be filled before the adapter is created, because it is handed the lists
     * themselves.
     */
    private void initRelevance() {
        initFrament();
        initTab();
        ManageAdapter adapter = new ManageAdapter(getSupportFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager takes the tab titles from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }

    private void initFrament() {
        // Each fragment is created with null as its newInstance argument.
        LoadDwonFragment loadDwonFragment = LoadDwonFragment.newInstance(null);
        UpdataFragment updataFragment = UpdataFragment.newInstance(null);
        IntallFragment intallFragment = IntallFragment.newInstance(null);
        fragmentList.add(loadDwonFragment);
        fragmentList.add(updataFragment);
        fragmentList.add(intallFragment);
    }

    private void initTab() {
        // The order matches initFrament: 下载任务 for LoadDwonFragment, 更新任务 for UpdataFragment and
        // 安装管理 for IntallFragment.
        titleList.add("下载任务");
        titleList.add("更新任务");
        titleList.add("安装管理");
    }
}
