/*
 * Looks up six views in an AerocraftMainActivity's inflated layout, puts four of them in the
 * target's fields and sends taps on five of them to the target's single onViewClicked. The handler
 * gets the tapped View as its argument and must tell the cases apart from it. The constructor runs
 * on the UI thread with a fully inflated source, because each lookup throws if its id is missing
 * or has another type. Each clickable View is also kept in a private field here, because unbind
 * nulls the target's fields before it detaches the listeners.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the two tabs and the fragment container of AerocraftMainActivity. The register and
 * declare rows have no field; only their Views are kept for unbind.
 */
public class AerocraftMainActivity_ViewBinding<T extends AerocraftMainActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; null means the bindings were cleared.
   */
  protected T target;

  /**
   * These five View fields exist so unbind can remove each click listener; where a target field
   * exists, they hold the same object it does.
   */
  private View llBackView;

  private View llAerocraftRegiestView;

  private View llAerocraftDeclareView;

  private View llRegistrView;

  private View llDclaratView;

  @UiThread
  public AerocraftMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing; the quoted text names the field and
    // method for that message.
    view = Utils.findRequiredView(source, R.id.ll_back_aerocraft_main, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_aerocraft_main, "field 'llBack'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view; for example, a tap on ll_back_aerocraft_main passes the same
        // object now held in target.llBack.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aerocraft_regiest_list, "field 'llRegistr' and method 'onViewClicked'");
    target.llRegistr = Utils.castView(view, R.id.ll_aerocraft_regiest_list, "field 'llRegistr'", LinearLayout.class);
    llRegistrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views get no listener; they are only stored.
    target.tvRegistr = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_regiest_list, "field 'tvRegistr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_aerocraft_declare_list, "field 'llDclarat' and method 'onViewClicked'");
    target.llDclarat = Utils.castView(view, R.id.ll_aerocraft_declare_list, "field 'llDclarat'", LinearLayout.class);
    llDclaratView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDclarat = Utils.findRequiredViewAsType(source, R.id.tv_aerocraft_declare_list, "field 'tvDclarat'", TextView.class);
    target.mainBody = Utils.findRequiredViewAsType(source, R.id.fra_aerocraft_declare_list_main_body, "field 'mainBody'", FrameLayout.class);
    // Bound only for its click, so this private field is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.ll_aerocraft_regiest, "method 'onViewClicked'");
    llAerocraftRegiestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aerocraft_declare, "method 'onViewClicked'");
    llAerocraftDeclareView = view;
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
    // Guards against a second unbind, since the first call ends by nulling target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.llRegistr = null;
    target.tvRegistr = null;
    target.llDclarat = null;
    target.tvDclarat = null;
    target.mainBody = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures
    // target.
    llBackView.setOnClickListener(null);
    llBackView = null;
    llAerocraftRegiestView.setOnClickListener(null);
    llAerocraftRegiestView = null;
    llAerocraftDeclareView.setOnClickListener(null);
    llAerocraftDeclareView = null;
    llRegistrView.setOnClickListener(null);
    llRegistrView = null;
    llDclaratView.setOnClickListener(null);
    llDclaratView = null;

    // Marks this binding cleared for the guard above.
    this.target = null;
  }
}
