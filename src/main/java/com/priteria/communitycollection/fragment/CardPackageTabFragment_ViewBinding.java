/*
 * Connects a CardPackageTabFragment to its layout by finding the list, the add-card label and the
 * toolbar in the root view and writing them into the fragment's fields. The label also gets a
 * click listener that forwards to onViewClicked, and it is kept in tvAddCardView so that unbind
 * can detach it. unbind nulls the fields and clears target, so a second call throws.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class CardPackageTabFragment_ViewBinding<T extends CardPackageTabFragment> implements Unbinder {
  protected T target;

  private View tvAddCardView;

  @UiThread
  public CardPackageTabFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.listYxzj = Utils.findRequiredViewAsType(source, R.id.list_yxzj, "field 'listYxzj'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_addcard, "field 'tvAddCard' and method 'onViewClicked'");
    target.tvAddCard = Utils.castView(view, R.id.tv_addcard, "field 'tvAddCard'", TextView.class);
    tvAddCardView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the main thread runs
    // again, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarLocalInfo = Utils.findRequiredViewAsType(source, R.id.toolbar_local_info, "field 'toolbarLocalInfo'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.listYxzj = null;
    target.tvAddCard = null;
    target.toolbarLocalInfo = null;

    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;

    this.target = null;
  }
}
