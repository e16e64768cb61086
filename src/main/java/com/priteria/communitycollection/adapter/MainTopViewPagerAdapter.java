/*
 * Pages the same small set of ImageViews through a pager that reports an effectively unbounded
 * page count, mapping each page onto an image by remainder. Image views are moved between pages
 * rather than removed in destroyItem.
 */
package com.priteria.communitycollection.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.List;

/**
 * 首页顶部轮播图适配器: 页数近乎无限, 第 position 页显示第 position % size 张图片。
 */
public class MainTopViewPagerAdapter extends PagerAdapter {

    private List<ImageView> imageList;

    public MainTopViewPagerAdapter(List<ImageView> imageList) {
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE pages keep the pager from reaching an end while swiping forward.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Page index wraps onto the list: with 3 images, page 7 shows image 7 % 3 = 1.
        ImageView imageView = imageList.get(position % imageList.size());
        // 图片少于3张时同一个ImageView会被再次使用, 先从原来的父布局中移除
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不在这里移除: 该图片可能正被另一页使用, 再次加入时会先移除
    }
}
