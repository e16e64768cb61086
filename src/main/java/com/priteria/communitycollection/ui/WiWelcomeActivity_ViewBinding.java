/*
 * Binds the welcome screen's countdown text and skip text to fields of the target activity. The
 * constructor finds both required views by id in the source view and routes clicks on the skip
 * text, with debouncing, to the target's onViewClicked. unbind nulls both fields, removes that
 * listener and clears the target.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class WiWelcomeActivity_ViewBinding<T extends WiWelcomeActivity> implements Unbinder {
  protected T target;

  private View view2131755674;

  @UiThread
  public WiWelcomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCountdownWelcome = Utils.findRequiredViewAsType(source, R.id.tv_countdown_welcome, "field 'tvCountdownWelcome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gomain_welcome, "field 'tvGomainWelcome' and method 'onViewClicked'");
    target.tvGomainWelcome = Utils.castView(view, R.id.tv_gomain_welcome, "field 'tvGomainWelcome'", TextView.class);
    view2131755674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so unbind runs only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvCountdownWelcome = null;
    target.tvGomainWelcome = null;

    view2131755674.setOnClickListener(null);
    view2131755674 = null;

    this.target = null;
  }
}
