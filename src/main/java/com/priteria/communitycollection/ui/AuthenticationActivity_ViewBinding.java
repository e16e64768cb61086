/*
 * Binds the rows of an AuthenticationActivity: five RelativeLayout rows, each with a status
 * TextView, one more RelativeLayout without a TextView, and a back LinearLayout. The seven
 * clickable views all send taps to the target's onViewClicked along with the tapped view, and each
 * is kept in a private field for unbind. Lookups run in alphabetical order of the field names. If
 * any id is missing, the constructor throws after the earlier fields are already set on the
 * target, and no binding object exists to unbind them.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the rows and status texts of AuthenticationActivity. Each row and the back view go to
 * onViewClicked.
 */
public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> implements Unbinder {
  /**
   * Holds the target until unbind; null marks the binding as spent.
   */
  protected T target;

  /**
   * Seven private views, one per clicked target field, read only by unbind.
   */
  private View imgBackRegeistView;

  private View cardAuthenticationRlView;

  private View faceAuthenticationRlView;

  private View accountAuthenticationRlView;

  private View alipayAuthenticationRlView;

  private View unionpayAuthenticationRlView;

  private View cardAuthenticationZlbqView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView plus castView rather than findRequiredViewAsType, because the untyped
    // view is also kept and given a listener.
    view = Utils.findRequiredView(source, R.id.account_authentication_rl, "field 'accountAuthenticationRl' and method 'onViewClicked'");
    target.accountAuthenticationRl = Utils.castView(view, R.id.account_authentication_rl, "field 'accountAuthenticationRl'", RelativeLayout.class);
    accountAuthenticationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status texts take no clicks.
    target.accountAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.account_authentication_txt, "field 'accountAuthenticationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alipay_authentication_rl, "field 'alipayAuthenticationRl' and method 'onViewClicked'");
    target.alipayAuthenticationRl = Utils.castView(view, R.id.alipay_authentication_rl, "field 'alipayAuthenticationRl'", RelativeLayout.class);
    alipayAuthenticationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.alipayAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.alipay_authentication_txt, "field 'alipayAuthenticationTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_authentication_rl, "field 'cardAuthenticationRl' and method 'onViewClicked'");
    target.cardAuthenticationRl = Utils.castView(view, R.id.card_authentication_rl, "field 'cardAuthenticationRl'", RelativeLayout.class);
    cardAuthenticationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.card_authentication_txt, "field 'cardAuthenticationTxt'", TextView.class);
    // card_authentication_zlbq has no paired TextView, unlike the other rows, but it still sends
    // taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.card_authentication_zlbq, "field 'cardAuthenticationZlbq' and method 'onViewClicked'");
    target.cardAuthenticationZlbq = Utils.castView(view, R.id.card_authentication_zlbq, "field 'cardAuthenticationZlbq'", RelativeLayout.class);
    cardAuthenticationZlbqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_authentication_rl, "field 'faceAuthenticationRl' and method 'onViewClicked'");
    target.faceAuthenticationRl = Utils.castView(view, R.id.face_authentication_rl, "field 'faceAuthenticationRl'", RelativeLayout.class);
    faceAuthenticationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faceAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.face_authentication_txt, "field 'faceAuthenticationTxt'", TextView.class);
    // img_back_regeist is cast to LinearLayout, so the layout must declare it as one or castView
    // throws.
    view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'");
    target.imgBackRegeist = Utils.castView(view, R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    imgBackRegeistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // A tap here passes the back LinearLayout itself, the same object as
        // target.imgBackRegeist.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpay_authentication_rl, "field 'unionpayAuthenticationRl' and method 'onViewClicked'");
    target.unionpayAuthenticationRl = Utils.castView(view, R.id.unionpay_authentication_rl, "field 'unionpayAuthenticationRl'", RelativeLayout.class);
    unionpayAuthenticationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last binding; reaching it means all twelve target fields are set.
    target.unionpayAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.unionpay_authentication_txt, "field 'unionpayAuthenticationTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guard against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first; the private fields below keep the clicked views reachable.
    target.accountAuthenticationRl = null;
    target.accountAuthenticationTxt = null;
    target.alipayAuthenticationRl = null;
    target.alipayAuthenticationTxt = null;
    target.cardAuthenticationRl = null;
    target.cardAuthenticationTxt = null;
    target.cardAuthenticationZlbq = null;
    target.faceAuthenticationRl = null;
    target.faceAuthenticationTxt = null;
    target.imgBackRegeist = null;
    target.unionpayAuthenticationRl = null;
    target.unionpayAuthenticationTxt = null;

    // Each clicked view drops its listener, and with it the listener's hold on the captured
    // target.
    imgBackRegeistView.setOnClickListener(null);
    imgBackRegeistView = null;
    cardAuthenticationRlView.setOnClickListener(null);
    cardAuthenticationRlView = null;
    faceAuthenticationRlView.setOnClickListener(null);
    faceAuthenticationRlView = null;
    accountAuthenticationRlView.setOnClickListener(null);
    accountAuthenticationRlView = null;
    alipayAuthenticationRlView.setOnClickListener(null);
    alipayAuthenticationRlView = null;
    unionpayAuthenticationRlView.setOnClickListener(null);
    unionpayAuthenticationRlView = null;
    cardAuthenticationZlbqView.setOnClickListener(null);
    cardAuthenticationZlbqView = null;

    // Null here makes the guard above fire on the next call.
    this.target = null;
  }
}
