/*
 * Connects the views of an IntallMoreActivity layout (title, back control, toolbar and list) to
 * the activity's fields and routes clicks on the back control to onViewClicked. The constructor
 * fails if any view id is missing or has the wrong type. unbind nulls those fields, removes the
 * listener and clears the target, so it can run only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class IntallMoreActivity_ViewBinding<T extends IntallMoreActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener from the exact view it was set on.
   */
  private View mBackView;

  @UiThread
  public IntallMoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIntallMoreTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_intall_more_title_ll, "field 'mIntallMoreTitleTv'", TextView.class);
    // One lookup serves both the mIntallMoreBackLl field and the click listener.
    View view = Utils.findRequiredView(source, R.id.activity_intall_more_back_ll, "field 'mIntallMoreBackLl' and method 'onViewClicked'");
    target.mIntallMoreBackLl = Utils.castView(view, R.id.activity_intall_more_back_ll, "field 'mIntallMoreBackLl'", LinearLayout.class);
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.activityIntallMoreTool = Utils.findRequiredViewAsType(source, R.id.activity_intall_more_tool, "field 'activityIntallMoreTool'", Toolbar.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_intall_more_lv, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIntallMoreTitleTv = null;
    target.mIntallMoreBackLl = null;
    target.activityIntallMoreTool = null;
    target.mListView = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
