package com.priteria.communitycollection.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.control.CheckVersionOpeation1;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.SerachActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.view.zxing.CaptureActivity;
import com.priteria.communitycollection.view.zxing.encoding.EncodingUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the home tests, with the steps they share: open the main screen and its tabs, tap tiles,
 * pick areas, make QR pictures.
 */
public abstract class Screens extends AppTest {

    /** MainActivity as the app opens it, on the home tab (its permissions granted before). */
    static MainActivity main() {
        return mainScreen().get();
    }

    /** The controller of main(), to take the screen through its lifecycle. */
    static ActivityController<MainActivity> mainScreen() {
        server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The start-up version popup comes first, so that it is never taken for a later popup.
        awaitMain(() -> CheckVersionOpeation1.getInstance().getPopupWindow() != null, 10_000);
        forgetStarted();
        return main;
    }

    /** Forgets the screens started so far (the login screen's, for one). */
    static void forgetStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** MainActivity switched to the tab of the given bottom-bar view. */
    static MainActivity tab(int tabId) {
        MainActivity main = main();
        main.findViewById(tabId).performClick();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tile with this name in a grid of menu tiles, as the finger would. */
    static void tap(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((SerachBean) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /**
     * Taps a personal service on the service tab, through "更多服务" when the tab does not show it;
     * returns MainActivity, from which the menu actions start their screens.
     */
    static MainActivity service(String name) {
        MainActivity main = tab(R.id.ll_community_service);
        AdapterView<?> grid = main.findViewById(R.id.persion_company_activity_gv1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((SerachBean) grid.getAdapter().getItem(i)).getName())) {
                tap(grid, name);
                return main;
            }
        }
        tap(grid, "更多服务");
        SerachActivity more = Robolectric.buildActivity(SerachActivity.class, next(main)).setup().get();
        tap(more.findViewById(R.id.serach_myGridview), name);
        return main;
    }

    /** The next screen started from this one (null when none). */
    static Intent next(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static String screen(Intent intent) {
        assertNotNull("no screen started", intent);
        return intent.getComponent().getClassName();
    }

    /** Picks an area in the area popup the menu action shows. */
    static void pickArea(int index) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no area popup", popup);
        ListView list = popup.getContentView().findViewById(R.id.lv_login_select_);
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** Logs the company user of users.json in through the login screen with the company box ticked. */
    static void logInCompany() {
        server();
        WiLoginActivity login = Robolectric.buildActivity(WiLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkbox_login_qiye)).setChecked(true);
        ((EditText) login.findViewById(R.id.username_edit)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_edit)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        awaitMain(() -> SharedPreferencesUtils.getUserId() != null, 10_000);
    }

    /** Puts a QR code of this text before the camera stand-in (cleared by clearCamera). */
    static void cameraSees(String text) throws IOException {
        Bitmap qr = EncodingUtils.createQRCode(text, 400, 400, null);
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty(CaptureActivity.PROP_PICTURE, file.getPath());
    }

    static void clearCamera() {
        System.clearProperty(CaptureActivity.PROP_PICTURE);
    }
}
