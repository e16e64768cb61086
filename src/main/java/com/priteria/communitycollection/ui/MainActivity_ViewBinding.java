/*
 * Connects MainActivity's @BindView fields to views in the inflated layout by id, and sends clicks
 * on the five tab containers to onViewClicked. The constructor looks up every view as required: if
 * an id is missing or its view has the wrong type, ButterKnife throws an exception that names the
 * field, so layout ids and field types must match. unbind undoes all of this and can succeed only
 * once per binding.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * The type parameter lets a subclass of MainActivity reuse these bindings for the inherited
 * fields.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each clickable container is kept in its own field so unbind can remove its listener after the
   * target's fields have been cleared.
   */
  private View llMainMainpagerView;

  private View llMainLocalInfoView;

  private View llMainCardPackageView;

  private View llCommunityServiceView;

  private View llMainPersonCenterView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mainBody = Utils.findRequiredViewAsType(source, R.id.main_body, "field 'mainBody'", FrameLayout.class);
    target.imgMainMainpager = Utils.findRequiredViewAsType(source, R.id.img_main_mainpager, "field 'imgMainMainpager'", ImageView.class);
    target.tvMainManipager = Utils.findRequiredViewAsType(source, R.id.tv_main_manipager, "field 'tvMainManipager'", TextView.class);
    // The view is found first and then cast, so the same reference can get the click listener. The
    // description names both the field and the method, for the failure message.
    view = Utils.findRequiredView(source, R.id.ll_main_mainpager, "field 'llMainMainpager' and method 'onViewClicked'");
    target.llMainMainpager = Utils.castView(view, R.id.ll_main_mainpager, "field 'llMainMainpager'", LinearLayout.class);
    llMainMainpagerView = view;
    // ButterKnife's debouncing listener blocks all its listeners until a re-enable posted to the
    // main thread runs, so near-simultaneous taps on two tabs lead to only one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMainLocalInfo = Utils.findRequiredViewAsType(source, R.id.img_main_local_info, "field 'imgMainLocalInfo'", ImageView.class);
    target.tvMainLocalInfo = Utils.findRequiredViewAsType(source, R.id.tv_main_local_info, "field 'tvMainLocalInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_local_info, "field 'llMainLocalInfo' and method 'onViewClicked'");
    target.llMainLocalInfo = Utils.castView(view, R.id.ll_main_local_info, "field 'llMainLocalInfo'", LinearLayout.class);
    llMainLocalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMainCardPackage = Utils.findRequiredViewAsType(source, R.id.img_main_card_package, "field 'imgMainCardPackage'", ImageView.class);
    target.tvMainCardPackage = Utils.findRequiredViewAsType(source, R.id.tv_main_card_package, "field 'tvMainCardPackage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_card_package, "field 'llMainCardPackage' and method 'onViewClicked'");
    target.llMainCardPackage = Utils.castView(view, R.id.ll_main_card_package, "field 'llMainCardPackage'", LinearLayout.class);
    llMainCardPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgCommunityService = Utils.findRequiredViewAsType(source, R.id.img_community_service, "field 'imgCommunityService'", ImageView.class);
    target.tvMainCommunityService = Utils.findRequiredViewAsType(source, R.id.tv_main_community_service, "field 'tvMainCommunityService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_community_service, "field 'llCommunityService' and method 'onViewClicked'");
    target.llCommunityService = Utils.castView(view, R.id.ll_community_service, "field 'llCommunityService'", LinearLayout.class);
    llCommunityServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMainPersonCenter = Utils.findRequiredViewAsType(source, R.id.img_main_person_center, "field 'imgMainPersonCenter'", ImageView.class);
    target.tvMainPersonCenter = Utils.findRequiredViewAsType(source, R.id.tv_main_person_center, "field 'tvMainPersonCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_person_center, "field 'llMainPersonCenter' and method 'onViewClicked'");
    target.llMainPersonCenter = Utils.castView(view, R.id.ll_main_person_center, "field 'llMainPersonCenter'", LinearLayout.class);
    llMainPersonCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageCount = Utils.findRequiredViewAsType(source, R.id.text_message_count, "field 'messageCount'", TextView.class);
  }

  /**
   * Throws IllegalStateException on a second call, because target is set to null at the end.
   * Subclasses that override this must call super.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainBody = null;
    target.imgMainMainpager = null;
    target.tvMainManipager = null;
    target.llMainMainpager = null;
    target.imgMainLocalInfo = null;
    target.tvMainLocalInfo = null;
    target.llMainLocalInfo = null;
    target.imgMainCardPackage = null;
    target.tvMainCardPackage = null;
    target.llMainCardPackage = null;
    target.imgCommunityService = null;
    target.tvMainCommunityService = null;
    target.llCommunityService = null;
    target.imgMainPersonCenter = null;
    target.tvMainPersonCenter = null;
    target.llMainPersonCenter = null;
    target.messageCount = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    llMainMainpagerView.setOnClickListener(null);
    llMainMainpagerView = null;
    llMainLocalInfoView.setOnClickListener(null);
    llMainLocalInfoView = null;
    llMainCardPackageView.setOnClickListener(null);
    llMainCardPackageView = null;
    llCommunityServiceView.setOnClickListener(null);
    llCommunityServiceView = null;
    llMainPersonCenterView.setOnClickListener(null);
    llMainPersonCenterView = null;

    this.target = null;
  }
}
