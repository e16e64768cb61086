/*
 * Finds the back layout and the go-home button by id, stores them in the activity's fields, and
 * routes clicks on both to the single onViewClicked, which tells them apart by the view it
 * receives. The raw views are also kept here so unbind can remove their listeners. After unbind
 * the binding is spent, and a second call throws.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the back view and the go-home button of AerocraftBeingAuditedActivity.
 */
public class AerocraftBeingAuditedActivity_ViewBinding<T extends AerocraftBeingAuditedActivity> implements Unbinder {
  protected T target;

  private View llBackView;

  private View btnGomainView;

  @UiThread
  public AerocraftBeingAuditedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_aerocraft_being_audited, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_aerocraft_being_audited, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gomain_aerocraft_being_audited, "field 'btnGomain' and method 'onViewClicked'");
    target.btnGomain = Utils.castView(view, R.id.btn_gomain_aerocraft_being_audited, "field 'btnGomain'", Button.class);
    btnGomainView = view;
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
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.btnGomain = null;

    // Removes the listeners, which capture the target, before dropping the view references.
    llBackView.setOnClickListener(null);
    llBackView = null;
    btnGomainView.setOnClickListener(null);
    btnGomainView = null;

    this.target = null;
  }
}
