/*
 * Binds the back control, title and list of FwxlpcActivity from the given root, and routes
 * back-control clicks to onViewClicked. The back view is also kept in view2131755419, so that
 * unbind can remove its click listener as well as clear the fields.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class FwxlpcActivity_ViewBinding<T extends FwxlpcActivity> implements Unbinder {
  protected T target;

  private View view2131755419;

  @UiThread
  public FwxlpcActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fwpc_activity_back_ll, "field 'fwpcActivityBackLl' and method 'onViewClicked'");
    target.fwpcActivityBackLl = Utils.castView(view, R.id.fwpc_activity_back_ll, "field 'fwpcActivityBackLl'", LinearLayout.class);
    view2131755419 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks. It forwards each accepted click with
    // the clicked view, so the switch in onViewClicked sees its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fwpcActivityTitleLl = Utils.findRequiredViewAsType(source, R.id.fwpc_activity_title_ll, "field 'fwpcActivityTitleLl'", TextView.class);
    target.fwpcActivityLv = Utils.findRequiredViewAsType(source, R.id.fwpc_activity_lv, "field 'fwpcActivityLv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, and target is cleared last so that this check holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fwpcActivityBackLl = null;
    target.fwpcActivityTitleLl = null;
    target.fwpcActivityLv = null;

    // Removing the listener drops its hold on target, which the listener captured when it was set.
    view2131755419.setOnClickListener(null);
    view2131755419 = null;

    this.target = null;
  }
}
