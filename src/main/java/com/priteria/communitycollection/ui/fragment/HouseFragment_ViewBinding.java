/*
 * Binds the six view fields of a HouseFragment from its layout when constructed and sets them back
 * to null in unbind(), which may run only once.
 */
package com.priteria.communitycollection.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;

public class HouseFragment_ViewBinding<T extends HouseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HouseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the text names the
    // field for that error.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.frament_house_lv, "field 'mListView'", PullToRefreshListView.class);
    target.mHomeIv = Utils.findRequiredViewAsType(source, R.id.fragment_house_back_ll, "field 'mHomeIv'", LinearLayout.class);
    target.mSearchIv = Utils.findRequiredViewAsType(source, R.id.fragment_house_serch_ll, "field 'mSearchIv'", LinearLayout.class);
    target.mPopwindow = Utils.findRequiredViewAsType(source, R.id.frament_house_ll, "field 'mPopwindow'", LinearLayout.class);
    target.mHouseSerchTv = Utils.findRequiredViewAsType(source, R.id.fragment_house_serch_tv, "field 'mHouseSerchTv'", TextView.class);
    target.mHouseBackTv = Utils.findRequiredViewAsType(source, R.id.fragment_house_back_tv, "field 'mHouseBackTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once cleared, the fragment's view fields stay null until a new binding is made.
    target.mListView = null;
    target.mHomeIv = null;
    target.mSearchIv = null;
    target.mPopwindow = null;
    target.mHouseSerchTv = null;
    target.mHouseBackTv = null;

    this.target = null;
  }
}
