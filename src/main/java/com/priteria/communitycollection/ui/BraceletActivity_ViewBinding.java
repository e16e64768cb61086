/*
 * Connects BraceletActivity's view fields and its back click to the views in a layout, and
 * releases them again. The constructor looks up each required view by id in source and assigns it
 * to the target's fields. It also gives the back row a debouncing listener that calls
 * onViewClicked. unbind clears those fields and the listener.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.html5.WiWebView;

public class BraceletActivity_ViewBinding<T extends BraceletActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the back row.
   */
  private View view2131755459;

  @UiThread
  public BraceletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_hot_spot_news, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_hot_sport, "field 'mProgressBar'", ProgressBar.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sopt, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back_hot_spot_news, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ll_back_hot_spot_news, "field 'mBack'", LinearLayout.class);
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_onclick_layout, "field 'titleLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.mTitle = null;
    target.mBack = null;
    target.titleLayout = null;

    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    this.target = null;
  }
}
