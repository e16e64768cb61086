/*
 * Each state call stores its label in mState and rewrites the one text view, adding the
 * last-updated label on a second line when that label is non-empty; setLastUpdatedLabel redraws
 * only while a state is showing.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for PullToRefresh's indicator at one end of the list: a text line saying what a pull
 * does (pull / release / refreshing) with the last-updated label under it; hidden (zero height)
 * while idle.
 */
class LoadingLayout extends FrameLayout implements ILoadingLayout {

    private final TextView mText;
    private final String mPullLabel;
    private final String mReleaseLabel;
    private final String mRefreshingLabel;
    private CharSequence mLastUpdatedLabel;
    private String mState;

    LoadingLayout(Context context, boolean start) {
        super(context);
        mPullLabel = start ? "下拉刷新" : "上拉加载更多";
        mReleaseLabel = start ? "松开刷新" : "松开加载";
        mRefreshingLabel = "正在加载...";
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mText.setPadding(pad, pad, pad, pad);
        mText.setVisibility(View.GONE);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setLastUpdatedLabel(CharSequence label) {
        mLastUpdatedLabel = label;
        if (mState != null) {
            show(mState);
        }
    }

    void pullToRefresh() {
        show(mPullLabel);
    }

    void releaseToRefresh() {
        show(mReleaseLabel);
    }

    void refreshing() {
        show(mRefreshingLabel);
    }

    void reset() {
        mState = null;
        mText.setVisibility(View.GONE);
    }

    private void show(String state) {
        mState = state;
        if (mLastUpdatedLabel != null && mLastUpdatedLabel.length() > 0) {
            mText.setText(state + "\n" + mLastUpdatedLabel);
        } else {
            mText.setText(state);
        }
        mText.setVisibility(View.VISIBLE);
    }
}
