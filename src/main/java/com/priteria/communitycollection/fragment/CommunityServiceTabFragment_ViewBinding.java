/*
 * Connects a CommunityServiceTabFragment to its layout by finding both grids in the root view and
 * storing them in the fragment's fields; unbind sets both fields back to null and clears target.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.view.CusGridView;

public class CommunityServiceTabFragment_ViewBinding<T extends CommunityServiceTabFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommunityServiceTabFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CusGridView, so a
    // layout mismatch fails at bind time instead of at first use.
    target.mGridview1 = Utils.findRequiredViewAsType(source, R.id.persion_company_activity_gv1, "field 'mGridview1'", CusGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.persion_company_activity_gv2, "field 'mGridview2'", CusGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mGridview1 = null;
    target.mGridview2 = null;

    this.target = null;
  }
}
