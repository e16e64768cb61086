/*
 * A Gallery subclass with only the attribute constructor, so it is meant to be inflated from a
 * layout.
 */
package com.priteria.communitycollection.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 横向滚动的列表控件：条目由 Adapter 提供，左右滑动浏览，点击条目回调 OnItemClickListener
 */
public class HorizontialListView extends Gallery {

    public HorizontialListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
