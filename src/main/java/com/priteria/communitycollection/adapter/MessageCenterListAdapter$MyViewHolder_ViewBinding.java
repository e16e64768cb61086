/*
 * Butter Knife binding for MessageCenterListAdapter.MyViewHolder. The constructor looks up five
 * required TextViews in the row view and stores them in the holder's fields. unbind clears those
 * fields and the target.
 */
package com.priteria.communitycollection.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priteria.communitycollection.R;

public class MessageCenterListAdapter$MyViewHolder_ViewBinding<T extends MessageCenterListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageCenterListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if an id is missing or has the wrong type,
    // and the quoted field name goes into that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_message_center_item, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content_message_center_item, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_message_center_item, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type_message_center_item, "field 'tvType'", TextView.class);
    target.tvRead = Utils.findRequiredViewAsType(source, R.id.tv_read_message_center_item, "field 'tvRead'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvContent = null;
    target.tvDate = null;
    target.tvType = null;
    target.tvRead = null;

    this.target = null;
  }
}
