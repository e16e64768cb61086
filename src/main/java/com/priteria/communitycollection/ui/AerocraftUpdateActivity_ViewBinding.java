/*
 * Binds an AerocraftUpdateActivity's form: six TextViews, a remark EditText and six tappable
 * views. The tappable views are the back layout, two RelativeLayout rows, an ImageView, the
 * rl_aerocraft_update_img RelativeLayout and the next Button. Every tap goes to the target's one
 * onViewClicked along with the tapped view, so the handler tells the six apart by that argument.
 * The six tappable views are also kept in private fields, because unbind nulls the target's fields
 * before it detaches the listeners.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the aircraft update form of AerocraftUpdateActivity: brand, model, photo and remark views,
 * with back, pickers, photo and next going to onViewClicked.
 */
public class AerocraftUpdateActivity_ViewBinding<T extends AerocraftUpdateActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value makes a later unbind throw.
   */
  protected T target;

  /**
   * These six private views mirror the six tappable target fields, for use by unbind.
   */
  private View llBackSuccessAuditedView;

  private View rlAerocraftUpdateBrandView;

  private View rlAerocraftUpdateVersionView;

  private View rlAerocraftUpdateImgView;

  private View imgAerocraftUpdateZpView;

  private View btnAerocraftUpdateNextView;

  @UiThread
  public AerocraftUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps so that the untyped view can be saved and given a
    // listener, while the target gets the typed one.
    view = Utils.findRequiredView(source, R.id.ll_back_success_audited, "field 'llBackSuccessAudited' and method 'onViewClicked'");
    target.llBackSuccessAudited = Utils.castView(view, R.id.ll_back_success_audited, "field 'llBackSuccessAudited'", LinearLayout.class);
    llBackSuccessAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookups do not depend on one another, so their order has no effect; a missing id throws
    // wherever it sits.
    target.tvAerocraftUpdateBrand = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_brand, "field 'tvAerocraftUpdateBrand'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aerocraft_update_brand, "field 'rlAerocraftUpdateBrand' and method 'onViewClicked'");
    target.rlAerocraftUpdateBrand = Utils.castView(view, R.id.rl_aerocraft_update_brand, "field 'rlAerocraftUpdateBrand'", RelativeLayout.class);
    rlAerocraftUpdateBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAerocraftUpdateVersion = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_version, "field 'tvAerocraftUpdateVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_aerocraft_update_version, "field 'rlAerocraftUpdateVersion' and method 'onViewClicked'");
    target.rlAerocraftUpdateVersion = Utils.castView(view, R.id.rl_aerocraft_update_version, "field 'rlAerocraftUpdateVersion'", RelativeLayout.class);
    rlAerocraftUpdateVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four TextViews with no listeners; findRequiredViewAsType finds and casts each one in a
    // single call.
    target.tvAerocraftUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_time, "field 'tvAerocraftUpdateTime'", TextView.class);
    target.tvAerocraftUpdateMileage = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_mileage, "field 'tvAerocraftUpdateMileage'", TextView.class);
    target.tvAerocraftUpdateBattery = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_battery, "field 'tvAerocraftUpdateBattery'", TextView.class);
    target.tvAerocraftUpdateSize = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_update_size, "field 'tvAerocraftUpdateSize'", TextView.class);
    // Both this ImageView and rl_aerocraft_update_img get listeners, so a tap on either reaches
    // onViewClicked with its own view as p0.
    view = Utils.findRequiredView(source, R.id.img_aerocraft_update_zp, "field 'imgAerocraftUpdateZp' and method 'onViewClicked'");
    target.imgAerocraftUpdateZp = Utils.castView(view, R.id.img_aerocraft_update_zp, "field 'imgAerocraftUpdateZp'", ImageView.class);
    imgAerocraftUpdateZpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aerocraft_update_img, "field 'rlAerocraftUpdateImg' and method 'onViewClicked'");
    target.rlAerocraftUpdateImg = Utils.castView(view, R.id.rl_aerocraft_update_img, "field 'rlAerocraftUpdateImg'", RelativeLayout.class);
    rlAerocraftUpdateImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText is only stored and gets no listener.
    target.etAerocraftUpdateBz = Utils.findRequiredViewAsType(source, R.id.et_aerocraft_update_bz, "field 'etAerocraftUpdateBz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_aerocraft_update_next, "field 'btnAerocraftUpdateNext' and method 'onViewClicked'");
    target.btnAerocraftUpdateNext = Utils.castView(view, R.id.btn_aerocraft_update_next, "field 'btnAerocraftUpdateNext'", Button.class);
    btnAerocraftUpdateNextView = view;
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
    // A second call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are nulled first, which is why the private fields below are needed to reach the
    // clicked views.
    target.llBackSuccessAudited = null;
    target.tvAerocraftUpdateBrand = null;
    target.rlAerocraftUpdateBrand = null;
    target.tvAerocraftUpdateVersion = null;
    target.rlAerocraftUpdateVersion = null;
    target.tvAerocraftUpdateTime = null;
    target.tvAerocraftUpdateMileage = null;
    target.tvAerocraftUpdateBattery = null;
    target.tvAerocraftUpdateSize = null;
    target.imgAerocraftUpdateZp = null;
    target.rlAerocraftUpdateImg = null;
    target.etAerocraftUpdateBz = null;
    target.btnAerocraftUpdateNext = null;

    // Listeners are removed in a different order from binding; each removal stands alone, so the
    // order does not matter.
    llBackSuccessAuditedView.setOnClickListener(null);
    llBackSuccessAuditedView = null;
    rlAerocraftUpdateBrandView.setOnClickListener(null);
    rlAerocraftUpdateBrandView = null;
    rlAerocraftUpdateVersionView.setOnClickListener(null);
    rlAerocraftUpdateVersionView = null;
    rlAerocraftUpdateImgView.setOnClickListener(null);
    rlAerocraftUpdateImgView = null;
    imgAerocraftUpdateZpView.setOnClickListener(null);
    imgAerocraftUpdateZpView = null;
    btnAerocraftUpdateNextView.setOnClickListener(null);
    btnAerocraftUpdateNextView = null;

    // Marks the binding as cleared.
    this.target = null;
  }
}
