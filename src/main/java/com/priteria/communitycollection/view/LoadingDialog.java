/*
 * A Dialog with a caller-chosen layout and a tip text. setDialogLayout must come first, because it
 * locates the tip view that setTipContent writes into.
 */
package com.priteria.communitycollection.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.priteria.communitycollection.R;

/**
 * 请求时的等待对话框：布局中的 tv_loading_tip 显示提示文字
 */
public class LoadingDialog extends Dialog {

    private TextView tipView;

    public LoadingDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
    }

    public void setDialogLayout(int layoutResId) {
        setContentView(layoutResId);
        tipView = (TextView) findViewById(R.id.tv_loading_tip);
    }

    public void setDialogCanceable(boolean cancelable) {
        setCancelable(cancelable);
    }

    public void setTipContent(String content) {
        // Before setDialogLayout, or with a layout that has no tv_loading_tip, the tip text is
        // dropped without error.
        if (tipView != null) {
            tipView.setText(content);
        }
    }
}
