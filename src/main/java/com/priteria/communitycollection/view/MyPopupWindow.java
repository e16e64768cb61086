/*
 * A PopupWindow that keeps the Activity it was created for, so callers can later ask which screen
 * owns it.
 */
package com.priteria.communitycollection.view;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 记住所属界面的弹出窗口
 */
public class MyPopupWindow extends PopupWindow {

    private final Activity attachActivity;

    public MyPopupWindow(Activity activity, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.attachActivity = activity;
    }

    public Activity getAttachActivity() {
        return attachActivity;
    }

    public void closePopupWindow() {
        // Checking isShowing first makes repeated close calls harmless.
        if (isShowing()) {
            dismiss();
        }
    }
}
