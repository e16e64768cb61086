/*
 * Checks how the home screen routes a scanned QR code, using a real code picture that the capture
 * screen decodes. Native graphics mode makes the encoded bitmap hold real pixels that can be
 * decoded. scan writes the picture, taps scan on home, builds the capture screen from the request,
 * then hands its OK result back to MainActivity by hand. What happens next depends on the user:
 * one with areas picks an area and gets the household page, one without gets the web screen, level
 * 7 is refused, and any other text is refused with a toast.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.Constans;
import com.priteria.communitycollection.ui.HotSpotNewsActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.TUserCompanyH5Activity;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The home scan reads a real QR code through the capture screen and routes its text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends Screens {

    /**
     * This is a login link of the form home accepts. Any other text, as in otherCodeIsRefused, is
     * refused.
     */
    private static final String LOGIN_QR = "http://127.0.0.1:15001/fwpt/fwpt/wx/publicLogin.do?dwid=420102001";

    @After
    public void clearPicture() {
        // cameraSees sets a system property, which lasts beyond one test. Clearing it stops the
        // next test from reading an old picture.
        clearCamera();
    }

    /** Taps scan on home with the camera showing this text; the capture screen's answer goes back to home. */
    private static MainActivity scan(String text) throws Exception {
        // The picture must exist before the capture screen is set up, because it is read while
        // that screen starts.
        cameraSees(text);
        MainActivity main = main();
        main.findViewById(R.id.ll_main_pager_scan_code).performClick();
        Intent request = next(main);
        assertEquals(CaptureActivity.class.getName(), screen(request));
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, request).setup().get();
        // Idling lets the capture screen finish decoding and set its result before the checks run.
        idle();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        Intent result = shadowOf(capture).getResultIntent();
        assertEquals(text, result.getStringExtra(Constans.DECODED_CONTENT_KEY));
        // The result is delivered to MainActivity by hand, with the original request, because
        // separately built activities pass no results to each other.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        return main;
    }

    @Test
    public void loginCodeOpensTheHouseholdPageForAUserWithAreas() throws Exception {
        logIn("13800000004");
        // The count of recorded visits is taken first, so the wait below passes only on a new
        // visit made by this scan.
        int before = server().menu.visitsOf("二维码扫描").size();
        MainActivity main = scan(LOGIN_QR);
        pickArea(0);
        Intent page = next(main);
        assertEquals(TUserCompanyH5Activity.class.getName(), screen(page));
        assertEquals(1, page.getIntExtra("saomiao", 0));
        assertEquals(LOGIN_QR, page.getStringExtra("url"));
        // The visit is recorded after the page starts, so the test waits for the count to grow, up
        // to the 10_000 limit.
        awaitMain(() -> server().menu.visitsOf("二维码扫描").size() > before, 10_000);
    }

    @Test
    public void otherCodeIsRefused() throws Exception {
        logIn("13800000004");
        MainActivity main = scan("https://example.org/some/page");
        assertEquals("二维码错误，请确定二维码是否正确", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }

    @Test
    public void userWithoutAreasGetsTheWebScreen() throws Exception {
        logIn("13800000001");
        // Without areas no popup is shown, so the web screen is the first screen started after the
        // scan.
        Intent page = next(scan(LOGIN_QR));
        assertEquals(HotSpotNewsActivity.class.getName(), screen(page));
        assertEquals("互联网+政务", page.getStringExtra("title"));
        assertEquals(LOGIN_QR, page.getStringExtra("url"));
    }

    /** Area-level gate: level "7" may not open 一标三实. */
    @Test
    public void levelSevenIsRefusedTheHouseholdPage() throws Exception {
        logIn("13800000007");
        MainActivity main = scan(LOGIN_QR);
        assertEquals("无权访问", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
    }
}
