/*
 * Draws a capture guide over a preview. Each onDraw works out a centred, card-shaped frame from
 * the view's current size, shades everything outside it and marks its corners with green L-shaped
 * bars, so a size change shows on the next draw.
 */
package com.priteria.communitycollection.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照取景框: 覆盖在相机预览上, 中间留出身份证比例的取景区域, 四周半透明遮罩, 取景区四角画提示线。
 */
public class ScreenSetting extends View {

    /** 身份证宽高比 85.6mm x 54mm */
    private static final float CARD_RATIO = 85.6f / 54f;

    private Paint maskPaint;
    private Paint cornerPaint;
    private Rect frame = new Rect();

    public ScreenSetting(Context context) {
        super(context);
        init();
    }

    public ScreenSetting(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maskPaint = new Paint();
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setColor(Color.GREEN);
        cornerPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // 取景区占宽高中较小一方的80%
        int frameWidth = (int) (width * 0.8f);
        int frameHeight = (int) (frameWidth / CARD_RATIO);
        if (frameHeight > height * 0.8f) {
            frameHeight = (int) (height * 0.8f);
            frameWidth = (int) (frameHeight * CARD_RATIO);
        }
        int left = (width - frameWidth) / 2;
        int top = (height - frameHeight) / 2;
        frame.set(left, top, left + frameWidth, top + frameHeight);

        // 四周遮罩
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // The top and bottom bands span the full width, while the side bands cover only the
        // frame's height, so the translucent areas never overlap and the shading stays even.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        // 四角
        int len = frameWidth / 10;
        // Each corner bar is a tenth of the frame width long and at least 4 px thick; an 864 px
        // frame gets 86 by 8.
        int thick = Math.max(4, frameWidth / 100);
        // Each corner gets one horizontal and one vertical bar from the same frame corner, which
        // makes an L inside the frame.
        canvas.drawRect(frame.left, frame.top, frame.left + len, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + thick, frame.top + len, cornerPaint);
        canvas.drawRect(frame.right - len, frame.top, frame.right, frame.top + thick, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.top, frame.right, frame.top + len, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - thick, frame.left + len, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - len, frame.left + thick, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - len, frame.bottom - thick, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - thick, frame.bottom - len, frame.right, frame.bottom, cornerPaint);
    }
}
