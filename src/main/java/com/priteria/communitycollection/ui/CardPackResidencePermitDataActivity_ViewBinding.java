/*
 * Binds CardPackResidencePermitDataActivity's back image and forwards its debounced clicks to
 * onViewClicked. unbind() clears the field and listener, and throws if called again.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the back image of CardPackResidencePermitDataActivity and its click.
 */
public class CardPackResidencePermitDataActivity_ViewBinding<T extends CardPackResidencePermitDataActivity> implements Unbinder {
  protected T target;

  private View imgBackPermitdataView;

  @UiThread
  public CardPackResidencePermitDataActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.img_back_permitdata, "field 'imgBackPermitdata' and method 'onViewClicked'");
    target.imgBackPermitdata = Utils.castView(view, R.id.img_back_permitdata, "field 'imgBackPermitdata'", ImageView.class);
    imgBackPermitdataView = view;
    // Fast repeated taps are filtered, so onViewClicked sees one click per burst.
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
    // Rejects a second unbind() while target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackPermitdata = null;

    // The listener holds target, so it is removed before the view reference is dropped.
    imgBackPermitdataView.setOnClickListener(null);
    imgBackPermitdataView = null;

    this.target = null;
  }
}
