/*
 * Connects SerachActivity's three annotated view fields to views in the given source and sends
 * clicks on the back layout to onViewClicked through a DebouncingOnClickListener. unbind clears
 * those fields and the listener, and throws if called a second time.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class SerachActivity_ViewBinding<T extends SerachActivity> implements Unbinder {
  protected T target;

  private View view2131755322;

  @UiThread
  public SerachActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.imgBackRegeist = Utils.castView(view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'"), R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    // The clicked view is held here so unbind can remove its listener after the target field is
    // cleared.
    view2131755322 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.serachMyGridview = Utils.findRequiredViewAsType(source, R.id.serach_myGridview, "field 'serachMyGridview'", GridView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.serach_activty_title_tv, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackRegeist = null;
    target.serachMyGridview = null;
    target.mTitleTv = null;

    view2131755322.setOnClickListener(null);
    view2131755322 = null;

    this.target = null;
  }
}
