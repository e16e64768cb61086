/*
 * Connects the declaration screen's layout to its fields and its click handler. The constructor
 * looks up each required view in source, casts it, and assigns it to the matching field of target.
 * For the back area, both time fields and the submit button it also attaches a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses this by clearing every
 * field, removing the four listeners and dropping target, so each binding can be unbound only
 * once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class AerocraftDclarationSubmitActivity_ViewBinding<T extends AerocraftDclarationSubmitActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131755185;

  private View view2131755201;

  private View view2131755203;

  private View view2131755208;

  @UiThread
  public AerocraftDclarationSubmitActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails if the id is absent from source, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ll_back_permit_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.ll_back_permit_back, "field 'imgBack'", LinearLayout.class);
    view2131755185 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_flight_dcalart_dlg_name, "field 'tvName'", TextView.class);
    target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_flight_dcalart_dlg_idcard, "field 'tvIdcard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_show_flight_dlg_start_time_value, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_show_flight_dlg_start_time_value, "field 'tvStartTime'", TextView.class);
    view2131755201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_flight_dlg_end_time_value, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_show_flight_dlg_end_time_value, "field 'tvEndTime'", TextView.class);
    view2131755203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkBoxDistra = Utils.findRequiredViewAsType(source, R.id.checkbox_flight_dcalart_dlg_distraction, "field 'checkBoxDistra'", CheckBox.class);
    target.checkBoxBusiness = Utils.findRequiredViewAsType(source, R.id.checkbox_flight_dcalart_dlg_business, "field 'checkBoxBusiness'", CheckBox.class);
    target.checkBoxGovernment = Utils.findRequiredViewAsType(source, R.id.checkbox_flight_dcalart_dlg_government, "field 'checkBoxGovernment'", CheckBox.class);
    target.checkBoxTeach = Utils.findRequiredViewAsType(source, R.id.checkbox_flight_dcalart_dlg_teaching, "field 'checkBoxTeach'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_flight_dcalart_dlg_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.btn_flight_dcalart_dlg_submit, "field 'tvSubmit'", TextView.class);
    view2131755208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBack = null;
    target.tvName = null;
    target.tvIdcard = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.checkBoxDistra = null;
    target.checkBoxBusiness = null;
    target.checkBoxGovernment = null;
    target.checkBoxTeach = null;
    target.tvSubmit = null;

    // Removing the listeners stops these views from forwarding clicks to the unbound activity.
    view2131755185.setOnClickListener(null);
    view2131755185 = null;
    view2131755201.setOnClickListener(null);
    view2131755201 = null;
    view2131755203.setOnClickListener(null);
    view2131755203 = null;
    view2131755208.setOnClickListener(null);
    view2131755208 = null;

    this.target = null;
  }
}
