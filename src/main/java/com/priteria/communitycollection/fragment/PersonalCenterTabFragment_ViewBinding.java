/*
 * Butter Knife binder for the personal center tab. The constructor finds each view in source,
 * casts it and stores it in a fragment field; for clickable views it also keeps a private
 * reference and attaches a debouncing listener that calls back into the fragment. unbind() nulls
 * the fragment fields, then uses the private references to detach those listeners, and finally
 * drops the target. Construct it on the UI thread against an inflated layout, and call unbind() at
 * most once.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds both headers (logged in, logged out) and the entry rows; every view is required. The
 * eight clickable views all go to onViewClicked, which switches on the view id.
 */
public class PersonalCenterTabFragment_ViewBinding<T extends PersonalCenterTabFragment> implements Unbinder {
  protected T target;

  /**
   * These private copies of the clickable views let unbind() remove listeners after the fragment's
   * own fields have already been nulled.
   */
  private View llCertificationView;

  private View llLoginView;

  private View llPersonCenterMessageView;

  private View llPersonCenterSettingView;

  private View llMypersonCenterMessageView;

  private View llMypersonCenterSettingView;

  private View personalcenterCardView;

  private View takePhotoIvView;

  @UiThread
  public PersonalCenterTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once untyped so the same reference can be cast
    // into the fragment field, remembered here, and given a listener.
    View view;
    // Each clickable view goes through the same four steps: find, cast into the fragment field,
    // remember, attach listener; the description string names field and method for the exception
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_certification_person_center, "field 'llCertification' and method 'onViewClicked'");
    target.llCertification = Utils.castView(view, R.id.ll_certification_person_center, "field 'llCertification'", LinearLayout.class);
    llCertificationView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the view keeps a path to the
        // fragment until unbind() clears the listener.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_center_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_person_center_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_center_message, "field 'llPersonCenterMessage' and method 'onViewClicked'");
    // castView requires an ImageView for this id; any other widget type makes binding throw.
    target.llPersonCenterMessage = Utils.castView(view, R.id.ll_person_center_message, "field 'llPersonCenterMessage'", ImageView.class);
    llPersonCenterMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_person_center_setting, "field 'llPersonCenterSetting' and method 'onViewClicked'");
    target.llPersonCenterSetting = Utils.castView(view, R.id.ll_person_center_setting, "field 'llPersonCenterSetting'", ImageView.class);
    llPersonCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener, so no private copy is kept and unbind() only nulls the field.
    target.llTopPersonLogin = Utils.findRequiredViewAsType(source, R.id.ll_top_person_login, "field 'llTopPersonLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_myperson_center_message, "field 'llMypersonCenterMessage' and method 'onViewClicked'");
    target.llMypersonCenterMessage = Utils.castView(view, R.id.ll_myperson_center_message, "field 'llMypersonCenterMessage'", ImageView.class);
    llMypersonCenterMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myperson_center_setting, "field 'llMypersonCenterSetting' and method 'onViewClicked'");
    target.llMypersonCenterSetting = Utils.castView(view, R.id.ll_myperson_center_setting, "field 'llMypersonCenterSetting'", ImageView.class);
    llMypersonCenterSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvUserName and rlTopPersonUnlogin are display-only bindings with no click handling.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username_certification_person_center, "field 'tvUserName'", TextView.class);
    target.rlTopPersonUnlogin = Utils.findRequiredViewAsType(source, R.id.rl_top_person_unlogin, "field 'rlTopPersonUnlogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.personalcenter_card, "field 'personalcenterCard' and method 'onViewClicked'");
    target.personalcenterCard = Utils.castView(view, R.id.personalcenter_card, "field 'personalcenterCard'", RelativeLayout.class);
    personalcenterCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_personalcenter_take_photo_ll, "field 'takePhotoIv' and method 'onViewClicked'");
    // The view for this id must be a LinearLayout, or castView throws.
    target.takePhotoIv = Utils.castView(view, R.id.fragment_personalcenter_take_photo_ll, "field 'takePhotoIv'", LinearLayout.class);
    takePhotoIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy lets the null check and the clearing below work on one snapshot of target.
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fragment fields are cleared first; the private view references still reach the widgets for
    // the listener removal that follows.
    target.llCertification = null;
    target.llLogin = null;
    target.llPersonCenterMessage = null;
    target.llPersonCenterSetting = null;
    target.llTopPersonLogin = null;
    target.llMypersonCenterMessage = null;
    target.llMypersonCenterSetting = null;
    target.tvUserName = null;
    target.rlTopPersonUnlogin = null;
    target.personalcenterCard = null;
    target.takePhotoIv = null;

    // Removing the listeners stops the views from holding the target after unbind.
    llCertificationView.setOnClickListener(null);
    llCertificationView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llPersonCenterMessageView.setOnClickListener(null);
    llPersonCenterMessageView = null;
    llPersonCenterSettingView.setOnClickListener(null);
    llPersonCenterSettingView = null;
    llMypersonCenterMessageView.setOnClickListener(null);
    llMypersonCenterMessageView = null;
    llMypersonCenterSettingView.setOnClickListener(null);
    llMypersonCenterSettingView = null;
    personalcenterCardView.setOnClickListener(null);
    personalcenterCardView = null;
    takePhotoIvView.setOnClickListener(null);
    takePhotoIvView = null;

    // With target null, any later unbind() call hits the check at the top and throws.
    this.target = null;
  }
}
