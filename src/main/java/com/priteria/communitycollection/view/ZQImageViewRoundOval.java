/*
 * Draws its image clipped to a circle, a rounded rectangle or an ellipse. onDraw turns the current
 * drawable into a bitmap, wraps it in a shader scaled to cover the view, and fills the chosen
 * shape with that shader instead of letting ImageView draw. The setters only store the shape or
 * radius and ask for a redraw.
 */
package com.priteria.communitycollection.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形 / 圆角矩形 / 椭圆 图片控件。图片按居中裁剪铺满控件后按所选形状裁剪。
 */
public class ZQImageViewRoundOval extends ImageView {

    public static final int TYPE_CIRCLE = 0; // 圆形
    public static final int TYPE_ROUND = 1;  // 圆角矩形
    public static final int TYPE_OVAL = 2;   // 椭圆

    private static final int DEFAULT_RADIUS = 10;

    /**
     * Any value other than TYPE_ROUND or TYPE_OVAL is drawn as a circle.
     */
    private int mType = TYPE_CIRCLE;
    private int mRoundRadius = DEFAULT_RADIUS;
    private Paint mPaint;
    private Matrix mMatrix = new Matrix();
    private RectF mRect = new RectF();

    public ZQImageViewRoundOval(Context context) {
        super(context);
        init();
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZQImageViewRoundOval(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * @param type TYPE_CIRCLE, TYPE_ROUND 或 TYPE_OVAL
     */
    public void setType(int type) {
        // Redraws only when the value actually changes; setRoundRadius works the same way.
        if (mType != type) {
            mType = type;
            invalidate();
        }
    }

    /**
     * 圆角矩形的圆角半径(px)
     */
    public void setRoundRadius(int roundRadius) {
        if (mRoundRadius != roundRadius) {
            mRoundRadius = roundRadius;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        Bitmap bitmap = drawableToBitmap(drawable);
        // With no drawable, a drawable that cannot become a bitmap, or a view of zero size,
        // drawing falls back to ImageView's normal, unclipped output.
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        // 居中裁剪缩放
        float scale = Math.max(width * 1.0f / bitmap.getWidth(), height * 1.0f / bitmap.getHeight());
        // Taking the larger ratio makes the scaled bitmap cover the whole view, and the
        // translation centres the overflow. Example: a 400x400 bitmap in a 200x100 view is scaled
        // by 0.5 to 200x200 and moved up by 50, so 50 px are cut from the top and from the bottom.
        mMatrix.reset();
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);

        if (mType == TYPE_ROUND) {
            mRect.set(0, 0, width, height);
            canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
        } else if (mType == TYPE_OVAL) {
            mRect.set(0, 0, width, height);
            canvas.drawOval(mRect, mPaint);
        } else {
            // The circle's diameter is the shorter side, centred in the view, so a 200x100 view
            // gets a circle of radius 50 at (100, 50).
            float radius = Math.min(width, height) / 2f;
            canvas.drawCircle(width / 2f, height / 2f, radius, mPaint);
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        // A BitmapDrawable's own bitmap is reused as is; any other drawable is rendered into a new
        // ARGB_8888 bitmap at its intrinsic size on every draw.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables with no intrinsic size, such as plain colours, report -1, so they return null
        // and take the unclipped fallback.
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
