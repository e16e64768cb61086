/*
 * A Toolbar subclass that inflates the title_bar layout into itself and drives its three views: a
 * back button, a title and a right-hand "next" text. XML attributes can preset the three texts at
 * construction, and both buttons send their clicks to this view's onClick. By default back
 * finishes the hosting Activity, so the Context must be an Activity. setCusBackListher can send
 * back clicks to a callback instead, and showMoreButton shows the next text and stores its
 * callback.
 */
package com.priteria.communitycollection.photo.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priteria.communitycollection.R;

import java.text.ParseException;

@SuppressLint("DefaultLocale")
public class CustomToolBar extends Toolbar implements View.OnClickListener {
	private Context mContext;

	private Toolbar rootView;
	private Button backBtn;
	private TextView titleTv;
	private TextView nextTv;

	private boolean cusBackListher = false;

	private TitleBarClicksetListener nextListener;
	private TitleBarBackListener backListener;

	public CustomToolBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public CustomToolBar(Context context) {
		this(context, null);
	}

	public CustomToolBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Order matters: the views must be found first, because both initAttribute and setListener use
	 * the fields that findViewsById fills.
	 */
	private void init(Context context, AttributeSet attrs) {
		findViewsById(context);
		initAttribute(attrs);
		setListener();
	}

	private void initAttribute(AttributeSet attrs) {
		if (attrs != null) {
			// Indices 0, 1 and 2 are the styleable's entries for left, middle and right text. An
			// empty or missing value keeps the text that the inflated layout already has.
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
					R.styleable.CustomToolBar);
			// 依次为左侧、中间、右侧的文字
			String toolbar_left = typedArray.getString(0);
			String toolbar_middle = typedArray.getString(1);
			String toolbar_right = typedArray.getString(2);
			if (!TextUtils.isEmpty(toolbar_left)) {
				backBtn.setText(toolbar_left);
			}
			if (!TextUtils.isEmpty(toolbar_middle)) {
				titleTv.setText(toolbar_middle);
			}
			if (!TextUtils.isEmpty(toolbar_right)) {
				nextTv.setText(toolbar_right);
			}
			// Recycling returns the TypedArray to the framework's pool, so it must not be read
			// after this.
			typedArray.recycle();

		}
	}

	private void findViewsById(Context context) {
		mContext = context;
		// Inflating with this as the root attaches title_bar as children of this toolbar, and the
		// returned view is this toolbar, so the lookups below search the inflated children.
		View view = inflate(context, R.layout.title_bar, this);
		rootView = (Toolbar) view.findViewById(R.id.toobar_tl);
		backBtn = (Button) view.findViewById(R.id.toobar_back_btn);
		nextTv = (TextView) view.findViewById(R.id.toobar_next_tv);
		titleTv = (TextView) view.findViewById(R.id.toobar_title_tv);
	}

	/**
	 * 设置返回键的背景图片
	 * 
	 * @param drawable
	 */
	public void setTitleBack(int drawable) {
		if (backBtn != null) {
			backBtn.setBackgroundResource(drawable);
		}
	}

	/**
	 * 设置返回键的背景图片和文本
	 * 
	 * @param value
	 * @param drawable
	 */
	public void setTitleBack(String value, int drawable) {
		if (backBtn != null) {
			backBtn.setBackgroundResource(drawable);
			backBtn.setText(value);
		}
	}

	/**
	 * 设置返回键的背景图片和文本以及字体
	 * 
	 * @param value
	 *            返回键的文本
	 * @param drawable
	 *            返回键的背景
	 * @param titleSize
	 *            字体的大小
	 */
	public void setTitleBack(String value, int drawable, float titleSize) {
		if (backBtn != null) {
			backBtn.setBackgroundResource(drawable);
			backBtn.setText(value);
			backBtn.setTextSize(titleSize);
		}
	}

	/**
	 * 设置标题
	 * 
	 * @param value
	 *            标题的值
	 */
	public void setTitle(String value) {
		if (titleTv != null) {
			titleTv.setText(value);
		}
	}

	/**
	 * 设置标题的值以及字体
	 * 
	 * @param value
	 *            标题的值
	 * @param titleSize
	 *            字体的大小
	 */
	public void setTitle(String value, float titleSize) {
		if (titleTv != null) {
			titleTv.setText(value);
			titleTv.setTextSize(titleSize);
		}
	}

	/**
	 * 设置返回键和更多按钮的点击监听
	 */
	private void setListener() {
		backBtn.setOnClickListener(this);
		nextTv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.toobar_back_btn:
			// Without a custom back callback the Context is cast to Activity and finished.
			if (!cusBackListher) {
				((Activity) mContext).finish();
			} else {
				try {
					backListener.onBackClickListher(v);
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			break;
		case R.id.toobar_next_tv:
			// The callback is declared to throw ParseException, which is caught here and printed
			// rather than passed up through the click dispatch.
			try {
				nextListener.moreClick(v);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
	}

	/**
	 * 是否显示更多按钮和设置更多按钮的点击事件
	 * 
	 */
	public void showMoreButton(boolean flag, TitleBarClicksetListener nextListener) {
		if (flag) {
			// The listener is stored only when the button goes from hidden to visible. A call made
			// while it is already visible keeps the earlier listener.
			if (nextTv.getVisibility() != VISIBLE) {
				nextTv.setVisibility(VISIBLE);
				this.nextListener = nextListener;
			}
		} else {
			if (nextTv.getVisibility() == VISIBLE) {
				nextTv.setVisibility(GONE);
			}
		}
	}

	public void setCusBackListher(boolean cusBackListher, TitleBarBackListener backListener) {
		// Passing true sends later back clicks to backListener; passing false restores the default
		// finish of the Activity.
		this.cusBackListher = cusBackListher;
		this.backListener = backListener;
	}

	/**
	 * 设置返回按钮是否显示
	 * 
	 * @param isVisibility
	 */
	public void setBackIconVisibility(boolean isVisibility) {
		if (isVisibility) {
			backBtn.setVisibility(VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so the button also gives up its space in the layout.
			backBtn.setVisibility(GONE);
		}
	}

	/**
	 * 更多按钮监听
	 */
	public interface TitleBarClicksetListener {
		public void moreClick(View v) throws ParseException;
	}

	/**
	 * 返回键或其他逻辑控制监听
	 */
	public interface TitleBarBackListener {
		public void onBackClickListher(View v) throws ParseException;
	}
}
