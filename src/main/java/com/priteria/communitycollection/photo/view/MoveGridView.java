/*
 * A GridView whose items can be long-pressed and dragged as a floating translucent snapshot, then
 * released near the top of the screen to report a deletion. ACTION_DOWN records offsets and a
 * bitmap of the touched item and schedules mLongClickRunnable. If that runnable fires, it sets the
 * static isMove flag shared by every instance and adds the snapshot to the WindowManager.
 * ACTION_MOVE repositions the snapshot, and ACTION_UP calls deleteIfNeed. When setData and
 * setIconEmpty are given, the item equal to the "+" path cannot be dragged. The delete TextView
 * from setDeletView must be set before any touch, because every up or cancel changes its
 * visibility.
 */
package com.priteria.communitycollection.photo.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MoveGridView extends GridView {

	private UninstallListener mUninstallListener;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams mWindowLayoutParams;
	private Vibrator mVibrator;
	private Bitmap mMoveBitmap;
	/**
	 * Status bar height in pixels, subtracted from screen coordinates when placing the floating
	 * image.
	 */
	private int mStatusHeight;
	private long vibratorMs = 100L;
	private long responseMS = 500L;
	private int mDownX = 0;
	private int mDownY = 0;
	private int mMoveX = 0;
	private int mMoveY = 0;
	private int mUpX = 0;
	private int mUpY = 0;
	private int mMovePosition = AdapterView.INVALID_POSITION;
	/**
	 * mPoint2ItemTop/Left hold the finger's position inside the pressed item. mOffset2Top/Left
	 * hold the grid's offset on screen, computed as raw minus local coordinates.
	 */
	private int mPoint2ItemTop;
	private int mPoint2ItemLeft;
	private int mOffset2Top;
	private int mOffset2Left;
	/**
	 * 按下的item view
	 */
	private View mStartMoveItemView = null;
	/**
	 * 移动的imageView
	 */
	private ImageView mMoveImageView = null;
	private Handler mHandler = new Handler();

	private TextView textView;// 删除按钮
	/**
	 * Static, so one drag flag is shared by every MoveGridView.
	 */
	private static boolean isMove = false;
	private int position = 0;
	private List<String> paths;
	private String path;// 带”+“号的path

	public MoveGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mVibrator = (Vibrator) context
				.getSystemService(Context.VIBRATOR_SERVICE);
		this.mWindowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		this.mStatusHeight = getStatusHeight(context);
	}

	public MoveGridView(Context context) {
		this(context, null);
	}

	public MoveGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = (int) ev.getX();
			mDownY = (int) ev.getY();
			System.out.println("ACTION_DOWN");
			// Converts the touch point to an adapter position. The child index is that position
			// minus getFirstVisiblePosition, because only visible rows have child views.
			mMovePosition = pointToPosition(mDownX, mDownY);// 得到点击的位置
			if (mMovePosition != AdapterView.INVALID_POSITION) {// 如果没有出界，将得到这个view，也就是按下去的那个
				mHandler.postDelayed(mLongClickRunnable, responseMS);// 启动一个runnable.
				mStartMoveItemView = getChildAt(mMovePosition
						- getFirstVisiblePosition());
				mPoint2ItemTop = mDownY - mStartMoveItemView.getTop();
				mPoint2ItemLeft = mDownX - mStartMoveItemView.getLeft();
				mOffset2Top = (int) (ev.getRawY() - mDownY);
				mOffset2Left = (int) (ev.getRawX() - mDownX);
				mStartMoveItemView.setDrawingCacheEnabled(true);
				// Copies the drawing cache into a new bitmap before the cache is destroyed. The
				// copy is what the floating image shows.
				mMoveBitmap = Bitmap.createBitmap(mStartMoveItemView
						.getDrawingCache());
				mStartMoveItemView.destroyDrawingCache();
				position = mMovePosition;
				if (paths != null && paths.size() > 0 && path != null
						&& !path.equals("")) {
					// paths is indexed by the grid position, so it must have at least as many
					// entries as the grid has items. The "+" item cancels the pending long press,
					// so it never starts a drag.
					if (paths.get(position).equals(path)) {
						isShowDeletView(false);
						mHandler.removeCallbacks(mLongClickRunnable);
					} else {
						isShowDeletView(true);
					}

				}
			}
			break;
		case MotionEvent.ACTION_UP:
			mUpX = (int) ev.getX();
			mUpY = (int) ev.getY();
			mHandler.removeCallbacks(mLongClickRunnable);
			if (isMove) {
				deleteIfNeed();
			}
			removeDragImage();
			isMove = false;
			isShowDeletView(false);
			break;
		case MotionEvent.ACTION_CANCEL:
			mHandler.removeCallbacks(mLongClickRunnable);
			removeDragImage();
			isMove = false;
			isShowDeletView(false);
			break;
		case MotionEvent.ACTION_MOVE:
			mMoveX = (int) ev.getX();
			mMoveY = (int) ev.getY();

			// Moving the finger out of the pressed item before responseMS has passed cancels the
			// long press.
			if (!isTouchInItem(mStartMoveItemView, mMoveX, mMoveY)) {
				mHandler.removeCallbacks(mLongClickRunnable);
			}
			if (isMove) {
				if (paths != null && paths.size() > 0 && path != null
						&& !path.equals("")) {
					if (paths.get(position).equals(path)) {
						isShowDeletView(false);
					} else {
						// The floating image follows the finger only when paths and path are both
						// set.
						onDragItem(mMoveX, mMoveY);
						isShowDeletView(true);
					}

				}
				// Returning true consumes the move while dragging, so the grid does not scroll
				// under the finger.
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	private void deleteIfNeed() {
		// Gives the top of the floating image at release, in the same coordinates as
		// createDragImage. For example, mUpY 20, mPoint2ItemTop 40, mOffset2Top 100 and
		// mStatusHeight 60 give 20, which is below 50, so the listener gets mMovePosition.
		int bottomY = mUpY - mPoint2ItemTop + mOffset2Top - mStatusHeight;
		if (bottomY < 50) {
			if (mUninstallListener != null) {
				mUninstallListener.onUninstallListener(mMovePosition);
			}
		}

	}

	private boolean isTouchInItem(View dragView, int x, int y) {
		if (dragView == null) {
			return false;
		}
		int leftOffset = dragView.getLeft();
		int topOffset = dragView.getTop();
		if (x < leftOffset || x > leftOffset + dragView.getWidth()) {
			return false;
		}

		if (y < topOffset || y > topOffset + dragView.getHeight()) {
			return false;
		}
		return true;
	}

	private void createDragImage(Bitmap bitmap, int downX, int downY) {

		this.mWindowLayoutParams = new WindowManager.LayoutParams();
		this.mWindowLayoutParams.format = PixelFormat.TRANSLUCENT;
		this.mWindowLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
		// Places the image's top-left corner where the item was. For example, downX 150,
		// mPoint2ItemLeft 30 and mOffset2Left 20 give x = 140.
		this.mWindowLayoutParams.x = downX - this.mPoint2ItemLeft
				+ this.mOffset2Left;
		this.mWindowLayoutParams.y = downY - this.mPoint2ItemTop
				+ this.mOffset2Top - this.mStatusHeight;
		this.mWindowLayoutParams.alpha = 0.55F;
		this.mWindowLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
		this.mWindowLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
		// FLAG_NOT_TOUCHABLE lets touches pass through the overlay, so the grid keeps receiving
		// the move and up events.
		this.mWindowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
		this.mMoveImageView = new ImageView(getContext());
		this.mMoveImageView.setImageBitmap(bitmap);
		this.mWindowManager.addView(this.mMoveImageView,
				this.mWindowLayoutParams);
	}

	private void removeDragImage() {
		if (this.mMoveImageView != null) {
			this.mWindowManager.removeView(this.mMoveImageView);
			// Clearing the reference makes a second call do nothing. Both up and cancel call this
			// whether or not a drag began.
			this.mMoveImageView = null;
		}
	}

	private void onDragItem(int moveX, int moveY) {
		this.mWindowLayoutParams.x = (moveX - this.mPoint2ItemLeft + this.mOffset2Left);
		this.mWindowLayoutParams.y = (moveY - this.mPoint2ItemTop
				+ this.mOffset2Top - this.mStatusHeight);
		this.mWindowManager.updateViewLayout(this.mMoveImageView,
				this.mWindowLayoutParams);
	}

	private static int getStatusHeight(Context context) {

		int statusHeight = 0;
		Rect localRect = new Rect();
		((Activity) context).getWindow().getDecorView()
				.getWindowVisibleDisplayFrame(localRect);
		statusHeight = localRect.top;
		if (0 == statusHeight) {
			Class<?> localClass;
			try {
				// Fallback that reads the framework's internal status_bar_height resource id by
				// reflection. Any failure is printed and leaves the height at 0.
				localClass = Class.forName("com.android.internal.R$dimen");
				Object localObject = localClass.newInstance();
				int i5 = Integer.parseInt(localClass.getField("status_bar_height")
						.get(localObject).toString());
				statusHeight = context.getResources().getDimensionPixelSize(i5);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return statusHeight;
	}

	/**
	 * @param responseMS
	 *            the responseMS to set
	 */
	public void setResponseMS(long responseMS) {
		this.responseMS = responseMS;
	}

	/**
	 * @param responseMS
	 *            the vibration duration to set
	 */
	public void setVibrator(long responseMS) {
		this.vibratorMs = responseMS;
	}

	/**
	 * @param l
	 *            the onUninstallListener to set
	 */
	public void setOnUninstallListener(UninstallListener l) {
		this.mUninstallListener = l;
	}

	/**
	 * 长按事件处理
	 */
	private Runnable mLongClickRunnable = new Runnable() {
		@Override
		public void run() {
			// Runs on the main thread responseMS after ACTION_DOWN unless it was cancelled first.
			// It vibrates for vibratorMs and adds the floating image at the down point.
			isMove = true;
			mVibrator.vibrate(vibratorMs);
			createDragImage(mMoveBitmap, mDownX, mDownY);
		}
	};

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Measures the height with AT_MOST and a very large size, so the grid takes the full
		// height of all its rows instead of scrolling. The shift by 2 keeps the size clear of the
		// two high bits that MeasureSpec uses for the mode.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	/**
	 * 卸载回调接口
	 * 
	 * 
	 */
	public static interface UninstallListener {
		public void onUninstallListener(int position);
	}

	/**
	 * 设置删除按钮
	 * 
	 * @param textView
	 */
	public void setDeletView(TextView textView) {
		this.textView = textView;
	}

	/**
	 * 是否显示删除按钮
	 * 
	 * @param v
	 */
	public void isShowDeletView(boolean v) {
		if (v) {
			// Needs setDeletView to have been called; the TextView is not null-checked.
			textView.setVisibility(VISIBLE);
		} else {
			textView.setVisibility(GONE);
		}
	}

	public void setData(List<String> paths) {
		this.paths = paths;
	}

	public void setIconEmpty(String path) {
		this.path = path;
	}
}
