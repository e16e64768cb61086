/*
 * Butter Knife binding for HomonymQueryH5Activity. The constructor looks up each annotated view in
 * the source view, assigns it to the activity's fields and wires the back row's click to
 * onViewClicked; unbind undoes all of it.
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

public class HomonymQueryH5Activity_ViewBinding<T extends HomonymQueryH5Activity> implements Unbinder {
    /**
     * Kept so unbind can remove the click listener the constructor attaches.
     */
    private View mBackView;
    protected T target;

    @UiThread
    public HomonymQueryH5Activity_ViewBinding(final T target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has the wrong type, so the layout must contain all five views.
        target.mWebviewHtml = Utils.findRequiredViewAsType(source, R.id.webview_hot_spot_news, "field 'mWebviewHtml'", WiWebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_web_hot_sport, "field 'mProgressBar'", ProgressBar.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_hot_sopt, "field 'mTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.ll_back_hot_spot_news, "field 'mBack' and method 'onViewClicked'");
        target.mBack = Utils.castView(view, R.id.ll_back_hot_spot_news, "field 'mBack'", LinearLayout.class);
        this.mBackView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once.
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
        T t = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.mWebviewHtml = null;
            t.mProgressBar = null;
            t.mTitle = null;
            t.mBack = null;
            t.toolbarLocalInfo = null;
            this.mBackView.setOnClickListener(null);
            this.mBackView = null;
            this.target = null;
        }
    }
}
