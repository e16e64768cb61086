/*
 * Shows a date or date-and-time choice in an AlertDialog built in code. showDialog seeds a
 * DatePicker from a millisecond time, adds a 24-hour TimePicker unless only the date is wanted,
 * and stacks both in a scroll view. On confirm it reports the chosen values with the caller's
 * requestCode. The show type is read when the dialog is built; the listener is looked up at
 * confirm time.
 */
package com.priteria.communitycollection.view.wheelview;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;

/**
 * 日期时间选择对话框。mShowType 1 显示日期和时间，2 只显示日期（时、分回传 0）。
 * 确定后通过 DateTimePickerListener 回传 showDialog 的 requestCode 和所选的年、月（1-12）、日、时、分。
 */
public class WiDateTimePickerDialog {

    /** 日期加时间 */
    public static final int SHOW_TYPE_DATE_TIME = 1;
    /** 只有日期 */
    public static final int SHOW_TYPE_DATE = 2;

    private Activity mActivity;
    private int mShowType = SHOW_TYPE_DATE_TIME;
    private DateTimePickerListener mListener;
    private Dialog mDialog;

    public WiDateTimePickerDialog(Activity activity) {
        this.mActivity = activity;
    }

    public void setmShowType(int showType) {
        this.mShowType = showType;
    }

    public void setDateTimePickerListener(DateTimePickerListener listener) {
        this.mListener = listener;
    }

    /**
     * 打开选择框，初始值为 initialMillis 所在的日期时间。
     */
    public void showDialog(final int requestCode, long initialMillis) {
        // Only one dialog is kept; a previous one still showing is closed before the new one
        // replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        Calendar calendar = Calendar.getInstance();
        // The fields are read in the device's default time zone.
        calendar.setTimeInMillis(initialMillis);

        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(mActivity);
        // DatePicker and Calendar both count months from 0, so the Calendar month passes through
        // unchanged. No change listener is set, because the values are read on confirm.
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), null);
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final TimePicker timePicker;
        // Only SHOW_TYPE_DATE leaves out the time picker; any other value, not just
        // SHOW_TYPE_DATE_TIME, shows both.
        if (mShowType == SHOW_TYPE_DATE) {
            timePicker = null;
        } else {
            timePicker = new TimePicker(mActivity);
            timePicker.setIs24HourView(true);
            timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
            timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
            content.addView(timePicker, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(content);

        mDialog = new AlertDialog.Builder(mActivity)
                .setTitle(mShowType == SHOW_TYPE_DATE ? "选择日期" : "选择日期时间")
                .setView(scrollView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clearing focus ends any edit still open in a picker's text field, so the
                        // values read below include it.
                        datePicker.clearFocus();
                        // Hour and minute stay 0 in date-only mode.
                        int hour = 0;
                        int min = 0;
                        if (timePicker != null) {
                            timePicker.clearFocus();
                            hour = timePicker.getCurrentHour();
                            min = timePicker.getCurrentMinute();
                        }
                        // A listener set after showDialog still gets the result; with none,
                        // confirming just closes the dialog. Example: picker month 11 is reported
                        // as 12.
                        if (mListener != null) {
                            // 月份按 1-12 回传
                            mListener.onDateTimePickerFinished(requestCode, datePicker.getYear(),
                                    datePicker.getMonth() + 1, datePicker.getDayOfMonth(), hour, min);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        mDialog.show();
    }

    /**
     * 选择完成回调
     */
    public interface DateTimePickerListener {
        void onDateTimePickerFinished(int requestCode, int year, int month, int day, int hour, int min);
    }
}
