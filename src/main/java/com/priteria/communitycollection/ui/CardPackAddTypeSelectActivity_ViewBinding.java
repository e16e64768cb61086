/*
 * Connects the back image and the residence permit row of CardPackAddTypeSelectActivity. The
 * constructor finds and type-checks each view, stores it on the activity, and forwards debounced
 * clicks from both to onViewClicked. unbind() nulls those fields, detaches the listeners and
 * rejects a second call.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the back image and the residence permit row of CardPackAddTypeSelectActivity.
 */
public class CardPackAddTypeSelectActivity_ViewBinding<T extends CardPackAddTypeSelectActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View rlResidencePermitView;

  @UiThread
  public CardPackAddTypeSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is cast to ImageView; if the layout holds another type under this id, binding
    // throws.
    view = Utils.findRequiredView(source, R.id.img_back_typeselect, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back_typeselect, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // Both listeners call the same onViewClicked, so the activity must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_residence_permit, "field 'rlResidencePermit' and method 'onViewClicked'");
    target.rlResidencePermit = Utils.castView(view, R.id.rl_residence_permit, "field 'rlResidencePermit'", RelativeLayout.class);
    rlResidencePermitView = view;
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
    // target doubles as the bound flag; a repeated unbind() throws instead of failing later.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.rlResidencePermit = null;

    // Detaching the listener removes the view's reference to the listener, which captures target.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    rlResidencePermitView.setOnClickListener(null);
    rlResidencePermitView = null;

    this.target = null;
  }
}
