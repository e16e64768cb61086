/*
 * Binds MessageCenterActivity's recycler view and back layout from a root view and sends clicks on
 * the back layout to onViewClicked. The constructor looks up each id and fails at once if a view
 * is missing or has the wrong type. unbind reverses this by nulling the fields and the listener,
 * and it may run only once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> implements Unbinder {
  protected T target;

  private View mBackView;

  @UiThread
  public MessageCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle_person_center, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_person_center, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.ll_back_person_center, "field 'mBack'", LinearLayout.class);
    mBackView = view;
    // DebouncingOnClickListener drops repeat clicks until the next frame, so a quick double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecycleView = null;
    target.mBack = null;

    mBackView.setOnClickListener(null);
    mBackView = null;

    this.target = null;
  }
}
