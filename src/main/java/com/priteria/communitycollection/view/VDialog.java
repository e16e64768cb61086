/*
 * Builds and shows the app's popups on top of an activity: a loading indicator, a snackbar, an
 * upgrade prompt, plain prompts, pickers and search forms. Each show method builds a MyPopupWindow
 * and stores it in the shared field pw, which is sized either to the screen pixels read at
 * construction or to MATCH_PARENT. Because pw is shared, closePw acts on whichever popup was shown
 * last. Choices reach the caller only through the Handler it passes in: a confirming click builds
 * a Message whose what, arg1 or obj carries the choice, sends it, and then usually calls closePw.
 * The loading dialog is tracked separately in mLoadingDlg and is replaced rather than stacked.
 */
package com.priteria.communitycollection.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.XiaQuAdapter;
import com.priteria.communitycollection.bean.SyfwModel;
import com.priteria.communitycollection.request.LmpRequest;
import com.priteria.communitycollection.result.CheckVersionResult;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.ui.AutoCameraActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.AndroidShare;
import com.priteria.communitycollection.utils.BitmapTools;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.utils.WiJsonTools;

import java.util.List;

/**
 * Holds at most one popup reference and one loading-dialog reference at a time. getDialogInstance
 * hands out a shared instance, but the constructor is public, so a separately built instance keeps
 * its own pw and mLoadingDlg.
 */
public class VDialog {
    /**
     * The popup from the latest show call. Each new show call overwrites it, and closePw resets it
     * to null only when the popup's host activity is still alive.
     */
    private MyPopupWindow pw;

    /**
     * Created lazily by getDialogInstance on its first call.
     */
    private static VDialog instance = null;

    /**
     * Message.what codes sent to the caller's Handler: CANCEL (100) for a later or cancel choice,
     * OK (102) for a confirmed choice in the upgrade dialog and in the sex and register-type
     * pickers.
     */
    public static final int CANCEL = 100;
    public static final int OK = 102;

    private Handler handler = App.sGlobalHandler;
    /**
     * Dialog from the last showLoadingDialog call. It is null once hidden, or when no live
     * activity was available to host one.
     */
    private LoadingDialog mLoadingDlg = null;


    /**
     * Screen size in pixels, read once by the constructor through getDeviceScreenSize; nothing
     * here reads it again. Popups built with these values match the display size as it was
     * measured then.
     */
    private int deviceWidth = 0;
    private int deviceHeight = 0;


    /**
     * Values placed in Message.arg1 when the register-type picker reports an OK choice.
     */
    public class ResgiestType {
        public final static int UNITRESGIEST = 1;
        public final static int PERSONRESGIEST = 2;
    }

    /**
     * Values placed in Message.arg1 when the sex picker reports an OK choice.
     */
    public class SEX {
        public final static int FEMALE = 0;
        public final static int MALE = 1;
        public final static int DEFAULT = -1;
    }

    /**
     * 获取全局唯一实例
     */
    public static synchronized VDialog getDialogInstance() {
        // The method is synchronized, so two threads making the first call at once cannot each
        // build an instance through it. Every later call returns the stored one.
        if (instance == null) {
            instance = new VDialog();
        }
        return instance;
    }

    public VDialog() {
        // The screen size is read here, so the context returned by App.getmAppContext must already
        // exist when the first instance is built.
        getDeviceScreenSize();
    }

    /**
     * 方法描述：获取设备高度和宽度
     */
    private void getDeviceScreenSize() {
        // Uses the application context rather than an activity, so the size comes from the default
        // display whichever activity is in front. For example, a 1080 by 1920 portrait display
        // gives deviceWidth 1080 and deviceHeight 1920.
        Display dis = ((WindowManager) App.getmAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        dis.getMetrics(metrics);
        deviceWidth = metrics.widthPixels;
        deviceHeight = metrics.heightPixels;
    }


    public void showLoadingDialog(String content, boolean cancelable, boolean autoClose) {
        // Attaches to whichever activity the activity manager reports as current, not to one
        // supplied by the caller.
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        // Runs before the activity check, so an old dialog is dismissed even when no new one can
        // be shown. This keeps at most one loading dialog tracked.
        hideLoadingDialog();
        // A missing or finishing activity cannot host a window. In that case the call shows
        // nothing, and mLoadingDlg stays null because the hide above cleared it.
        if (currActy != null && !currActy.isFinishing()) {
            mLoadingDlg = new LoadingDialog(currActy, R.style.showLoadingDialogStyle);
            mLoadingDlg.setDialogLayout(R.layout.loading_tip);
            mLoadingDlg.setDialogCanceable(cancelable);
            mLoadingDlg.setTipContent(content);
            // Touches outside never dismiss the dialog. Whether back dismisses it depends on the
            // cancelable flag passed to setDialogCanceable.
            mLoadingDlg.setCanceledOnTouchOutside(false);
            mLoadingDlg.show();
            Log.i("VDialog", "showLoadingDialog");
        }
    }

    /**
     * Does nothing but return when no dialog is tracked. The result is true in every case, so it
     * cannot tell a caller whether a dialog was open.
     */
    public boolean hideLoadingDialog() {
        if (mLoadingDlg != null) {
            mLoadingDlg.dismiss();
            // Clearing the reference makes a second hide a no-op and lets the next show start
            // fresh.
            mLoadingDlg = null;
            Log.i("VDialog", "hideLoadingDialog");
        }
        return true;
    }

    public void closePw() {
        if (pw != null) {
            // The popup's host activity decides whether the popup may be closed now.
            Activity attach = pw.getAttachActivity();

            // When the host is null or finishing, the popup is left as is and pw keeps its
            // reference, so a later call tests it again. Only a successful close resets pw to
            // null.
            if (attach != null && !attach.isFinishing()) {
                pw.closePopupWindow();
                pw = null;
            }
        }
    }


    public void showSnackbar(String msg) {
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        // The soft keyboard is closed before the bar appears, so the two are not on screen
        // together.
        ActivityTools.closeInputMethod(currActy);
        // Anchors to the first child of the content frame, which is the activity's own root
        // layout. Snackbar.make walks up from that view to find a parent to draw in.
        Snackbar snackbar = Snackbar.make(((ViewGroup) (currActy.findViewById(android.R.id.content))).getChildAt(0), msg, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        // Recolours the bar and its built-in snackbar_text view. The size 16 is in scaled pixels,
        // the unit of TextView.setTextSize(float).
        if (view != null) {
            view.setBackgroundColor(currActy.getResources().getColor(R.color.main_top_red));
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextColor(currActy.getResources().getColor(R.color.white));
            ((TextView) view.findViewById(R.id.snackbar_text)).setTextSize(16);
        }
        snackbar.show();
    }

    /**
     * 方法描述：软件升级下载对话框
     */
    public MyPopupWindow showUpDateVersionDlg(
            final Activity context, View parent, final Handler handler, CheckVersionResult result, final boolean isForceUpdae
    ) {


        // Returns before building anything when the activity is gone or the anchor has no window
        // token yet, since showAtLocation needs that token. It then returns whatever pw already
        // holds, which may be null or an earlier popup.
        if (context == null || context.isFinishing() || parent == null || parent.getWindowToken() == null) {
            return pw;
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.showupgradetipdlg_layout, null, false);

        // The popup is sized from deviceWidth and deviceHeight, so it spans the whole screen as
        // measured at construction.
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        // With focus off, key presses such as back go to the window underneath rather than to this
        // popup. That is why the key listener below sees nothing to handle.
        pw.setFocusable(false);
        pw.setOutsideTouchable(false);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);
        pw.setBackgroundDrawable(new BitmapDrawable());
        //版本号
        TextView updateVersion = (TextView) vPopupWindow.findViewById(R.id.tv_update_version);
        updateVersion.setText("V" + result.getsVersion());
        //版本描述
        TextView updateDescribe = (TextView) vPopupWindow.findViewById(R.id.tv_update_version_describe);
        updateDescribe.setText(result.getUpDescribe());
        // A scrolling movement method lets a long description scroll inside its TextView instead
        // of being cut off.
        updateDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());

        Button updateLater = (Button) vPopupWindow.findViewById(R.id.btn_update_version_later);
        updateLater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends CANCEL (100) before closing, so the handler learns the choice even though
                // the popup goes away at once.
                Message msgs = new Message();
                msgs.what = CANCEL;
                handler.sendMessage(msgs);
                closePw();
            }
        });
        //立即更新
        Button updateNow = (Button) vPopupWindow.findViewById(R.id.btn_update_version_now);
        updateNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends OK (102) and then closes. Any follow-up work is left to whatever handles
                // the message.
                Message msgs = new Message();
                msgs.what = OK;
                handler.sendMessage(msgs);
                closePw();
            }
        });

        ImageView updateClose = (ImageView) vPopupWindow.findViewById(R.id.img_version_update_close);
        updateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a forced update the close icon does nothing. Since the later button is also
                // hidden, update now is the only way out.
                if (!isForceUpdae) {
                    closePw();
                }
            }
        });


        vPopupWindow.setFocusable(true);
        vPopupWindow.setFocusableInTouchMode(true);

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Every key passes through unconsumed.
                return false;
            }
        });

        pw.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Consuming ACTION_OUTSIDE touches stops PopupWindow from treating an outside tap
                // as a dismissal, so this popup closes only through its buttons.
                if (motionEvent.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    return true;
                }
                return false;
            }
        });

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        //强制更新时隐藏稍后安装
        if (isForceUpdae) {
            // The listener is already set but the button is gone, so a forced update can never
            // produce CANCEL from this dialog.
            updateLater.setVisibility(View.GONE);
        }

        // Returns the popup just shown, the same object pw now holds.
        return pw;
    }


    /**
     * Shows a text prompt with a single close button. isForceUpdae only changes how the back key
     * behaves.
     */
    public void showPromptDlg(
            final Activity context, View parent, String prompt, final boolean isForceUpdae
    ) {

        // Same guard as the upgrade dialog. On a failed check nothing is shown and pw keeps its
        // previous value.
        if (context == null || context.isFinishing() || parent == null || parent.getWindowToken() == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.showprompt_layout, null, false);

        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        TextView updateDescribe = (TextView) vPopupWindow.findViewById(R.id.tv_update_version_describe);
        updateDescribe.setText(prompt);

        // Focus on both the popup and its root view lets the root's key listener below receive the
        // back key.
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);


        Button updateClose = (Button) vPopupWindow.findViewById(R.id.btn_update_version_later);
        updateClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button dismisses the popup in every case, whatever isForceUpdae is.
                closePw();
            }
        });


        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed in both cases, so it never reaches the activity. It closes the
                // popup only when isForceUpdae is false; with true, the prompt stays until the
                // close button is pressed.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isForceUpdae) {
                        closePw();
                    }
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * 方法描述：性别选择 dlg
     */
    public void showSelectSexDlg(
            Activity context, View parent, final Handler handler
    ) {

        // Unlike the prompt dialogs, nothing here checks context or parent, so the caller must
        // pass a live activity and an anchor already attached to a window.
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.layout_select_sex_dlg, null, false);
        // MATCH_PARENT (-1) in both directions lets the popup fill its parent window instead of
        // using the fixed pixel size the other dialogs use.
        pw = new MyPopupWindow(context, vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);

        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // msg stays null for any id not listed, so such a click sends nothing but still
                // closes the popup.
                Message msg = null;
                switch (v.getId()) {
                    case R.id.lyt_male: {
                        //选择男
                        msg = handler.obtainMessage(VDialog.OK);
                        msg.arg1 = SEX.MALE;
                        break;
                    }
                    case R.id.lyt_female: {
                        //选择女
                        msg = handler.obtainMessage(VDialog.OK);
                        msg.arg1 = SEX.FEMALE;
                        break;
                    }
                    case R.id.rlCancel: {
                        // The cancel message keeps arg1 at its default 0, the same value as
                        // SEX.FEMALE. Receivers must check what before reading arg1.
                        msg = handler.obtainMessage(VDialog.CANCEL);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                //关闭窗口
                closePw();
            }
        };

        View viewMale = vPopupWindow.findViewById(R.id.lyt_male);
        View viewFemale = vPopupWindow.findViewById(R.id.lyt_female);
        View rlCancel = vPopupWindow.findViewById(R.id.rlCancel);

        // One listener serves all three views and tells them apart by view id.
        rlCancel.setOnClickListener(clickListener);
        viewMale.setOnClickListener(clickListener);
        viewFemale.setOnClickListener(clickListener);

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes without sending any message, unlike the cancel row, which sends
                // CANCEL.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * 方法描述：登录用户身份选择 dlg
     */
    public void showSelectRegistTypeDlg(
            Activity context, View parent, final Handler handler
    ) {

        // Same structure as the sex picker, with register-type rows. Again there is no guard on
        // context or parent.
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.layout_select_regiesttype_dlg, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = null;
                switch (v.getId()) {
                    case R.id.lyt_unit_regiest: {
                        //选择单位注册
                        msg = handler.obtainMessage(VDialog.OK);
                        msg.arg1 = ResgiestType.UNITRESGIEST;
                        break;
                    }
                    case R.id.lyt_person_regiest: {
                        //选择个人注册
                        msg = handler.obtainMessage(VDialog.OK);
                        msg.arg1 = ResgiestType.PERSONRESGIEST;
                        break;
                    }
                    case R.id.rlCancel_regiest: {
                        // arg1 stays 0 here, which matches neither register type.
                        msg = handler.obtainMessage(VDialog.CANCEL);
                        break;
                    }
                    default: {
                        break;
                    }
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
                //关闭窗口
                closePw();
            }
        };

        View viewPerson = vPopupWindow.findViewById(R.id.lyt_person_regiest);
        View viewUnit = vPopupWindow.findViewById(R.id.lyt_unit_regiest);
        View rlCancel = vPopupWindow.findViewById(R.id.rlCancel_regiest);

        rlCancel.setOnClickListener(clickListener);
        viewPerson.setOnClickListener(clickListener);
        viewUnit.setOnClickListener(clickListener);

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back closes silently and sends no message.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Shows listDatas through XiaQuAdapter in a full-screen popup, and reports the tapped row's
     * index. Context is used without a check, so it must be a live activity.
     */
    public void LoginSelectDwDialog(final Activity context, final View parent, final Handler handler, List<String> listDatas) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.xiaqu_dialog, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        //设置弹窗背景
        pw.setBackgroundDrawable(new BitmapDrawable());
        // With a background set and outside touches enabled, PopupWindow dismisses itself on a
        // touch outside, which then runs the dismiss listener below.
        pw.setOutsideTouchable(true);

        pw.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);


        ListView lvSelectDw = (ListView) vPopupWindow.findViewById(R.id.lv_login_select_);
        XiaQuAdapter loginAdapter = new XiaQuAdapter(context, listDatas);
        lvSelectDw.setAdapter(loginAdapter);
        lvSelectDw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Message msgs = new Message();
                // what carries the zero-based row index rather than OK or CANCEL. For example,
                // tapping the third row sends 2.
                msgs.what = position;
                handler.sendMessage(msgs);
                closePw();
            }
        });
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, including outside touches, so pw is cleared even when
                // no button closed the popup.
                closePw();
            }
        });

        RelativeLayout relativeDialog = (RelativeLayout) vPopupWindow.findViewById(R.id.rl_login_select_dialog);
        relativeDialog.setBackgroundDrawable(new BitmapDrawable());
        // The colour replaces the blank drawable set on the line before, so dialog_bg is the
        // background that ends up shown.
        relativeDialog.setBackgroundColor(context.getResources().getColor(R.color.dialog_bg));
        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });

        // Only clicks that land on the root view itself, not ones handled by a child, close the
        // popup.
        vPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePw();
            }
        });

    }

    /**
     * 描述：暂住证按 九类场所查询dialog
     */
    public void MlpJzwSelectDialog(final Activity context, View parent, final TextView textView, final Handler handler) {
        // Hides the soft keyboard if the input method reports itself active, before the
        // popup opens.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
        // Builds a top-aligned search form with two text fields. Search sends their contents as a
        // JSON string with what 1. Clear empties both fields, and any dismissal restores the
        // caller's tab colour.
        LayoutInflater inflater = context.getLayoutInflater();
        View vPopupWindow = inflater.inflate(R.layout.mlp_jzw_dialog, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        //设置弹窗背景
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);

        pw.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        // Input-method mode NEEDED lets the keyboard open for the fields, and ADJUST_RESIZE lets
        // the popup shrink above the keyboard instead of being covered.
        pw.setInputMethodMode(pw.INPUT_METHOD_NEEDED);
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Gravity.TOP with zero offsets places the popup at the top edge of the anchor's window.
        pw.showAtLocation(parent, Gravity.TOP, 0, 0);

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by search, back, outside tap or root click, resets the
                // caller's textView to the unselected tab colour.
                textView.setTextColor(context.getResources().getColor(R.color.lmp_house_tab_unseceted));
                closePw();
            }
        });
        RelativeLayout relativeDialog = (RelativeLayout) vPopupWindow.findViewById(R.id.rl_login_select_dialog);
        relativeDialog.setBackgroundDrawable(new BitmapDrawable());
        relativeDialog.setBackgroundColor(context.getResources().getColor(R.color.dialog_bg));

        final LinearLayout layout = (LinearLayout) vPopupWindow.findViewById(R.id.jzw_layout);

        Button clearBtn = (Button) vPopupWindow.findViewById(R.id.mlp_clear_btn);
        Button selectBtn = (Button) vPopupWindow.findViewById(R.id.mlp_select_btn);
        final EditText jlxEt = (EditText) vPopupWindow.findViewById(R.id.mlp_jlx_et);
        final EditText mphEt = (EditText) vPopupWindow.findViewById(R.id.mlp_mph_et);

        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clear empties both fields without sending anything or closing.
                jlxEt.setText("");
                mphEt.setText("");
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // At least one field must have text. With both empty the tap does nothing and the
                // popup stays open.
                if (!"".equals(jlxEt.getText().toString()) || !"".equals(mphEt.getText().toString())) {
                    Message msgs = new Message();
                    //赋值给实体对象
                    LmpRequest lmp = new LmpRequest();
                    // An empty field is sent as an empty string. For example, first field "A" and
                    // second field blank gives ToPonym "A" and Mph "".
                    lmp.setToPonym("" + jlxEt.getText().toString());
                    lmp.setMph("" + mphEt.getText().toString());
                    //传递方法值等于一
                    msgs.what = 1;
                    // bean2Json serialises the request, so the handler receives a JSON string in
                    // obj, not the LmpRequest object.
                    msgs.obj = WiJsonTools.bean2Json(lmp);
                    handler.sendMessage(msgs);
                    closePw();
                }
            }
        });

        //键盘的返回键监听
        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back closes the form without sending a search.
                    closePw();
                    return true;
                }
                return false;
            }
        });

        //点击空白区域监听
        vPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the root view outside the form's children closes it.
                closePw();
            }
        });
        //键盘
        jlxEt.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Fires on every layout pass in jlxEt's view tree, not only when the
                        // keyboard opens or closes.
                        Rect r = new Rect();
                        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);//获取当前界面可视部分
                        // For example, a root height of 1920 with a visible bottom of 1200 gives
                        // 720, while a visible bottom of 1920 gives 0.
                        int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
                        //获取屏幕的高度
                        int heightDifference = screenHeight - r.bottom;
                        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                        if (heightDifference > 0) {//键盘弹出
                            // Building from the existing params keeps layout's width and height;
                            // only the margins are set to zero.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
                            lp.setMargins(0, 0, 0, 0);
                            layout.setLayoutParams(lp);
                        } else {//键盘收回
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
                            lp.setMargins(0, 0, 0, 0);
                            layout.setLayoutParams(lp);
                        }
                        // Logs the computed difference on every layout pass.
                        Log.d("Keyboard Size", "Size: " + heightDifference);
                    }
                }
        );

    }


    /**
     * 描述：服务协查选择查询按照中的 居转户查询 dialog
     */
    public void FwxcSelectDialog(final Activity context, View parent, final TextView textView, final Handler handler) {
        // Builds a top-aligned address search form with six fields. Search needs only the first
        // field and sends all six as a JSON string with what 1. Clear and dismissal work as in
        // MlpJzwSelectDialog.
        InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im.isActive()) {
            im.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
        }
        LayoutInflater inflater = context.getLayoutInflater();
        View vPopupWindow = inflater.inflate(R.layout.fwxc_select_dialog, null, false);

        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        //设置弹窗背景
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setOutsideTouchable(true);
        pw.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        // Same keyboard handling as the other search form: the keyboard may open, and the popup
        // resizes above it.
        pw.setInputMethodMode(pw.INPUT_METHOD_NEEDED);
        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        parent.measure(0, 0);
        int popupHeight = parent.getMeasuredHeight();
        int popupWidth = parent.getMeasuredWidth();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Shows the screen-sized popup aligned to the top of the window; the measured values
        // above are not used for placement.
        pw.showAtLocation(parent, Gravity.TOP, 0, 0);

        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal restores the caller's tab colour to the unselected one.
                textView.setTextColor(context.getResources().getColor(R.color.lmp_house_tab_unseceted));
                closePw();
            }
        });

        RelativeLayout relativeDialog = (RelativeLayout) vPopupWindow.findViewById(R.id.rl_login_select_dialog);
        relativeDialog.setBackgroundDrawable(new BitmapDrawable());
        relativeDialog.setBackgroundColor(context.getResources().getColor(R.color.dialog_bg));
        final LinearLayout layout = (LinearLayout) vPopupWindow.findViewById(R.id.fwxc_dialog_layout);

        Button clearBtn = (Button) vPopupWindow.findViewById(R.id.mlp_clear_btn);
        Button selectBtn = (Button) vPopupWindow.findViewById(R.id.mlp_select_btn);

        final EditText addressJlxEt = (EditText) vPopupWindow.findViewById(R.id.address_jlx_et);
        final EditText addressMphEt = (EditText) vPopupWindow.findViewById(R.id.address_mph_et);
        final EditText addressLdhEt = (EditText) vPopupWindow.findViewById(R.id.address_ldh_et);
        final EditText addressDyhEt = (EditText) vPopupWindow.findViewById(R.id.address_dyh_et);
        final EditText addressLchEt = (EditText) vPopupWindow.findViewById(R.id.address_lch_et);
        final EditText addressFjhEt = (EditText) vPopupWindow.findViewById(R.id.address_fjh_et);


        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only addressJlxEt is emptied; the other five fields keep their text.
                addressJlxEt.setText("");
            }
        });
        selectBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //街路巷不为空时发送消息
                if (!"".equals(addressJlxEt.getText().toString())) {
                    Message msgs = new Message();
                    //赋值给实体对象
                    SyfwModel syfwModel = new SyfwModel();
                    // The other five values go in exactly as typed, blanks included. For example,
                    // a first field of "X" with the rest empty yields five empty strings.
                    syfwModel.setJlx("" + addressJlxEt.getText().toString());
                    syfwModel.setMph("" + addressMphEt.getText().toString());
                    syfwModel.setDh("" + addressLdhEt.getText().toString());
                    syfwModel.setDyh("" + addressDyhEt.getText().toString());
                    syfwModel.setLch("" + addressLchEt.getText().toString());
                    syfwModel.setFjh("" + addressFjhEt.getText().toString());
                    //传递方法值等于一
                    msgs.what = 1;
                    // obj carries the JSON text of the model, and what is 1, the same code the
                    // other search form sends.
                    msgs.obj = WiJsonTools.bean2Json(syfwModel);
                    handler.sendMessage(msgs);
                    closePw();
                }
            }
        });

        //键盘的返回键监听
        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back closes without sending a search.
                    closePw();
                    return true;
                }
                return false;
            }
        });

        //点击空白区域监听
        vPopupWindow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click on the root view outside the form's children closes it.
                closePw();
            }
        });
        //键盘
        addressFjhEt.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Registered on addressFjhEt's view tree and runs on every layout pass,
                        // with the same keyboard-height calculation as the other form.
                        Rect r = new Rect();
                        context.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);//获取当前界面可视部分
                        int screenHeight = context.getWindow().getDecorView().getRootView().getHeight();
                        //获取屏幕的高度
                        int heightDifference = screenHeight - r.bottom;
                        //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                        if (heightDifference > 0) {//键盘弹出
                            // Copying the existing params keeps layout's width and height while
                            // zeroing its margins.
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
                            lp.setMargins(0, 0, 0, 0);
                            layout.setLayoutParams(lp);
                        } else {//键盘收回
                            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(layout.getLayoutParams());
                            lp.setMargins(0, 0, 0, 0);
                            layout.setLayoutParams(lp);
                        }
                        Log.d("Keyboard Size", "Size: " + heightDifference);
                    }
                }
        );


    }


    /**
     * 方法描述：显示大图
     */
    public void showDyDlg(
            final Activity context, View parent, final String prompt, final boolean isForceUpdae
    ) {


        // Same guard as the other prompts: a dead activity or an unattached anchor shows nothing
        // and leaves pw unchanged.
        if (context == null || context.isFinishing() || parent == null || parent.getWindowToken() == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.showdy_layout, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        ImageView imageView = (ImageView) vPopupWindow.findViewById(R.id.img_showdy);
        Button button = (Button) vPopupWindow.findViewById(R.id.btn_update_version_later);
        // BitmapTools.stringtoBitmap turns prompt into a Bitmap. The same bitmap object is later
        // handed to the share button.
        final Bitmap bitmap = BitmapTools.stringtoBitmap(prompt);
        imageView.setImageBitmap(bitmap);
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The button shares the displayed bitmap through AndroidShare and leaves the popup
                // open.
                AndroidShare androidShare = new AndroidShare(context);
                androidShare.shareWeChatFriend("分享", "", 1, bitmap);
            }
        });

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed in both cases. It closes the popup only when isForceUpdae is
                // false; with true, nothing in this method closes the popup.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (!isForceUpdae) {
                        closePw();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Shows prompt with two actions. One asks for confirmation and then sends what 1; the other
     * sends what 2 at once. Both close the popup.
     */
    public void showFwSelectGnDlg(
            final Activity context, View parent, final String prompt, final Handler handler, final boolean isForceUpdae
    ) {


        // Same guard as the other prompts: a dead activity or an unattached anchor shows nothing.
        if (context == null || context.isFinishing() || parent == null || parent.getWindowToken() == null) {
            return;
        }

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.showfwxc_layout_dialog, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        TextView fwxz = (TextView) vPopupWindow.findViewById(R.id.tv_fwxz);
        fwxz.setText(prompt);

        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        pw.showAtLocation(parent, Gravity.CENTER, 0, 0);


        Button fwzx = (Button) vPopupWindow.findViewById(R.id.btn_fwzx);
        fwzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A confirmation AlertDialog on the same activity must be accepted before anything
                // is sent.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("是否注销此房屋？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Message msgs = new Message();
                        // Confirm sends what 1 to the caller's handler, then closes both the popup
                        // and the alert.
                        msgs.what = 1;
                        handler.sendMessage(msgs);
                        closePw();
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel sends nothing but still closes the popup along with the alert, so
                        // the user returns to the screen beneath.
                        closePw();
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        Button fwbd = (Button) vPopupWindow.findViewById(R.id.btn_fwbd);
        fwbd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Message msgs = new Message();
                // This button sends what 2 directly, with no confirmation step.
                msgs.what = 2;
                handler.sendMessage(msgs);
                closePw();
            }
        });

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed in both cases and closes only when isForceUpdae is false.
                    if (!isForceUpdae) {
                        closePw();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Asks for an ID number, which the user can type, have pre-filled from sfzh, or obtain by
     * opening AutoCameraActivity. A confirmed value is sent as a String in obj with what 1.
     */
    public void showFwSelectSfzDlg(
            final Activity context, final String sfzh, final Handler handler, final boolean isForceUpdae
    ) {
        // No anchor view is taken, so only the activity is checked before showing.
        if (context == null || context.isFinishing()) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View vPopupWindow = inflater.inflate(R.layout.showfwxc_sfz_layout_dialog, null, false);
        pw = new MyPopupWindow(context, vPopupWindow, deviceWidth, deviceHeight, true);
        vPopupWindow.setFocusableInTouchMode(true);
        pw.setFocusable(true);
        // Anchoring to the activity's decor view removes the need for a caller-supplied view with
        // a window token.
        pw.showAtLocation(context.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        final EditText etSfz = (EditText) vPopupWindow.findViewById(R.id.card_authentication_et_id);
        // The field is pre-filled only when sfzh is non-empty; null or "" leaves it blank.
        if (!TextUtils.isEmpty(sfzh)) {
            etSfz.setText(sfzh);
        }
        Button fwzx = (Button) vPopupWindow.findViewById(R.id.btn_finish);
        fwzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The finish button closes without sending a message.
                closePw();
            }
        });

        Button btnYes = (Button) vPopupWindow.findViewById(R.id.btn_yes);
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TextUtils.isEmpty checks only length, so a single space counts as input and is
                // sent. An empty field keeps the popup open and shows a toast instead.
                if (!TextUtils.isEmpty(etSfz.getText().toString())) {
                    Message msgs = new Message();
                    msgs.what = 1;
                    msgs.obj = etSfz.getText().toString();
                    handler.sendMessage(msgs);
                    closePw();
                } else {
                    ToastUitl.showShort("请填写身份证");
                }
            }
        });
        RelativeLayout relativeLayout = (RelativeLayout) vPopupWindow.findViewById(R.id.read_card_authentication);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 200 routes the camera result to the activity's onActivityResult,
                // not to handler. The popup closes as the camera screen opens.
                context.startActivityForResult(new Intent(context, AutoCameraActivity.class), 200);
                closePw();
            }
        });

        vPopupWindow.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is consumed in both cases and closes only when isForceUpdae is false.
                    if (!isForceUpdae) {
                        closePw();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Callback type with a single no-argument onDismiss method.
     */
    public interface OnDialogDismissListener {
        void onDismiss();
    }
}
