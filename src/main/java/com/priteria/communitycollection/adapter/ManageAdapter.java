/*
 * Pairs a list of Fragments with a list of titles by position for a ViewPager, with the titles
 * supplying the tab text. A null fragment list gives zero pages.
 */
package com.priteria.communitycollection.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment页面适配器, 每页一个Fragment, 标题给TabLayout使用。
 */
public class ManageAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private List<String> titleList;

    public ManageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by the same position as the fragments, so titleList needs at least as many
        // entries as fragmentList.
        return titleList.get(position);
    }
}
