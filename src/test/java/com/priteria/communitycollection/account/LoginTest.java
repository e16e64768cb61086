/*
 * Logs in through the login screen against the test server, then checks what the app stores and
 * how the stored values gate a menu entry. The login helper fills the form, ticks the company
 * checkbox when asked, submits, and returns without waiting. Each test then waits on the main
 * thread for the asynchronous reply. A later login in the same test replaces the stored record,
 * and a MenuModes object created earlier sees the new values.
 */
package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.HomonymQueryH5Activity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Login: user type, name and password go to 4097; the stored record routes the user. */
public class LoginTest extends AccountTest {

    /**
     * server() is called before the screen opens, and the helper returns right after the submit
     * click, before any reply. Ticking the company box changes the user type sent, which the
     * wrong-type case relies on.
     */
    private static WiLoginActivity login(String name, String password, boolean company) {
        server();
        WiLoginActivity login = open(WiLoginActivity.class);
        if (company) {
            click(login, R.id.checkbox_login_qiye);
        }
        type(login, R.id.username_edit, name);
        type(login, R.id.password_edit, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void loginStoresTheRecordAndOpensMain() {
        WiLoginActivity login = login("13800000004", PASSWORD, false);
        // The login screen finishing marks a successful login; the stored values are checked only
        // after that.
        awaitMain(login::isFinishing, 10_000);

        started(login, MainActivity.class);
        assertEquals("u1004", SharedPreferencesUtils.getUserId());
        assertEquals(2, SharedPreferencesUtils.getUserType());
        assertEquals(1, SharedPreferencesUtils.getUserSfzr());
        assertEquals("420102002", SharedPreferencesUtils.getZrqData().get(1).getZrqDm());
        assertEquals("4", SharedPreferencesUtils.getZrqData().get(0).getUserLevel());
        // Besides SharedPreferencesUtils, the user type and the password and phone-bind flags are
        // kept as strings in the preference read through passwordPref.
        assertEquals("2", passwordPref("userType"));
        assertEquals("1", passwordPref("password"));
        assertEquals("1", passwordPref("bindPhone"));

        // A personal user (type 2) with real-name flag 1 is sent by the query entry to the H5
        // screen instead of getting a toast.
        MenuModes.newInstance(login, MemoryCache.getInstance()).tmcxP();
        started(login, HomonymQueryH5Activity.class);
    }

    @Test
    public void storedUserTypeAndRealNameDriveTheMenuGates() {
        WiLoginActivity company = login("13900000001", PASSWORD, true);
        // The wait is on the stored user id, which shows the company record was saved.
        awaitMain(() -> "c2001".equals(SharedPreferencesUtils.getUserId()), 10_000);
        assertEquals(1, SharedPreferencesUtils.getUserType());
        // Clearing the started activities makes the later started(...) check see only what the
        // menu opens.
        shadowOf(company).clearNextStartedActivities();
        MenuModes menus = MenuModes.newInstance(company, MemoryCache.getInstance());
        menus.tmcxP();
        // User type 1 gets the not-open toast from tmcxP.
        assertEquals("功能暂未开放...", ShadowToast.getTextOfLatestToast());

        login("13800000002", PASSWORD, false);
        // The same menus object is reused and now reflects user u1002. That user has not done
        // real-name registration, so tmcxP prompts for it and starts AuthenticationActivity.
        awaitMain(() -> "u1002".equals(SharedPreferencesUtils.getUserId()), 10_000);
        menus.tmcxP();
        assertEquals("请先进行实名登记", ShadowToast.getTextOfLatestToast());
        started(company, AuthenticationActivity.class);
    }

    @Test
    public void wrongPasswordOrTypeShowsTheErrorAndEmptyFieldToasts() {
        WiLoginActivity wrong = login("13800000001", "abc124", false);
        // The error appears in a TextView on the screen, not as a toast, so the test waits for the
        // view to become visible.
        awaitMain(() -> wrong.findViewById(R.id.tv_error_login).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("用户名或密码错误", text(wrong, R.id.tv_error_login));
        WiLoginActivity wrongType = login("13900000001", PASSWORD, false);
        awaitMain(() -> wrongType.findViewById(R.id.tv_error_login).getVisibility() == View.VISIBLE, 10_000);
        // A personal login with a company account gets the same error and stores no user id.
        assertNull(SharedPreferencesUtils.getUserId());

        // An empty password is refused before any reply is needed, so the toast is checked at once
        // with no wait.
        login("13800000001", "", false);
        assertEquals("\u8bf7\u8f93\u5165\u8d26\u53f7\u6216\u5bc6\u7801\uff01", ShadowToast.getTextOfLatestToast());
    }
}
