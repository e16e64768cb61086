/*
 * Checks the app shop screens against the server's shop data. ApkShopFragment fetches categories
 * and turns them into tabs backed by ApkShopLbFragment pages. Each page lists its category's apps
 * and hot apps, and its "more" links open ApkMoreActivity and IntallMoreActivity. host attaches a
 * fragment to a bare FragmentActivity. Tests may change server().shop, so restoreShop resets it
 * after each one. Replies arrive asynchronously and are awaited by polling the main looper.
 */
package com.priteria.communitycollection.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.fragment.ApkShopFragment;
import com.priteria.communitycollection.mult_down.view.MyProgress;
import com.priteria.communitycollection.ui.ApkDownLoadActivity;
import com.priteria.communitycollection.ui.ApkMoreActivity;
import com.priteria.communitycollection.ui.IntallMoreActivity;
import com.priteria.communitycollection.ui.fragment.ApkShopLbFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The shop's categories as tabs (8246), a category page (8244) and its "more" screens. */
public class ShopTest extends AppTest {

    @After
    public void restoreShop() {
        // Tests change categories and open on the shared shop data, so the reset keeps each test
        // independent of the one before.
        server().shop.reset();
    }

    /** ApkShopFragment has no host in the program: a plain FragmentActivity holds it. */
    static FragmentActivity host(Fragment fragment) {
        // Starts the backend server before the fragment sends its request.
        server();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists when host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    private static String titles(TabLayout tabs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Joins tab titles with commas, so three tabs give "A,B,C".
            sb.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        }
        return sb.toString();
    }

    @Test
    public void categoriesBecomeTabsSkippingIdOne() {
        FragmentActivity host = host(new ApkShopFragment());
        TabLayout tabs = host.findViewById(R.id.activity_apk_shop_tab);
        awaitMain(() -> tabs.getTabCount() > 0, 10_000);

        assertEquals("公安应用,便民服务,常用工具", titles(tabs));
        assertEquals(View.VISIBLE, host.findViewById(R.id.activity_apk_shop_rl).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.activity_apk_shop_empty_tv).getVisibility());
        ViewPager pager = host.findViewById(R.id.activity_apk_shop_vp);
        // instantiateItem returns the page at position 2, whose arguments carry the category id
        // "4" and its name as strings.
        ApkShopLbFragment page = (ApkShopLbFragment) pager.getAdapter().instantiateItem(pager, 2);
        assertEquals("4", page.getArguments().getString("ApkShopList"));
        assertEquals("常用工具", page.getArguments().getString("ApkShopListName"));
    }

    @Test
    public void noCategoriesShowEmptyTextAndAFailureShowsItsMessage() {
        // An empty category array must show the empty text and hide the tab area.
        server().shop.categories = new JSONArray();
        FragmentActivity host = host(new ApkShopFragment());
        View empty = host.findViewById(R.id.activity_apk_shop_empty_tv);
        awaitMain(() -> empty.getVisibility() == View.VISIBLE, 10_000);
        assertEquals(View.GONE, host.findViewById(R.id.activity_apk_shop_rl).getVisibility());

        // A fresh host sends a new request to the closed shop, and the failure message arrives as
        // a toast.
        server().shop.open = false;
        host(new ApkShopFragment());
        awaitMain(() -> "应用市场维护中，请稍后再试".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }

    @Test
    public void categoryPageListsAppsAndOpensItsMoreScreens() {
        FragmentActivity host = host(new ApkShopFragment());
        TabLayout tabs = host.findViewById(R.id.activity_apk_shop_tab);
        awaitMain(() -> tabs.getTabCount() == 3, 10_000);
        ViewPager pager = host.findViewById(R.id.activity_apk_shop_vp);

        // 公安应用's list: the apps of its 8244 reply
        ListView police = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView()
                .findViewById(R.id.fragment_apk_shop_lb_yylb_lv);
        awaitMain(() -> police.getAdapter().getCount() == 2, 10_000);
        // getView builds row 1 straight from the adapter, whether or not the list has laid it out.
        View row = police.getAdapter().getView(1, null, police);
        assertEquals("飞行器", ((TextView) row.findViewById(R.id.apk_name_tv)).getText().toString());
        assertEquals("无人机登记与飞行申报", ((TextView) row.findViewById(R.id.apk_info_tv)).getText().toString());

        tabs.getTabAt(2).select();
        // Selecting tab 2 and idling lets the pager create and load the third page.
        ShadowLooper.idleMainLooper();
        View page = ((Fragment) pager.getAdapter().instantiateItem(pager, 2)).getView();

        // hot apps: a tap names the app
        AdapterView<?> hot = page.findViewById(R.id.fragment_apk_shop_lb_zjrm_hsv);
        assertEquals(8, hot.getAdapter().getCount());
        // Position 2 of the eight hot apps.
        hot.performItemClick(null, 2, 2);
        assertEquals("黄手环", ShadowToast.getTextOfLatestToast());

        // hot apps "more": the grid of the category
        page.findViewById(R.id.fragment_apk_shop_lb_zjrm_more_ll).performClick();
        Intent more = shadowOf(host).getNextStartedActivity();
        assertEquals(ApkMoreActivity.class.getName(), more.getComponent().getClassName());
        // The "more" intent carries the category id as the int 4, matching the page's "4"
        // argument.
        assertEquals(4, more.getIntExtra("id", 0));
        // Builds the grid screen from the captured intent, so it sees the same extras.
        ApkMoreActivity grid = Robolectric.buildActivity(ApkMoreActivity.class, more).setup().get();
        assertEquals("常用工具", ((TextView) grid.findViewById(R.id.activity_apk_more_title_ll)).getText().toString());
        assertEquals(8, ((AdapterView<?>) grid.findViewById(R.id.activity_apk_more_gv)).getAdapter().getCount());

        // app list "more": the install list, whose "安装" opens the download manager
        page.findViewById(R.id.fragment_apk_shop_lb_yylb_more_ll).performClick();
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(IntallMoreActivity.class.getName(), install.getComponent().getClassName());
        IntallMoreActivity list = Robolectric.buildActivity(IntallMoreActivity.class, install).setup().get();
        assertEquals("常用工具", ((TextView) list.findViewById(R.id.activity_intall_more_title_ll)).getText().toString());
        ListView rows = list.findViewById(R.id.activity_intall_more_lv);
        assertEquals(4, rows.getAdapter().getCount());
        // getChildAt(1) needs the list to have laid out its rows. Tapping 安装 there must start
        // ApkDownLoadActivity.
        MyProgress button = rows.getChildAt(1).findViewById(R.id.down_pulsh_mpb);
        assertEquals("安装", button.getText());
        button.performClick();
        assertEquals(ApkDownLoadActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // the page's own list does the same
        ListView apps = page.findViewById(R.id.fragment_apk_shop_lb_yylb_lv);
        // The start request is recorded on the host, since the page's fragment lives in it.
        apps.getChildAt(0).findViewById(R.id.down_pulsh_mpb).performClick();
        assertEquals(ApkDownLoadActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pageOfACategoryTheServerNoLongerHasShowsItsMessage() {
        android.os.Bundle args = new android.os.Bundle();
        // Category id "9" is passed in directly; the page's load must end in the 没有该应用分类 toast.
        args.putString("ApkShopList", "9");
        args.putString("ApkShopListName", "已下架");
        host(ApkShopLbFragment.newInstance(args));
        awaitMain(() -> "没有该应用分类".equals(ShadowToast.getTextOfLatestToast()), 10_000);
    }
}
