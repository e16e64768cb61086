/*
 * Starts activities with optional extras, optionally finishes the caller, and hides the soft
 * keyboard for an activity.
 */
package com.priteria.communitycollection.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面跳转与软键盘
 */
public class ActivityTools {

    /**
     * 打开界面，不带参数；isFinish 为 true 时关闭当前界面
     */
    public static void startActivity(Context context, Class<?> cls, boolean isFinish) {
        // Delegates with a null bundle, so no extras are added.
        startActivity(context, cls, null, isFinish);
    }

    /**
     * 打开界面，bundle 作为 extras 传入；isFinish 为 true 时关闭当前界面
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity, such as the application context, has no task to
        // launch into, so the platform requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish runs after startActivity and only for an Activity, so isFinish has no effect for
        // other contexts.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 收起软键盘
     */
    public static void closeInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view's window token is used so the keyboard can still
        // be hidden.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
