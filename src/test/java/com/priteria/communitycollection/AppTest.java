package com.priteria.communitycollection;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import cn.jpush.android.api.JPushInterface;

import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

import stubserver.BackendServer;

/**
 * Base of the tests: the app runs under Robolectric with its manifest's App and the backend
 * stand-in; external storage is mounted. The app keeps singletons in static fields (activity
 * stack, dialogs, version check, menus, local broadcasts) that outlive one test in Robolectric's
 * sandbox, so they are cleared after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    private static final String[][] SINGLETONS = {
            {"com.priteria.communitycollection.utils.MyActivityManager", "instance"},
            {"com.priteria.communitycollection.view.VDialog", "instance"},
            {"com.priteria.communitycollection.control.CheckVersionOpeation1", "instance"},
            {"com.priteria.communitycollection.control.CheckVersionOpeation", "instance"},
            {"com.priteria.communitycollection.menus.MenuModes", "instance"},
            {"com.priteria.communitycollection.utils.CrashHandler", "instance"},
            {"com.priteria.communitycollection.cache.MemoryCache", "instance"},
            {"com.priteria.communitycollection.view.camera.CustomCameraHelper", "sInstance"},
            {"com.priteria.communitycollection.jpush.TagAliasOperatorHelper", "mInstance"},
            {"android.support.v4.content.LocalBroadcastManager", "mInstance"},
            {"android.support.design.widget.SnackbarManager", "snackbarManager"},
    };

    @Before
    public void mountStorage() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        rearmClicks();
    }

    /**
     * ButterKnife drops clicks until a runnable it posts to the clicked view has run; a screen a
     * test leaves behind may never run it, so the static flag is re-armed around each test.
     */
    private static void rearmClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void clearSingletons() throws Exception {
        for (String[] s : SINGLETONS) {
            Field f = Class.forName(s[0]).getDeclaredField(s[1]);
            f.setAccessible(true);
            f.set(null, null);
        }
        // FileProvider keeps the storage roots of the first test that used it
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field lastClick = DateUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        JPushInterface.reset();
        // Each test's App wraps the default crash handler it finds; a new process starts with none
        Thread.setDefaultUncaughtExceptionHandler(null);
        HttpManagerConstants.setRootURL("");
        rearmClicks();
    }

    /**
     * The stand-in on the port the app's setting names (15001), or on the port -Dstub.server.port
     * gives (0: any free one); the app's root URL points at it.
     */
    public static BackendServer server() {
        BackendServer server = BackendServer.shared();
        HttpManagerConstants.setRootURL("http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * The test thread is the main thread and the looper is paused: block until a message is
     * runnable (a Volley reply or error posted from its threads), run it, until done or timeout.
     */
    public static void awaitMain(BooleanSupplier done, long timeoutMs) {
        ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + timeoutMs;
        main.idle();
        while (!done.getAsBoolean()) {
            long left = deadline - System.currentTimeMillis();
            if (left <= 0) {
                throw new AssertionError("main looper: condition not met in " + timeoutMs + " ms");
            }
            main.poll(left);
            main.idle();
        }
    }

    /** Collects the replies broadcast for one reply type, as the screens receive them. */
    public static List<WiMessage> listen(int replyType) {
        final List<WiMessage> got = new ArrayList<>();
        LocalBroadcastManager.getInstance(App.getmAppContext()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add((WiMessage) intent.getSerializableExtra(HttpConstans.OBJ_NMAE));
            }
        }, new IntentFilter("" + replyType));
        return got;
    }

    /**
     * Logs a personal user of the stand-in's users.json in through the real login screen, which
     * stores the login record the rest of the app reads.
     */
    public static void logIn(String userName) {
        server();
        WiLoginActivity login = Robolectric.buildActivity(WiLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_edit)).setText(userName);
        ((EditText) login.findViewById(R.id.password_edit)).setText("abc123");
        login.findViewById(R.id.login_btn).performClick();
        awaitMain(() -> SharedPreferencesUtils.getUserId() != null, 10_000);
    }
}
