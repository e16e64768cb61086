/*
 * Connects the photograph screen's layout views to the fields of an AerocraftPhotographActivity,
 * and sends clicks on the back layout and on the submit button to its onViewClicked. The
 * constructor looks up each view by id inside the given source view and casts it to the field's
 * type. It also keeps the two clickable views in fields, so that unbind can detach their listeners
 * later. unbind clears the target's fields, drops both listeners and the target, and may run only
 * once.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class AerocraftPhotographActivity_ViewBinding<T extends AerocraftPhotographActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back layout so that unbind can remove the click listener set on it below.
   */
  private View view2131755248;

  /**
   * Keeps the submit button so that unbind can remove its click listener as well.
   */
  private View view2131755255;

  @UiThread
  public AerocraftPhotographActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and the method, so that failure message points at the binding that broke.
    view = Utils.findRequiredView(source, R.id.layout_back_aerocraft_photograph, "field 'imgBackAerocraftPhotograph' and method 'onViewClicked'");
    target.imgBackAerocraftPhotograph = Utils.castView(view, R.id.layout_back_aerocraft_photograph, "field 'imgBackAerocraftPhotograph'", LinearLayout.class);
    view2131755248 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound to fields only and get no listener, so unbind has nothing to
    // detach for them.
    target.aerocraftPhoto = Utils.findRequiredViewAsType(source, R.id.aerocraft_photo, "field 'aerocraftPhoto'", ImageView.class);
    target.aerocraftPhotographImg = Utils.findRequiredViewAsType(source, R.id.aerocraft_photograph_img, "field 'aerocraftPhotographImg'", ImageView.class);
    target.aerocraftRlBtnPhoto = Utils.findRequiredViewAsType(source, R.id.aerocraft_rl_btn_photo, "field 'aerocraftRlBtnPhoto'", RelativeLayout.class);
    target.aerocraftTvPhoto = Utils.findRequiredViewAsType(source, R.id.aerocraft_tv_photo, "field 'aerocraftTvPhoto'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aerocraft_photograph_btn_sumbit, "field 'aerocraftPhotographBtnSumbit' and method 'onViewClicked'");
    target.aerocraftPhotographBtnSumbit = Utils.castView(view, R.id.aerocraft_photograph_btn_sumbit, "field 'aerocraftPhotographBtnSumbit'", Button.class);
    view2131755255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aerocraftPhotographTv = Utils.findRequiredViewAsType(source, R.id.aerocraft_photograph_tv, "field 'aerocraftPhotographTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of failing later on the cleared
    // view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackAerocraftPhotograph = null;
    target.aerocraftPhoto = null;
    target.aerocraftPhotographImg = null;
    target.aerocraftRlBtnPhoto = null;
    target.aerocraftTvPhoto = null;
    target.aerocraftPhotographBtnSumbit = null;
    target.aerocraftPhotographTv = null;

    view2131755248.setOnClickListener(null);
    view2131755248 = null;
    view2131755255.setOnClickListener(null);
    view2131755255 = null;

    this.target = null;
  }
}
