/*
 * Binds the views of the verify-code step of password reset to fields of the target activity and
 * sends three of them to its onViewClicked handler. The constructor looks up each required view by
 * id in the source view, casts it, and stores it in the target. It also keeps the three clickable
 * views in private fields so that unbind can detach their listeners. unbind clears the target's
 * fields and then those listeners.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class WiResetUserVerifyCodeActivity_ViewBinding<T extends WiResetUserVerifyCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps a clickable view found in the constructor, so unbind can
   * still reach it after the target's fields are nulled.
   */
  private View view2131755625;

  private View view2131755630;

  private View view2131755629;

  @UiThread
  public WiResetUserVerifyCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_verify_resetpwd_verifycode, "field 'etVerifycode'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_back_resetpwd_verifycode, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_resetpwd_verifycode, "field 'llBack'", LinearLayout.class);
    view2131755625 = view;
    // The debouncing listener collapses rapid repeated clicks. The back row, the next button and
    // the get-code text all call the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_resetpwd_verifycode, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.tv_next_resetpwd_verifycode, "field 'btnNext'", TextView.class);
    view2131755630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_getverify_resetpwd_verifycode, "field 'tvVerifyCode' and method 'onViewClicked'");
    target.tvVerifyCode = Utils.castView(view, R.id.tv_getverify_resetpwd_verifycode, "field 'tvVerifyCode'", TextView.class);
    view2131755629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mpwdVerifycodeTitleTv = Utils.findRequiredViewAsType(source, R.id.ll_back_resetpwd_verifycode_title_tv, "field 'mpwdVerifycodeTitleTv'", TextView.class);
    target.mHiteResetpwdVerifycode = Utils.findRequiredViewAsType(source, R.id.tv_hite_resetpwd_verifycode, "field 'mHiteResetpwdVerifycode'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding may be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etVerifycode = null;
    target.llBack = null;
    target.btnNext = null;
    target.tvVerifyCode = null;
    target.mpwdVerifycodeTitleTv = null;
    target.mHiteResetpwdVerifycode = null;

    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755630.setOnClickListener(null);
    view2131755630 = null;
    view2131755629.setOnClickListener(null);
    view2131755629 = null;

    this.target = null;
  }
}
