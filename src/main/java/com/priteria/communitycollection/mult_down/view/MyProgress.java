/*
 * Horizontal progress bar that paints a text label over the bar, either a free string or a
 * percentage worked out from a raw progress value and getMax. Each setter stores the label and
 * calls invalidate. onDraw paints the label after the bar, so the label always sits on top. The
 * setters and onDraw all lock on the view, so a label change cannot land in the middle of a draw.
 */
package com.priteria.communitycollection.mult_down.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 带文字的横向进度条, 用作下载按钮: 文字可以是按钮状态("安装","继续"...), 也可以是下载百分比。
 */
public class MyProgress extends ProgressBar {

    private String text = "";
    private Paint mPaint;
    private Rect mRect = new Rect();

    public MyProgress(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        initText();
    }

    public MyProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        initText();
    }

    public MyProgress(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initText();
    }

    private void initText() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.BLACK);
        // 14 times scaledDensity gives 14sp in pixels, so the label follows the user's font-size
        // setting.
        mPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * 显示文字
     */
    public synchronized void setText(String text) {
        this.text = text;
        invalidate();
    }

    /**
     * 按已完成量显示百分比, 如 "25%"
     */
    public synchronized void setText(int progress) {
        int max = getMax();
        // The 100L multiplier keeps the product in long range for large progress values; e.g. max
        // 400 and progress 100 give 10000 / 400 = 25, shown as "25%". A max of 0 or less shows
        // "0%".
        int percent = max > 0 ? (int) (progress * 100L / max) : 0;
        this.text = percent + "%";
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (text == null) {
            return;
        }
        mPaint.getTextBounds(text, 0, text.length(), mRect);
        // Text bounds are measured from the baseline origin, so subtracting left and top centres
        // the glyphs: width 200, bounds width 40 and left 2 give x = 80 - 2 = 78.
        float x = (getWidth() - mRect.width()) / 2f - mRect.left;
        float y = (getHeight() - mRect.height()) / 2f - mRect.top;
        canvas.drawText(text, x, y, mPaint);
    }
}
