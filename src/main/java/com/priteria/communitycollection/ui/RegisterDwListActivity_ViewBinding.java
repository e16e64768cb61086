/*
 * Butter Knife binding for RegisterDwListActivity. It assigns the list view field and hooks a
 * debounced click on the view with id activity_register_dw_list. unbind clears both and refuses a
 * second call.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the company list of RegisterDwListActivity. The root view has no field; a click on it calls
 * onViewClicked().
 */
public class RegisterDwListActivity_ViewBinding<T extends RegisterDwListActivity> implements Unbinder {
  protected T target;

  private View activityRegisterDwListView;

  @UiThread
  public RegisterDwListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.activity_register_dw_list_lv, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.activity_register_dw_list, "method 'onViewClicked'");
    activityRegisterDwListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this calls onViewClicked with no argument, so the clicked
        // view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mListView = null;

    // Detaching the listener drops the anonymous class that captures target, so the view no longer
    // reaches the activity.
    activityRegisterDwListView.setOnClickListener(null);
    activityRegisterDwListView = null;

    this.target = null;
  }
}
