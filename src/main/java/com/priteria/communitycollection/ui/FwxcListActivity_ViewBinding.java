/*
 * Looks up seven views of FwxcListActivity by id in the given root and assigns them to its fields,
 * and unbind clears them again. Each lookup is required and is cast to the field's type. If the
 * layout is missing a view or has one of the wrong type, the bind fails, and the error message
 * quotes the field name.
 */
package com.priteria.communitycollection.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;

public class FwxcListActivity_ViewBinding<T extends FwxcListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FwxcListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mbackLl = Utils.findRequiredViewAsType(source, R.id.ll_back_fwxc, "field 'mbackLl'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fwxc_lv, "field 'mListView'", PullToRefreshListView.class);
    target.mLmpBackTv = Utils.findRequiredViewAsType(source, R.id.fwxc_back_tv, "field 'mLmpBackTv'", TextView.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.fwxc_back_ll, "field 'mHomeIv'", LinearLayout.class);
    target.mLmpSerchTv = Utils.findRequiredViewAsType(source, R.id.fwcx_serch_tv, "field 'mLmpSerchTv'", TextView.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.fwxc_serch_ll, "field 'mSearchIv'", LinearLayout.class);
    target.mPopwindow = Utils.findRequiredViewAsType(source, R.id.fwxc_ll, "field 'mPopwindow'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently. target is nulled last so that this check
    // works.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mbackLl = null;
    target.mListView = null;
    target.mLmpBackTv = null;
    target.mHomeIv = null;
    target.mLmpSerchTv = null;
    target.mSearchIv = null;
    target.mPopwindow = null;

    this.target = null;
  }
}
