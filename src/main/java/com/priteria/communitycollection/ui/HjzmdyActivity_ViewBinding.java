/*
 * Binds HjzmdyActivity's back row, title text and list. Only the back row gets a listener, which
 * forwards debounced clicks to onViewClicked. unbind() clears all three fields and that one
 * listener, and throws if called again.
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

/**
 * Binds the title, list and back of HjzmdyActivity. Only the back view is clicked here; list rows
 * use the activity's item listener.
 */
public class HjzmdyActivity_ViewBinding<T extends HjzmdyActivity> implements Unbinder {
  protected T target;

  private View mBackLlView;

  @UiThread
  public HjzmdyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found once and cast to LinearLayout, so the stored field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.hjzmdy_activity_back_ll, "field 'mBackLl' and method 'onViewClicked'");
    target.mBackLl = Utils.castView(view, R.id.hjzmdy_activity_back_ll, "field 'mBackLl'", LinearLayout.class);
    mBackLlView = view;
    // Filters rapid repeat taps before onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView; a view of another type under this id fails binding.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.hjzmdy_activity_title_ll, "field 'mTitleTv'", TextView.class);
    // The list is only looked up; no row or click handling is attached here.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.hjzmdy_activity_lv, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackLl = null;
    target.mTitleTv = null;
    target.mListView = null;

    // Removes the listener that captures target before dropping the view reference.
    mBackLlView.setOnClickListener(null);
    mBackLlView = null;

    this.target = null;
  }
}
