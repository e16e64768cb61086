/*
 * Binds HandIdentityCardCameraActiviy's camera screen: four clickable views (close, flash,
 * shutter, switch) and three plain views (two icons and the preview container). Clickable views
 * forward debounced clicks to onViewClicked, which must tell them apart by id. unbind() nulls the
 * seven fields, detaches the four listeners and throws on a repeat call.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Binds the camera controls and preview container of HandIdentityCardCameraActiviy. Flash, close,
 * shutter and switch go to onViewClicked.
 */
public class HandIdentityCardCameraActiviy_ViewBinding<T extends HandIdentityCardCameraActiviy> implements Unbinder {
  protected T target;

  /**
   * Only the clickable views are kept here; unbind() needs them to detach listeners.
   */
  private View mRlTurnflashView;

  private View mRlCloseView;

  private View mImgTakeView;

  private View mImgTakechangeView;

  @UiThread
  public HandIdentityCardCameraActiviy_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The close row is bound as a RelativeLayout; a mismatched layout type throws during binding.
    view = Utils.findRequiredView(source, R.id.rl_cameraclose_handidcard, "field 'mRlClose' and method 'onViewClicked'");
    target.mRlClose = Utils.castView(view, R.id.rl_cameraclose_handidcard, "field 'mRlClose'", RelativeLayout.class);
    mRlCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The icons inside the close and flash rows are looked up separately, without listeners;
    // clicks come from the enclosing rows.
    target.mImgClose = Utils.findRequiredViewAsType(source, R.id.img_cameraclose_handidcard, "field 'mImgClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_turnflash_handidcard, "field 'mRlTurnflash' and method 'onViewClicked'");
    target.mRlTurnflash = Utils.castView(view, R.id.rl_turnflash_handidcard, "field 'mRlTurnflash'", RelativeLayout.class);
    mRlTurnflashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgTurnflash = Utils.findRequiredViewAsType(source, R.id.img_turnflash_handidcard, "field 'mImgTurnflash'", ImageView.class);
    // Bound as a FrameLayout, not a SurfaceView, so the activity receives a container typed as
    // FrameLayout.
    target.mSurface = Utils.findRequiredViewAsType(source, R.id.surface_view_handidcard, "field 'mSurface'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.img_takephoto_handidcard, "field 'mImgTake' and method 'onViewClicked'");
    target.mImgTake = Utils.castView(view, R.id.img_takephoto_handidcard, "field 'mImgTake'", ImageView.class);
    mImgTakeView = view;
    // Debouncing here drops rapid second taps on the shutter before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_takechange_handidcard, "field 'mImgTakechange' and method 'onViewClicked'");
    target.mImgTakechange = Utils.castView(view, R.id.img_takechange_handidcard, "field 'mImgTakechange'", ImageView.class);
    mImgTakechangeView = view;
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
    // target set to null marks the binding as cleared; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlClose = null;
    target.mImgClose = null;
    target.mRlTurnflash = null;
    target.mImgTurnflash = null;
    target.mSurface = null;
    target.mImgTake = null;
    target.mImgTakechange = null;

    // Each listener is removed before its reference is dropped, so the views stop holding
    // listeners that capture target.
    mRlTurnflashView.setOnClickListener(null);
    mRlTurnflashView = null;
    mRlCloseView.setOnClickListener(null);
    mRlCloseView = null;
    mImgTakeView.setOnClickListener(null);
    mImgTakeView = null;
    mImgTakechangeView.setOnClickListener(null);
    mImgTakechangeView = null;

    this.target = null;
  }
}
