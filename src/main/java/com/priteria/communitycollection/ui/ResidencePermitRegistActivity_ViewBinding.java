/*
 * Connects ResidencePermitRegistActivity's views to its fields and routes three of them to
 * onViewClicked, then undoes all of it in unbind. The constructor looks up each id under source,
 * checks its type and assigns it straight to the target's fields, which therefore cannot be
 * private. The three clickable views are also kept here so unbind can remove their listeners.
 * unbind may run once: it clears the fields and listeners and then drops target, so a second call
 * throws IllegalStateException.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class ResidencePermitRegistActivity_ViewBinding<T extends ResidencePermitRegistActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind; that null is how a repeated unbind is detected.
   */
  protected T target;

  private View imgBackPermitBackView;

  private View tvCsrqView;

  private View tvRzrqView;

  @UiThread
  public ResidencePermitRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.img_back_permit_back, "field 'imgBackPermitBack' and method 'onViewClicked'");
    target.imgBackPermitBack = Utils.castView(view, R.id.img_back_permit_back, "field 'imgBackPermitBack'", ImageView.class);
    imgBackPermitBackView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap on back or a date field reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only the lookup and type check, so findRequiredViewAsType
    // does both in one step and no reference is kept here for unbind.
    target.spXb = Utils.findRequiredViewAsType(source, R.id.sp_xb, "field 'spXb'", Spinner.class);
    target.spMz = Utils.findRequiredViewAsType(source, R.id.sp_mz, "field 'spMz'", Spinner.class);
    target.spJg = Utils.findRequiredViewAsType(source, R.id.sp_jg, "field 'spJg'", Spinner.class);
    target.spHyzk = Utils.findRequiredViewAsType(source, R.id.sp_hyzk, "field 'spHyzk'", Spinner.class);
    target.spWhcd = Utils.findRequiredViewAsType(source, R.id.sp_whcd, "field 'spWhcd'", Spinner.class);
    target.spSsx = Utils.findRequiredViewAsType(source, R.id.sp_ssx, "field 'spSsx'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.tv_csrq, "field 'tvCsrq' and method 'onViewClicked'");
    target.tvCsrq = Utils.castView(view, R.id.tv_csrq, "field 'tvCsrq'", TextView.class);
    tvCsrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rzrq, "field 'tvRzrq' and method 'onViewClicked'");
    target.tvRzrq = Utils.castView(view, R.id.tv_rzrq, "field 'tvRzrq'", TextView.class);
    tvRzrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMycard = Utils.findRequiredViewAsType(source, R.id.et_mycard, "field 'etMycard'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIphone = Utils.findRequiredViewAsType(source, R.id.et_iphone, "field 'etIphone'", EditText.class);
    target.etHkAddress = Utils.findRequiredViewAsType(source, R.id.et_hk_address, "field 'etHkAddress'", EditText.class);
    target.etThisAdress = Utils.findRequiredViewAsType(source, R.id.et_this_adress, "field 'etThisAdress'", EditText.class);
    target.etZanzhushiyou = Utils.findRequiredViewAsType(source, R.id.et_zanzhushiyou, "field 'etZanzhushiyou'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second call, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackPermitBack = null;
    target.spXb = null;
    target.spMz = null;
    target.spJg = null;
    target.spHyzk = null;
    target.spWhcd = null;
    target.spSsx = null;
    target.tvCsrq = null;
    target.tvRzrq = null;
    target.etMycard = null;
    target.etName = null;
    target.etIphone = null;
    target.etHkAddress = null;
    target.etThisAdress = null;
    target.etZanzhushiyou = null;

    // Listeners are removed through the saved views rather than the target's fields, which were
    // cleared just above.
    imgBackPermitBackView.setOnClickListener(null);
    imgBackPermitBackView = null;
    tvCsrqView.setOnClickListener(null);
    tvCsrqView = null;
    tvRzrqView.setOnClickListener(null);
    tvRzrqView = null;

    this.target = null;
  }
}
