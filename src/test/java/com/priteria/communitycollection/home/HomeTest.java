/*
 * Exercises MainActivity's home screen and its tabs through the Screens helpers. It covers the
 * banner timer and dot colours, the search box handing its query to SerachActivity, shortcut
 * editing through MenuEditActivity and its 1002 result, the password hint driven by password.txt,
 * and the card and service tabs. Results are read from the adapters behind the grids, and names()
 * turns each item into its SerachBean name. The phone number passed to logIn decides which
 * services appear: 13800000001 and 13800000004 get different lists. Timed steps advance
 * Robolectric's main looper clock instead of sleeping.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.ui.HomonymQueryH5Activity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MenuEditActivity;
import com.priteria.communitycollection.ui.SerachActivity;
import com.priteria.communitycollection.ui.WiResetUserTelPhoneActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Banner, search, shortcuts, password hint, card tab, service tab. */
public class HomeTest extends Screens {

    /**
     * Works for any grid whose adapter holds SerachBean items; another item type throws
     * ClassCastException, and a blank cell comes through as an empty string.
     */
    static List<String> names(AdapterView<?> grid) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.add(((SerachBean) grid.getAdapter().getItem(i)).getName());
        }
        return names;
    }

    /** The colour a banner dot shows in its current state. */
    private static int colour(View dot) {
        // getCurrent resolves the child drawable for the dot's present state, so an enabled and a
        // disabled dot yield their own colours.
        return ((GradientDrawable) dot.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void bannerAdvancesEveryThreeSeconds() {
        MainActivity main = main();
        ViewPager banner = main.findViewById(R.id.id_viewpager);
        LinearLayout dots = main.findViewById(R.id.id_dots);
        // Only the page's parity is checked, matching the two dots: page index mod 2 is the dot
        // that should be lit.
        assertEquals(0, banner.getCurrentItem() % 2);

        // Advancing the main looper by 3 s runs the banner's delayed step once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, banner.getCurrentItem() % 2);
        assertTrue(dots.getChildAt(1).isEnabled());
        assertFalse(dots.getChildAt(0).isEnabled());
        // Beyond the enabled flag, the two dots must also differ in drawn colour.
        assertNotEquals(colour(dots.getChildAt(0)), colour(dots.getChildAt(1)));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, banner.getCurrentItem() % 2);
        assertTrue(dots.getChildAt(0).isEnabled());

        // leaving the tab for a second and coming back: still one change every 3 s
        main.findViewById(R.id.ll_main_local_info).performClick();
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.findViewById(R.id.ll_main_mainpager).performClick();
        idle();
        // One second away plus two seconds back makes three, yet the page has not moved: coming
        // back restarts the 3 s period, so the change arrives one second later, three seconds
        // after returning.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, banner.getCurrentItem() % 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, banner.getCurrentItem() % 2);
    }

    @Test
    public void searchListsMatchingServicesOrAll() {
        logIn("13800000001");
        MainActivity main = main();
        EditText box = main.findViewById(R.id.et_main_pager_serach);
        // This query matches three progress services; the later query matches nothing, and the
        // result screen then lists all 19 services.
        box.setText("办理");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent intent = next(main);
        assertEquals(SerachActivity.class.getName(), screen(intent));
        // The box is emptied once the search has been sent.
        assertEquals("", box.getText().toString());

        // The captured Intent is replayed to build the result screen, so the extras set by the
        // home screen drive what it shows.
        SerachActivity found = Robolectric.buildActivity(SerachActivity.class, intent).setup().get();
        assertEquals("搜索结果", ((TextView) found.findViewById(R.id.serach_activty_title_tv)).getText().toString());
        AdapterView<?> grid = found.findViewById(R.id.serach_myGridview);
        assertEquals(Arrays.asList("居住证办理进度", "身份证办理进度", "夫妻投靠落户办理进度"), names(grid));
        tap(grid, "身份证办理进度");
        // The result screen's start is read through next(main), relying on Robolectric's shared
        // list of started screens.
        assertEquals(HomonymQueryH5Activity.class.getName(), screen(next(main)));

        box.setText("天气");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SerachActivity all = Robolectric.buildActivity(SerachActivity.class, next(main)).setup().get();
        assertEquals(19, all.<AdapterView<?>>findViewById(R.id.serach_myGridview).getAdapter().getCount());
    }

    @Test
    public void searchByUserWithoutAreasListsNothing() {
        logIn("13800000004");
        // Reads back the login record logIn stored, so one field can be rewritten and saved.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences(
                SharedPreferencesUtils.SHARE_PREFERENCE_FILE_KEY, 0).getString(SharedPreferencesUtils.LAST_LOGINRESULT, "");
        JSONObject record = JSON.parseObject(stored);
        // An empty zrq array under tModel leaves this user without areas, and the same query that
        // matched for 13800000001 then lists nothing.
        record.getJSONObject("tModel").put("zrq", new JSONArray());
        SharedPreferencesUtils.saveLoginRsult(record.toJSONString());
        MainActivity main = main();
        EditText box = main.findViewById(R.id.et_main_pager_serach);
        box.setText("办理");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        SerachActivity found = Robolectric.buildActivity(SerachActivity.class, next(main)).setup().get();
        assertEquals(0, found.<AdapterView<?>>findViewById(R.id.serach_myGridview).getAdapter().getCount());
    }

    @Test
    public void editedShortcutsAreSavedAndShownOnHome() {
        logIn("13800000001");
        MainActivity main = main();
        // Robolectric does not deliver activity results by itself, so the edit screen's result is
        // passed to main by hand further down.
        main.findViewById(R.id.main_pager_edit_menu).performClick();
        Intent intent = next(main);
        assertEquals(MenuEditActivity.class.getName(), screen(intent));

        MenuEditActivity edit = Robolectric.buildActivity(MenuEditActivity.class, intent).setup().get();
        // Taps toggle: the first grid removes a current shortcut and the other two add services,
        // giving the five names asserted at the end.
        tap(edit.findViewById(R.id.menu_edit_activity_gv), "黄手环服务");
        tap(edit.findViewById(R.id.menu_edit_activity_gv1), "户籍打印证明");
        tap(edit.findViewById(R.id.menu_edit_activity_gv2), "企业招聘");
        edit.findViewById(R.id.toobar_next_tv).performClick();
        assertTrue(edit.isFinishing());
        // 1002 is the result code the home screen acts on for saved shortcuts.
        assertEquals(1002, shadowOf(edit).getResultCode());

        // On that result main starts a new MainActivity and finishes itself, so a freshly built
        // main() shows the saved grid.
        shadowOf(main).receiveResult(intent, 1002, shadowOf(edit).getResultIntent());
        assertEquals(MainActivity.class.getName(), screen(next(main)));
        assertTrue(main.isFinishing());
        assertEquals(Arrays.asList("同名查询", "低慢小管理", "积分入户", "户籍打印证明", "企业招聘"),
                names(main().findViewById(R.id.main_pager_menu_cgv)));
    }

    @Test
    public void emptyShortcutsAreRefused() {
        logIn("13800000001");
        MainActivity main = main();
        main.findViewById(R.id.main_pager_edit_menu).performClick();
        MenuEditActivity edit = Robolectric.buildActivity(MenuEditActivity.class, next(main)).setup().get();
        AdapterView<?> shortcuts = edit.findViewById(R.id.menu_edit_activity_gv);
        // Tapping each current shortcut removes them all, leaving the list empty.
        for (String name : names(shortcuts)) {
            tap(shortcuts, name);
        }
        edit.findViewById(R.id.toobar_next_tv).performClick();
        assertEquals("快捷菜单不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        // The refused save leaves the original four shortcuts in place.
        assertEquals(4, names(main().findViewById(R.id.main_pager_menu_cgv)).size());
    }

    @Test
    public void serviceTappedWithoutStoredShortcutsBecomesTheShortcut() {
        logIn("13800000001");
        MainActivity main = main();
        // Clearing the main preferences file drops the stored shortcuts, so MenuEditActivity
        // toasts as it opens.
        SharedPreferencesUtils.logoutLogin(SharedPreferencesUtils.MAIN_FILE_KEY);
        main.findViewById(R.id.main_pager_edit_menu).performClick();
        MenuEditActivity edit = Robolectric.buildActivity(MenuEditActivity.class, next(main)).setup().get();
        assertEquals("没有快捷菜单", ShadowToast.getTextOfLatestToast());

        // With no stored shortcuts, a service tapped in the second grid becomes the only one.
        tap(edit.findViewById(R.id.menu_edit_activity_gv1), "户籍打印证明");
        edit.findViewById(R.id.toobar_next_tv).performClick();
        assertEquals(1002, shadowOf(edit).getResultCode());
        assertEquals(Arrays.asList("户籍打印证明"), names(main().findViewById(R.id.main_pager_menu_cgv)));
    }

    @Test
    public void passwordHintShowsForFlagZeroAndOpensTheResetFlow() {
        logIn("13800000001");
        // Without a stored flag the hint stays hidden; writing 0 under password in password.txt
        // makes it visible.
        assertEquals(View.GONE, main().findViewById(R.id.main_body_hint_tv).getVisibility());

        new SharedpreferenceUitl("password.txt", RuntimeEnvironment.getApplication()).write("password", "0");
        MainActivity main = main();
        View hint = main.findViewById(R.id.main_body_hint_tv);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        Intent intent = next(main);
        assertEquals(WiResetUserTelPhoneActivity.class.getName(), screen(intent));
        // The reset screen receives the string 3 under password, and main finishes behind it.
        assertEquals("3", intent.getStringExtra("password"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void cardTabListsTheCardAndToasts() {
        MainActivity main = tab(R.id.ll_main_card_package);
        ListView cards = main.findViewById(R.id.list_yxzj);
        // Two entries are listed; an item click and the add button each only toast, with texts
        // that differ by one character.
        assertEquals(2, cards.getAdapter().getCount());
        cards.performItemClick(cards.getAdapter().getView(1, null, cards), 1, 1);
        assertEquals("此功能暂未开放...", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.tv_addcard).performClick();
        assertEquals("此功能暂未开发...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void serviceTabFiltersByAreaLevel() {
        MainActivity main = tab(R.id.ll_community_service);
        // The citizen's first grid lists seven services and the more-services tile, followed by
        // four empty names, twelve cells in all.
        List<String> citizen = names(main.findViewById(R.id.persion_company_activity_gv1));
        assertEquals(Arrays.asList("黄手环服务", "同名查询", "低慢小管理", "积分入户", "流动人口登记", "居住证办理进度",
                "身份证办理进度", "更多服务", "", "", "", ""), citizen);
        assertEquals(14, names(main.findViewById(R.id.persion_company_activity_gv2)).size());

        // A user with a different area level gets extra services mixed into the list; only the
        // first eight names are checked.
        logIn("13800000004");
        List<String> police = names(tab(R.id.ll_community_service).findViewById(R.id.persion_company_activity_gv1));
        assertEquals(Arrays.asList("一标三实", "黄手环服务", "同名查询", "低慢小管理", "门楼牌拍照", "积分入户", "流动人口登记",
                "更多服务"), police.subList(0, 8));
        // Opening the service tab for the second user starts nothing from the first main.
        assertNull(next(main));
    }
}
