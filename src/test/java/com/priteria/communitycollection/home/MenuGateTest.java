/*
 * Checks the gates a menu tap passes before its target opens, using the Screens helpers to log in,
 * tap a named tile and read the next started screen. A logged-in citizen reaches the target, and a
 * visit log reaches the backend, whose reply is passed on to listeners. A logged-out tap opens
 * login. Company users and company tiles only get a toast, a user without real-name registration
 * is sent to authentication, and an area service waits for an area to be picked before opening its
 * page.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.BraceletActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.TUserCompanyH5Activity;
import com.priteria.communitycollection.ui.WiLoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/** The gates every menu action passes (login, user type, real name, area popup) and the visit log. */
public class MenuGateTest extends Screens {

    /**
     * Home-tab shortcut grid of the given main screen.
     */
    static AdapterView<?> homeGrid(MainActivity main) {
        return main.findViewById(R.id.main_pager_menu_cgv);
    }

    @Test
    public void tileSendsVisitLogAndItsReplyReachesListeners() {
        logIn("13800000001");
        // Registered before the tap so a reply delivered during it is captured.
        List<WiMessage> replies = listen(268443682);
        MainActivity main = main();
        // Counted before the tap so the later assertion proves exactly one new visit.
        int before = server().menu.visits.size();

        tap(homeGrid(main), "黄手环服务");
        assertEquals(BraceletActivity.class.getName(), screen(next(main)));
        awaitMain(() -> !replies.isEmpty(), 10_000);

        assertEquals(0, replies.get(0).getStatus());
        List<JSONObject> visits = server().menu.visits;
        JSONObject visit = visits.get(visits.size() - 1);
        assertEquals(before + 1, visits.size());
        assertEquals("黄手环服务", visit.getString("visitModel"));
        // The visit carries the user's id and phone number, the app version, the device model and
        // the coordinates.
        assertEquals("u1001", visit.getString("userId"));
        assertEquals("13800000001", visit.getString("userName"));
        assertEquals("1.0.0", visit.getString("AppVersion"));
        assertEquals(Build.MODEL, visit.getString("MobileBrand"));
        assertEquals("114.3055", visit.getString("longitude"));
        assertEquals("30.5928", visit.getString("lay"));
    }

    @Test
    public void loggedOutTileOpensLogin() {
        MainActivity main = main();
        tap(homeGrid(main), "同名查询");
        assertEquals(WiLoginActivity.class.getName(), screen(next(main)));
    }

    @Test
    public void tileOnNewMainOpensLoginFromIt() {
        // The earlier main screen is taken through pause, stop and destroy, so the tap happens on
        // a main built fresh by main().
        mainScreen().pause().stop().destroy();
        MainActivity main = main();
        // Robolectric keeps one list of started screens for all activities: a monitor sees the starter
        List<Context> from = new ArrayList<>();
        ShadowInstrumentation.getInstrumentation().addMonitor(new Instrumentation.ActivityMonitor() {
            @Override
            public Instrumentation.ActivityResult onStartActivity(Context who, Intent intent, Bundle options) {
                from.add(who);
                // Returning null lets the start go ahead unchanged; the monitor only records which
                // context started it.
                return null;
            }
        });
        tap(homeGrid(main), "同名查询");
        assertEquals(WiLoginActivity.class.getName(), screen(next(main)));
        // The login must be started by the new main, not by the destroyed one.
        assertEquals(Arrays.asList(main), from);
    }

    @Test
    public void companyUserIsToldNotOpen() {
        logInCompany();
        MainActivity main = main();
        tap(homeGrid(main), "黄手环服务");
        assertEquals("功能暂未开放...", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void userWithoutRealNameIsSentToAuthentication() {
        logIn("13800000002");
        MainActivity main = main();
        // Counted before the tap so only a new registration visit ends the wait.
        int before = server().menu.visitsOf("实名登记").size();
        tap(homeGrid(main), "同名查询");
        assertEquals("请先进行实名登记", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class.getName(), screen(next(main)));
        awaitMain(() -> server().menu.visitsOf("实名登记").size() > before, 10_000);
    }

    @Test
    public void areaActionAsksForTheAreaFirst() {
        logIn("13800000004");
        MainActivity main = service("一标三实");
        assertNull(next(main));
        // Nothing starts until an area is picked; picking area 1 opens the page and stores 1 in
        // MemoryCache under xiaqu.
        pickArea(1);
        Intent h5 = next(main);
        assertEquals(TUserCompanyH5Activity.class.getName(), screen(h5));
        assertEquals(2, h5.getIntExtra("saomiao", 0));
        // The page gets saomiao 2 and no url extra.
        assertNull(h5.getStringExtra("url"));
        assertEquals(1, MemoryCache.getInstance().getValue("xiaqu"));
    }

    @Test
    public void companyTilesOnlyToast() {
        MainActivity main = tab(R.id.ll_community_service);
        // The service tab is opened without logging in, and a company tile still only toasts.
        tap(main.findViewById(R.id.persion_company_activity_gv2), "企业招聘");
        assertEquals("暂未开发，请等待...", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }
}
