/*
 * Looks up the reset-password screen's views in the source view, assigns them to the target
 * activity's fields, and routes clicks on back, both show/hide images and next to the target's
 * single onViewClicked handler. The constructor does all of the binding at once. unbind reverses
 * it: it nulls the target's fields, removes the four listeners and drops the target, so a binding
 * can be cleared only once.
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

/**
 * Binds the two password fields of WiResetUserPasswordActivity, their show/hide images, the title,
 * back and next.
 */
public class WiResetUserPasswordActivity_ViewBinding<T extends WiResetUserPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can detach their listeners after the
   * target's fields have been nulled.
   */
  private View llBackView;

  private View imgPwdShowView;

  private View imgSurePwdShowView;

  private View tvNextView;

  @UiThread
  public WiResetUserPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_back_reset_password, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_reset_password, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.mPasswordTitleTv = Utils.findRequiredViewAsType(source, R.id.ll_back_reset_password_title_tv, "field 'mPasswordTitleTv'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password_resetpwd, "field 'etPassword'", TextInputEditText.class);
    target.etSurepassword = Utils.findRequiredViewAsType(source, R.id.et_passwordsure_resetpwd, "field 'etSurepassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.img_password_show_resetpwd, "field 'imgPwdShow' and method 'onViewClicked'");
    target.imgPwdShow = Utils.castView(view, R.id.img_password_show_resetpwd, "field 'imgPwdShow'", ImageView.class);
    imgPwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_surepassword_show_resetpwd, "field 'imgSurePwdShow' and method 'onViewClicked'");
    target.imgSurePwdShow = Utils.castView(view, R.id.img_surepassword_show_resetpwd, "field 'imgSurePwdShow'", ImageView.class);
    imgSurePwdShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_resetpwd, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next_resetpwd, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, instead of working on view fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.mPasswordTitleTv = null;
    target.etPassword = null;
    target.etSurepassword = null;
    target.imgPwdShow = null;
    target.imgSurePwdShow = null;
    target.tvNext = null;

    // Removing the listeners stops the views from keeping the target reachable through the
    // anonymous listeners that capture it.
    llBackView.setOnClickListener(null);
    llBackView = null;
    imgPwdShowView.setOnClickListener(null);
    imgPwdShowView = null;
    imgSurePwdShowView.setOnClickListener(null);
    imgSurePwdShowView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // Clearing target last marks the binding as spent for the check above.
    this.target = null;
  }
}
