/*
 * Wires the views of the take-photo screen into the fields of a LMPTakePhotoActivity and sends
 * clicks back to it. The constructor looks up each view by resource ID under the given root and
 * casts it to the field's declared widget type. It puts a debouncing click listener on the three
 * photo panels, the commit button and the back image. Those five clickable views are also kept in
 * this object's own fields so that unbind() can detach their listeners. unbind() may run only
 * once, and it leaves every bound field on the activity null.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

/**
 * Generic over T so the same binding fits subclasses of the activity as well; target is non-null
 * from construction until unbind().
 */
public class LMPTakePhotoActivity_ViewBinding<T extends LMPTakePhotoActivity> implements Unbinder {
  protected T target;

  /**
   * These keep their own references to the clickable views, apart from the activity fields, so
   * their listeners can still be removed after those fields are nulled.
   */
  private View mTakePhoto1RlView;

  private View mTakePhoto2RlView;

  private View mTakePhoto3RlView;

  private View mCommitBtnView;

  private View mBackIvView;

  @UiThread
  public LMPTakePhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_brand_name, "field 'mNameTv'", TextView.class);
    target.mTakePhoto1VRl = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_1_v_rl, "field 'mTakePhoto1VRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_lmp_take_photo_1_rl, "field 'mTakePhoto1Rl' and method 'onViewClicked'");
    target.mTakePhoto1Rl = Utils.castView(view, R.id.activity_lmp_take_photo_1_rl, "field 'mTakePhoto1Rl'", RelativeLayout.class);
    mTakePhoto1RlView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap reaches the activity
    // once. The tapped view is passed on so onViewClicked can switch on its ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTakePhoto2VRl = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_2_v_rl, "field 'mTakePhoto2VRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_lmp_take_photo_2_rl, "field 'mTakePhoto2Rl' and method 'onViewClicked'");
    target.mTakePhoto2Rl = Utils.castView(view, R.id.activity_lmp_take_photo_2_rl, "field 'mTakePhoto2Rl'", RelativeLayout.class);
    mTakePhoto2RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTakePhoto3VRl = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_3_v_rl, "field 'mTakePhoto3VRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_lmp_take_photo_3_rl, "field 'mTakePhoto3Rl' and method 'onViewClicked'");
    target.mTakePhoto3Rl = Utils.castView(view, R.id.activity_lmp_take_photo_3_rl, "field 'mTakePhoto3Rl'", RelativeLayout.class);
    mTakePhoto3RlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_lmp_take_photo_commit_btn, "field 'mCommitBtn' and method 'onViewClicked'");
    target.mCommitBtn = Utils.castView(view, R.id.activity_lmp_take_photo_commit_btn, "field 'mCommitBtn'", Button.class);
    mCommitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTakePhoto1Iv = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_1_iv, "field 'mTakePhoto1Iv'", ImageView.class);
    target.mTakePhoto2Iv = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_2_iv, "field 'mTakePhoto2Iv'", ImageView.class);
    target.mTakePhoto3Iv = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_3_iv, "field 'mTakePhoto3Iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_lmp_take_photo_back_iv, "field 'mBackIv' and method 'onViewClicked'");
    target.mBackIv = Utils.castView(view, R.id.activity_lmp_take_photo_back_iv, "field 'mBackIv'", ImageView.class);
    mBackIvView = view;
    // Unlike the other four listeners, the back image calls the activity's no-argument
    // onViewClicked overload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_title_tv, "field 'mTitleTv'", TextView.class);
    target.mLmpTakePhoto1VIv = Utils.findRequiredViewAsType(source, R.id.activity_lmp_take_photo_1_v_iv, "field 'mLmpTakePhoto1VIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNameTv = null;
    target.mTakePhoto1VRl = null;
    target.mTakePhoto1Rl = null;
    target.mTakePhoto2VRl = null;
    target.mTakePhoto2Rl = null;
    target.mTakePhoto3VRl = null;
    target.mTakePhoto3Rl = null;
    target.mCommitBtn = null;
    target.mTakePhoto1Iv = null;
    target.mTakePhoto2Iv = null;
    target.mTakePhoto3Iv = null;
    target.mBackIv = null;
    target.mTitleTv = null;
    target.mLmpTakePhoto1VIv = null;

    // Removing the listeners after the activity fields are nulled still works because it uses the
    // references saved in the constructor.
    mTakePhoto1RlView.setOnClickListener(null);
    mTakePhoto1RlView = null;
    mTakePhoto2RlView.setOnClickListener(null);
    mTakePhoto2RlView = null;
    mTakePhoto3RlView.setOnClickListener(null);
    mTakePhoto3RlView = null;
    mCommitBtnView.setOnClickListener(null);
    mCommitBtnView = null;
    mBackIvView.setOnClickListener(null);
    mBackIvView = null;

    // Clearing target last marks the binding as released for the check at the top.
    this.target = null;
  }
}
