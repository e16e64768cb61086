/*
 * Finds the back layout, one RelativeLayout row with its TextView, eight CheckBoxes, a remark
 * EditText and a next Button in an AerocraftOtherInformationActivity's layout, and puts each one
 * in its target field. Eleven of these views get a debouncing click listener that passes the
 * tapped View to the target's single onViewClicked, so that handler must dispatch on the view it
 * receives. Each of the eleven is also held in a private field, so unbind can detach the listeners
 * after it has nulled the target's fields. unbind may run only once after the constructor; after
 * that, this object holds no references.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the purchase date, purchase way and usage state boxes, remark and next of
 * AerocraftOtherInformationActivity. Every box is also clicked through onViewClicked.
 */
public class AerocraftOtherInformationActivity_ViewBinding<T extends AerocraftOtherInformationActivity> implements Unbinder {
  /**
   * Null only after unbind; the guard in unbind reads it.
   */
  protected T target;

  /**
   * Private copies of the eleven clicked views; unbind needs them because it clears the target
   * fields first.
   */
  private View imgBackAerocraftOtherInformationView;

  private View aerocraftOtherInformationGmsjView;

  private View aerocraftOtherInformationWsgmView;

  private View aerocraftOtherInformationStdgmView;

  private View aerocraftOtherInformationEsdView;

  private View aerocraftOtherInformationJlbView;

  private View aerocraftOtherInformationZzsyView;

  private View aerocraftOtherInformationFxshView;

  private View aerocraftOtherInformationZcshView;

  private View aerocraftOtherInformationCrtrView;

  private View aerocraftOtherInformationBtnNextView;

  @UiThread
  public AerocraftOtherInformationActivity_ViewBinding(final T target, View source) {
    // Stored before any lookup, but the listeners below use the final parameter captured by the
    // anonymous classes, not this field.
    this.target = target;

    // One local is reused for each clickable view, through its lookup, cast, save and listener.
    View view;
    // The view is cast to LinearLayout on the next line; a view of another class at this id makes
    // castView throw IllegalStateException.
    view = Utils.findRequiredView(source, R.id.layout_back_aerocraft_other_information, "field 'imgBackAerocraftOtherInformation' and method 'onViewClicked'");
    target.imgBackAerocraftOtherInformation = Utils.castView(view, R.id.layout_back_aerocraft_other_information, "field 'imgBackAerocraftOtherInformation'", LinearLayout.class);
    imgBackAerocraftOtherInformationView = view;
    // DebouncingOnClickListener ignores further taps on any such listener until the main thread
    // has handled the first one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The row itself takes clicks, while its TextView, bound next, is only stored.
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_gmsj, "field 'aerocraftOtherInformationGmsj' and method 'onViewClicked'");
    target.aerocraftOtherInformationGmsj = Utils.castView(view, R.id.aerocraft_other_information_gmsj, "field 'aerocraftOtherInformationGmsj'", RelativeLayout.class);
    aerocraftOtherInformationGmsjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.aerocraftOtherInformationGmsjTv = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_information_gmsj_tv, "field 'aerocraftOtherInformationGmsjTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_wsgm, "field 'aerocraftOtherInformationWsgm' and method 'onViewClicked'");
    // A CheckBox toggles its own checked state before its click listener runs, so onViewClicked
    // sees the state after the tap: a box that was unchecked arrives checked.
    target.aerocraftOtherInformationWsgm = Utils.castView(view, R.id.aerocraft_other_information_wsgm, "field 'aerocraftOtherInformationWsgm'", CheckBox.class);
    aerocraftOtherInformationWsgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining CheckBox follows the same steps: find, cast, keep for unbind, then forward
    // taps.
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_stdgm, "field 'aerocraftOtherInformationStdgm' and method 'onViewClicked'");
    target.aerocraftOtherInformationStdgm = Utils.castView(view, R.id.aerocraft_other_information_stdgm, "field 'aerocraftOtherInformationStdgm'", CheckBox.class);
    aerocraftOtherInformationStdgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_esd, "field 'aerocraftOtherInformationEsd' and method 'onViewClicked'");
    target.aerocraftOtherInformationEsd = Utils.castView(view, R.id.aerocraft_other_information_esd, "field 'aerocraftOtherInformationEsd'", CheckBox.class);
    aerocraftOtherInformationEsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_jlb, "field 'aerocraftOtherInformationJlb' and method 'onViewClicked'");
    target.aerocraftOtherInformationJlb = Utils.castView(view, R.id.aerocraft_other_information_jlb, "field 'aerocraftOtherInformationJlb'", CheckBox.class);
    aerocraftOtherInformationJlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_zzsy, "field 'aerocraftOtherInformationZzsy' and method 'onViewClicked'");
    target.aerocraftOtherInformationZzsy = Utils.castView(view, R.id.aerocraft_other_information_zzsy, "field 'aerocraftOtherInformationZzsy'", CheckBox.class);
    aerocraftOtherInformationZzsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_fxsh, "field 'aerocraftOtherInformationFxsh' and method 'onViewClicked'");
    target.aerocraftOtherInformationFxsh = Utils.castView(view, R.id.aerocraft_other_information_fxsh, "field 'aerocraftOtherInformationFxsh'", CheckBox.class);
    aerocraftOtherInformationFxshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_zcsh, "field 'aerocraftOtherInformationZcsh' and method 'onViewClicked'");
    target.aerocraftOtherInformationZcsh = Utils.castView(view, R.id.aerocraft_other_information_zcsh, "field 'aerocraftOtherInformationZcsh'", CheckBox.class);
    aerocraftOtherInformationZcshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_crtr, "field 'aerocraftOtherInformationCrtr' and method 'onViewClicked'");
    target.aerocraftOtherInformationCrtr = Utils.castView(view, R.id.aerocraft_other_information_crtr, "field 'aerocraftOtherInformationCrtr'", CheckBox.class);
    aerocraftOtherInformationCrtrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remark EditText is stored without a listener.
    target.aerocraftOtherInformationBzET = Utils.findRequiredViewAsType(source, R.id.aerocraft_other_information_bz_et, "field 'aerocraftOtherInformationBzET'", EditText.class);
    // The next Button also ends in onViewClicked, so it is one more case that the handler must
    // tell apart by p0.
    view = Utils.findRequiredView(source, R.id.aerocraft_other_information_btn_next, "field 'aerocraftOtherInformationBtnNext' and method 'onViewClicked'");
    target.aerocraftOtherInformationBtnNext = Utils.castView(view, R.id.aerocraft_other_information_btn_next, "field 'aerocraftOtherInformationBtnNext'", Button.class);
    aerocraftOtherInformationBtnNextView = view;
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
    // A second unbind throws here before it reaches the private fields, which the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Target fields are cleared first; from here on, only the private fields reach the clicked
    // views.
    target.imgBackAerocraftOtherInformation = null;
    target.aerocraftOtherInformationGmsj = null;
    target.aerocraftOtherInformationGmsjTv = null;
    target.aerocraftOtherInformationWsgm = null;
    target.aerocraftOtherInformationStdgm = null;
    target.aerocraftOtherInformationEsd = null;
    target.aerocraftOtherInformationJlb = null;
    target.aerocraftOtherInformationZzsy = null;
    target.aerocraftOtherInformationFxsh = null;
    target.aerocraftOtherInformationZcsh = null;
    target.aerocraftOtherInformationCrtr = null;
    target.aerocraftOtherInformationBzET = null;
    target.aerocraftOtherInformationBtnNext = null;

    // Each clicked view loses its listener, so it no longer keeps the anonymous listener and the
    // target that listener captures.
    imgBackAerocraftOtherInformationView.setOnClickListener(null);
    imgBackAerocraftOtherInformationView = null;
    aerocraftOtherInformationGmsjView.setOnClickListener(null);
    aerocraftOtherInformationGmsjView = null;
    aerocraftOtherInformationWsgmView.setOnClickListener(null);
    aerocraftOtherInformationWsgmView = null;
    aerocraftOtherInformationStdgmView.setOnClickListener(null);
    aerocraftOtherInformationStdgmView = null;
    aerocraftOtherInformationEsdView.setOnClickListener(null);
    aerocraftOtherInformationEsdView = null;
    aerocraftOtherInformationJlbView.setOnClickListener(null);
    aerocraftOtherInformationJlbView = null;
    aerocraftOtherInformationZzsyView.setOnClickListener(null);
    aerocraftOtherInformationZzsyView = null;
    aerocraftOtherInformationFxshView.setOnClickListener(null);
    aerocraftOtherInformationFxshView = null;
    aerocraftOtherInformationZcshView.setOnClickListener(null);
    aerocraftOtherInformationZcshView = null;
    aerocraftOtherInformationCrtrView.setOnClickListener(null);
    aerocraftOtherInformationCrtrView = null;
    aerocraftOtherInformationBtnNextView.setOnClickListener(null);
    aerocraftOtherInformationBtnNextView = null;

    // Nulling this last makes the guard above reject any later call.
    this.target = null;
  }
}
