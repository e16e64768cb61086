/*
 * Butter Knife binding for PersonalAndCompanyActivity that wires four row layouts. The constructor
 * looks each row up, stores it in the activity, keeps its View and gives it a debounced listener
 * that calls onViewClicked with the clicked view. unbind must follow the constructor, and only
 * once. It nulls the activity fields, detaches the listeners through the kept Views and drops the
 * target.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the four service rows; each is required and its click goes to onViewClicked.
 */
public class PersonalAndCompanyActivity_ViewBinding<T extends PersonalAndCompanyActivity> implements Unbinder {
  /**
   * Reset to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These four Views duplicate the activity fields, so listener removal still works after those
   * fields are nulled.
   */
  private View llHomonymQueryView;

  private View communityserviceLiukouView;

  private View communityserviceBraceletView;

  private View communityserviceRegistrationView;

  /**
   * Runs on the UI thread. The source must contain all four ids, each a LinearLayout, or an
   * IllegalStateException naming the field is thrown. A failure partway leaves the earlier rows
   * with listeners attached and returns no Unbinder.
   */
  @UiThread
  public PersonalAndCompanyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_homonym_query_communityservice, "field 'llHomonymQuery' and method 'onViewClicked'");
    target.llHomonymQuery = Utils.castView(view, R.id.ll_homonym_query_communityservice, "field 'llHomonymQuery'", LinearLayout.class);
    llHomonymQueryView = view;
    // The listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communityservice_liukou, "field 'communityserviceLiukou' and method 'onViewClicked'");
    target.communityserviceLiukou = Utils.castView(view, R.id.communityservice_liukou, "field 'communityserviceLiukou'", LinearLayout.class);
    communityserviceLiukouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communityservice_bracelet, "field 'communityserviceBracelet' and method 'onViewClicked'");
    target.communityserviceBracelet = Utils.castView(view, R.id.communityservice_bracelet, "field 'communityserviceBracelet'", LinearLayout.class);
    communityserviceBraceletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.communityservice_registration, "field 'communityserviceRegistration' and method 'onViewClicked'");
    target.communityserviceRegistration = Utils.castView(view, R.id.communityservice_registration, "field 'communityserviceRegistration'", LinearLayout.class);
    communityserviceRegistrationView = view;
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
    T target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only these four row fields exist on the activity side, so these lines clear every activity
    // reference the binding set.
    target.llHomonymQuery = null;
    target.communityserviceLiukou = null;
    target.communityserviceBracelet = null;
    target.communityserviceRegistration = null;

    // Removing the listeners stops the views from holding the target after unbind.
    llHomonymQueryView.setOnClickListener(null);
    llHomonymQueryView = null;
    communityserviceLiukouView.setOnClickListener(null);
    communityserviceLiukouView = null;
    communityserviceBraceletView.setOnClickListener(null);
    communityserviceBraceletView = null;
    communityserviceRegistrationView.setOnClickListener(null);
    communityserviceRegistrationView = null;

    this.target = null;
  }
}
