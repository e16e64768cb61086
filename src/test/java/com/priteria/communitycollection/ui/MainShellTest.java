/*
 * Checks the shell screen MainActivity: its bottom tabs, the unread badge, leaving with back, and
 * what it starts on launch. The tab test clicks each tab row in turn. It checks the fragment shown
 * in R.id.main_body and checks that only the clicked tab's label has the pressed colour. The
 * launch test checks the runtime permission request and the location stored in MemoryCache, and
 * counts JPush init calls with and without a stored user.
 */
package com.priteria.communitycollection.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.fragment.CardPackageTabFragment;
import com.priteria.communitycollection.fragment.CommunityServiceTabFragment;
import com.priteria.communitycollection.fragment.LocalInformationFragment;
import com.priteria.communitycollection.fragment.MainTabFragment;
import com.priteria.communitycollection.fragment.PersonalCenterTabFragment;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Tabs, exit and start services of MainActivity. */
public class MainShellTest extends AppTest {

    /**
     * server() runs before the build, so the screen starts against it.
     */
    private MainActivity start() {
        server();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity main) {
        // Fragment transactions commit later on the main looper, so the looper is run before the
        // container is read.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_body);
    }

    private static int colorOf(MainActivity main, int textId) {
        return ((TextView) main.findViewById(textId)).getCurrentTextColor();
    }

    @Test
    public void tabsSwapFragmentsAndRecolourTheirLabels() {
        MainActivity main = start();
        // The pressed and normal label colours come from resources, so the test does not depend on
        // their values.
        int pressed = main.getResources().getColor(R.color.main_tab_press_color);
        int normal = main.getResources().getColor(R.color.main_tab_nomal_color);
        assertTrue(shown(main) instanceof MainTabFragment);
        // At launch the main tab is shown and its label is already pressed.
        assertEquals(pressed, colorOf(main, R.id.tv_main_manipager));

        // Each row holds a clickable tab layout and its label. The row order matches the fragments
        // array, and the last row returns to the main tab.
        int[][] tabs = {
                {R.id.ll_main_local_info, R.id.tv_main_local_info},
                {R.id.ll_main_card_package, R.id.tv_main_card_package},
                {R.id.ll_community_service, R.id.tv_main_community_service},
                {R.id.ll_main_person_center, R.id.tv_main_person_center},
                {R.id.ll_main_mainpager, R.id.tv_main_manipager}};
        Class<?>[] fragments = {LocalInformationFragment.class, CardPackageTabFragment.class,
                CommunityServiceTabFragment.class, PersonalCenterTabFragment.class, MainTabFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i][0]).performClick();
            assertEquals(fragments[i], shown(main).getClass());
            for (int[] tab : tabs) {
                // tab == tabs[i] compares array references, so it is true only for the row just
                // clicked: that label is pressed and every other label is normal.
                assertEquals(tab == tabs[i] ? pressed : normal, colorOf(main, tab[1]));
            }
        }
    }

    @Test
    public void unreadBadgeShowsStoredCountAndHidesWithoutOne() {
        server();
        // The count is stored before the screen is built, so the badge reads it at creation.
        SharedPreferencesUtils.setMessagCount("3");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("3", ((TextView) main.findViewById(R.id.text_message_count)).getText().toString());

        // A count of "0" must hide the badge completely (GONE), not show "0".
        SharedPreferencesUtils.setMessagCount("0");
        MainActivity empty = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, empty.findViewById(R.id.text_message_count).getVisibility());
    }

    @Test
    public void backOnceToastsTwiceQuicklyFinishes() {
        MainActivity main = start();

        // The first back press only shows the toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // A second press right after the first finishes the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void startAsksPermissionsStoresLocationAndInitsPushForStoredUser() {
        MainActivity loggedOut = start();
        // Checks that these three permissions are among the last ones requested, so other
        // permissions may be asked for as well.
        assertTrue(Arrays.asList(shadowOf(loggedOut).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)));
        // LocationClient.start posts one fix to the main looper; idling delivers it, and the
        // screen stores it in MemoryCache.
        ShadowLooper.idleMainLooper();
        // LocationClient reports these coordinates when the stub.location.lat and
        // stub.location.lng system properties are unset.
        assertEquals(30.5928, (Double) MemoryCache.getInstance().getValue("latitude"), 1e-9);
        assertEquals(114.3055, (Double) MemoryCache.getInstance().getValue("longitude"), 1e-9);
        // Without a stored user, the launch does not initialise push.
        assertEquals(0, JPushInterface.getInitCount());

        logIn("13800000001");
        Robolectric.buildActivity(MainActivity.class).setup();
        // With a stored user, a new launch calls JPushInterface.init at least once.
        assertTrue(JPushInterface.getInitCount() > 0);
    }
}
