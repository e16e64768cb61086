/*
 * Butter Knife binding for ApkMoreActivity. The constructor looks up four views under the source
 * view, casts them and stores them in the activity's fields, and attaches a debouncing click
 * listener to the back layout that calls the activity's onViewClicked. unbind clears those fields
 * and the listener, and throws when it is called a second time.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class ApkMoreActivity_ViewBinding<T extends ApkMoreActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View mBackLlView;

    @UiThread
    public ApkMoreActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view is of another type, and
        // the description string names the field in that error.
        target.mApkMoreTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_apk_more_title_ll, "field 'mApkMoreTitleTv'", TextView.class);
        // The description names both the field and the click method, because this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.activity_apk_more_back_ll, "field 'mApkMoreBackLl' and method 'onViewClicked'");
        target.mApkMoreBackLl = Utils.castView(view, R.id.activity_apk_more_back_ll, "field 'mApkMoreBackLl'", LinearLayout.class);
        mBackLlView = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-loop pass, so a double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.activityApkMoreTool = Utils.findRequiredViewAsType(source, R.id.activity_apk_more_tool, "field 'activityApkMoreTool'", Toolbar.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.activity_apk_more_gv, "field 'mGridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mApkMoreTitleTv = null;
        target.mApkMoreBackLl = null;
        target.activityApkMoreTool = null;
        target.mGridView = null;

        // The listener is removed so that the view no longer holds a reference to the activity.
        mBackLlView.setOnClickListener(null);
        mBackLlView = null;

        this.target = null;
    }
}
