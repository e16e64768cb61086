/*
 * Attaches MainTabFragment's annotated fields to views found in the source view and routes clicks
 * on four views to onViewClicked through debouncing listeners. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind then nulls the bound fields and works once;
 * a second call throws IllegalStateException.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class MainTabFragment_ViewBinding<T extends MainTabFragment> implements Unbinder {
  /**
   * Fragment that receives the bindings; it becomes null in unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * These four fields hold the location, hub, scan and menu-edit views, in the order they are
   * bound, so unbind can clear their listeners.
   */
  private View view2131755797;

  private View view2131755810;

  private View view2131755795;

  private View view2131755816;

  @UiThread
  public MainTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the description string names the
    // field in that message.
    target.imgMainPagerScanCode = Utils.findRequiredViewAsType(source, R.id.img_sousuo, "field 'imgMainPagerScanCode'", ImageView.class);
    target.mGridview = Utils.findRequiredViewAsType(source, R.id.main_pager_menu_cgv, "field 'mGridview'", GridView.class);
    // Location and hub are both a field and a click target, so each is found once, cast, kept and
    // wired.
    view = Utils.findRequiredView(source, R.id.ll_main_pager_location, "field 'myLocation' and method 'onViewClicked'");
    target.myLocation = Utils.castView(view, R.id.ll_main_pager_location, "field 'myLocation'", LinearLayout.class);
    view2131755797 = view;
    // A DebouncingOnClickListener ignores further clicks until the current one has been handled,
    // so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSerach = Utils.findRequiredViewAsType(source, R.id.et_main_pager_serach, "field 'etSerach'", EditText.class);
    view = Utils.findRequiredView(source, R.id.main_pager_hsh_ll, "field 'hshLL' and method 'onViewClicked'");
    target.hshLL = Utils.castView(view, R.id.main_pager_hsh_ll, "field 'hshLL'", LinearLayout.class);
    view2131755810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBodyHintTv = Utils.findRequiredViewAsType(source, R.id.main_body_hint_tv, "field 'mBodyHintTv'", TextView.class);
    // Scan and menu edit are click targets only, with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_main_pager_scan_code, "method 'onViewClicked'");
    view2131755795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_pager_edit_menu, "method 'onViewClicked'");
    view2131755816 = view;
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
    // Throws if the bindings are already cleared, so unbind can run only once.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgMainPagerScanCode = null;
    target.mGridview = null;
    target.myLocation = null;
    target.etSerach = null;
    target.hshLL = null;
    target.mBodyHintTv = null;

    // Removing each listener drops its reference to the fragment.
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131755810.setOnClickListener(null);
    view2131755810 = null;
    view2131755795.setOnClickListener(null);
    view2131755795 = null;
    view2131755816.setOnClickListener(null);
    view2131755816 = null;

    this.target = null;
  }
}
