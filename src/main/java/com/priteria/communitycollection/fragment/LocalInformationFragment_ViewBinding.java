/*
 * Connects a LocalInformationFragment to its layout by finding the toolbar, the RecyclerView and a
 * TextView in the root view and writing them into the fragment's fields. unbind sets these three
 * fields back to null and then clears target.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class LocalInformationFragment_ViewBinding<T extends LocalInformationFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LocalInformationFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarLocalInfo = Utils.findRequiredViewAsType(source, R.id.toolbar_local_info, "field 'toolbarLocalInfo'", Toolbar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_person_center, "field 'mRecycleView'", RecyclerView.class);
    target.emptyTv = Utils.findRequiredViewAsType(source, R.id.recycle_person_center_empty_tv, "field 'emptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarLocalInfo = null;
    target.mRecycleView = null;
    target.emptyTv = null;

    this.target = null;
  }
}
