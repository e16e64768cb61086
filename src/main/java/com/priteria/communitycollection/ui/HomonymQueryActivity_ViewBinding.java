/*
 * Butter Knife view binding for HomonymQueryActivity. The constructor looks up each view by id in
 * the source view and stores it in the activity's fields. It routes clicks on the back row and the
 * query text to the activity's onViewClicked. unbind later clears those fields and listeners. The
 * constructor must run before the activity reads its fields, and unbind may run only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the name field, query button and tip text of HomonymQueryActivity.
 */
public class HomonymQueryActivity_ViewBinding<T extends HomonymQueryActivity> implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener after the activity field has been nulled.
   */
  private View llbackView;

  private View tvQueryView;

  @UiThread
  public HomonymQueryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, so a renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.llback_homonym_query, "field 'llback' and method 'onViewClicked'");
    target.llback = Utils.castView(view, R.id.llback_homonym_query, "field 'llback'", LinearLayout.class);
    llbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_homonym_query, "field 'etName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_query_homonym_query, "field 'tvQuery' and method 'onViewClicked'");
    target.tvQuery = Utils.castView(view, R.id.tv_query_homonym_query, "field 'tvQuery'", TextView.class);
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip_homonym_query, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llback = null;
    target.etName = null;
    target.tvQuery = null;
    target.tvTip = null;

    llbackView.setOnClickListener(null);
    llbackView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;

    this.target = null;
  }
}
