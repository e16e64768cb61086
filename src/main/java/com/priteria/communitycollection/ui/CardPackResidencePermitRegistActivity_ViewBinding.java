/*
 * Connects CardPackResidencePermitRegistActivity's view fields to the inflated layout by id, and
 * routes five clickable views to its onViewClicked. Each clickable view gets a
 * DebouncingOnClickListener, and a View reference to it is kept here so unbind can detach it
 * later. The take-photo and add buttons exist only as those references and get no field on the
 * activity. unbind clears the activity's fields and listeners and can run only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.view.ZQImageViewRoundOval;

public class CardPackResidencePermitRegistActivity_ViewBinding<T extends CardPackResidencePermitRegistActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then throws IllegalStateException.
   */
  protected T target;

  private View imgBackPermitaddView;

  private View mImageIvView;

  private View mReadCardRlView;

  private View takePhotoBtnView;

  private View addBtnView;

  @UiThread
  public CardPackResidencePermitRegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.img_back_permitadd, "field 'imgBackPermitadd' and method 'onViewClicked'");
    target.imgBackPermitadd = Utils.castView(view, R.id.img_back_permitadd, "field 'imgBackPermitadd'", ImageView.class);
    imgBackPermitaddView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession and forwards the
    // rest to the one shared handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activit_card_permitadd_image_iv, "field 'mImageIv' and method 'onViewClicked'");
    target.mImageIv = Utils.castView(view, R.id.activit_card_permitadd_image_iv, "field 'mImageIv'", ZQImageViewRoundOval.class);
    mImageIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activit_card_permitadd_read_card_rl, "field 'mReadCardRl' and method 'onViewClicked'");
    target.mReadCardRl = Utils.castView(view, R.id.activit_card_permitadd_read_card_rl, "field 'mReadCardRl'", RelativeLayout.class);
    mReadCardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get fields only and no listener, so taps on them never reach onViewClicked.
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_name_et, "field 'mNameEt'", EditText.class);
    target.mSexEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_card_sex_et, "field 'mSexEt'", EditText.class);
    target.mMzEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_card_mz_et, "field 'mMzEt'", EditText.class);
    target.mSfzhEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_card_sfzh_et, "field 'mSfzhEt'", EditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_card_phone_et, "field 'mPhoneEt'", EditText.class);
    target.mAddressEt = Utils.findRequiredViewAsType(source, R.id.activit_card_permitadd_card_hj_address_et, "field 'mAddressEt'", EditText.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.ewm_img, "field 'img'", ImageView.class);
    // No field is assigned here; the reference is kept only so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.activit_card_permitadd_take_photo_btn, "method 'onViewClicked'");
    takePhotoBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activit_card_permitadd_add_btn, "method 'onViewClicked'");
    addBtnView = view;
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
    // Guards against unbinding twice, because everything below assumes the references are still
    // set.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views.
    target.imgBackPermitadd = null;
    target.mImageIv = null;
    target.mReadCardRl = null;
    target.mNameEt = null;
    target.mSexEt = null;
    target.mMzEt = null;
    target.mSfzhEt = null;
    target.mPhoneEt = null;
    target.mAddressEt = null;
    target.img = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    imgBackPermitaddView.setOnClickListener(null);
    imgBackPermitaddView = null;
    mImageIvView.setOnClickListener(null);
    mImageIvView = null;
    mReadCardRlView.setOnClickListener(null);
    mReadCardRlView = null;
    takePhotoBtnView.setOnClickListener(null);
    takePhotoBtnView = null;
    addBtnView.setOnClickListener(null);
    addBtnView = null;

    // Cleared last; this makes the guard above fail on any later call.
    this.target = null;
  }
}
