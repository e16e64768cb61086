/*
 * Butter Knife binding for PersonSettingActivity. The constructor walks the layout once, assigns
 * twelve activity fields and attaches a debounced click listener to eight of them. It keeps those
 * eight Views in its own fields so unbind can later detach the listeners. The four remaining
 * labels are plain lookups with no listener. After unbind the activity fields are null, so the
 * activity must not touch them once it has unbound.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the settings rows, the logout text and the version, user and phone labels; every view is
 * required. The eight clickable views all go to onViewClicked, which switches on the view id.
 */
public class PersonSettingActivity_ViewBinding<T extends PersonSettingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  protected T target;

  /**
   * The eight View fields mirror the clickable activity fields. They exist because unbind clears
   * the activity's fields first and still needs the views to remove the listeners.
   */
  private View llBackView;

  private View llUserPersonSettingView;

  private View llChangepwdView;

  private View mBindphonePersonSettingView;

  private View llIphonePersonSettingView;

  private View llIphonePersonBangzhuView;

  private View llAboutView;

  private View tvLogoutView;

  /**
   * Must be called on the UI thread with a source view that contains every bound id. A missing id
   * or a view of the wrong class throws IllegalStateException whose message names the field, so
   * the failure shows at bind time.
   */
  @UiThread
  public PersonSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View, cast for the activity field, kept here
    // and given a listener; the next seven follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ll_back_person_setting, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_person_setting, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // Every listener calls the same onViewClicked with the clicked view, so telling the rows apart
    // is left to that method. The debouncing wrapper ignores a second click until the main thread
    // has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_person_setting, "field 'llUserPersonSetting' and method 'onViewClicked'");
    target.llUserPersonSetting = Utils.castView(view, R.id.ll_user_person_setting, "field 'llUserPersonSetting'", LinearLayout.class);
    llUserPersonSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changepwd_person_setting, "field 'llChangepwd' and method 'onViewClicked'");
    target.llChangepwd = Utils.castView(view, R.id.ll_changepwd_person_setting, "field 'llChangepwd'", LinearLayout.class);
    llChangepwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the id differ in prefix here; the quoted description uses the field name,
    // which is what an error message would show.
    view = Utils.findRequiredView(source, R.id.ll_bindphone_person_setting, "field 'mBindphonePersonSetting' and method 'onViewClicked'");
    target.mBindphonePersonSetting = Utils.castView(view, R.id.ll_bindphone_person_setting, "field 'mBindphonePersonSetting'", LinearLayout.class);
    mBindphonePersonSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iphone_person_setting, "field 'llIphonePersonSetting' and method 'onViewClicked'");
    target.llIphonePersonSetting = Utils.castView(view, R.id.ll_iphone_person_setting, "field 'llIphonePersonSetting'", LinearLayout.class);
    llIphonePersonSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iphone_person_bangzhu, "field 'llIphonePersonBangzhu' and method 'onViewClicked'");
    target.llIphonePersonBangzhu = Utils.castView(view, R.id.ll_iphone_person_bangzhu, "field 'llIphonePersonBangzhu'", LinearLayout.class);
    llIphonePersonBangzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_personsetting, "field 'llAbout' and method 'onViewClicked'");
    target.llAbout = Utils.castView(view, R.id.ll_about_personsetting, "field 'llAbout'", LinearLayout.class);
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout_person_setting, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout_person_setting, "field 'tvLogout'", TextView.class);
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The status, version, user and phone labels take no clicks, so each is looked up typed in one
    // step and no View field is kept for it.
    target.mBindphonePersonSettingStauesTv = Utils.findRequiredViewAsType(source, R.id.ll_bindphone_person_setting_staues_tv, "field 'mBindphonePersonSettingStauesTv'", TextView.class);
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.persion_version_code_tv, "field 'versionCode'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel_personsetting, "field 'tvTel'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twelve activity fields are nulled, including the four plain labels, so any later access
    // from the activity gets null.
    target.llBack = null;
    target.llUserPersonSetting = null;
    target.llChangepwd = null;
    target.mBindphonePersonSetting = null;
    target.llIphonePersonSetting = null;
    target.llIphonePersonBangzhu = null;
    target.llAbout = null;
    target.tvLogout = null;
    target.mBindphonePersonSettingStauesTv = null;
    target.versionCode = null;
    target.userTv = null;
    target.tvTel = null;

    // Removing the listeners stops the views from holding the target after unbind.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llUserPersonSettingView.setOnClickListener(null);
    llUserPersonSettingView = null;
    llChangepwdView.setOnClickListener(null);
    llChangepwdView = null;
    mBindphonePersonSettingView.setOnClickListener(null);
    mBindphonePersonSettingView = null;
    llIphonePersonSettingView.setOnClickListener(null);
    llIphonePersonSettingView = null;
    llIphonePersonBangzhuView.setOnClickListener(null);
    llIphonePersonBangzhuView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;

    // Clearing target last is what makes the guard above throw on a repeated unbind.
    this.target = null;
  }
}
