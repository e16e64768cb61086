/*
 * Handles JPush broadcast intents: logs their extras, bumps the app badge when an alert text is
 * present, then acts on the intent action. A received notification is appended to the message list
 * kept in shared preferences, and an opened notification launches MainActivity with the push
 * extras; the other known actions are only logged. The badge count and the message list are the
 * state this receiver shares with SharedPreferencesUtils.
 */
package com.priteria.communitycollection.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.priteria.communitycollection.bean.PushMessage;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.utils.BadgeUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiJsonTools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomeMessageReceiver extends BroadcastReceiver {

	private static final String TAG = "CustomeMessageReceiver";

	private static final String TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";

	private static final String CONTENT = "cn.jpush.android.ALERT";

	private static final String EXTRA = "cn.jpush.android.EXTRA";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Everything runs inside one catch-all, so a missing extras bundle or any other runtime
		// failure only prints a stack trace and the broadcast is dropped.
		try {
			Bundle bundle = intent.getExtras();
			PLog.d(TAG, "[CustomeMessageReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
			String contentStr = bundle.getString(CONTENT);
			// The badge update comes before the action check, so it applies to every action whose
			// extras carry a non-empty alert, not only to received notifications.
			if (!TextUtils.isEmpty(contentStr)) {
				// A stored count of zero starts the badge at 1; otherwise the count is
				// incremented, e.g. a stored 3 sets the badge to 4 and saves "4". The count is
				// written back as a string.
				if (SharedPreferencesUtils.getMessageCount() != 0) {
					int messageCount = SharedPreferencesUtils.getMessageCount();
					messageCount++;
					BadgeUtil.setBadgeCount(context, messageCount);
					SharedPreferencesUtils.setMessagCount(messageCount + "");
				} else {
					BadgeUtil.setBadgeCount(context, 1);
					SharedPreferencesUtils.setMessagCount("1");
				}
			}
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
				String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
				PLog.d(TAG, "[CustomeMessageReceiver] 接收Registration Id : " + regId);

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
				PLog.d(TAG, "[CustomeMessageReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
				PLog.d(TAG, "[CustomeMessageReceiver] 接收到推送下来的通知");
				// Bundle.getInt yields 0 when the key is absent.
				int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
				PLog.d(TAG, "[CustomeMessageReceiver] 接收到推送下来的通知的ID: " + notifactionId);

				String title = intent.getStringExtra(TITLE);
				String content = intent.getStringExtra(CONTENT);
				String messgeType = intent.getStringExtra(EXTRA);
				PLog.d(TAG, "[CustomeMessageReceiver] title :" + title + " content : " + content);


				PushMessage message = new PushMessage();
				message.setPushDate(System.currentTimeMillis());
				message.setPushTitle(title);
				message.setPushMessage(content);
				message.setMessgeType(messgeType);
				// This is a read-modify-write of the whole list: a null result starts a new list,
				// the new message is appended, and the full list is serialized back as JSON. The
				// stored list grows by one entry per notification.
				List<PushMessage> messageList = SharedPreferencesUtils.getMessageList();
				PLog.d(TAG, "[CustomeMessageReceiver] getMessageList :" + messageList);
				if (messageList == null) {
					messageList = new ArrayList<>();
				}
				messageList.add(message);
				String json = WiJsonTools.bean2Json(messageList);
				SharedPreferencesUtils.setMessagList(json);

			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
				PLog.d(TAG, "[CustomeMessageReceiver] 用户点击打开了通知");

				// 打开自定义的Activity
				Intent i = new Intent(context, MainActivity.class);
				// All push extras are copied so MainActivity can read the notification data.
				i.putExtras(bundle);
				// NEW_TASK is required because the receiver's context is not an Activity.
				// CLEAR_TOP brings an existing MainActivity to the front instead of stacking
				// another.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				context.startActivity(i);

			} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
				PLog.d(TAG, "[CustomeMessageReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(EXTRA));

			} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
				// Defaults to false when the extra is missing.
				boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
				PLog.d(TAG, "[CustomeMessageReceiver]" + intent.getAction() +" connected state change to "+connected);
			} else {
				PLog.d(TAG, "[CustomeMessageReceiver] Unhandled intent - " + intent.getAction());
			}
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	// 打印所有的 intent extra数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		// Keys whose values are int or boolean are read with matching getters. EXTRA is expanded
		// as a JSON object, and every other key is read as a string.
		for (String key : bundle.keySet()) {
			if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			} else if (key.equals(EXTRA)) {
				// An empty EXTRA is skipped entirely, not printed.
				if (TextUtils.isEmpty(bundle.getString(EXTRA))) {
					PLog.i(TAG, "This message has no Extra data");
					continue;
				}

				try {
					JSONObject json = new JSONObject(bundle.getString(EXTRA));
					Iterator<String> it = json.keys();

					while (it.hasNext()) {
						String myKey = it.next();
						// For an EXTRA of {"type":"a"} this appends "key:cn.jpush.android.EXTRA,
						// value: [type - a]".
						sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
					}
				} catch (JSONException e) {
					// Malformed JSON is logged, and that key contributes nothing to the output.
					PLog.e(TAG, "Get message extra JSON error!");
				}

			} else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}

}
