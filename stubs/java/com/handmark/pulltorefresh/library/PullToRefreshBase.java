package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Stand-in for PullToRefresh's base view: a vertical LinearLayout around a refreshable view (T).
 * A touch drag down while the view is scrolled to its start (or up while at its end), farther
 * than PULL_THRESHOLD_DP, refreshes: the indicator shows the refreshing text and the
 * OnRefreshListener2 gets onPullDownToRefresh / onPullUpToRefresh, as far as the Mode allows;
 * onRefreshComplete() hides the indicator again. pullDown()/pullUp() do the same as a drag.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    private static final int PULL_THRESHOLD_DP = 64;
    /** The indicator moves half as far as the finger. */
    private static final float FRICTION = 2.0f;

    public enum Mode {
        PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final LoadingLayout mHeaderLayout;
    private final LoadingLayout mFooterLayout;
    private final int mTouchSlop;
    private final float mPullThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private boolean mRefreshing = false;

    private float mInitialY;
    private boolean mBeingDragged = false;
    private boolean mDragFromStart;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mPullThreshold = PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density;
        mHeaderLayout = new LoadingLayout(context, true);
        mFooterLayout = new LoadingLayout(context, false);
        mRefreshableView = createRefreshableView(context, attrs);
        addRefreshableView(mRefreshableView, mHeaderLayout, mFooterLayout);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Places the view and the two indicators; by default indicator, view, indicator. */
    protected void addRefreshableView(T refreshableView, View header, View footer) {
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0f));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** True when the refreshable view shows its start, so a pull down may begin. */
    protected abstract boolean isReadyForPullStart();

    /** True when the refreshable view shows its end, so a pull up may begin. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
    }

    /** The texts of both indicators. */
    public ILoadingLayout getLoadingLayoutProxy() {
        return new ILoadingLayout() {
            @Override
            public void setLastUpdatedLabel(CharSequence label) {
                mHeaderLayout.setLastUpdatedLabel(label);
                mFooterLayout.setLastUpdatedLabel(label);
            }
        };
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeaderLayout.reset();
        mFooterLayout.reset();
    }

    /** Test hook: a finished pull down; false when the mode or a running refresh refuses it. */
    public boolean pullDown() {
        if (mRefreshing || !mMode.permitsPullFromStart()) {
            return false;
        }
        startRefresh(true);
        return true;
    }

    /** Test hook: a finished pull up; false when the mode or a running refresh refuses it. */
    public boolean pullUp() {
        if (mRefreshing || !mMode.permitsPullFromEnd()) {
            return false;
        }
        startRefresh(false);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                mBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mRefreshing && !mBeingDragged) {
                    float dy = event.getY() - mInitialY;
                    if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
                        mBeingDragged = true;
                        mDragFromStart = true;
                    } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
                        mBeingDragged = true;
                        mDragFromStart = false;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mBeingDragged = false;
                break;
        }
        return mBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mInitialY = event.getY();
                return !mRefreshing && (isReadyForPullStart() || isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!mBeingDragged) {
                    onInterceptTouchEvent(event);
                }
                if (mBeingDragged) {
                    LoadingLayout layout = mDragFromStart ? mHeaderLayout : mFooterLayout;
                    if (pullDistance(event) >= mPullThreshold) {
                        layout.releaseToRefresh();
                    } else {
                        layout.pullToRefresh();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mBeingDragged) {
                    mBeingDragged = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pullDistance(event) >= mPullThreshold) {
                        startRefresh(mDragFromStart);
                    } else {
                        onRefreshComplete();
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private float pullDistance(MotionEvent event) {
        float dy = event.getY() - mInitialY;
        return (mDragFromStart ? dy : -dy) / FRICTION;
    }

    private void startRefresh(boolean fromStart) {
        mRefreshing = true;
        (fromStart ? mHeaderLayout : mFooterLayout).refreshing();
        if (mOnRefreshListener2 != null) {
            if (fromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
