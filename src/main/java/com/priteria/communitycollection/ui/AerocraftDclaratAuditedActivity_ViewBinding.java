/*
 * Wires AerocraftDclaratAuditedActivity's views from a root view. The back row, four text fields
 * and the map view are found by id and stored in the activity's fields, and clicks on the back row
 * go to onViewClicked() through a DebouncingOnClickListener. unbind() clears those fields and that
 * listener and may run only once, since it nulls target and throws IllegalStateException if target
 * is already null.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.priteria.communitycollection.R;

public class AerocraftDclaratAuditedActivity_ViewBinding<T extends AerocraftDclaratAuditedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can detach the click listener; the other views need no such handle.
   */
  private View llBackSuccessAuditedView;

  @UiThread
  public AerocraftDclaratAuditedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: a missing id makes the binding fail, and these strings name
    // the field in the error.
    view = Utils.findRequiredView(source, R.id.ll_back_success_audited, "field 'llBackSuccessAudited' and method 'onViewClicked'");
    target.llBackSuccessAudited = Utils.castView(view, R.id.ll_back_success_audited, "field 'llBackSuccessAudited'", LinearLayout.class);
    llBackSuccessAuditedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvAricraftDclaratPingpaiModel = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_dclarat_pingpai_model, "field 'tvAricraftDclaratPingpaiModel'", TextView.class);
    target.tvAricraftDclaratName = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_dclarat_name, "field 'tvAricraftDclaratName'", TextView.class);
    target.tvAricraftDclaratTime = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_dclarat_time, "field 'tvAricraftDclaratTime'", TextView.class);
    target.tvAricraftDclaratAddress = Utils.findRequiredViewAsType(source, R.id.tv_aricraft_dclarat_address, "field 'tvAricraftDclaratAddress'", TextView.class);
    // The map view is bound by type, so the layout's view must be a TextureMapView.
    target.mapviewFlightDclarat = Utils.findRequiredViewAsType(source, R.id.mapview_flight_dclarat, "field 'mapviewFlightDclarat'", TextureMapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llBackSuccessAudited = null;
    target.tvAricraftDclaratPingpaiModel = null;
    target.tvAricraftDclaratName = null;
    target.tvAricraftDclaratTime = null;
    target.tvAricraftDclaratAddress = null;
    target.mapviewFlightDclarat = null;

    // Removing the listener releases the anonymous class, which holds the activity as target.
    llBackSuccessAuditedView.setOnClickListener(null);
    llBackSuccessAuditedView = null;

    this.target = null;
  }
}
