/*
 * Connects the audited-aircraft screen's views to the fields of an
 * AerocraftSuccessAuditedActivity, and routes clicks on four of them (back layout, next button,
 * update text and cancellation button) to its onViewClicked. The constructor looks up every view
 * by id in source and casts it to the declared field type. The clickable views are kept in private
 * fields so that unbind can detach their listeners. unbind nulls all target fields, removes those
 * listeners and the target reference, and throws on a repeated call.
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

public class AerocraftSuccessAuditedActivity_ViewBinding<T extends AerocraftSuccessAuditedActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can clear its listener; the
   * other views need no such reference.
   */
  private View view2131755256;

  private View view2131755665;

  private View view2131755658;

  private View view2131755664;

  @UiThread
  public AerocraftSuccessAuditedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView fail, with the description string naming the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.ll_back_success_audited, "field 'llBackSuccessAudited' and method 'onViewClicked'");
    target.llBackSuccessAudited = Utils.castView(view, R.id.ll_back_success_audited, "field 'llBackSuccessAudited'", LinearLayout.class);
    view2131755256 = view;
    // Debouncing ignores quick repeated clicks. All four listeners call the same onViewClicked,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dclarat_success_audited, "field 'btnDclaratSuccessAudited' and method 'onViewClicked'");
    target.btnDclaratSuccessAudited = Utils.castView(view, R.id.btn_dclarat_success_audited, "field 'btnDclaratSuccessAudited'", Button.class);
    view2131755665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dclarat_success_audited_update, "field 'tvDclaratSuccessAuditedUpdate' and method 'onViewClicked'");
    target.tvDclaratSuccessAuditedUpdate = Utils.castView(view, R.id.tv_dclarat_success_audited_update, "field 'tvDclaratSuccessAuditedUpdate'", TextView.class);
    view2131755658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views and the QR image are bound to fields only and receive no listener.
    target.tvAricraftRegistPingpaiModel = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_regist_pingpai_model, "field 'tvAricraftRegistPingpaiModel'", TextView.class);
    target.tvAricraftRegistEnduranceTime = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_regist_endurance_time, "field 'tvAricraftRegistEnduranceTime'", TextView.class);
    target.tvAricraftRegistUseOfEnergyy = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_regist_use_of_energyy, "field 'tvAricraftRegistUseOfEnergyy'", TextView.class);
    target.tvAricraftRegistSize = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_regist_size, "field 'tvAricraftRegistSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dclarat_success_cancellation, "field 'btn_cancellation' and method 'onViewClicked'");
    target.btn_cancellation = Utils.castView(view, R.id.btn_dclarat_success_cancellation, "field 'btn_cancellation'", Button.class);
    view2131755664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgQrCode = Utils.findRequiredViewAsType(source, R.id.img_aricraft_regist_qrcode, "field 'imgQrCode'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second unbind because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackSuccessAudited = null;
    target.btnDclaratSuccessAudited = null;
    target.tvDclaratSuccessAuditedUpdate = null;
    target.tvAricraftRegistPingpaiModel = null;
    target.tvAricraftRegistEnduranceTime = null;
    target.tvAricraftRegistUseOfEnergyy = null;
    target.tvAricraftRegistSize = null;
    target.btn_cancellation = null;
    target.imgQrCode = null;

    // Removing the listeners releases the anonymous classes that hold target, after the fields
    // above have been nulled.
    view2131755256.setOnClickListener(null);
    view2131755256 = null;
    view2131755665.setOnClickListener(null);
    view2131755665 = null;
    view2131755658.setOnClickListener(null);
    view2131755658 = null;
    view2131755664.setOnClickListener(null);
    view2131755664 = null;

    this.target = null;
  }
}
