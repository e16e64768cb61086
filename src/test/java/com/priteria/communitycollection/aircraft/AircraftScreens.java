package com.priteria.communitycollection.aircraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.ui.AerocraftMainActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.AircraftRoutes;

/**
 * Helpers of the aircraft tests: the real-name user 13800000001 (u1001) is logged in with no
 * aircraft or declarations in the stand-in; screens are followed as the app starts them; a camera
 * app stands by that writes a picture where the capture intent asks.
 */
abstract class AircraftScreens extends AppTest {

    static final String USER = "u1001";

    AircraftRoutes routes;

    @Before
    public void logInWithoutAircraft() throws Exception {
        routes = server().aircraft;
        routes.registrations.removeIf(r -> USER.equals(r.getString("userid")));
        routes.declarations.removeIf(d -> USER.equals(d.getString("userId")));
        logIn("13800000001");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, capture);
    }

    /** The next screen started (expected: from), built and shown as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A tap; then the main looper runs (ButterKnife takes one tap a frame). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Waits for a list to show count rows, laid out. */
    static RecyclerView rows(Activity a, int id, int count) {
        awaitMain(() -> {
            RecyclerView list = a.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count
                    && list.getChildCount() == count;
        }, 10_000);
        return a.findViewById(id);
    }

    /** The last intent a started for a result whose action or screen class is name. */
    static Intent startedForResult(Activity a, String name) {
        Intent found = null;
        for (ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (name.equals(i.intent.getAction())
                    || i.intent.getComponent() != null && name.equals(i.intent.getComponent().getClassName())) {
                found = i.intent;
            }
        }
        assertNotNull("not started: " + name, found);
        return found;
    }

    /** The camera app: answers the capture intent a started with a picture. */
    static void takePicture(Activity a) throws IOException {
        Intent capture = startedForResult(a, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // FileProvider path "external" is the external storage root (res/xml/file_paths)
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream o = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        shadowOf(a).receiveResult(capture, Activity.RESULT_OK, null);
        awaitMain(() -> true, 1_000);
    }

    /** Picks a date and time in the picker dialog showing now and confirms it. */
    static void pick(int year, int month, int day, int hour, int minute) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        DatePicker date = find(dialog.getWindow().getDecorView(), DatePicker.class);
        date.updateDate(year, month - 1, day);
        TimePicker time = find(dialog.getWindow().getDecorView(), TimePicker.class);
        if (time != null) {
            time.setHour(hour);
            time.setMinute(minute);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A registration of the user as staff left it: audit state zczt, aircraft number fxqbh. */
    JSONObject registered(String fxqbh, String zczt) {
        JSONObject r = new JSONObject();
        r.put("fxqbh", fxqbh);
        r.put("userid", USER);
        r.put("pinpai", "大疆");
        r.put("xh", "精灵4");
        r.put("xhsj", "30");
        r.put("xhlc", "5000");
        r.put("syny", "5350");
        r.put("fSize", "35,35,20");
        r.put("zczt", zczt);
        routes.registrations.add(r);
        return r;
    }

    /** Opens the user's only registration, an approved one, from the list of the aircraft home. */
    static AerocraftSuccessAuditedActivity openApproved() {
        AerocraftMainActivity main = Robolectric.buildActivity(AerocraftMainActivity.class).setup().get();
        rows(main, R.id.recycle_aricraft_regist, 1).getChildAt(0).performClick();
        return follow(main, AerocraftSuccessAuditedActivity.class);
    }

    /** Waits for a snackbar with text on a. */
    static void awaitSnackbar(Activity a, String text) {
        awaitMain(() -> a.findViewById(R.id.snackbar_text) != null
                && text.equals(((TextView) a.findViewById(R.id.snackbar_text)).getText().toString()), 10_000);
    }
}
