/*
 * Butter Knife binding for ApkShopFragment. The constructor looks up six views by id in the given
 * root view and assigns them to the fragment's fields. findRequiredViewAsType throws if a view is
 * missing or of the wrong type. unbind sets those fields to null and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.priteria.communitycollection.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class ApkShopFragment_ViewBinding<T extends ApkShopFragment> implements Unbinder {
  protected T target;

  /**
   * The field-name strings are used only in the error message when a required view is missing or
   * has the wrong type.
   */
  @UiThread
  public ApkShopFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.loadDownLl = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_load_ll, "field 'loadDownLl'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_tab, "field 'mTabLayout'", TabLayout.class);
    target.mSerachEt = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_tb_serach_et, "field 'mSerachEt'", EditText.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_vp, "field 'mViewPager'", ViewPager.class);
    target.mApkShopRl = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_rl, "field 'mApkShopRl'", RelativeLayout.class);
    target.mApkShopEmptyTv = Utils.findRequiredViewAsType(source, R.id.activity_apk_shop_empty_tv, "field 'mApkShopEmptyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadDownLl = null;
    target.mTabLayout = null;
    target.mSerachEt = null;
    target.mViewPager = null;
    target.mApkShopRl = null;
    target.mApkShopEmptyTv = null;

    // Clearing the target releases the fragment and makes any later unbind throw.
    this.target = null;
  }
}
