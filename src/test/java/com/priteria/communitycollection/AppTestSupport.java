package com.priteria.communitycollection;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.App;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowPausedLooper;

import stubserver.BackendServer;

/** Shared by the tests: the backend stand-in, the wait for Volley replies, local broadcasts. */
public final class AppTestSupport {

    private AppTestSupport() {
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
}
