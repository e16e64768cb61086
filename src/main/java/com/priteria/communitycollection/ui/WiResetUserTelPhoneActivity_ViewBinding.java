/*
 * Connects the phone-entry screen to its layout. It finds each annotated view by id, assigns it to
 * the activity's field, and sends clicks on the back container, the clear icon and the next button
 * to the activity's single onViewClicked method, which switches on the view id. The three
 * clickable views are kept here so unbind can detach their listeners. unbind clears every field it
 * set and may be called only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class WiResetUserTelPhoneActivity_ViewBinding<T extends WiResetUserTelPhoneActivity> implements Unbinder {
  protected T target;

  private View view2131755678;

  private View view2131755679;

  private View view2131755675;

  @UiThread
  public WiResetUserTelPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description string into the error it raises when the id is not found in
    // the layout.
    view = Utils.findRequiredView(source, R.id.ll_back_resetpwd_telphone, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_resetpwd_telphone, "field 'llBack'", LinearLayout.class);
    // Keeps the back container so unbind can remove its listener later.
    view2131755675 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handed off, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The phone field and title get no click handler, so each is found and typed in one call and
    // not kept here.
    target.etTelphone = Utils.findRequiredViewAsType(source, R.id.et_verify_resetpwd_telphone, "field 'etTelphone'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.img_clear_resetpwd_telphone, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear_resetpwd_telphone, "field 'imgClear'", ImageView.class);
    view2131755678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_resetpwd_telphone, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next_resetpwd_telphone, "field 'tvNext'", TextView.class);
    view2131755679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mpwdTelphoneTitleTv = Utils.findRequiredViewAsType(source, R.id.ll_back_resetpwd_telphone_title_tv, "field 'mpwdTelphoneTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.etTelphone = null;
    target.imgClear = null;
    target.tvNext = null;
    target.mpwdTelphoneTitleTv = null;

    // Listeners are removed before the stored views are dropped, so those views no longer call
    // back into the activity.
    view2131755675.setOnClickListener(null);
    view2131755675 = null;
    view2131755678.setOnClickListener(null);
    view2131755678 = null;
    view2131755679.setOnClickListener(null);
    view2131755679 = null;

    this.target = null;
  }
}
