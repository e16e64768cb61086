/*
 * Binds News_LocalInfo_Fragment's RecyclerView and SwipeRefreshLayout fields from the source view;
 * unbind nulls them and throws IllegalStateException if called twice.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class News_LocalInfo_Fragment_ViewBinding<T extends News_LocalInfo_Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public News_LocalInfo_Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; the lookup throws if either id is missing or of another type.
    target.recyclerViewLocalInfo = Utils.findRequiredViewAsType(source, R.id.recycleview_local_info, "field 'recyclerViewLocalInfo'", RecyclerView.class);
    target.mFreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_local_info, "field 'mFreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerViewLocalInfo = null;
    target.mFreshLayout = null;

    this.target = null;
  }
}
