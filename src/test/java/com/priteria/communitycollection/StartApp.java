package com.priteria.communitycollection;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.WiWelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): runs the app under Robolectric from its manifest with the backend
 * stand-in: App, WiWelcomeActivity, then the MainActivity it opens; writes a PNG of each screen.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        server();
        WiWelcomeActivity welcome = Robolectric.buildActivity(WiWelcomeActivity.class).setup().visible().get();
        TextView countdown = welcome.findViewById(R.id.tv_countdown_welcome);
        // The snapshot is taken here, before the countdown runs out and the screen finishes.
        awaitMain(() -> "1s".contentEquals(countdown.getText()), 5_000);
        snapshot(welcome, "1-welcome");
        awaitMain(welcome::isFinishing, 5_000);

        // Robolectric records started activities without launching them, so the next screen is
        // built by hand from the recorded intent.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        awaitMain(() -> server().calls.contains("/fwpt/appUser/versionUpdate"), 10_000);
        snapshot(main, "2-main");
    }

    private static void snapshot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The decor view has been laid out by visible() above, so its size follows the 360x640dp
        // xhdpi qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/screens/" + name + ".png");
        // The path is relative to the working directory.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getSimpleName() + ": " + png.getAbsolutePath());
    }
}
