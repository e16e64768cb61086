/*
 * Binds HoldCardAuthenticationActivity's hand-held ID card form. Six views are clickable (back,
 * card photo, sex row, birth date, photo hint, submit), and each gets a debouncing listener that
 * forwards to onViewClicked, which tells them apart by id. Three views (name, sex text, ID number)
 * are only looked up. unbind() nulls all nine fields, detaches the six listeners and throws if
 * called twice.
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
 * Binds the hand-held ID card form of HoldCardAuthenticationActivity. The photo, sex, birth date,
 * photo hint, submit and back views all go to onViewClicked.
 */
public class HoldCardAuthenticationActivity_ViewBinding<T extends HoldCardAuthenticationActivity> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, kept so unbind() can detach listeners after the activity's
   * fields are cleared.
   */
  private View imgBackRegeistView;

  private View holdCardImgView;

  private View rlSexView;

  private View TvBirtView;

  private View TvPhotoView;

  private View BtnSumbitView;

  @UiThread
  public HoldCardAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws during binding if the id is missing or not a LinearLayout; the quoted text names the
    // field in that error.
    view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'");
    target.imgBackRegeist = Utils.castView(view, R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    imgBackRegeistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo image is clickable, so it gets both a field and a forwarding listener.
    view = Utils.findRequiredView(source, R.id.hold_card_authentication_tv_title_img, "field 'holdCardImg' and method 'onViewClicked'");
    target.holdCardImg = Utils.castView(view, R.id.hold_card_authentication_tv_title_img, "field 'holdCardImg'", ImageView.class);
    holdCardImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name input is plain: type-checked as EditText, with no listener.
    target.cardAuthenticationEtName = Utils.findRequiredViewAsType(source, R.id.hold_card_authentication_et_name, "field 'cardAuthenticationEtName'", EditText.class);
    // Clicks on the sex row, not on tvSex, reach onViewClicked; tvSex is only a lookup.
    view = Utils.findRequiredView(source, R.id.rl_sex_card_holdcard_auth, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex_card_holdcard_auth, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener; the activity writes to it directly.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_card_holdcard_auth, "field 'tvSex'", TextView.class);
    target.cardAuthenticationEtId = Utils.findRequiredViewAsType(source, R.id.hold_card_authentication_et_id, "field 'cardAuthenticationEtId'", EditText.class);
    // The birth date is a clickable TextView rather than an input, so taps go through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.hold_card_authentication_tv_birt, "field 'TvBirt' and method 'onViewClicked'");
    target.TvBirt = Utils.castView(view, R.id.hold_card_authentication_tv_birt, "field 'TvBirt'", TextView.class);
    TvBirtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The photo hint text is clickable too, and forwards to the same onViewClicked as the image.
    view = Utils.findRequiredView(source, R.id.hold_card_authentication_tv_photo, "field 'TvPhoto' and method 'onViewClicked'");
    target.TvPhoto = Utils.castView(view, R.id.hold_card_authentication_tv_photo, "field 'TvPhoto'", TextView.class);
    TvPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing filters rapid repeat taps on submit before onViewClicked.
    view = Utils.findRequiredView(source, R.id.hold_card_authentication_btn_sumbit, "field 'BtnSumbit' and method 'onViewClicked'");
    target.BtnSumbit = Utils.castView(view, R.id.hold_card_authentication_btn_sumbit, "field 'BtnSumbit'", Button.class);
    BtnSumbitView = view;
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
    // A second unbind() fails here instead of touching nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All nine activity fields are nulled, both the clickable and the plain ones.
    target.imgBackRegeist = null;
    target.holdCardImg = null;
    target.cardAuthenticationEtName = null;
    target.rlSex = null;
    target.tvSex = null;
    target.cardAuthenticationEtId = null;
    target.TvBirt = null;
    target.TvPhoto = null;
    target.BtnSumbit = null;

    // Each listener is removed before its view reference is dropped, so no view keeps a listener
    // that captures target.
    imgBackRegeistView.setOnClickListener(null);
    imgBackRegeistView = null;
    holdCardImgView.setOnClickListener(null);
    holdCardImgView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    TvBirtView.setOnClickListener(null);
    TvBirtView = null;
    TvPhotoView.setOnClickListener(null);
    TvPhotoView = null;
    BtnSumbitView.setOnClickListener(null);
    BtnSumbitView = null;

    this.target = null;
  }
}
