/*
 * Creates a full-width focusable popup from a layout and hands its root view to the caller's
 * PopupWindowCall to find views and attach listeners. While the popup shows, the activity window
 * is dimmed. Every dismissal is forwarded to an optional listener. creatPopupWindow must run
 * before showWindow or dissWindow; until then both do nothing.
 */
package com.priteria.communitycollection.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹出窗口工具: 加载布局后回调PopupWindowCall查找控件和设置监听, 显示时背景变暗, 关闭时回调DissPopupWindowListener。
 */
public class PopupWindowUitl {

    /**
     * 弹窗布局加载后的回调: initView查找弹窗中的控件, initEvent设置监听
     */
    public interface PopupWindowCall {
        void initView(View view);

        void initEvent();
    }

    /**
     * 弹窗关闭回调
     */
    public interface DissPopupWindowListener {
        void onDiss();
    }

    private Activity activity;
    private PopupWindowCall call;
    /**
     * Each creatPopupWindow call replaces the held popup, and show and dismiss act on the latest
     * one.
     */
    private PopupWindow popupWindow;
    /**
     * Can be set before or after creation, because the dismiss listener reads it at dismissal
     * time.
     */
    private DissPopupWindowListener dissWindowListener;

    public PopupWindowUitl(Activity activity, PopupWindowCall call) {
        this.activity = activity;
        this.call = call;
    }

    /**
     * 根据布局创建弹窗
     */
    public void creatPopupWindow(int layoutId) {
        View view = LayoutInflater.from(activity).inflate(layoutId, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable, here fully transparent, lets outside touches and the back key
        // dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
        // Fires for every dismissal, whether through dissWindow, an outside touch or the back key.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dissWindowListener != null) {
                    dissWindowListener.onDiss();
                }
            }
        });
        if (call != null) {
            // initView runs before initEvent so that views are found before listeners are attached
            // to them.
            call.initView(view);
            call.initEvent();
        }
    }

    public void setDissWindowListener(DissPopupWindowListener dissWindowListener) {
        this.dissWindowListener = dissWindowListener;
    }

    /**
     * 在parent上按gravity和偏移显示弹窗, 背景变暗
     */
    public void showWindow(View parent, int gravity, int x, int y) {
        // The isShowing guard prevents showing twice and dimming again.
        if (popupWindow != null && !popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, gravity, x, y);
            // Dimming applies to the whole activity window: 0.5 halves its alpha, and only a later
            // call with 1f restores it.
            backgroundAlpha(activity, 0.5f);
        }
    }

    public void dissWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 设置页面背景透明度, 1f为不透明
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        if (activity == null) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha ranges from 0, transparent, to 1, opaque.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
}
