/*
 * Callback reporting a scale factor together with the focus point's x and y.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
