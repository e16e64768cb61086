/*
 * Butter Knife binding for RegisterJbrMessgeActivity. The two text inputs become activity fields,
 * while the back and next views get debounced listeners that pass the clicked view to
 * onViewClicked. unbind nulls the two input fields, detaches both listeners and then drops the
 * target. A second call throws IllegalStateException.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the agent ID and name fields of RegisterJbrMessgeActivity. Back and next have no field;
 * only their Views are kept for unbind.
 */
public class RegisterJbrMessgeActivity_ViewBinding<T extends RegisterJbrMessgeActivity> implements Unbinder {
  protected T target;

  private View activityRegisterJbrMessgeBackIvView;

  private View activityRegisterJbrMessgeNextTvView;

  /**
   * Both inputs are found typed in one step and must be TextInputEditText, or an
   * IllegalStateException names the field. The inputs are bound before the clickable views, so a
   * missing input stops binding before any listener is set.
   */
  @UiThread
  public RegisterJbrMessgeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSfzEt = Utils.findRequiredViewAsType(source, R.id.activity_register_jbr_messge_sfz_et, "field 'mSfzEt'", TextInputEditText.class);
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.activity_register_jbr_messge_name_et, "field 'mNameEt'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.activity_register_jbr_messge_back_iv, "method 'onViewClicked'");
    activityRegisterJbrMessgeBackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_register_jbr_messge_next_tv, "method 'onViewClicked'");
    activityRegisterJbrMessgeNextTvView = view;
    // Back and next share onViewClicked, so the activity must tell them apart by the view passed
    // in.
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

    target.mSfzEt = null;
    target.mNameEt = null;

    activityRegisterJbrMessgeBackIvView.setOnClickListener(null);
    activityRegisterJbrMessgeBackIvView = null;
    activityRegisterJbrMessgeNextTvView.setOnClickListener(null);
    activityRegisterJbrMessgeNextTvView = null;

    this.target = null;
  }
}
