/*
 * Serves as the common parent for the app's screens, tying each instance into a shared activity
 * stack, a local broadcast channel and a request helper. onCreate pushes the activity onto
 * MyActivityManager's stack, records the screen width and tints the status bar, and onDestroy
 * unregisters the receiver and removes the activity from the stack. Subclasses call
 * addReceiveAction before onStart, where registBroadcast builds one IntentFilter from those
 * actions. Each matching broadcast's WiMessage then arrives through handleBroadcastReceiver. The
 * inner TimeCount countdown flips the shared isReceiveMessage flag, and when it runs out it
 * dismisses the login dialog and calls the onTimeOut hook.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.utils.FastJsonTools;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.NetStatusUtil;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.utils.WiJsonTools;
import com.priteria.communitycollection.view.LoadingDialog;
import com.priteria.communitycollection.view.VDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends FragmentActivity {
	public static final int RESULT_RECOG_FAILED = 104;
	public static final int RESULT_RECOG_SUCCESS = 103;

	/**
	 * Set true when resetTime restarts the countdown and on each tick, and set false in onFinish,
	 * so it reads true while a TimeCount is running.
	 */
	protected boolean isReceiveMessage = false;

	protected TimeCount timeCount;

	public int width;


	/**
	 * TimeCount.onFinish dismisses this dialog and sets it to null if it is still showing.
	 */
	protected LoadingDialog mLoginLogingDlg = null;

	/**
	 * Taken from the runtime class, so log lines from a subclass carry the subclass's name rather
	 * than BaseActivity.
	 */
	protected final String tag = this.getClass().getSimpleName();

	/**
	 * Actions only take effect if they are added before registBroadcast runs in onStart; once the
	 * receiver exists, actions added later are not registered.
	 */
	private ArrayList<String> mReceiveActions = new ArrayList<String>();
	private LocalBroadcastReceiver mLocalReceiver = null;

	public void setDestroyCallback(AttachActivtyDestroyCallback callback){
		this.mDestroyCallback = callback;
	}

	private AttachActivtyDestroyCallback mDestroyCallback;

	public interface AttachActivtyDestroyCallback {
		public void onDestroy();
	}

	/**
	 * Hook run last in TimeCount.onFinish, after the toast and dialog cleanup; empty here.
	 */
	public void onTimeOut() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// add activity
		MyActivityManager.getActivityManager().pushActivity(this);
		// The width is read once per onCreate and kept in the public width field in pixels.
		getDeviceScreenSize();
		//沉浸式状态栏
		setImmersive();
	}

	private void getDeviceScreenSize() {
		Display dis = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		dis.getMetrics(metrics);
		width = metrics.widthPixels;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here pairs with registBroadcast in onStart, so the receiver stays
		// registered while the activity is only stopped.
		unRegistBroadcast();
		// remove activity
		MyActivityManager.getActivityManager().removeActivityFromStack(this);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	/**
	 * Hides the keyboard only when the input method is active and act has a focused view, because
	 * the window token comes from that view; a null act does nothing.
	 */
	public void closeInputMethod(Activity act) {
		InputMethodManager inputMethodManager = null;
		if (act != null) {
			inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				boolean isOpen = inputMethodManager.isActive();
				if (isOpen) {
					if (inputMethodManager != null && act != null && act.getCurrentFocus() != null) {
						inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 2);
					}
				}
			}
		}
	}

	/**
	 * Finishes the activity with a slide-out animation.
	 */
	@Override
	public void finish() {
		super.finish();
		// Called after super.finish so the slide animation replaces the default exit transition.
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	@Override
	protected void onStart() {
		super.onStart();

		// start to receive message
		registBroadcast();
	}

	/**
	 * @param text message to show
	 */
	protected void toast(String text) {
		ToastUitl.showShort(text);
	}

	/**
	 * @param text message to show
	 */
	protected void showSnackBar(String text) {
		VDialog.getDialogInstance().showSnackbar(text);
	}

	protected void addReceiveAction(String action) {
		mReceiveActions.add(action);
	}

	protected void addReceiveAction(int actionId) {
		// The id becomes its decimal text, e.g. 42 becomes "42", so the sender's intent action
		// must use that same string.
		mReceiveActions.add("" + actionId);
	}

	/**
	 * Override to handle incoming messages; message is null if the intent carried no WiMessage
	 * under HttpConstans.OBJ_NMAE.
	 */
	protected void handleBroadcastReceiver(WiMessage message) {

	}

	public void sendLocalBroadcast(Intent it) {
		if (it != null) {
			LocalBroadcastManager.getInstance(App.getmAppContext()).sendBroadcast(it);
		}
	}

	public void sendRequest(WiMessage message) {
		OpeationBase.getInstance().sendRequest(message, null);
	}

	public void sendRequest(WiMessage message, String dlgMsg) {
		OpeationBase.getInstance().sendRequest(message, dlgMsg);
	}

	public void hideDialog() {
		OpeationBase.getInstance().hideDlg();
	}

	protected boolean checkNetStatus() {
		boolean status = false;

		// When offline, shows a retry toast and returns false, so callers can skip the request.
		if(NetStatusUtil.isOnline(App.mAppContext)) {
			status = true;
		}
		else {
			toast(getString(R.string.net_error_retry));
		}

		return status;
	}

	private void registBroadcast() {
		if(mReceiveActions != null && !mReceiveActions.isEmpty()) {
			if(mLocalReceiver != null) {
				logd("[registBroadcast] -- receiver already registed, return *** ");
			} else {
				LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
				mLocalReceiver = new LocalBroadcastReceiver();
				IntentFilter intentFilter = new IntentFilter();
				// All saved actions go into one filter, so a single receiver handles every action.
				for(String action : mReceiveActions) {
					intentFilter.addAction(action);
					logd("[mReceiveActions]"+mReceiveActions);
				}
				lbm.registerReceiver(mLocalReceiver, intentFilter);
			}
		} else {
			logd("[registBroadcast] -- no receive action registed, return *** ");
		}
	}

	private void unRegistBroadcast() {
		if (mLocalReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mLocalReceiver);
			loge("[unRegistBroadcast] -- ************ ");
		}
	}

	public class LocalBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			WiMessage result = (WiMessage) intent
					.getSerializableExtra(HttpConstans.OBJ_NMAE);
			handleBroadcastReceiver(result);
		}
	}

	public class TimeCount extends CountDownTimer {
		/**
		 * Bound to the looper of the thread that constructs the TimeCount, which is where the
		 * delayed restart runs.
		 */
		private Handler handler = new Handler();

		public TimeCount(long _millisInFuture, long _countDownInterval) {
			super(_millisInFuture, _countDownInterval);
		}

		/**
		 * TimeCount reset handle
		 */
		public void resetTime() {
			// Cancels first so the old countdown can't fire onFinish, then restarts 30 ms later
			// through the handler.
			cancel();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					start();
					isReceiveMessage = true;// make sure onTick must run one
				}
			}, 30);
		}

		/**
		 * TimeCount finish handle
		 */
		@Override
		public void onFinish() {
			// Clears the flag before the hook runs, so onTimeOut sees that no countdown is active.
			isReceiveMessage = false;
			toast(getString(R.string.net_error_retry));
			if (mLoginLogingDlg != null && mLoginLogingDlg.isShowing() == true) {
				mLoginLogingDlg.dismiss();
				mLoginLogingDlg = null;
			}
			onTimeOut();
		}

		/**
		 * TimeCount tick handle
		 */
		@Override
		public void onTick(long millisUntilFinished) {
			isReceiveMessage = true;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		// A true from onBack consumes the key; a false falls through to the default handling
		// below.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			ret = onBack();
		}

		if (!ret) {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	protected boolean onBack() {
		return false;
	}

	public static <T> String bean2Json(T bean) {
		return WiJsonTools.bean2Json(bean);
	}

	public static <T> T json2Bean(String json, Type type) {
		return FastJsonTools.json2BeanObject(json, type);
	}

	public static <T> List<T> jsonToList(String json, Class<T> type) {
		return FastJsonTools.jsonToList(json, type);
	}

	protected void logd(String log) {
		PLog.d(tag, "[" + tag + "] -- " + log);
	}

	protected void loge(String log) {
		PLog.e(tag, "[" + tag + "] -- " + log);
	}

	//沉浸式状态栏
	public void setImmersive(){
		Window window = getWindow();
		int statusColor=getResources().getColor(R.color.personal_renwulan_color);
		// setStatusBarColor exists only from API 21, so older devices keep the default status bar.
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			window.setStatusBarColor(statusColor);
		}
	}
}
