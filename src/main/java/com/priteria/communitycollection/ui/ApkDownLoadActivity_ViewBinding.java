/*
 * Binds a download-manager screen's tab strip and pager: the constructor looks both up in the
 * source view and stores them on the target's fields, and unbind clears them and drops the target,
 * so each binding unbinds once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the tab strip and the pager of the download manager; both are required.
 */
public class ApkDownLoadActivity_ViewBinding<T extends ApkDownLoadActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ApkDownLoadActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when the view is absent or of another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_load_manger_tab, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_load_manger_vp, "field 'mViewPager'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null, because it was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;

    this.target = null;
  }
}
