/*
 * Callback receiving drag offsets, fling start point and velocities, and scale factor with focus
 * point.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

public interface OnGestureListener1 {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
