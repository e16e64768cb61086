package com.priteria.communitycollection.housing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.ui.LMPTakePhotoActivity;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stubserver.HousingRoutes;

/** Steps the housing tests share: log in to an area, open screens, answer pickers, read popups. */
abstract class HousingSteps extends AppTest {

    @Before
    public void seedHousing() {
        housing().reset();
    }

    static HousingRoutes housing() {
        return server().housing;
    }

    /** Logs the user in and picks an area the way the area dialog does. */
    static void logInToArea(String phone, int area) {
        logIn(phone);
        awaitMain(() -> phone.equals(SharedPreferencesUtils.getLoginResult().getTelPhone()), 10_000);
        MemoryCache.getInstance().setValue("xiaqu", area);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login screen's way on to the home screen is not this test's
        }
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the activity started last, with the intent it was given. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /**
     * Answers the screen the activity started for a result, as that screen would (by its request
     * code: the pickers' intents look alike).
     */
    static Intent answer(Activity from, int resultCode, Intent data) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        if (started.intent.equals(shadowOf(from).peekNextStartedActivity())) {
            shadowOf(from).getNextStartedActivity();
        }
        deliver(from, started.requestCode, resultCode, data);
        return started.intent;
    }

    static void deliver(Activity to, int requestCode, int resultCode, Intent data) throws Exception {
        Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onResult.setAccessible(true);
        onResult.invoke(to, requestCode, resultCode, data);
        ShadowLooper.idleMainLooper();
    }

    /** Taps a view; ButterKnife takes the next tap only after the main looper ran. */
    static void click(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(Activity a, int id) {
        click(a.getWindow().getDecorView(), id);
    }

    /** Front photo from the picker that opens at once, then left and right; three are needed. */
    static void uploadThree(LMPTakePhotoActivity take) throws Exception {
        answer(take, Activity.RESULT_OK, picked(jpg("front")));
        click(take, R.id.activity_lmp_take_photo_commit_btn);
        awaitToast("三张图片必须上传");
        click(take, R.id.activity_lmp_take_photo_2_rl);
        answer(take, Activity.RESULT_OK, picked(jpg("left")));
        click(take, R.id.activity_lmp_take_photo_3_rl);
        answer(take, Activity.RESULT_OK, picked(jpg("right")));
        click(take, R.id.activity_lmp_take_photo_commit_btn);
        awaitToast("上传成功");
        assertTrue(take.isFinishing());
    }

    /** What the photo picker returns for the photos chosen. */
    static Intent picked(String... paths) {
        return new Intent().putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(paths)));
    }

    static PopupWindow popupWindow() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static View popup() {
        return popupWindow().getContentView();
    }

    static void awaitToast(String text) {
        try {
            awaitMain(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        } catch (AssertionError e) {
            throw new AssertionError("toast: " + ShadowToast.getTextOfLatestToast(), e);
        }
    }

    static ListView list(Activity a, int id) {
        return (ListView) a.findViewById(id).findViewById(android.R.id.list);
    }

    /** Lets the list's refresh indicator finish (PullToRefreshUtils ends it after a second). */
    static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Calls a method of the page's "android" bridge, as the page's script does. */
    static Object js(Activity a, String method, Object... args) throws Exception {
        Object bridge = shadowOf((WebView) a.findViewById(R.id.webview_hot_spot_news)).getJavascriptInterface("android");
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(method)) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }

    static String loadedUrl(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview_hot_spot_news)).getLastLoadedUrl();
    }

    /** A camera picture on the device: a JPEG file on external storage. */
    static String jpg(String name) throws Exception {
        return jpg(new File(Environment.getExternalStorageDirectory(), name + ".jpg"));
    }

    static String jpg(File file) throws Exception {
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file.getPath();
    }

    /** The ID number with characters 10-13 hidden, as the resident pages list it. */
    static String masked(String sfzh) {
        return sfzh.substring(0, 10) + "****" + sfzh.substring(14);
    }
}
