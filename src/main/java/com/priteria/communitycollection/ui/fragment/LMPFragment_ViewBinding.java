/*
 * Binds the six annotated view fields of LMPFragment to views found by ID in a source view, and
 * clears them again. The constructor looks up each ID with findRequiredViewAsType, which fails
 * when a view is missing or of another type. unbind nulls the same fields and then the target
 * reference, so a second unbind throws IllegalStateException.
 */
package com.priteria.communitycollection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;

@SuppressWarnings("unchecked")
public class LMPFragment_ViewBinding<T extends LMPFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LMPFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each ID must exist in the source view's layout. The message string names the field in any
    // failure.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.frament_lmp_lv, "field 'mListView'", PullToRefreshListView.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.fragment_lmp_back_ll, "field 'mHomeIv'", LinearLayout.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.fragment_lmp_serch_ll, "field 'mSearchIv'", LinearLayout.class);
    target.mPopwindow = Utils.findRequiredViewAsType(source, R.id.frament_lmp_ll, "field 'mPopwindow'", LinearLayout.class);
    target.mLmpSerchTv = Utils.findRequiredViewAsType(source, R.id.fragment_lmp_serch_tv, "field 'mLmpSerchTv'", TextView.class);
    target.mLmpBackTv = Utils.findRequiredViewAsType(source, R.id.fragment_lmp_back_tv, "field 'mLmpBackTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;
    target.mHomeIv = null;
    target.mSearchIv = null;
    target.mPopwindow = null;
    target.mLmpSerchTv = null;
    target.mLmpBackTv = null;

    this.target = null;
  }
}
