/*
 * Butter Knife binding for WiRegeistUserTelActivity. The constructor assigns seven activity
 * fields, adds debounced onViewClicked listeners to four of them and keeps those four Views for
 * later listener removal. The two inputs and the hint label are plain typed lookups. unbind
 * reverses the work in one call and throws if called again.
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
 * Binds the phone and code fields of WiRegeistUserTelActivity; back, next, clear and get-code go to
 * onViewClicked.
 */
public class WiRegeistUserTelActivity_ViewBinding<T extends WiRegeistUserTelActivity> implements Unbinder {
  /**
   * unbind sets this to null; its null state is the signal for a repeated unbind.
   */
  protected T target;

  private View llBackView;

  private View btnRegeistView;

  private View imgClearView;

  private View tvVerifyCodeView;

  /**
   * Needs the UI thread and a source with all seven ids; a missing id or wrong class throws
   * IllegalStateException naming the field.
   */
  @UiThread
  public WiRegeistUserTelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_regeist_user, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_regeist_user, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username_register, "field 'etUsername'", TextInputEditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verifycode_register, "field 'etVerifycode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next__register_pwd, "field 'btnRegeist' and method 'onViewClicked'");
    // Cast to TextView, so the layout view for next must be a TextView or a subclass such as
    // Button.
    target.btnRegeist = Utils.castView(view, R.id.btn_next__register_pwd, "field 'btnRegeist'", TextView.class);
    btnRegeistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hint label gets a field but no listener, so it has no entry in unbind's listener list.
    target.mHiteResetpwdVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_hite_register_verifycode, "field 'mHiteResetpwdVerifycode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_code_register, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_verify_code_register, "field 'tvVerifyCode'", TextView.class);
    tvVerifyCodeView = view;
    // The get-code view shares the debounce flag with the other listeners. Only taps within the
    // same main-thread pass are merged; taps after that reach onViewClicked each time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_register, "field 'imgClear' and method 'onViewClicked'");
    target.imgClear = Utils.castView(view, R.id.img_clear_register, "field 'imgClear'", ImageView.class);
    imgClearView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in binding order. The three plain lookups are nulled here too, so the
    // activity sees null for all seven afterwards.
    target.llBack = null;
    target.etUsername = null;
    target.etVerifycode = null;
    target.btnRegeist = null;
    target.mHiteResetpwdVerifycode = null;
    target.tvVerifyCode = null;
    target.imgClear = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    btnRegeistView.setOnClickListener(null);
    btnRegeistView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
    tvVerifyCodeView.setOnClickListener(null);
    tvVerifyCodeView = null;

    this.target = null;
  }
}
