/*
 * Binds the ID-card registration screen's views to WiRegeistUserIdCardActivity fields and sends
 * clicks on the back row, the clear row and the next button to the activity's onViewClicked. The
 * constructor looks up every view in the source hierarchy and fails at once if one is missing or
 * has the wrong type. It keeps the three clickable views so that unbind can detach their
 * listeners. unbind must be called only once; afterwards the target's view fields are null.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class WiRegeistUserIdCardActivity_ViewBinding<T extends WiRegeistUserIdCardActivity> implements Unbinder {
  /**
   * Held until unbind runs; a null value marks the bindings as already cleared.
   */
  protected T target;

  private View view2131755581;

  private View view2131755588;

  private View view2131755590;

  @UiThread
  public WiRegeistUserIdCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_back_regeist_idcard, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back_regeist_idcard, "field 'llBack'", LinearLayout.class);
    view2131755581 = view;
    // DebouncingOnClickListener passes on the clicked view itself, so onViewClicked must switch on
    // its id to tell the three clickable views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept here, since
    // unbind has no listener to remove from them.
    target.etIdcardRegister = Utils.findRequiredViewAsType(source, R.id.et_idcard_register_idcard, "field 'etIdcardRegister'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.rl_id_card_claer, "field 'rlIdCardClaer' and method 'onViewClicked'");
    target.rlIdCardClaer = Utils.castView(view, R.id.rl_id_card_claer, "field 'rlIdCardClaer'", RelativeLayout.class);
    view2131755588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNameRegister = Utils.findRequiredViewAsType(source, R.id.et_name_register_idcard, "field 'etNameRegister'", TextInputEditText.class);
    target.etNameCompany = Utils.findRequiredViewAsType(source, R.id.et_register_company_name, "field 'etNameCompany'", TextInputEditText.class);
    target.etNameCompanyId = Utils.findRequiredViewAsType(source, R.id.et_register_company_id, "field 'etNameCompanyId'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next__register_pwd, "field 'btnNextRegeist' and method 'onViewClicked'");
    target.btnNextRegeist = Utils.castView(view, R.id.btn_next__register_pwd, "field 'btnNextRegeist'", TextView.class);
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgClear = Utils.findRequiredViewAsType(source, R.id.img_clear_regeist_idcard, "field 'imgClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently, because the first call set target to
    // null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBack = null;
    target.etIdcardRegister = null;
    target.rlIdCardClaer = null;
    target.etNameRegister = null;
    target.etNameCompany = null;
    target.etNameCompanyId = null;
    target.btnNextRegeist = null;
    target.imgClear = null;

    // Removing the listeners drops the anonymous listeners that capture target, so these views no
    // longer reach the activity.
    view2131755581.setOnClickListener(null);
    view2131755581 = null;
    view2131755588.setOnClickListener(null);
    view2131755588 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;

    this.target = null;
  }
}
