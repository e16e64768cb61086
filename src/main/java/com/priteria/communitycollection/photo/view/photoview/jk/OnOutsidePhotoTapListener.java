/*
 * Callback that passes only the ImageView, with no coordinates, through onOutsidePhotoTap.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    void onOutsidePhotoTap(ImageView imageView);
}
