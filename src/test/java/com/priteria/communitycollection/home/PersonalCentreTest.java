/*
 * Exercises the personal-centre tab of MainActivity and the settings screen, both logged out and
 * logged in. click performs a view click, runs the main looper and returns the next activity the
 * application started, or null, so each check sees what its own click opened. settings builds the
 * settings screen for a phone number passed as the telphone extra; an empty string means nobody is
 * logged in. Tests that need a user call logIn before building a screen, and the tab picks its
 * header from that stored login.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.control.CheckVersionOpeation;
import com.priteria.communitycollection.fragment.CardPackageTabFragment;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.HotSpotNewsActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MessageCenterActivity;
import com.priteria.communitycollection.ui.PersonSettingActivity;
import com.priteria.communitycollection.ui.TakePhotoActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.ui.WiResetUserTelPhoneActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Personal centre and settings. */
public class PersonalCentreTest extends Screens {

    /** Clicks an entry of a screen and returns the screen it starts. */
    private static Intent click(View screen, int id) {
        screen.findViewById(id).performClick();
        idle();
        // The queue is the application's, so it holds a screen started by any activity, not only
        // by the one clicked.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static PersonSettingActivity settings(String tel) {
        server();
        // Emptying the started-activity queue here means the next click returns its own screen,
        // not one left over from an earlier step.
        forgetStarted();
        return Robolectric.buildActivity(PersonSettingActivity.class,
                new Intent().putExtra("telphone", tel)).setup().get();
    }

    /**
     * Logged out, the centre shows the unlogged header and each entry opens its own screen. The
     * settings entry passes an empty phone, so the logout entry is hidden, the not-logged-in label
     * is shown, and change-password leads to login.
     */
    @Test
    public void loggedOutCentreOpensItsEntries() {
        MainActivity main = tab(R.id.ll_main_person_center);
        View me = main.findViewById(R.id.main_body);
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_top_person_unlogin).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.ll_top_person_login).getVisibility());
        assertEquals(WiLoginActivity.class.getName(), screen(click(me, R.id.ll_person_center_login)));
        assertEquals(MessageCenterActivity.class.getName(), screen(click(me, R.id.ll_person_center_message)));
        assertEquals(AuthenticationActivity.class.getName(), screen(click(me, R.id.ll_certification_person_center)));
        assertEquals(TakePhotoActivity.class.getName(), screen(click(me, R.id.fragment_personalcenter_take_photo_ll)));

        Intent setting = click(me, R.id.ll_person_center_setting);
        // When no one is logged in, the phone extra is an empty string, not null.
        assertEquals("", setting.getStringExtra("telphone"));
        PersonSettingActivity settings = Robolectric.buildActivity(PersonSettingActivity.class, setting).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.tv_logout_person_setting).getVisibility());
        assertEquals("未登陆", text(settings, R.id.ll_bindphone_person_setting_staues_tv));
        // click takes a View, so the settings activity is passed in as its window's decor view.
        assertEquals(WiLoginActivity.class.getName(), screen(click(settings.getWindow().getDecorView(),
                R.id.ll_changepwd_person_setting)));

        // The card entry starts no activity and returns null. Instead it swaps the main body to
        // the card-package fragment inside MainActivity.
        assertNull(click(me, R.id.personalcenter_card));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_body) instanceof CardPackageTabFragment);
    }

    /**
     * After logIn, the logged-in header replaces the unlogged one and shows the phone number. The
     * settings entry forwards that same number as telphone.
     */
    @Test
    public void loggedInCentreShowsThePhoneAndOpensSettings() {
        logIn("13800000001");
        View me = tab(R.id.ll_main_person_center).findViewById(R.id.main_body);
        assertEquals(View.VISIBLE, me.findViewById(R.id.ll_top_person_login).getVisibility());
        assertEquals(View.GONE, me.findViewById(R.id.rl_top_person_unlogin).getVisibility());
        assertEquals("13800000001", ((TextView) me.findViewById(R.id.tv_username_certification_person_center)).getText().toString());
        assertEquals(MessageCenterActivity.class.getName(), screen(click(me, R.id.ll_myperson_center_message)));
        Intent setting = click(me, R.id.ll_myperson_center_setting);
        assertEquals(PersonSettingActivity.class.getName(), screen(setting));
        assertEquals("13800000001", setting.getStringExtra("telphone"));
    }

    /**
     * With a phone set, settings show the version, the user and a change label. The user entry
     * only shows a toast.
     */
    @Test
    public void settingsShowTheAccountAndOpenTheResetFlowInItsMode() {
        logIn("13800000001");
        PersonSettingActivity settings = settings("13800000001");
        View v = settings.getWindow().getDecorView();
        assertEquals("1.0.0", text(settings, R.id.persion_version_code_tv));
        assertEquals("13800000001", text(settings, R.id.user_tv));
        assertEquals("修改", text(settings, R.id.ll_bindphone_person_setting_staues_tv));
        assertNull(click(v, R.id.ll_user_person_setting));
        assertEquals("功能研发中", ShadowToast.getTextOfLatestToast());

        Intent change = click(v, R.id.ll_changepwd_person_setting);
        assertEquals(WiResetUserTelPhoneActivity.class.getName(), screen(change));
        // The reset screen runs in a mode chosen by this string extra: 2 for changing the
        // password, 4 for binding a phone below.
        assertEquals("2", change.getStringExtra("password"));
        // Starting the reset flow also finishes settings.
        assertTrue(settings.isFinishing());
        // A fresh settings screen is built because the first one finished after the
        // change-password click.
        Intent bind = click(settings("13800000001").getWindow().getDecorView(), R.id.ll_bindphone_person_setting);
        assertEquals("4", bind.getStringExtra("password"));
    }

    @Test
    public void helpOpensTheHelpPage() {
        Intent help = click(settings("").getWindow().getDecorView(), R.id.ll_iphone_person_bangzhu);
        assertEquals(HotSpotNewsActivity.class.getName(), screen(help));
        // The help URL contains the test server's port, so the expected value is built from
        // server().port() instead of a fixed number.
        assertEquals("http://127.0.0.1:" + server().port() + "/fwpt/AppMp/help/index.html", help.getStringExtra("url"));
    }

    @Test
    public void aboutChecksTheVersion() {
        PersonSettingActivity settings = settings("");
        click(settings.getWindow().getDecorView(), R.id.ll_about_personsetting);
        // The popup is read only after awaitMain sees that CheckVersionOpeation has created one,
        // with a 10_000 limit on the wait.
        awaitMain(() -> CheckVersionOpeation.getInstance().getPopupWindow() != null, 10_000);
        View popup = CheckVersionOpeation.getInstance().getPopupWindow().getContentView();
        assertEquals("V1.0.1", ((TextView) popup.findViewById(R.id.tv_update_version)).getText().toString());
    }

    /**
     * Logging in sets the push alias to the phone number. Logout shows a toast, stops push, clears
     * the alias, user id and stored personal menu, starts MainActivity and finishes settings.
     */
    @Test
    public void logoutForgetsTheUserAndStopsPush() {
        logIn("13800000001");
        assertEquals("13800000001", JPushInterface.getAlias());
        PersonSettingActivity settings = settings("13800000001");
        Intent next = click(settings.getWindow().getDecorView(), R.id.tv_logout_person_setting);
        assertEquals("帐号已退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(JPushInterface.isPushStopped(settings));
        assertNull(JPushInterface.getAlias());
        assertTrue(TextUtils.isEmpty(SharedPreferencesUtils.getUserId()));
        assertNull(SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.PERSION_FILE_KEY));
        assertEquals(MainActivity.class.getName(), screen(next));
        assertTrue(settings.isFinishing());
        // A newly built MainActivity reads the now empty login, so the centre shows the unlogged
        // header again.
        View me = tab(R.id.ll_main_person_center).findViewById(R.id.main_body);
        assertEquals(View.VISIBLE, me.findViewById(R.id.rl_top_person_unlogin).getVisibility());
    }
}
