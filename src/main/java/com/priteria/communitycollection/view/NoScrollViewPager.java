/*
 * A ViewPager whose own touch handling is switched off. It never intercepts or consumes touches,
 * so child views still get them, and pages change only through setCurrentItem.
 */
package com.priteria.communitycollection.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止左右滑动翻页的ViewPager, 只能通过setCurrentItem切换页面。
 */
public class NoScrollViewPager extends ViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 不拦截, 事件交给子控件
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 不响应滑动
        return false;
    }
}
