package com.priteria.communitycollection.photo.view.photoview.jk;

/**
 * Callback with the same onDrag(dx, dy) signature as OnGestureListener1, but declared on its own.
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
