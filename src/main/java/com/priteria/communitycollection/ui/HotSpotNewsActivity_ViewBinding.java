/*
 * Connects the views of a HotSpotNewsActivity layout to the activity's fields and routes clicks on
 * the back control to onViewClicked, then undoes all of it in unbind. The constructor looks up
 * each required view by id in the source view and fails at once if one is missing or has the wrong
 * type. unbind clears the same fields, detaches the click listener and drops the target, so a
 * second unbind throws.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.html5.WiWebView;

public class HotSpotNewsActivity_ViewBinding<T extends HotSpotNewsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same view it was attached to.
   */
  private View mBackView;

  @UiThread
  public HotSpotNewsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_hot_spot_news, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_hot_sport, "field 'mProgressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sopt, "field 'mTitle'", TextView.class);
    // The back view is fetched once and used twice: it is cast into mBack and it also gets the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.ll_back_hot_spot_news, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ll_back_hot_spot_news, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // The Butter Knife debouncing listener filters rapid repeat clicks before it forwards a click
    // to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarLocalInfo = Utils.findRequiredViewAsType(source, R.id.toolbar_local_info, "field 'toolbarLocalInfo'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.toolbarLocalInfo = null;

    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
