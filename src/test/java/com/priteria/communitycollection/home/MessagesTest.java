/*
 * Drives the app's push handling through the broadcasts the push library sends, then checks what
 * the screens show and what is stored in preferences. push builds one such broadcast for this app
 * and runs the main looper, so its receivers have finished before the caller asserts. row binds a
 * fresh view holder to one list position and joins four of its texts, so a whole row is compared
 * in one string. The tests share the stored message count: each received notification raises it,
 * and opening the local-info tab or the message centre sets it back to zero.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.fragment.LocalInformationFragment;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MessageCenterActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Push notifications are stored and counted, listed on the local-info tab and in the message centre. */
public class MessagesTest extends Screens {

    /** Sends the broadcast the push service sends for a notification. */
    private static void push(String action, String title, String alert, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // The action is the library prefix plus the given name, so "NOTIFICATION_RECEIVED" yields
        // the received broadcast. Type "M1" becomes the EXTRA JSON {"type":"M1"}, and the
        // notification id is always 7. setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action)
                .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                .putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title)
                .putExtra("cn.jpush.android.ALERT", alert)
                .putExtra("cn.jpush.android.EXTRA", "{\"type\":\"" + type + "\"}")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        // Robolectric delivers broadcasts through the main looper, so without idling the receiver
        // would not have run yet.
        idle();
    }

    /** The texts of one row as the list shows it: read state, title, content, type. */
    private static String row(RecyclerView list, int position) {
        // The holder is created with view type 0 and bound directly instead of read from a
        // laid-out child, so any position can be checked whether or not the list has laid it out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        View v = holder.itemView;
        // Fields are joined by "|" in the order read state, title, content and type label,
        // matching the expected strings in the tests.
        return text(v, R.id.tv_read_message_center_item) + "|" + text(v, R.id.tv_title_message_center_item) + "|"
                + text(v, R.id.tv_content_message_center_item) + "|" + text(v, R.id.tv_type_message_center_item);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Two pushes raise the stored count to 2. The badge shows that count until the local-info tab
     * opens; opening the tab hides the badge, lists both messages and resets the count to 0.
     */
    @Test
    public void notificationIsCountedAndListedNewestFirstOnTheLocalInfoTab() {
        push("NOTIFICATION_RECEIVED", "停水通知", "本周六小区停水", "M1");
        push("NOTIFICATION_RECEIVED", "手环提醒", "请为手环充电", "M2");
        assertEquals(2, SharedPreferencesUtils.getMessageCount());

        ActivityController<MainActivity> screen = mainScreen();
        MainActivity main = screen.get();
        TextView badge = main.findViewById(R.id.text_message_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        main.findViewById(R.id.ll_main_local_info).performClick();
        idle();
        assertEquals(View.GONE, badge.getVisibility());
        RecyclerView list = main.findViewById(R.id.recycle_person_center);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 holds the second push, so this list is newest first. The type code from the EXTRA
        // JSON is shown as a label: M2 here, M1 in the next row.
        assertEquals("未读|手环提醒|请为手环充电|黄手环服务", row(list, 0));
        assertEquals("未读|停水通知|本周六小区停水|一标三识", row(list, 1));
        assertEquals(0, SharedPreferencesUtils.getMessageCount());

        // a message arriving later shows the hidden badge again when the screen comes back
        push("NOTIFICATION_RECEIVED", "停电通知", "明日小区停电", "M1");
        // Taking the activity through stop and restart runs its start and resume callbacks again.
        // The badge must be shown there again with the new stored count of 1.
        screen.pause().stop().restart().start().resume();
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    /**
     * The message centre lists the same stored messages, but oldest first: the M1 push is row 0
     * here. The count is already 0 once the screen is set up, and its back entry finishes it.
     */
    @Test
    public void messageCentreListsStoredMessagesAndResetsTheCount() {
        push("NOTIFICATION_RECEIVED", "停水通知", "本周六小区停水", "M1");
        push("NOTIFICATION_RECEIVED", "飞行器审核", "您的飞行器登记已通过", "M7");

        MessageCenterActivity centre = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        RecyclerView list = centre.findViewById(R.id.recycle_person_center);
        assertEquals("未读|停水通知|本周六小区停水|一标三识", row(list, 0));
        assertEquals("未读|飞行器审核|您的飞行器登记已通过|我的飞行器", row(list, 1));
        assertEquals(0, SharedPreferencesUtils.getMessageCount());
        centre.findViewById(R.id.ll_back_person_center).performClick();
        assertTrue(centre.isFinishing());
    }

    @Test
    public void openingANotificationOpensTheLocalInfoTab() {
        push("NOTIFICATION_OPENED", "停水通知", "本周六小区停水", "M1");
        // The opened broadcast starts a screen through the application, so the intent is read from
        // the application's queue of started activities.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), screen(opened));
        assertEquals("本周六小区停水", opened.getStringExtra("cn.jpush.android.ALERT"));
        // This tests only the CLEAR_TOP bit, so other flags may be set as well.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        // Building MainActivity from the opened intent must show the local-info fragment in the
        // main body instead of the home tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof LocalInformationFragment);
    }
}
