/*
 * Callback that passes the ImageView plus two float coordinates through onPhotoTap.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView imageView, float x, float y);
}
