/*
 * Drives the door-plate photo flow. A logged-in user opens LmpzActivity and scans a QR code
 * through CaptureActivity. A door or room code leads straight to LMPTakePhotoActivity, while a
 * building code goes through JzwAddressActivity's building list first. Each test uploads photos,
 * checks the stored housing record, then rescans the same target and expects the "already
 * photographed" alert. The helpers share one pattern: act, then poll the main looper with
 * awaitMain for up to 10 seconds until the asynchronous reply appears.
 */
package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.JzwAddressActivity;
import com.priteria.communitycollection.ui.LMPTakePhotoActivity;
import com.priteria.communitycollection.ui.LmpzActivity;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Door-plate install photos: door or room QR, building QR, already photographed. */
public class InstallPhotoTest extends HousingSteps {

    private static LmpzActivity openScanner() {
        logInToArea("13800000007", 0);
        return open(LmpzActivity.class, new Intent());
    }

    /**
     * Taps the scan button and passes the code back as the "result" extra. It then asserts that
     * the intent returned by answer was aimed at CaptureActivity, so a wrong button fails here
     * rather than later.
     */
    private static void scan(Activity screen, int button, String code) throws Exception {
        click(screen, button);
        Intent camera = answer(screen, Activity.RESULT_OK, new Intent().putExtra("result", code));
        assertEquals(CaptureActivity.class.getName(), camera.getComponent().getClassName());
    }

    /**
     * Waits until the screen has queued a start request before reading it with next, since the
     * next screen opens only after an asynchronous lookup.
     */
    private static <T extends Activity> T awaitNext(Activity from, Class<T> type) {
        awaitMain(() -> shadowOf(from).peekNextStartedActivity() != null, 10_000);
        return next(from, type);
    }

    private static String alreadyTaken() {
        // Polls for a showing AlertDialog and returns its message text from android.R.id.message;
        // the room and building tests expect the same text.
        awaitMain(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), 10_000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void roomCodeTakesOnePhotoOnce() throws Exception {
        LmpzActivity lmpz = openScanner();
        // A code carrying only jzwid is rejected by the door-plate button, and an unknown mpid
        // gives the no-address toast, before a valid code is tried.
        scan(lmpz, R.id.activity_lmpz_mhpsm_ll, "http://h/fwpt/ewm?jzwid=JZW004");
        awaitToast("二维码不正确，请扫正确二维码！");
        scan(lmpz, R.id.activity_lmpz_mhpsm_ll, "http://h/fwpt/ewm?mpid=MP099");
        awaitToast("没有该地址");

        String code = "http://h/fwpt/ewm?mpid=MP026&jzwid=JZW004&fjid=FJ0038&dh=1&dyh=1";
        scan(lmpz, R.id.activity_lmpz_mhpsm_ll, code);
        LMPTakePhotoActivity take = awaitNext(lmpz, LMPTakePhotoActivity.class);
        assertEquals("武昌区中南路1号1栋1单元201室", ((TextView) take.findViewById(R.id.tv_aricraft_brand_name)).getText().toString());
        // The second photo slot is hidden for a room code, so this screen takes a single photo.
        assertEquals(View.GONE, take.findViewById(R.id.activity_lmp_take_photo_2_rl).getVisibility());
        // Cancelling the first camera result leaves no picture, so the commit button answers with
        // a toast instead of uploading.
        answer(take, Activity.RESULT_CANCELED, null);
        click(take, R.id.activity_lmp_take_photo_commit_btn);
        awaitToast("没图片上传");
        click(take, R.id.activity_lmp_take_photo_1_rl);
        answer(take, Activity.RESULT_OK, picked(jpg("door")));
        click(take, R.id.activity_lmp_take_photo_commit_btn);
        awaitToast("上传成功");
        // Exactly one photo must land in the room's zp array.
        assertEquals(1, housing().room("中南路1号1栋1单元201室").getJSONArray("zp").size());

        // Rescanning the same code after the upload must stop at the alert instead of opening the
        // photo screen again.
        scan(lmpz, R.id.activity_lmpz_mhpsm_ll, code);
        assertEquals("此门牌已拍照，无需进行拍照！", alreadyTaken());
    }

    @Test
    public void buildingCodeListsTheBuildingsOfThePlate() throws Exception {
        LmpzActivity lmpz = openScanner();
        // The building button is given the %2B form of the URL, and plate MP026 yields two
        // buildings.
        scan(lmpz, R.id.activity_lmpz_jzwsm_ll, "http://h/fwpt/ewm%2Bmpid=MP026");
        JzwAddressActivity address = awaitNext(lmpz, JzwAddressActivity.class);
        ListView buildings = address.findViewById(R.id.activity_jzw_address_lv);
        awaitMain(() -> buildings.getAdapter() != null, 10_000);
        assertEquals("详址：武昌区中南路1号", ((TextView) address.findViewById(R.id.activity_jzw_address_ad_tv)).getText().toString());
        assertEquals(2, buildings.getAdapter().getCount());

        // Position 1 picks the second building. After uploadThree, the record at index 4 of
        // buildings must carry latitude wd 30.5928.
        buildings.performItemClick(null, 1, 1);
        LMPTakePhotoActivity take = awaitNext(address, LMPTakePhotoActivity.class);
        assertEquals("楼牌拍照", ((TextView) take.findViewById(R.id.activity_lmp_take_photo_title_tv)).getText().toString());
        uploadThree(take);
        assertEquals(30.5928, housing().buildings.get(4).getDoubleValue("wd"), 1e-9);

        buildings.performItemClick(null, 1, 1);
        assertEquals("此门牌已拍照，无需进行拍照！", alreadyTaken());
    }
}
