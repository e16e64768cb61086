/*
 * Butter Knife binding for LmpzActivity that stores the two row layouts in the activity. Clicks on
 * those rows and on the back view all go to the same onViewClicked, which gets the clicked View.
 * unbind reverses this: it nulls the two fields, detaches all three listeners and drops the
 * target, and it throws if called a second time.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the two choice rows of LmpzActivity. The back view has no field: only its View is kept so
 * unbind can remove the listener.
 */
public class LmpzActivity_ViewBinding<T extends LmpzActivity> implements Unbinder {
  protected T target;

  private View activityLmpzBackLlView;

  private View mMhpsmLlView;

  private View mJzwsmLlView;

  /**
   * Runs on the UI thread. Each lookup throws IllegalStateException if its id is missing, and each
   * cast throws if the view is not a LinearLayout.
   */
  @UiThread
  public LmpzActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_lmpz_mhpsm_ll, "field 'mMhpsmLl' and method 'onViewClicked'");
    target.mMhpsmLl = Utils.castView(view, R.id.activity_lmpz_mhpsm_ll, "field 'mMhpsmLl'", LinearLayout.class);
    mMhpsmLlView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted to the main thread
    // re-enables it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_lmpz_jzwsm_ll, "field 'mJzwsmLl' and method 'onViewClicked'");
    target.mJzwsmLl = Utils.castView(view, R.id.activity_lmpz_jzwsm_ll, "field 'mJzwsmLl'", LinearLayout.class);
    mJzwsmLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_lmpz_back_ll, "method 'onViewClicked'");
    activityLmpzBackLlView = view;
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

    target.mMhpsmLl = null;
    target.mJzwsmLl = null;

    activityLmpzBackLlView.setOnClickListener(null);
    activityLmpzBackLlView = null;
    mMhpsmLlView.setOnClickListener(null);
    mMhpsmLlView = null;
    mJzwsmLlView.setOnClickListener(null);
    mJzwsmLlView = null;

    this.target = null;
  }
}
