/*
 * Checks app start-up and the welcome screen. The App class is the running application and has
 * initialised the map SDK. The welcome label counts down from a timer thread and then opens
 * MainActivity, the skip button opens it at once, and leaving during the countdown opens nothing.
 */
package com.priteria.communitycollection.ui;

import static com.priteria.communitycollection.AppTest.awaitMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Start: App, then the welcome countdown or its skip button opens MainActivity. */
public class StartTest extends AppTest {

    @Test
    public void appStartsAndWelcomeCountsDownToMain() {
        // Robolectric runs the manifest's application class, so App's start-up code has already
        // run.
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        assertTrue(SDKInitializer.isInitialized());
        WiWelcomeActivity welcome = Robolectric.buildActivity(WiWelcomeActivity.class).setup().get();
        TextView countdown = welcome.findViewById(R.id.tv_countdown_welcome);
        List<String> shown = new ArrayList<>();
        // Records the text shown at setup, before the watcher sees any change.
        shown.add(countdown.getText().toString());
        countdown.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.add(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });

        // Waits for the timer thread to finish the welcome screen; the countdown should end well
        // within the 10_000 bound.
        awaitMain(welcome::isFinishing, 10_000);

        // the ticks come from a timer thread each second: the label counts "2s", "1s", then the
        // main screen opens (a slow start may have shown "2s" before the watcher was added)
        String seen = String.join(",", shown);
        // Puts the whole sequence in the failure message. Only the tail is checked, because a text
        // seen before the watcher was added is recorded only as the first entry.
        assertTrue(seen, seen.endsWith("2s,1s") || seen.equals("1s"));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void skipOpensMainAtOnce() {
        WiWelcomeActivity welcome = Robolectric.buildActivity(WiWelcomeActivity.class).setup().get();

        welcome.findViewById(R.id.tv_gomain_welcome).performClick();

        assertTrue(welcome.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingDuringCountdownOpensNothing() throws Exception {
        // create() only: the screen is never started or resumed before it is left.
        ActivityController<WiWelcomeActivity> screen = Robolectric.buildActivity(WiWelcomeActivity.class).create();
        WiWelcomeActivity welcome = screen.get();
        welcome.onBackPressed();
        // The screen is destroyed while the countdown is still running.
        screen.destroy();

        // Waits past the countdown so that any tick it left behind has fired, then runs the
        // messages posted to the main looper, before checking that no screen was started.
        Thread.sleep(3_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
