/*
 * Wires AerocraftBrandActivity's views from a root view. It finds brand_layout, the list and the
 * title text by id, stores them in the activity's fields, and routes clicks on brand_layout to
 * onViewClicked() through a DebouncingOnClickListener. unbind() undoes all of this once; a second
 * call throws IllegalStateException because target is already null.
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

public class AerocraftBrandActivity_ViewBinding<T extends AerocraftBrandActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind() can remove the click listener set in the constructor.
   */
  private View brandLayoutView;

  @UiThread
  public AerocraftBrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails when the id is missing from the layout; the text names the field and the method in
    // that error.
    view = Utils.findRequiredView(source, R.id.brand_layout, "field 'imgBackAerocraftBrand' and method 'onViewClicked'");
    target.imgBackAerocraftBrand = Utils.castView(view, R.id.brand_layout, "field 'imgBackAerocraftBrand'", LinearLayout.class);
    brandLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.aerocraftBrandList = Utils.findRequiredViewAsType(source, R.id.aerocraft_brand_list, "field 'aerocraftBrandList'", ListView.class);
    target.aerocraftBrandTitleName = Utils.findRequiredViewAsType(source, R.id.aerocraft_brand_title_name, "field 'aerocraftBrandTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackAerocraftBrand = null;
    target.aerocraftBrandList = null;
    target.aerocraftBrandTitleName = null;

    brandLayoutView.setOnClickListener(null);
    brandLayoutView = null;

    this.target = null;
  }
}
