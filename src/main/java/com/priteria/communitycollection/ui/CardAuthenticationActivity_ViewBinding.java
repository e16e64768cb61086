/*
 * Connects CardAuthenticationActivity's annotated fields to views found under a given root view,
 * and sends clicks on five of them to onViewClicked. The constructor looks up each id, casts the
 * view to its declared class, and keeps the five clickable views in private fields so their
 * listeners can be detached later. unbind clears every target field and those listeners, and it
 * may run only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class CardAuthenticationActivity_ViewBinding<T extends CardAuthenticationActivity> implements Unbinder {
  /**
   * Held until unbind; null means the bindings have been cleared.
   */
  protected T target;

  /**
   * These five view fields exist only so unbind can remove the click listeners attached in the
   * constructor.
   */
  private View imgBackRegeistView;

  private View cardAuthenticationBtnSumbitView;

  private View readCardAuthenticationView;

  private View rlSexView;

  private View cardAuthenticationTvBirtView;

  @UiThread
  public CardAuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'");
    target.imgBackRegeist = Utils.castView(view, R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    imgBackRegeistView = view;
    // DebouncingOnClickListener lets only one click through until the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need only a typed lookup, and no reference to them is kept
    // here.
    target.cardAuthenticationEtName = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_name, "field 'cardAuthenticationEtName'", EditText.class);
    target.cardAuthenticationEtId = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_id, "field 'cardAuthenticationEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_authentication_btn_sumbit, "field 'cardAuthenticationBtnSumbit' and method 'onViewClicked'");
    target.cardAuthenticationBtnSumbit = Utils.castView(view, R.id.card_authentication_btn_sumbit, "field 'cardAuthenticationBtnSumbit'", Button.class);
    cardAuthenticationBtnSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.read_card_authentication, "field 'readCardAuthentication' and method 'onViewClicked'");
    target.readCardAuthentication = Utils.castView(view, R.id.read_card_authentication, "field 'readCardAuthentication'", RelativeLayout.class);
    readCardAuthenticationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSex = Utils.findRequiredViewAsType(source, R.id.sex_card_rz_ll, "field 'llSex'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sex_card_authentication, "field 'rlSex' and method 'onViewClicked'");
    target.rlSex = Utils.castView(view, R.id.rl_sex_card_authentication, "field 'rlSex'", RelativeLayout.class);
    rlSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex_card_authentication, "field 'tvSex'", TextView.class);
    // The birth-date text view is both a bound field and a click target, so taps on it reach the
    // date-picker case in onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_authentication_tv_birt, "field 'cardAuthenticationTvBirt' and method 'onViewClicked'");
    target.cardAuthenticationTvBirt = Utils.castView(view, R.id.card_authentication_tv_birt, "field 'cardAuthenticationTvBirt'", TextView.class);
    cardAuthenticationTvBirtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBorth = Utils.findRequiredViewAsType(source, R.id.borth_card_rz_ll, "field 'llBorth'", LinearLayout.class);
    target.cardAuthenticationTvPhone = Utils.findRequiredViewAsType(source, R.id.card_authentication_tv_phone, "field 'cardAuthenticationTvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.phone_card_rz_ll, "field 'llPhone'", LinearLayout.class);
    target.userTypeTv = Utils.findRequiredViewAsType(source, R.id.card_authentication_tv_user_type, "field 'userTypeTv'", TextView.class);
    target.llUserType = Utils.findRequiredViewAsType(source, R.id.user_type_card_rz_ll, "field 'llUserType'", LinearLayout.class);
    target.cardAuthenticationEtCompanyName = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_company_name, "field 'cardAuthenticationEtCompanyName'", EditText.class);
    target.cardAuthenticationEtCompanyId = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_company_id, "field 'cardAuthenticationEtCompanyId'", EditText.class);
    target.cardAuthenticationLlCompany = Utils.findRequiredViewAsType(source, R.id.card_authentication_ll_company, "field 'cardAuthenticationLlCompany'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field the constructor set drops the activity's references to the view tree.
    target.imgBackRegeist = null;
    target.cardAuthenticationEtName = null;
    target.cardAuthenticationEtId = null;
    target.cardAuthenticationBtnSumbit = null;
    target.readCardAuthentication = null;
    target.llSex = null;
    target.rlSex = null;
    target.tvSex = null;
    target.cardAuthenticationTvBirt = null;
    target.llBorth = null;
    target.cardAuthenticationTvPhone = null;
    target.llPhone = null;
    target.userTypeTv = null;
    target.llUserType = null;
    target.cardAuthenticationEtCompanyName = null;
    target.cardAuthenticationEtCompanyId = null;
    target.cardAuthenticationLlCompany = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click classes.
    imgBackRegeistView.setOnClickListener(null);
    imgBackRegeistView = null;
    cardAuthenticationBtnSumbitView.setOnClickListener(null);
    cardAuthenticationBtnSumbitView = null;
    readCardAuthenticationView.setOnClickListener(null);
    readCardAuthenticationView = null;
    rlSexView.setOnClickListener(null);
    rlSexView = null;
    cardAuthenticationTvBirtView.setOnClickListener(null);
    cardAuthenticationTvBirtView = null;

    // Setting target to null marks the bindings cleared for the check above.
    this.target = null;
  }
}
