/*
 * Binds the two TextView fields of a RegisterDwAdapter.ViewHoder and later clears them. The
 * constructor looks up each view by id in the given root and stores it on the holder. unbind sets
 * those fields to null and drops the holder reference. A second unbind call fails because target
 * is already null.
 */
package com.priteria.communitycollection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class RegisterDwAdapter$ViewHoder_ViewBinding<T extends RegisterDwAdapter.ViewHoder> implements Unbinder {
  protected T target;

  @UiThread
  public RegisterDwAdapter$ViewHoder_ViewBinding(T target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.item_register_dw_list_name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.item_register_dw_list_address_tv, "field 'addressTv'", TextView.class);
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameTv = null;
    target.addressTv = null;

    this.target = null;
  }
}
