/*
 * Binds views from AerocraftInformationActivity's layout into that activity's fields and sends two
 * clicks to its onViewClicked, then undoes it all on unbind. The constructor looks each view up by
 * id under the given root and casts it to the field's widget type. It keeps the two clickable
 * views in its own fields so unbind can detach their listeners. unbind works once: it clears the
 * target's fields, removes the listeners and drops the target, and a second call throws.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class AerocraftInformationActivity_ViewBinding<T extends AerocraftInformationActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener; the target's own field is cleared
   * separately.
   */
  private View imgBackAerocraftInformationView;

  private View aerocraftInformationBtnNextView;

  @UiThread
  public AerocraftInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so a layout
    // missing this view breaks binding at construction rather than later.
    view = Utils.findRequiredView(source, R.id.ll_back_aerocraft_information, "field 'imgBackAerocraftInformation' and method 'onViewClicked'");
    target.imgBackAerocraftInformation = Utils.castView(view, R.id.ll_back_aerocraft_information, "field 'imgBackAerocraftInformation'", LinearLayout.class);
    imgBackAerocraftInformationView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been dispatched, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.imgAerocraft = Utils.findRequiredViewAsType(source, R.id.aerocraft_information_img, "field 'imgAerocraft'", ImageView.class);
    target.aerocraftInformationTvTime = Utils.findRequiredViewAsType(source, R.id.aerocraft_information_tv_time, "field 'aerocraftInformationTvTime'", TextView.class);
    target.aerocraftInformationTvMileage = Utils.findRequiredViewAsType(source, R.id.aerocraft_information_tv_mileage, "field 'aerocraftInformationTvMileage'", TextView.class);
    target.aerocraftInformationTvBattery = Utils.findRequiredViewAsType(source, R.id.aerocraft_information_tv_battery, "field 'aerocraftInformationTvBattery'", TextView.class);
    target.aerocraftInformationTvSize = Utils.findRequiredViewAsType(source, R.id.aerocraft_information_tv_size, "field 'aerocraftInformationTvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aerocraft_information_btn_next, "field 'aerocraftInformationBtnNext' and method 'onViewClicked'");
    target.aerocraftInformationBtnNext = Utils.castView(view, R.id.aerocraft_information_btn_next, "field 'aerocraftInformationBtnNext'", Button.class);
    aerocraftInformationBtnNextView = view;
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
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call throws
    // instead of touching the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackAerocraftInformation = null;
    target.imgAerocraft = null;
    target.aerocraftInformationTvTime = null;
    target.aerocraftInformationTvMileage = null;
    target.aerocraftInformationTvBattery = null;
    target.aerocraftInformationTvSize = null;
    target.aerocraftInformationBtnNext = null;

    // Removing the listeners stops the retained views from holding the anonymous listeners, which
    // reference target.
    imgBackAerocraftInformationView.setOnClickListener(null);
    imgBackAerocraftInformationView = null;
    aerocraftInformationBtnNextView.setOnClickListener(null);
    aerocraftInformationBtnNextView = null;

    this.target = null;
  }
}
