/*
 * Covers the house-patrol list (`FwxcListActivity`) and the standard-address H5 screen
 * (`TUserCompanyH5Activity`). List tests page, search, cancel a room and patrol it, checking rows
 * read from the wrapped adapter and room state read back through `housing().room(address)`. Patrol
 * runs list → resident H5 page → `FwxcSfzActivity`, where typed or OCR-filled ID numbers are
 * checked. The last test calls the page's "android" bridge methods through `js`, one after
 * another. It answers the activities they start with `answer`, and follows the page by its last
 * loaded URL or by a client that records every URL.
 */
package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SyfwModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.AutoCameraActivity;
import com.priteria.communitycollection.ui.FwxcListActivity;
import com.priteria.communitycollection.ui.FwxcSfzActivity;
import com.priteria.communitycollection.ui.TUserCompanyH5Activity;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** House patrol list, search, cancel and patrol; the standard-address page and its bridge. */
public class HousePatrolTest extends HousingSteps {

    /**
     * The OCR screen's reply shape: each field is an object holding a `value`. It is delivered
     * under the `idcardinfo` extra.
     */
    static final String IDCARD = "{\"Name\":{\"value\":\"赵六\"},\"Folk\":{\"value\":\"汉\"},\"Sex\":{\"value\":\"男\"},"
            + "\"Num\":{\"value\":\"420102199203031234\"},\"Addr\":{\"value\":\"武汉市江岸区胜利街8号\"}}";

    /**
     * Waits for the first page of 20 rooms, which every list test starts from.
     */
    private FwxcListActivity openList() {
        logInToArea("13800000004", 0);
        FwxcListActivity list = open(FwxcListActivity.class, new Intent().putExtra("activityTag", 1));
        awaitMain(() -> rows(list).size() == 20, 10_000);
        return list;
    }

    /**
     * Builds a fresh copy on each call, so the polling lambdas see the adapter's current rows.
     */
    private static List<SyfwModel> rows(Activity list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list(list, R.id.fwxc_lv).getAdapter();
        List<SyfwModel> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getWrappedAdapter().getCount(); i++) {
            rows.add((SyfwModel) adapter.getWrappedAdapter().getItem(i));
        }
        return rows;
    }

    /** Taps row i (the list's header is position 0) and returns the popup's two actions. */
    private static View tapRow(Activity list, int i) {
        ListView lv = list(list, R.id.fwxc_lv);
        // Position 0 is the header, so row i is at position i + 1.
        lv.performItemClick(lv.getChildAt(i + 1), i + 1, i + 1);
        return popup();
    }

    @Test
    public void listPagesUpAndSearchNeedsTheStreet() {
        FwxcListActivity list = openList();
        assertEquals("江岸区胜利街8号1栋1单元101室", rows(list).get(0).getXz());

        ((PullToRefreshListView) list.findViewById(R.id.fwxc_lv)).pullUp();
        // The pull-up appends the next 12 rooms: 20 + 12 = 32.
        awaitMain(() -> rows(list).size() == 32, 10_000);

        list.findViewById(R.id.fwxc_serch_ll).performClick();
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.address_ldh_et)).setText("2");
        ((EditText) dialog.findViewById(R.id.address_fjh_et)).setText("301");
        // Building and room number alone are refused, and the popup stays open.
        dialog.findViewById(R.id.mlp_select_btn).performClick();
        assertTrue("no street, no search", popupWindow().isShowing());
        ((EditText) dialog.findViewById(R.id.address_jlx_et)).setText("胜利街");
        dialog.findViewById(R.id.mlp_select_btn).performClick();
        // With the street added, the two matching rooms come back in unit order.
        awaitMain(() -> rows(list).size() == 2, 10_000);
        assertEquals("江岸区胜利街8号2栋1单元301室", rows(list).get(0).getXz());
        assertEquals("江岸区胜利街8号2栋2单元301室", rows(list).get(1).getXz());
    }

    @Test
    public void returningToASearchedListKeepsTheFilter() {
        FwxcListActivity list = openList();
        list.findViewById(R.id.fwxc_serch_ll).performClick();
        View dialog = popup();
        ((EditText) dialog.findViewById(R.id.address_jlx_et)).setText("胜利街");
        ((EditText) dialog.findViewById(R.id.address_ldh_et)).setText("2");
        ((EditText) dialog.findViewById(R.id.address_fjh_et)).setText("301");
        dialog.findViewById(R.id.mlp_select_btn).performClick();
        awaitMain(() -> rows(list).size() == 2, 10_000);

        List<WiMessage> replies = listen(268443705);
        // Simulates returning to the list. It is expected to reload once, with the filter it had,
        // so exactly one reply arrives and the two rows stay.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        awaitMain(() -> replies.size() == 1, 10_000);
        assertEquals(2, rows(list).size());
        assertEquals("江岸区胜利街8号2栋2单元301室", rows(list).get(1).getXz());
    }

    @Test
    public void cancellingAHouseTakesItOffTheList() {
        FwxcListActivity list = openList();
        SyfwModel first = rows(list).get(0);
        View actions = tapRow(list, 0);
        assertEquals(first.getXz(), ((TextView) actions.findViewById(R.id.tv_fwxz)).getText().toString());

        click(actions, R.id.btn_fwzx);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // Confirming in the dialog sends the cancellation.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitToast("房屋注销成功！");
        // The list refills to 20, and the cancelled room is no longer first.
        awaitMain(() -> rows(list).size() == 20 && !rows(list).get(0).getFjId().equals(first.getFjId()), 10_000);
        // The server marks a cancelled room with `xczt` "2".
        assertEquals("2", housing().room(first.getXz()).getString("xczt"));
    }

    @Test
    public void patrolNeedsTheIdNumberOfAResident() throws Exception {
        FwxcListActivity list = openList();
        SyfwModel room = rows(list).get(0);
        tapRow(list, 0).findViewById(R.id.btn_fwbd).performClick();

        TUserCompanyH5Activity page = next(list, TUserCompanyH5Activity.class);
        assertEquals("http://app.example/mf/shcjApp/weixin/jzr/jzr_list.html", loadedUrl(page));
        // The page passes the room id and the residents' masked ID numbers, comma-joined, which
        // finishes the page and opens the ID screen.
        js(page, "FwxcOcrOpen", room.getFjId(), masked("420102199203031234") + "," + masked("420102196505051118"));
        assertTrue(page.isFinishing());

        FwxcSfzActivity sfz = next(page, FwxcSfzActivity.class);
        EditText number = sfz.findViewById(R.id.et_sfz);
        assertEquals(room.getXz(), ((EditText) sfz.findViewById(R.id.et_address_fwxc)).getText().toString());
        // This number differs from both residents outside the hidden characters, so it is turned
        // away before any server check.
        number.setText("420102199203031235");
        click(sfz, R.id.btn_sumbit);
        awaitToast("请先采集该人实有人口信息！");
        // hidden digits differ: the page's list matches, the stand-in knows better
        number.setText("420102199299991234");
        click(sfz, R.id.btn_sumbit);
        awaitToast("该人员不是此房屋的实有人口");

        click(sfz, R.id.rl_sfz_ocr);
        // The OCR tap starts the camera screen for a result. A reply with code 200 fills the
        // number field from `IDCARD`.
        Intent ocr = answer(sfz, 200, new Intent().putExtra("idcardinfo", IDCARD));
        assertEquals(AutoCameraActivity.class.getName(), ocr.getComponent().getClassName());
        assertEquals("420102199203031234", number.getText().toString());
        // Counts toasts so far, to show the patrol's reply raises only one more.
        int toasts = ShadowToast.shownToastCount();
        click(sfz, R.id.btn_sumbit);
        awaitToast("房屋巡查成功！");
        assertTrue(sfz.isFinishing());
        // A patrolled room gets `xczt` "1" and the patrolling user's id.
        assertEquals("1", housing().room(room.getXz()).getString("xczt"));
        assertEquals("u1004", housing().room(room.getXz()).getString("userId"));
        // the stopped list leaves the patrol's reply to the ID screen, and reloads once on return
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
        awaitMain(() -> rows(list).size() == 20, 10_000);
    }

    @Test
    public void standardAddressPageGetsLoginAreaQrOcrAndTabs() throws Exception {
        logInToArea("13800000004", 1);
        // The page later returns this URL's query parameters through `getEwmUrl`.
        String qr = "http://h/fwpt/fwpt/wx/publicLogin.do?mpid=MP008&jzwid=JZW001&dh=1&dyh=1&fjid=FJ0001";
        TUserCompanyH5Activity page = open(TUserCompanyH5Activity.class,
                new Intent().putExtra("saomiao", 1).putExtra("url", qr));
        // `saomiao` 1 loads the standard-address list page.
        assertEquals("http://app.example/mf/shcjApp/weixin/bzdz/bzdz_list.html", loadedUrl(page));

        // The login data carries the chosen area's code as `expand1`, together with the user
        // level.
        JSONObject login = new JSONObject((String) js(page, "backpassLoginData"));
        assertEquals("420102002", login.getString("expand1"));
        assertEquals("4", login.getString("userLevel"));
        MemoryCache.getInstance().removeValue("xiaqu");
        // With no area in the cache, the bridge returns an empty string instead of JSON.
        assertEquals("no area chosen", "", js(page, "backpassLoginData"));
        JSONObject ewm = new JSONObject((String) js(page, "getEwmUrl"));
        assertEquals("MP008", ewm.getString("mpid"));
        assertEquals("FJ0001", ewm.getString("fjid"));

        // Setting a room shows the tab bar, and `getFjid` returns that room afterwards.
        js(page, "setDataAddressAndUserId", "FJ0002", "江岸区胜利街8号1栋1单元102室");
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_onclick_layout).getVisibility());
        assertEquals("FJ0002", new JSONObject((String) js(page, "getFjid")).getString("fj_id"));
        click(page, R.id.h5_danwei);
        assertEquals("http://app.example/mf/shcjApp/weixin/sydw/dwcy_list.html", loadedUrl(page));
        // The chosen tab's text takes the active color, and the other tabs the inactive one.
        assertEquals(Color.parseColor("#ff443a"), ((TextView) page.findViewById(R.id.h5_danwei_text)).getCurrentTextColor());
        assertEquals(Color.parseColor("#101010"), ((TextView) page.findViewById(R.id.h5_renkou_text)).getCurrentTextColor());
        click(page, R.id.h5_fangwu);
        // The house tab loads the local server's page, with the user id as its query.
        assertEquals("http://127.0.0.1:" + server().port() + "/fwpt/AppMp/theme_applet.html?u1004", loadedUrl(page));

        // the page switches the tab from its bridge thread
        FutureTask<Object> tab = new FutureTask<>(() -> js(page, "setTitleLayoutStyle", 1));
        new Thread(tab).start();
        tab.get();
        awaitMain(() -> loadedUrl(page).endsWith("/jzr/jzr_list.html"), 5_000);
        assertEquals(Color.parseColor("#ff443a"), ((TextView) page.findViewById(R.id.h5_renkou_text)).getCurrentTextColor());

        // the card data also goes to the page's QR code handler after it: every URL loaded is kept
        List<String> loaded = new ArrayList<>();
        WebView web = page.findViewById(R.id.webview_hot_spot_news);
        // The shadow then runs the client's callbacks on each load, so the replacing client below
        // sees every URL started, not just the last.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loaded.add(url);
            }
        });
        js(page, "ocrOpen");
        answer(page, 200, new Intent().putExtra("idcardinfo", IDCARD));
        awaitMain(() -> loaded.contains("javascript:getPersonData('赵六','汉','男','420102199203031234','武汉市江岸区胜利街8号')"), 5_000);

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "Camera";
        // Without this entry no activity resolves the capture intent.
        shadowOf(page.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        js(page, "getPhotoBase64");
        Uri photo = shadowOf(page).peekNextStartedActivityForResult().intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes a JPEG where the page expects the camera's output, named after the output URI's
        // last segment.
        jpg(new File(WiCacheTools.getAppAerocraftPath(), photo.getLastPathSegment()));
        answer(page, Activity.RESULT_OK, null);
        // `/9j/` is how base64 of a JPEG's first bytes begins, so the photo reached `getOcr`
        // encoded.
        awaitMain(() -> loadedUrl(page).startsWith("javascript:getOcr('/9j/"), 5_000);

        js(page, "getScanningEWM");
        assertEquals(CaptureActivity.class.getName(),
                answer(page, Activity.RESULT_OK, new Intent().putExtra("result", "mpid=MP009")).getComponent().getClassName());
        awaitMain(() -> loadedUrl(page).equals("javascript:getEWMData('mpid=MP009')"), 5_000);
        js(page, "finishThisActivity");
        // `finishThisActivity` closes the screen.
        assertTrue(page.isFinishing());
    }
}
