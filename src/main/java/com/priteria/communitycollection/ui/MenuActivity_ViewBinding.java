/*
 * Binds MenuActivity's views for ButterKnife. The constructor finds the back container, grid and
 * title text in source by id, casts each one to its field's type and assigns it to the target. It
 * also sends back-container clicks to onViewClicked through a debouncing listener. unbind nulls
 * the fields, detaches that listener and drops the target, so a second unbind throws
 * IllegalStateException.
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

public class MenuActivity_ViewBinding<T extends MenuActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable back view so unbind can remove its listener after the target fields are
   * cleared.
   */
  private View view2131755543;

  @UiThread
  public MenuActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.menu_activity_back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.menu_activity_back_ll, "field 'mBackLl'", LinearLayout.class);
    view2131755543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.menu_activity_myGridview, "field 'mGridview'", GridView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.menu_activity_title_ll, "field 'mTitleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mGridview = null;
    target.mTitleTv = null;

    view2131755543.setOnClickListener(null);
    view2131755543 = null;

    this.target = null;
  }
}
