package com.priteria.communitycollection.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.ui.AutoCameraActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Random;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Helpers of the account and identity tests: fresh accounts, screens, clicks, the SMS code. */
abstract class AccountTest extends AppTest {

    static final String PASSWORD = "abc123";
    /** Name and ID number of a card the OCR stand-in reads (the number's check digit is valid). */
    static final String CARD_NAME = "赵敏";
    static final String CARD_NUM = "420106199511112227";

    private static final Random RANDOM = new Random();

    @After
    public void clearDeviceSettings() {
        System.clearProperty("stub.ocr.card");
        System.clearProperty("stub.camera.picture");
        System.clearProperty("stub.photopicker.dir");
    }

    /** A phone number no account of the stand-in uses. */
    static String freshPhone() {
        Store store = server().store;
        while (true) {
            String phone = "135" + String.format("%08d", RANDOM.nextInt(100_000_000));
            if (store.userByName(phone, 2) == null && store.userByName(phone, 1) == null
                    && store.userByPhone(phone, 2) == null && store.userByPhone(phone, 1) == null) {
                return phone;
            }
        }
    }

    /** A new personal account (password abc123, bound phone, no name or ID yet), with fields changed. */
    static JSONObject newUser(Object... fields) {
        JSONObject u = new JSONObject();
        String phone = freshPhone();
        u.put("userName", phone);
        u.put("telPhone", phone);
        u.put("passWord", PASSWORD);
        u.put("userType", 2);
        u.put("smzrz", 0);
        u.put("zlbq", 0);
        u.put("czbs", "1");
        u.put("sjhbs", "1");
        u.put("userSex", 0);
        u.put("userBirth", "");
        for (int i = 0; i < fields.length; i += 2) {
            u.put((String) fields[i], fields[i + 1]);
        }
        return server().store.addUser(u);
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks and runs what the click posted (ButterKnife re-enables its clicks by a post). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The screen started last (by any activity), checked to be of the given class. */
    static Intent started(Activity a, Class<?> type) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    /** Waits for the activity to start its next screen (a server reply), of the given class. */
    static Intent awaitStarted(Activity a, Class<?> type) {
        awaitMain(() -> shadowOf(a).peekNextStartedActivity() != null
                && type.getName().equals(shadowOf(a).peekNextStartedActivity().getComponent().getClassName()), 10_000);
        return started(a, type);
    }

    static <T extends Activity> T follow(Activity a, Class<T> type) {
        return open(type, started(a, type));
    }

    static void awaitToast(String text) {
        try {
            awaitMain(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10_000);
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /** Taps "get code" and returns the code the stand-in's SMS gateway printed for the phone. */
    static String requestCode(Activity a, int getCodeId, String phone) {
        server().account.smsCodes.remove(phone);
        click(a, getCodeId);
        awaitMain(() -> server().account.smsCodes.containsKey(phone), 10_000);
        return server().account.smsCodes.get(phone);
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A value of the app's "password.txt" store. */
    static String passwordPref(String key) {
        return (String) new SharedpreferenceUitl("password.txt", RuntimeEnvironment.getApplication()).read(key, "");
    }

    static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The card the OCR stand-in reads next: a settings file of its fields. */
    static void cardInCamera(String recogStatus) throws Exception {
        File card = File.createTempFile("card", ".properties");
        card.deleteOnExit();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(card), StandardCharsets.UTF_8)) {
            w.write("Name=" + CARD_NAME + "\nSex=女\nFolk=回族\nBirt=1995年11月11日\nAddr=武汉市武昌区中南路12号\nNum=" + CARD_NUM
                    + "\nRecogStatus=" + recogStatus + "\n");
        }
        System.setProperty("stub.ocr.card", card.getAbsolutePath());
    }

    /**
     * Taps the screen's "read ID card" entry, takes the picture on the ID-card camera screen and
     * hands its result back to the screen; returns the camera screen.
     */
    static AutoCameraActivity readCard(Activity a, int readId) throws Exception {
        cardInCamera("1");
        click(a, readId);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(200, started.requestCode);
        Intent intent = started.intent;
        AutoCameraActivity camera = open(AutoCameraActivity.class, intent);
        click(camera, com.priteria.communitycollection.R.id.auto_camera_shutter);
        awaitMain(camera::isFinishing, 10_000);
        shadowOf(a).receiveResult(intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        return camera;
    }
}
