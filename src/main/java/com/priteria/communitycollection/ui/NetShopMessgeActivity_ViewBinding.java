/*
 * Binds the views of a NetShopMessgeActivity layout into its fields through ButterKnife, and sends
 * taps on the back row to the activity's onViewClicked. The constructor looks up each required
 * view by id and fails if one is absent. The unbind method undoes every assignment, so it can run
 * only once per binding.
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

public class NetShopMessgeActivity_ViewBinding<T extends NetShopMessgeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this same view.
   */
  private View view2131755459;

  @UiThread
  public NetShopMessgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_hot_spot_news, "field 'mWebviewHtml'", WiWebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_hot_sport, "field 'mProgressBar'", ProgressBar.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title_onclick_layout, "field 'title1'", LinearLayout.class);
    // Looked up as a plain View first because the same instance both fills title2 and receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_back_hot_spot_news, "field 'title2' and method 'onViewClicked'");
    target.title2 = Utils.castView(view, R.id.ll_back_hot_spot_news, "field 'title2'", LinearLayout.class);
    view2131755459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sopt, "field 'mTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebviewHtml = null;
    target.mProgressBar = null;
    target.title1 = null;
    target.title2 = null;
    target.mTitle = null;

    view2131755459.setOnClickListener(null);
    view2131755459 = null;

    this.target = null;
  }
}
