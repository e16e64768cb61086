/*
 * Pager adapter that serves pages from a list of Fragments supplied by the caller, indexed by page
 * position; a null list yields zero pages.
 */
package com.priteria.communitycollection.photo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 看图界面 ViewPager 的适配器，每页一个 Fragment。
 */
public class PhotoAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;

    public PhotoAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The list entry itself becomes the page instance, so each position needs its own Fragment
        // object.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
