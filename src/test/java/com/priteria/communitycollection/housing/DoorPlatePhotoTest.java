/*
 * Exercises `LMPHouseActivity`'s door-plate and building lists: pull-down and pull-up paging, the
 * search popup, and the per-row photo popup. A popup action opens `LMPTakePhotoActivity` for a
 * result. `takeThree` uploads three photos there and hands the result back to the host, after
 * which the server state read through `housing()` and the reloaded list are checked. Rows are read
 * from the adapter wrapped inside the list's header adapter, so index i is data row i with no
 * header offset.
 */
package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.JzwModel;
import com.priteria.communitycollection.bean.MpModel;
import com.priteria.communitycollection.photo.ui.LookPhotoActivity;
import com.priteria.communitycollection.ui.LMPHouseActivity;
import com.priteria.communitycollection.ui.LMPTakePhotoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Door plates, buildings, their photo upload, the photo viewer. */
public class DoorPlatePhotoTest extends HousingSteps {

    /**
     * Logs in the account used for house work in area 0 before the screen starts, since the screen
     * reads the login while it is set up.
     */
    private static LMPHouseActivity openHost(Intent intent) {
        logInToArea("13800000004", 0);
        return open(LMPHouseActivity.class, intent);
    }

    /**
     * The list's adapter is a `HeaderViewListAdapter` around the data adapter. Reading the wrapped
     * one skips the header row.
     */
    private static Object row(PullToRefreshListView list, int i) {
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getItem(i);
    }

    private static int count(PullToRefreshListView list) {
        return ((HeaderViewListAdapter) list.getRefreshableView().getAdapter()).getWrappedAdapter().getCount();
    }

    /** Taps the row's photo dot; the popup shows once the photos came. */
    private static View photosOf(PullToRefreshListView list, int i) {
        // The row view is built straight from the adapter with no convert view, so rows not laid
        // out on screen can still be tapped. The dot fetches the row's photos, and the popup
        // appears once they arrive, within 10 s.
        ListView lv = list.getRefreshableView();
        ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getView(i, null, lv)
                .findViewById(R.id.aricraftlist_click).performClick();
        awaitMain(() -> popupWindow() != null && popupWindow().isShowing(), 10_000);
        return popup();
    }

    /** The photo screen the popup opened: three photos, then its result back to the list. */
    private static LMPTakePhotoActivity takeThree(Activity host) throws Exception {
        // Taking the result intent consumes it, so a later call sees the next one.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Opening the photo screen with the original intent passes the host's extras on to it.
        LMPTakePhotoActivity take = open(LMPTakePhotoActivity.class, started.intent);
        uploadThree(take);
        // Delivers the photo screen's result code and intent to the host under the original
        // request code, as the system would on return.
        deliver(host, started.requestCode, shadowOf(take).getResultCode(), shadowOf(take).getResultIntent());
        return take;
    }

    @Test
    public void doorPlatesLoadOnPullPageSearchAndLeadToTheirBuildings() {
        logInToArea("13800000004", 0);
        // The controller is kept so that the host can be destroyed later, after it finishes.
        ActivityController<LMPHouseActivity> shown = Robolectric.buildActivity(LMPHouseActivity.class,
                new Intent().putExtra("activityTag", 1)).setup();
        LMPHouseActivity host = shown.get();
        PullToRefreshListView plates = host.findViewById(R.id.frament_lmp_lv);
        assertEquals(0, count(plates));
        plates.pullDown();
        // The first pull-down loads a page of 20 rows. `settle` then lets the refresh indicator
        // end before the next pull.
        awaitMain(() -> count(plates) == 20, 10_000);
        settle();
        plates.pullUp();
        // The pull-up appends the last 2 plates: 20 + 2 = 22.
        awaitMain(() -> count(plates) == 22, 10_000);

        host.findViewById(R.id.fragment_lmp_serch_ll).performClick();
        View dialog = popup();
        // With both fields empty the search is refused and the popup stays open.
        dialog.findViewById(R.id.mlp_select_btn).performClick();
        assertTrue("one of street and number is needed", popupWindow().isShowing());
        ((EditText) dialog.findViewById(R.id.mlp_mph_et)).setText("8");
        dialog.findViewById(R.id.mlp_select_btn).performClick();
        awaitMain(() -> count(plates) == 1, 10_000);
        assertEquals("江岸区胜利街8号", ((MpModel) row(plates, 0)).getMp());

        View photos = photosOf(plates, 0);
        assertEquals("江岸区胜利街8号", ((TextView) photos.findViewById(R.id.fragment_lmp_popwindow_address_tv)).getText().toString());
        assertEquals(View.INVISIBLE, photos.findViewById(R.id.fragment_lmp_popwindow_zcm_iv).getVisibility());
        // The look icon finishes this host and starts a new `LMPHouseActivity` for that plate's
        // buildings.
        photos.findViewById(R.id.fragment_lmp_popwindow_look_iv).performClick();
        assertTrue(host.isFinishing());

        LMPHouseActivity buildingsOfPlate = next(host, LMPHouseActivity.class);
        // the finished screen is destroyed after the new one is up
        shown.pause().stop().destroy();
        PullToRefreshListView buildings = buildingsOfPlate.findViewById(R.id.frament_house_lv);
        // The new screen loads the plate's two buildings on its own, with no pull.
        awaitMain(() -> count(buildings) == 2, 10_000);
        assertEquals("江岸区胜利街8号2栋", ((JzwModel) row(buildings, 1)).getJzw());
    }

    @Test
    public void doorPlateTakesThreePhotosAndShowsThemAfterwards() throws Exception {
        LMPHouseActivity host = openHost(new Intent().putExtra("activityTag", 1));
        PullToRefreshListView plates = host.findViewById(R.id.frament_lmp_lv);
        plates.pullDown();
        awaitMain(() -> count(plates) == 20, 10_000);
        // Row 7's front-photo icon starts the photo screen for a result.
        photosOf(plates, 7).findViewById(R.id.fragment_lmp_popwindow_zm_iv).performClick();

        LMPTakePhotoActivity take = takeThree(host);
        assertEquals("门牌拍照", ((TextView) take.findViewById(R.id.activity_lmp_take_photo_title_tv)).getText().toString());
        assertEquals(3, housing().plates.get(7).getJSONArray("zp").size());
        // After the result the list reloads to its first page of 20.
        awaitMain(() -> count(plates) == 20, 10_000);

        // plate 6 holds only a front photo: its side doors stay hidden
        housing().plates.get(6).put("zp", new JSONArray(housing().plates.get(7).getJSONArray("zp").subList(0, 1)));
        View front = photosOf(plates, 6);
        assertEquals(View.INVISIBLE, front.findViewById(R.id.fragment_lmp_popwindow_zcm_iv).getVisibility());
        assertEquals(View.INVISIBLE, front.findViewById(R.id.fragment_lmp_popwindow_ycm_iv).getVisibility());
        // Dismissing lets the next `popupWindow()` refer to the popup opened next.
        popupWindow().dismiss();

        // Plate 7's left-door icon opens the viewer at the second of its three photos.
        photosOf(plates, 7).findViewById(R.id.fragment_lmp_popwindow_zcm_iv).performClick();
        LookPhotoActivity viewer = next(host, LookPhotoActivity.class);
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.activity_look_photo_indicator_tv)).getText().toString());
    }

    @Test
    public void buildingsOfAllAreasTakePhotosWithTheirPosition() throws Exception {
        LMPHouseActivity host = openHost(new Intent().putExtra("activityTag", 1));
        PullToRefreshListView buildings = host.findViewById(R.id.frament_house_lv);
        buildings.pullDown();
        // Without a plate, the buildings of every area load: five rows, the last in another
        // district.
        awaitMain(() -> count(buildings) == 5, 10_000);
        assertEquals("武昌区中南路1号2栋", ((JzwModel) row(buildings, 4)).getJzw());

        View photos = photosOf(buildings, 0);
        // The building popup has no look icon at all (GONE, not INVISIBLE).
        assertEquals(View.GONE, photos.findViewById(R.id.fragment_lmp_popwindow_look_iv).getVisibility());
        photos.findViewById(R.id.fragment_lmp_popwindow_zm_iv).performClick();
        LMPTakePhotoActivity take = takeThree(host);
        String label = ((TextView) take.findViewById(R.id.tv_aricraft_brand_name)).getText().toString();
        // The photo label carries the position that is later stored on the building as `jd` and
        // `wd`.
        assertTrue(label, label.contains("经度：114.3055") && label.contains("纬度：30.5928"));
        JSONObject building = housing().buildings.get(0);
        assertEquals(3, building.getJSONArray("zp").size());
        assertEquals(114.3055, building.getDoubleValue("jd"), 1e-9);
        assertEquals(30.5928, building.getDoubleValue("wd"), 1e-9);
    }
}
