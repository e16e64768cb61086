/*
 * Connects an AerocraftOtherBrandActivity to the views under a source view. The constructor looks
 * up each required view by id, stores it in the target's fields, and attaches click listeners that
 * forward to target.onViewClicked; unbind later reverses all of it. The binding keeps the two
 * clickable views itself so that it can detach their listeners, and unbind may run only once,
 * after construction.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class AerocraftOtherBrandActivity_ViewBinding<T extends AerocraftOtherBrandActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so null here means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * This field and the one below exist only so unbind can remove the click listeners from the back
   * view and the next button.
   */
  private View llBackAerocraftOtherView;

  private View aerocraftOtherBtnNextView;

  /**
   * Each lookup throws with the quoted description if the id is absent from source, so the layout
   * must contain all ten views. The two clickable views use DebouncingOnClickListener, which
   * ignores a click that arrives before clicks are re-enabled after the previous one.
   */
  @UiThread
  public AerocraftOtherBrandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_aerocraft_other, "field 'imgBackAerocraftOther' and method 'onViewClicked'");
    target.imgBackAerocraftOther = Utils.castView(view, R.id.ll_back_aerocraft_other, "field 'imgBackAerocraftOther'", LinearLayout.class);
    llBackAerocraftOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aerocraftOtherBrand = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_brand, "field 'aerocraftOtherBrand'", EditText.class);
    target.aerocraftOtherVersion = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_version, "field 'aerocraftOtherVersion'", EditText.class);
    target.aerocraftOtherXhsj = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_xhsj, "field 'aerocraftOtherXhsj'", EditText.class);
    target.aerocraftOtherXhlc = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_xhlc, "field 'aerocraftOtherXhlc'", EditText.class);
    target.aerocraftOtherLong = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_long, "field 'aerocraftOtherLong'", EditText.class);
    target.aerocraftOtherWidth = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_width, "field 'aerocraftOtherWidth'", EditText.class);
    target.aerocraftOtherHeight = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_height, "field 'aerocraftOtherHeight'", EditText.class);
    target.aerocraftOtherBzEt = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_bz_et, "field 'aerocraftOtherBzEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aerocraft_other_btn_next, "field 'aerocraftOtherBtnNext' and method 'onViewClicked'");
    target.aerocraftOtherBtnNext = Utils.castView(view, R.id.aerocraft_other_btn_next, "field 'aerocraftOtherBtnNext'", Button.class);
    aerocraftOtherBtnNextView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackAerocraftOther = null;
    target.aerocraftOtherBrand = null;
    target.aerocraftOtherVersion = null;
    target.aerocraftOtherXhsj = null;
    target.aerocraftOtherXhlc = null;
    target.aerocraftOtherLong = null;
    target.aerocraftOtherWidth = null;
    target.aerocraftOtherHeight = null;
    target.aerocraftOtherBzEt = null;
    target.aerocraftOtherBtnNext = null;

    llBackAerocraftOtherView.setOnClickListener(null);
    llBackAerocraftOtherView = null;
    aerocraftOtherBtnNextView.setOnClickListener(null);
    aerocraftOtherBtnNextView = null;

    // Cleared last, which makes a repeated unbind fail at the check above.
    this.target = null;
  }
}
