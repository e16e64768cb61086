package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;

import me.iwf.photopicker.PhotoPickerActivity;

/**
 * Stand-in for PhotoPicker's PhotoPickerIntent: an Intent for PhotoPickerActivity carrying how
 * many photos may be picked and whether a camera entry is wanted. The picked paths come back
 * under PhotoPickerActivity.KEY_SELECTED_PHOTOS ("SELECTED_PHOTOS").
 */
public class PhotoPickerIntent extends Intent {

    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    public void setPhotoCount(int photoCount) {
        putExtra(PhotoPickerActivity.EXTRA_MAX_COUNT, photoCount);
    }

    public void setShowCamera(boolean showCamera) {
        putExtra(PhotoPickerActivity.EXTRA_SHOW_CAMERA, showCamera);
    }
}
