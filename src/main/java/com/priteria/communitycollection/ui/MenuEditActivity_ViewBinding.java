/*
 * Binds MenuEditActivity's views for ButterKnife. The constructor finds the toolbar and the three
 * grids in source by id, type-checks each one and assigns it to the target's fields. No click
 * listeners are wired here. unbind nulls those fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.view.CustomToolBar;
import com.priteria.communitycollection.view.CusGridView;

public class MenuEditActivity_ViewBinding<T extends MenuEditActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MenuEditActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.menu_edit_activity_tool, "field 'mToolbar'", CustomToolBar.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.menu_edit_activity_gv, "field 'mGridview'", GridView.class);
    // The two service grids are the CusGridView type, while the quick grid is a plain GridView.
    target.mGridview1 = Utils.findRequiredViewAsType(source, R.id.menu_edit_activity_gv1, "field 'mGridview1'", CusGridView.class);
    target.mGridview2 = Utils.findRequiredViewAsType(source, R.id.menu_edit_activity_gv2, "field 'mGridview2'", CusGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mGridview = null;
    target.mGridview1 = null;
    target.mGridview2 = null;

    this.target = null;
  }
}
