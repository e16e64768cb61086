/*
 * Checks where each personal service leads once its gates are passed, using service() to tap a
 * named service and next() to read the started screen. The query services all open
 * HomonymQueryH5Activity with their own title and a page under PAGES. Other services open their
 * own screens, one only toasts, and the more-services tile lists the remaining services in
 * SerachActivity.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.HjzmdyActivity;
import com.priteria.communitycollection.ui.HomonymQueryH5Activity;
import com.priteria.communitycollection.ui.LmpzActivity;
import com.priteria.communitycollection.ui.LntegralEntranceH5Activity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.SerachActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Each personal service opens its screen (the gates are in MenuGateTest). */
public class MenuTargetsTest extends Screens {

    /**
     * Prefix shared by every query page URL asserted below.
     */
    private static final String PAGES = "http://service.example/fwpt/fwpt/AppMp/";

    private static void assertQueryPage(Intent intent, String title, String page) {
        assertEquals(HomonymQueryH5Activity.class.getName(), screen(intent));
        assertEquals(title, intent.getStringExtra("title"));
        // Each URL ends with openId=APP and an empty sfzh parameter.
        assertEquals(PAGES + page + "?openId=APP&sfzh=", intent.getStringExtra("url"));
    }

    @Test
    public void homonymQueryOpensItsPage() {
        logIn("13800000001");
        MainActivity main = service("同名查询");
        assertQueryPage(next(main), "同名查询", "bmfw_tmcx.jsp");
    }

    @Test
    public void progressQueriesOpenTheirPages() {
        logIn("13800000001");
        MainActivity main = service("居住证办理进度");
        assertQueryPage(next(main), "居住证办理进度查询", "bmfw_jzzbl.jsp");
        // activty_tag 1 builds the personal services list directly, which reaches progress queries
        // that are not on the first grid.
        SerachActivity more = Robolectric.buildActivity(SerachActivity.class,
                new Intent().putExtra("activty_tag", 1)).setup().get();
        AdapterView<?> grid = more.findViewById(R.id.serach_myGridview);
        tap(grid, "身份证办理进度");
        // The titles add a suffix the tile names lack, so the title extra is not simply the tapped
        // name.
        assertQueryPage(next(main), "身份证办理进度查询", "bmfw_sfzbl.jsp");
        tap(grid, "夫妻投靠落户办理进度");
        assertQueryPage(next(main), "夫妻投靠办理进度查询", "bmfw_fqtk.jsp");
    }

    @Test
    public void lowSlowSmallOpensAircraft() {
        logIn("13800000001");
        assertEquals(AerocraftMainActivity.class.getName(), screen(next(service("低慢小管理"))));
    }

    @Test
    public void pointsSettlementOpensItsPage() {
        logIn("13800000001");
        Intent intent = next(service("积分入户"));
        assertEquals(LntegralEntranceH5Activity.class.getName(), screen(intent));
        assertEquals("积分入户", intent.getStringExtra("title"));
    }

    @Test
    public void migrantRegistrationIsNotOpenYet() {
        logIn("13800000001");
        MainActivity main = service("流动人口登记");
        assertEquals("暂未开发，请等待...", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void householdCertificateOpens() {
        logIn("13800000001");
        assertEquals(HjzmdyActivity.class.getName(), screen(next(service("户籍打印证明"))));
    }

    @Test
    public void plateInstallPhotosOpenForLevelSeven() {
        // This user's level is the one whose service list includes the plate installation photo
        // service.
        logIn("13800000007");
        assertEquals(LmpzActivity.class.getName(), screen(next(service("门牌安装拍照"))));
    }

    @Test
    public void moreServicesListsTheRest() {
        logIn("13800000004");
        MainActivity main = tab(R.id.ll_community_service);
        tap(main.findViewById(R.id.persion_company_activity_gv1), "更多服务");
        Intent intent = next(main);
        assertEquals(SerachActivity.class.getName(), screen(intent));
        // Tag 1 selects SerachActivity's personal services mode, whose title is checked next.
        assertEquals(1, intent.getIntExtra("activty_tag", -1));
        SerachActivity more = Robolectric.buildActivity(SerachActivity.class, intent).setup().get();
        assertEquals("个人服务", ((TextView) more.findViewById(R.id.serach_activty_title_tv)).getText().toString());
        AdapterView<?> grid = more.findViewById(R.id.serach_myGridview);
        // Twelve remaining services; the last, at index 11, is checked by name.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals("房屋巡查", ((SerachBean) grid.getAdapter().getItem(11)).getName());
    }
}
