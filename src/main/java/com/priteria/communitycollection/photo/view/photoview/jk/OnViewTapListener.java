package com.priteria.communitycollection.photo.view.photoview.jk;

import android.view.View;

/**
 * Callback that passes the tapped View and float x and y coordinates through onViewTap.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
