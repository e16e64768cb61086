/*
 * Callback taking two MotionEvents and x and y velocities, and returning a boolean for the caller
 * to act on.
 */
package com.priteria.communitycollection.photo.view.photoview.jk;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
