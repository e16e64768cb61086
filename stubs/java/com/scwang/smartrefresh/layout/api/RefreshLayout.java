package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.0.x's RefreshLayout: the type of the layout handed to
 * OnRefreshLoadmoreListener. The app wires no refresh layout and calls nothing on it, so it has no
 * members.
 */
public interface RefreshLayout {
}
