/*
 * The constructor looks up both views by id inside the given source view and writes them into the
 * activity's fields. Utils.findRequiredViewAsType throws if either id is absent or is a different
 * type. unbind nulls both fields and drops the target, so it can run only once.
 */
package com.priteria.communitycollection.photo.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the pager and the page indicator of LookPhotoActivity. It has no clicks.
 */
public class LookPhotoActivity_ViewBinding<T extends LookPhotoActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LookPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_look_photo_vp, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorTv = Utils.findRequiredViewAsType(source, R.id.activity_look_photo_indicator_tv, "field 'mIndicatorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIndicatorTv = null;

    this.target = null;
  }
}
