/*
 * Binds the password screen's views to WiRegeistUserPassWordActivity fields and sends clicks on
 * the back row, the next button and both show-password rows to the activity's onViewClicked. The
 * constructor finds each view by id, throws if one is missing or has the wrong type, and keeps the
 * four clickable views for unbind. unbind sets the target's six view fields to null, removes the
 * four listeners and clears target, so a second call throws.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class WiRegeistUserPassWordActivity_ViewBinding<T extends WiRegeistUserPassWordActivity> implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses the null value to detect a
   * repeated call.
   */
  protected T target;

  private View view2131755591;

  private View view2131755596;

  private View view2131755593;

  private View view2131755595;

  @UiThread
  public WiRegeistUserPassWordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_register_pwd, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_register_pwd, "field 'llBack'", LinearLayout.class);
    view2131755591 = view;
    // Every click goes to the same onViewClicked, so its switch on the view id must cover each of
    // these four ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two password fields get no listener and are not stored here, so unbind only sets them to
    // null on the target.
    target.etPasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_password_register_pwd, "field 'etPasswordRegister'", TextInputEditText.class);
    target.etSurepasswordRegister = Utils.findRequiredViewAsType(source, R.id.et_surepassword_register_pwd, "field 'etSurepasswordRegister'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_regeist_user_pwd, "field 'btnNextRegeist' and method 'onViewClicked'");
    target.btnNextRegeist = Utils.castView(view, R.id.btn_next_regeist_user_pwd, "field 'btnNextRegeist'", TextView.class);
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_password_show_regeistpwd, "field 'llPwdShow' and method 'onViewClicked'");
    target.llPwdShow = Utils.castView(view, R.id.ll_password_show_regeistpwd, "field 'llPwdShow'", RelativeLayout.class);
    view2131755593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_surepassword_show_regeistpwd, "field 'llSurePwdShow' and method 'onViewClicked'");
    target.llSurePwdShow = Utils.castView(view, R.id.ll_surepassword_show_regeistpwd, "field 'llSurePwdShow'", RelativeLayout.class);
    view2131755595 = view;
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

    target.llBack = null;
    target.etPasswordRegister = null;
    target.etSurepasswordRegister = null;
    target.btnNextRegeist = null;
    target.llPwdShow = null;
    target.llSurePwdShow = null;

    // Each listener is removed before its field is cleared, because once the field is null this
    // binding no longer holds the view.
    view2131755591.setOnClickListener(null);
    view2131755591 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;
    view2131755593.setOnClickListener(null);
    view2131755593 = null;
    view2131755595.setOnClickListener(null);
    view2131755595 = null;

    // Cleared last, so the null check at the top of unbind rejects any later call.
    this.target = null;
  }
}
