package com.handmark.pulltorefresh.library;

/**
 * Stand-in for PullToRefresh's ILoadingLayout: the texts of the pull indicators, reached through
 * PullToRefreshBase.getLoadingLayoutProxy().
 */
public interface ILoadingLayout {

    void setLastUpdatedLabel(CharSequence label);
}
