/*
 * Connects TUserCompanyH5Activity's view fields to views found in the given source: a WiWebView,
 * its progress bar and title, the back layout, a toolbar, a title layout and three groups that
 * each hold a text, two images and a RelativeLayout container. Only the back layout gets a click
 * handler, routed through a DebouncingOnClickListener to the activity's no-argument onViewClicked.
 * unbind nulls every bound field, removes that listener and clears the target, so a second unbind
 * throws. Each lookup is a required one, so the layout must contain every id used here.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.html5.WiWebView;

public class TUserCompanyH5Activity_ViewBinding<T extends TUserCompanyH5Activity> implements Unbinder {
  protected T target;

  private View view2131755459;

  @UiThread
  public TUserCompanyH5Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The web view field is typed as the app's WiWebView, so the layout's view with this id must
    // be that class.
    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_hot_spot_news, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_hot_sport, "field 'mProgressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sopt, "field 'mTitle'", TextView.class);
    // The back layout is looked up with castView so the same view can be kept for its click
    // listener.
    target.mBack = Utils.castView(view = Utils.findRequiredView(source, R.id.ll_back_hot_spot_news, "field 'mBack' and method 'onViewClicked'"), R.id.ll_back_hot_spot_news, "field 'mBack'", LinearLayout.class);
    // Held so unbind can detach the listener once the target's fields are cleared.
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on; the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.toolbarLocalInfo = Utils.findRequiredViewAsType(source, R.id.toolbar_local_info, "field 'toolbarLocalInfo'", Toolbar.class);
    // Each group binds a text, two images and then its enclosing RelativeLayout, and the same
    // pattern repeats for the next two groups.
    target.h5RenkouText = Utils.findRequiredViewAsType(source, R.id.h5_renkou_text, "field 'h5RenkouText'", TextView.class);
    target.h5RenkouImg1 = Utils.findRequiredViewAsType(source, R.id.h5_renkou_img1, "field 'h5RenkouImg1'", ImageView.class);
    target.h5RenkouImg2 = Utils.findRequiredViewAsType(source, R.id.h5_renkou_img2, "field 'h5RenkouImg2'", ImageView.class);
    target.h5Renkou = Utils.findRequiredViewAsType(source, R.id.h5_renkou, "field 'h5Renkou'", RelativeLayout.class);
    target.h5DanweiText = Utils.findRequiredViewAsType(source, R.id.h5_danwei_text, "field 'h5DanweiText'", TextView.class);
    target.h5DanweiImg1 = Utils.findRequiredViewAsType(source, R.id.h5_danwei_img1, "field 'h5DanweiImg1'", ImageView.class);
    target.h5DanweiImg2 = Utils.findRequiredViewAsType(source, R.id.h5_danwei_img2, "field 'h5DanweiImg2'", ImageView.class);
    target.h5Danwei = Utils.findRequiredViewAsType(source, R.id.h5_danwei, "field 'h5Danwei'", RelativeLayout.class);
    target.h5FangwuText = Utils.findRequiredViewAsType(source, R.id.h5_fangwu_text, "field 'h5FangwuText'", TextView.class);
    target.h5FangwuImg1 = Utils.findRequiredViewAsType(source, R.id.h5_fangwu_img1, "field 'h5FangwuImg1'", ImageView.class);
    target.h5FangwuImg2 = Utils.findRequiredViewAsType(source, R.id.h5_fangwu_img2, "field 'h5FangwuImg2'", ImageView.class);
    target.h5Fangwu = Utils.findRequiredViewAsType(source, R.id.h5_fangwu, "field 'h5Fangwu'", RelativeLayout.class);
    // The title layout is bound without a listener; any click handling for it must be set by the
    // activity.
    target.titleOnclickLayout = Utils.findRequiredViewAsType(source, R.id.title_onclick_layout, "field 'titleOnclickLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled here, so any new binding needs a matching line
    // in this list.
    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.toolbarLocalInfo = null;
    target.h5RenkouText = null;
    target.h5RenkouImg1 = null;
    target.h5RenkouImg2 = null;
    target.h5Renkou = null;
    target.h5DanweiText = null;
    target.h5DanweiImg1 = null;
    target.h5DanweiImg2 = null;
    target.h5Danwei = null;
    target.h5FangwuText = null;
    target.h5FangwuImg1 = null;
    target.h5FangwuImg2 = null;
    target.h5Fangwu = null;
    target.titleOnclickLayout = null;

    // Detaching the listener before dropping the reference stops later clicks from reaching a
    // cleared target.
    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    this.target = null;
  }
}
