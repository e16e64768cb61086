/*
 * Butter Knife binding for WiLoginActivity. The constructor assigns eleven activity fields in
 * lookup order and attaches debounced onViewClicked listeners to five of them, keeping those five
 * Views for unbind. The two checkboxes, the error text, the two edit fields and the eye container
 * are plain typed lookups. unbind nulls all eleven fields, detaches the five listeners and clears
 * target, after which a further call throws.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the login form of WiLoginActivity. Back, login, forgot password, register and clear-name
 * go to onViewClicked; the eye and the two user-type boxes get their listeners in the activity.
 */
public class WiLoginActivity_ViewBinding<T extends WiLoginActivity> implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  protected T target;

  private View llBackView;

  private View tvloginView;

  private View tvForgetPasswordView;

  private View tvregisterView;

  private View rlUserClaerView;

  /**
   * Must run on the UI thread with a source holding every id. The first missing id or wrong type
   * throws IllegalStateException naming the field. Any listeners already set stay in place, and
   * there is no binding to unbind.
   */
  @UiThread
  public WiLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain lookups like this one bind a field only; nothing in this class reacts to the checkbox
    // changing.
    target.checkboxLoginQiye = Utils.findRequiredViewAsType(source, R.id.checkbox_login_qiye, "field 'checkboxLoginQiye'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_back_login, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_login, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_login, "field 'tvError'", TextView.class);
    target.usernameEdit = Utils.findRequiredViewAsType(source, R.id.username_edit, "field 'usernameEdit'", EditText.class);
    target.passwordEdit = Utils.findRequiredViewAsType(source, R.id.password_edit, "field 'passwordEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The login button's id is login_btn but its field is tvlogin, and it is cast to TextView, so
    // the layout view must be a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'tvlogin' and method 'onViewClicked'");
    target.tvlogin = Utils.castView(view, R.id.login_btn, "field 'tvlogin'", TextView.class);
    tvloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // clickEye is bound as a RelativeLayout with no listener in this class.
    target.clickEye = Utils.findRequiredViewAsType(source, R.id.click_eye, "field 'clickEye'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'tvregister' and method 'onViewClicked'");
    target.tvregister = Utils.castView(view, R.id.register_btn, "field 'tvregister'", TextView.class);
    tvregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkboxLoginGeren = Utils.findRequiredViewAsType(source, R.id.checkbox_login_geren, "field 'checkboxLoginGeren'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_user_claer, "field 'rlUserClaer' and method 'onViewClicked'");
    target.rlUserClaer = Utils.castView(view, R.id.rl_user_claer, "field 'rlUserClaer'", RelativeLayout.class);
    rlUserClaerView = view;
    // The debounce flag is shared by all these listeners. Two taps on different views before the
    // main thread runs again therefore yield a single onViewClicked call.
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

    target.checkboxLoginQiye = null;
    target.llBack = null;
    target.tvError = null;
    target.usernameEdit = null;
    target.passwordEdit = null;
    target.tvForgetPassword = null;
    target.tvlogin = null;
    target.clickEye = null;
    target.tvregister = null;
    target.checkboxLoginGeren = null;
    target.rlUserClaer = null;

    // Listeners are removed in a different order from binding; each removal touches only its own
    // view, so the order does not change the result.
    llBackView.setOnClickListener(null);
    llBackView = null;
    tvloginView.setOnClickListener(null);
    tvloginView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
    tvregisterView.setOnClickListener(null);
    tvregisterView = null;
    rlUserClaerView.setOnClickListener(null);
    rlUserClaerView = null;

    this.target = null;
  }
}
