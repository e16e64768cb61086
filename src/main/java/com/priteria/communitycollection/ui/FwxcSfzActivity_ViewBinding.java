/*
 * Binds FwxcSfzActivity's form: two plain text fields plus three clickable views (back, OCR row,
 * submit). Each clickable view gets a debouncing listener forwarding to onViewClicked, and the
 * activity tells them apart by id. unbind() nulls all five fields and detaches the three
 * listeners, throwing if called twice.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the address and ID fields of FwxcSfzActivity; back, OCR and submit go to onViewClicked.
 */
public class FwxcSfzActivity_ViewBinding<T extends FwxcSfzActivity> implements Unbinder {
  protected T target;

  private View imgBackRegeistView;

  private View rlSfzOcrView;

  private View btnSumbitView;

  @UiThread
  public FwxcSfzActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up and then cast separately, so the same view can be stored on the activity and in
    // imgBackRegeistView.
    view = Utils.findRequiredView(source, R.id.img_back_regeist, "field 'imgBackRegeist' and method 'onViewClicked'");
    target.imgBackRegeist = Utils.castView(view, R.id.img_back_regeist, "field 'imgBackRegeist'", LinearLayout.class);
    imgBackRegeistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Input fields get no listener here; they are only looked up and type-checked as EditText.
    target.etAddressFwxc = Utils.findRequiredViewAsType(source, R.id.et_address_fwxc, "field 'etAddressFwxc'", EditText.class);
    target.etSfz = Utils.findRequiredViewAsType(source, R.id.et_sfz, "field 'etSfz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_sfz_ocr, "field 'rlSfzOcr' and method 'onViewClicked'");
    target.rlSfzOcr = Utils.castView(view, R.id.rl_sfz_ocr, "field 'rlSfzOcr'", RelativeLayout.class);
    rlSfzOcrView = view;
    // Debounced, so a double tap on the OCR row reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sumbit, "field 'btnSumbit' and method 'onViewClicked'");
    target.btnSumbit = Utils.castView(view, R.id.btn_sumbit, "field 'btnSumbit'", Button.class);
    btnSumbitView = view;
    // The submit button follows the same forwarding; duplicate submits from rapid taps are
    // filtered at this level.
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
    // Unbinding twice throws here rather than dereferencing cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgBackRegeist = null;
    target.etAddressFwxc = null;
    target.etSfz = null;
    target.rlSfzOcr = null;
    target.btnSumbit = null;

    // Listeners are detached only from the three clickable views; the plain fields had none.
    imgBackRegeistView.setOnClickListener(null);
    imgBackRegeistView = null;
    rlSfzOcrView.setOnClickListener(null);
    rlSfzOcrView = null;
    btnSumbitView.setOnClickListener(null);
    btnSumbitView = null;

    this.target = null;
  }
}
