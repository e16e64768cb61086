/*
 * Connects CardAuthenticationZlbqActivity's layout to its fields. The constructor looks up each
 * view in source, stores it on the activity, and gives the three clickable views a debouncing
 * listener that forwards to target.onViewClicked, which tells them apart by id. unbind() reverses
 * this and can run only once per binding, since it throws after target is cleared.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the name and ID fields of CardAuthenticationZlbqActivity; read-card, submit and back go to
 * onViewClicked.
 */
public class CardAuthenticationZlbqActivity_ViewBinding<T extends CardAuthenticationZlbqActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks a binding that was already cleared.
   */
  protected T target;

  /**
   * Clickable views are kept here as well, so unbind() can still detach their listeners after the
   * activity's fields are nulled.
   */
  private View readCardAuthenticationView;

  private View cardAuthenticationBtnSumbitView;

  private View imgBackRegeistView;

  @UiThread
  public CardAuthenticationZlbqActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of another type throws; the quoted text names the field in that
    // error.
    target.cardAuthenticationEtName = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_name, "field 'cardAuthenticationEtName'", EditText.class);
    target.cardAuthenticationEtId = Utils.findRequiredViewAsType(source, R.id.card_authentication_et_id, "field 'cardAuthenticationEtId'", EditText.class);
    // The view is found once and then cast, so the same instance backs both the field and its
    // listener.
    view = Utils.findRequiredView(source, R.id.read_card_authentication, "field 'readCardAuthentication' and method 'onViewClicked'");
    target.readCardAuthentication = Utils.castView(view, R.id.read_card_authentication, "field 'readCardAuthentication'", RelativeLayout.class);
    readCardAuthenticationView = view;
    // Rapid repeat taps are filtered before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_authentication_btn_sumbit, "field 'cardAuthenticationBtnSumbit' and method 'onViewClicked'");
    target.cardAuthenticationBtnSumbit = Utils.castView(view, R.id.card_authentication_btn_sumbit, "field 'cardAuthenticationBtnSumbit'", Button.class);
    cardAuthenticationBtnSumbitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'");
    target.imgBackRegeist = Utils.castView(view, R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    imgBackRegeistView = view;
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
    // A second call stops here instead of reaching the already-nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cardAuthenticationEtName = null;
    target.cardAuthenticationEtId = null;
    target.readCardAuthentication = null;
    target.cardAuthenticationBtnSumbit = null;
    target.imgBackRegeist = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // inner listener that captures target.
    readCardAuthenticationView.setOnClickListener(null);
    readCardAuthenticationView = null;
    cardAuthenticationBtnSumbitView.setOnClickListener(null);
    cardAuthenticationBtnSumbitView = null;
    imgBackRegeistView.setOnClickListener(null);
    imgBackRegeistView = null;

    this.target = null;
  }
}
