/*
 * Connects the back control, list and address text of a JzwAddressActivity layout to its fields
 * and routes back clicks to onViewClicked. Each lookup fails if the id is missing or has the wrong
 * type. unbind nulls the fields, detaches the listener and clears the target, and it throws if
 * called again.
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

public class JzwAddressActivity_ViewBinding<T extends JzwAddressActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener that was set on this view.
   */
  private View mBackView;

  @UiThread
  public JzwAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The back view is looked up once, then both cast into the field and given the debounced click
    // listener.
    View view = Utils.findRequiredView(source, R.id.activity_jzw_address_back_ll, "field 'mJzwAddressBackLl' and method 'onViewClicked'");
    target.mJzwAddressBackLl = Utils.castView(view, R.id.activity_jzw_address_back_ll, "field 'mJzwAddressBackLl'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_jzw_address_lv, "field 'mListView'", ListView.class);
    target.mAddressAdTv = Utils.findRequiredViewAsType(source, R.id.activity_jzw_address_ad_tv, "field 'mAddressAdTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target here means an earlier unbind already cleared everything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mJzwAddressBackLl = null;
    target.mListView = null;
    target.mAddressAdTv = null;

    // The listener is removed before the reference is dropped, so later clicks no longer reach the
    // activity.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
