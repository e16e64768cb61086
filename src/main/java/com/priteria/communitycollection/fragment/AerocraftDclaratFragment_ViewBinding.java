/*
 * Butter Knife binder: the constructor finds the declaration RecyclerView inside source and stores
 * it in the fragment's mRecycleAircraft, and unbind() clears that field and the binder's own
 * target.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the declaration list; it is required.
 */
public class AerocraftDclaratFragment_ViewBinding<T extends AerocraftDclaratFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AerocraftDclaratFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if this id is absent from source or the view is not a
    // RecyclerView, so the fragment's layout must contain one.
    target.mRecycleAircraft = Utils.findRequiredViewAsType(source, R.id.recycle_aricraft_dclarat, "field 'mRecycleAircraft'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleAircraft = null;

    this.target = null;
  }
}
