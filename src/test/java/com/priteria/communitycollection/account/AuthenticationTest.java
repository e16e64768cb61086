package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.CardAuthenticationActivity;
import com.priteria.communitycollection.ui.CardAuthenticationZlbqActivity;
import com.priteria.communitycollection.ui.LntegralEntranceH5Activity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Authentication hub, ID-card authentication (8217) and its record (8224), ID completion (8241). */
public class AuthenticationTest extends AccountTest {

    /**
     * Clearing the queue of started activities drops the login screen's own navigation, so later
     * started() checks see only what the test's screen starts.
     */
    private static JSONObject loggedInNewUser() {
        JSONObject user = newUser();
        logIn(user.getString("userName"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return user;
    }

    @Test
    public void hubShowsTheCompletedChecksAndOtherMethodsAreNotReady() {
        logIn("13800000001");
        AuthenticationActivity hub = open(AuthenticationActivity.class);
        assertEquals("已认证", text(hub, R.id.card_authentication_txt));
        assertEquals(View.VISIBLE, hub.findViewById(R.id.account_authentication_rl).getVisibility());
        // This refusal is a local toast, so it is checked right after the click without waiting.
        click(hub, R.id.alipay_authentication_rl);
        assertEquals("功能研发中！", ShadowToast.getTextOfLatestToast());

        // Changing the stored user type and identity only on the device changes what the hub
        // shows. The hub is opened again because the first instance has already drawn its state.
        SharedPreferencesUtils.setUserType(3, "张三", "420102199001011236");
        hub = open(AuthenticationActivity.class);
        assertEquals("已认证", text(hub, R.id.face_authentication_txt));
        assertEquals(View.GONE, hub.findViewById(R.id.account_authentication_rl).getVisibility());
        click(hub, R.id.card_authentication_rl);
        started(hub, CardAuthenticationActivity.class);
    }

    @Test
    public void cardAuthenticationRecordsTheRealNameAndThenShowsTheRecord() {
        JSONObject user = loggedInNewUser();
        CardAuthenticationActivity card = open(CardAuthenticationActivity.class);
        // The company section stays hidden for this personal account.
        assertEquals(View.GONE, card.findViewById(R.id.card_authentication_ll_company).getVisibility());
        type(card, R.id.card_authentication_et_name, "钱进");
        type(card, R.id.card_authentication_et_id, "420103199303032223");
        click(card, R.id.card_authentication_btn_sumbit);
        awaitToast("身份认证成功");
        started(card, AuthenticationActivity.class);
        assertEquals(1, SharedPreferencesUtils.getUserSfzr());
        assertEquals("420103199303032223", SharedPreferencesUtils.getUserCard());
        assertEquals(1, user.getIntValue("smzrz"));

        CardAuthenticationActivity record = open(CardAuthenticationActivity.class);
        awaitMain(() -> "钱进".equals(text(record, R.id.card_authentication_et_name)), 10_000);
        assertEquals("女", text(record, R.id.tv_sex_card_authentication));
        assertEquals("1993-03-03", text(record, R.id.card_authentication_tv_birt));
        assertEquals(user.getString("telPhone"), text(record, R.id.card_authentication_tv_phone));
        assertEquals("个人用户", text(record, R.id.card_authentication_tv_user_type));
        // The record is read-only, so the submit button is hidden.
        assertEquals(View.GONE, record.findViewById(R.id.card_authentication_btn_sumbit).getVisibility());
    }

    @Test
    public void badIdEmptyNameAndAnIdOfAnotherAccountAreRefused() {
        JSONObject user = loggedInNewUser();
        CardAuthenticationActivity card = open(CardAuthenticationActivity.class);
        // This number differs from the one accepted in the test above only in its last digit. It
        // is refused with the ID error even though the name is empty, so the ID check runs before
        // the name check.
        type(card, R.id.card_authentication_et_id, "420103199303032224");
        click(card, R.id.card_authentication_btn_sumbit);
        assertEquals("身份证输入有误！", ShadowToast.getTextOfLatestToast());
        type(card, R.id.card_authentication_et_id, "420102199001011236");
        click(card, R.id.card_authentication_btn_sumbit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());

        type(card, R.id.card_authentication_et_name, "张三");
        click(card, R.id.card_authentication_btn_sumbit);
        awaitMain(() -> popup() != null && popup().isShowing(), 10_000);
        assertEquals("该身份证号已被其他帐号使用",
                ((TextView) popup().getContentView().findViewById(R.id.tv_update_version_describe)).getText().toString());
        // A refused submit leaves the record unchanged and starts no screen.
        assertEquals(0, user.getIntValue("smzrz"));
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void idCompletionStoresNameAndIdAndThenShowsThemReadOnly() {
        JSONObject user = loggedInNewUser();
        CardAuthenticationZlbqActivity zlbq = open(CardAuthenticationZlbqActivity.class);
        type(zlbq, R.id.card_authentication_et_name, "孙立");
        type(zlbq, R.id.card_authentication_et_id, "420106198606064446");
        click(zlbq, R.id.card_authentication_btn_sumbit);
        awaitToast("补全成功");
        // Opened directly, the completion screen returns to the hub after success.
        started(zlbq, AuthenticationActivity.class);
        assertEquals(1, SharedPreferencesUtils.getUserZlbq());
        assertEquals(1, user.getIntValue("zlbq"));
        assertEquals("420106198606064446", user.getString("idCard"));

        // Once completion is done, reopening the screen shows the stored name, and the hidden
        // submit button makes the form read-only.
        CardAuthenticationZlbqActivity again = open(CardAuthenticationZlbqActivity.class);
        assertEquals("孙立", text(again, R.id.card_authentication_et_name));
        assertEquals(View.GONE, again.findViewById(R.id.card_authentication_btn_sumbit).getVisibility());
    }

    @Test
    public void pointsEntryMenuWithoutIdGoesThroughCompletionToItsWebScreen() {
        loggedInNewUser();
        CardAuthenticationZlbqActivity host = open(CardAuthenticationZlbqActivity.class);
        // Run for an account without ID completion, the menu action starts the completion screen
        // instead of its target.
        MenuModes.newInstance(host, MemoryCache.getInstance()).jfrhP();
        Intent intent = started(host, CardAuthenticationZlbqActivity.class);
        CardAuthenticationZlbqActivity zlbq = open(CardAuthenticationZlbqActivity.class, intent);
        type(zlbq, R.id.card_authentication_et_name, "周平");
        type(zlbq, R.id.card_authentication_et_id, "420102197808085552");
        click(zlbq, R.id.card_authentication_btn_sumbit);
        awaitToast("补全成功");
        // The intent from the menu action leads the completion screen on to the web screen, titled
        // by its extra, rather than back to the hub as in the test above.
        assertEquals("积分入户", started(zlbq, LntegralEntranceH5Activity.class).getStringExtra("title"));
    }
}
