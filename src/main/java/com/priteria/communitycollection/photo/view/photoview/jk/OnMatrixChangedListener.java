/*
 * Callback that receives a single RectF through onMatrixChanged; the code that fires it decides
 * when.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rectF);
}
