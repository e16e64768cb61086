/*
 * Checks that each web service screen loads the right page for the logged-in user and that its
 * "android" script bridge answers the page. Each test logs in with a phone number, builds the
 * screen with Robolectric and reads the WebView's last loaded URL. It then calls bridge methods by
 * reflection, as the page's script would, and checks what they return, which screen they start, or
 * the javascript: URL they load back into the page. A guest is sent to login, and a user who is
 * not verified by real name is sent to authentication.
 */
package com.priteria.communitycollection.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.menus.MenuOnclick;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.AutoCameraActivity;
import com.priteria.communitycollection.ui.BraceletActivity;
import com.priteria.communitycollection.ui.DrugSalesActivity;
import com.priteria.communitycollection.ui.LntegralEntranceH5Activity;
import com.priteria.communitycollection.ui.MoviesHouseActivity;
import com.priteria.communitycollection.ui.NetShopMessgeActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

/** The web service screens load their page and answer the page's calls (JS bridge "android"). */
public class WebServiceScreensTest extends AppTest {

    /**
     * Scanned card data in the shape the camera screen returns under "idcardinfo": each field is
     * an object with a "value" string.
     */
    static final String CARD = "{\"Name\":{\"value\":\"张三\"},\"Folk\":{\"value\":\"汉\"},\"Sex\":{\"value\":\"男\"},"
            + "\"Num\":{\"value\":\"420102199001011236\"},\"Addr\":{\"value\":\"武汉市江岸区\"},"
            + "\"Birt\":{\"value\":\"1990年01月01日\"}}";
    /**
     * The argument list the screen is expected to append to its script function name. It has name,
     * folk, sex, number, address and birth date in that order, and the birth date "1990年01月01日"
     * becomes "1990-01-01".
     */
    static final String CARD_JS = "('张三','汉','男','420102199001011236','武汉市江岸区','1990-01-01')";

    /**
     * Every screen in this test shows its page in the WebView with id webview_hot_spot_news; a
     * screen with a different view there fails the cast.
     */
    private static ShadowWebView web(Activity screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webview_hot_spot_news));
    }

    /** Calls a method of the object the screen gave its page as "android", as the page's script does. */
    private static Object js(Activity screen, String method, String... args) throws Exception {
        // The object the screen registered with addJavascriptInterface under the name "android";
        // the page's script sees the same name.
        Object bridge = web(screen).getJavascriptInterface("android");
        // Every bridge method called here takes only String parameters, so the signature is built
        // from the argument count: no args looks up a no-argument method.
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Method m = bridge.getClass().getMethod(method, types);
        // The bridge's class may not be public, and invoking even a public method through such a
        // class needs setAccessible.
        m.setAccessible(true);
        // Returns the method's result, which is null for a void method.
        return m.invoke(bridge, (Object[]) args);
    }

    /** Taps a menu title as the menu lists do; returns the screen it opens. */
    private static Intent menu(String title) {
        // The menu click needs a live host to start screens from; a bare FragmentActivity is
        // enough, and the intent it records is the one returned.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MenuOnclick.onClickSwithList(title, null, MenuModes.newInstance(host, MemoryCache.getInstance()));
        // Null if the title opened nothing.
        return shadowOf(host).getNextStartedActivity();
    }

    private static String next(Activity screen) {
        // Throws NullPointerException if the screen started nothing.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void braceletMenuLoadsTheServicePageOfTheUsersPhone() {
        logIn("13800000001");
        Intent open = menu("黄手环服务");
        assertEquals(BraceletActivity.class.getName(), open.getComponent().getClassName());
        BraceletActivity screen = Robolectric.buildActivity(BraceletActivity.class, open).setup().get();
        // The page is on the root host at port 26052, and its id parameter is the logged-in phone
        // number.
        assertEquals("http://" + HttpManagerConstants.getROOT_HOST_NAME()
                + ":26052/user/wxd/bmfwhtml/index.html?id=13800000001", web(screen).getLastLoadedUrl());
    }

    @Test
    public void integralEntranceMenuLoadsItsPageAndTheBridgeAnswers() throws Exception {
        logIn("13800000001");
        Intent open = menu("积分入户");
        assertEquals(LntegralEntranceH5Activity.class.getName(), open.getComponent().getClassName());
        LntegralEntranceH5Activity screen = Robolectric.buildActivity(LntegralEntranceH5Activity.class, open).setup().get();
        // The page gets the logged-in user's ID card number as sfzh.
        assertEquals(HttpManagerConstants.getRootURL() + "/fwpt/fwpt/AppMp/bmfw_jfrh.jsp?openId=APP&sfzh=420102199001011236",
                web(screen).getLastLoadedUrl());
        assertEquals("积分入户", ((android.widget.TextView) screen.findViewById(R.id.tv_title_hot_sopt)).getText().toString());

        // The argument "x" is not checked here; the bridge answers with the user as a JSON string.
        JSONObject user = JSON.parseObject((String) js(screen, "returnUser", "x"));
        assertEquals("u1001", user.getString("userId"));
        assertEquals("420102199001011236", user.getString("idCard"));
        // The QR scan starts CaptureActivity with a plain startActivity, not for a result.
        js(screen, "getScanningEWM");
        assertEquals(CaptureActivity.class.getName(), next(screen));
        js(screen, "finishThisActivity");
        assertTrue(screen.isFinishing());
    }

    @Test
    public void drugSalesPageGetsTheUserAndReadIdCards() throws Exception {
        logIn("13800000001");
        DrugSalesActivity screen = Robolectric.buildActivity(DrugSalesActivity.class).setup().get();
        assertEquals("http://drugsales.example/fwpt/fwpt/AppMp/insertDrugSalesInfo.jsp", web(screen).getLastLoadedUrl());

        // On this screen returnRz answers with the user's phone, under telPhone.
        assertEquals("13800000001", JSON.parseObject((String) js(screen, "returnRz", "x")).getString("telPhone"));
        js(screen, "ocrOpen2");
        // The OCR camera is started for a result, so the card data comes back through
        // onActivityResult.
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(AutoCameraActivity.class.getName(), camera.getComponent().getClassName());
        // Result code 200, with the card JSON as the "idcardinfo" extra.
        shadowOf(screen).receiveResult(camera, 200, new Intent().putExtra("idcardinfo", CARD));
        // The script call reaches the WebView only after the main looper runs what was posted to
        // it.
        ShadowLooper.idleMainLooper();
        // ocrOpen2 answers through getPersonData2, while ocrOpen on the movies screen answers
        // through getPersonData.
        assertEquals("javascript:getPersonData2" + CARD_JS, web(screen).getLastLoadedUrl());
    }

    @Test
    public void moviesAndNetBarPagesLoadAndTheBridgeAnswers() throws Exception {
        logIn("13800000001");
        MoviesHouseActivity movies = Robolectric.buildActivity(MoviesHouseActivity.class).setup().get();
        assertEquals("http://portal.example/fwpt/fwpt/AppMp/gpr_register.jsp", web(movies).getLastLoadedUrl());
        assertEquals("u1001", JSON.parseObject((String) js(movies, "returnUser", "x")).getString("userId"));
        js(movies, "ocrOpen");
        Intent camera = shadowOf(movies).getNextStartedActivityForResult().intent;
        shadowOf(movies).receiveResult(camera, 200, new Intent().putExtra("idcardinfo", CARD));
        ShadowLooper.idleMainLooper();
        assertEquals("javascript:getPersonData" + CARD_JS, web(movies).getLastLoadedUrl());

        NetShopMessgeActivity netBar = Robolectric.buildActivity(NetShopMessgeActivity.class).setup().get();
        assertEquals("http://portal.example/fwpt/fwpt/AppMp/internetBarPersonnel.jsp", web(netBar).getLastLoadedUrl());
        // On the net bar screen returnRz answers with userId, not the phone as on the drug sales
        // screen.
        assertEquals("u1001", JSON.parseObject((String) js(netBar, "returnRz", "x")).getString("userId"));
        js(netBar, "getScanningEWM");
        assertEquals(CaptureActivity.class.getName(), next(netBar));
    }

    @Test
    public void bridgeSendsAGuestToLoginAndAUserWithoutRealNameToVerification() throws Exception {
        // No logIn here, so the screen is opened by a guest.
        server();
        NetShopMessgeActivity guest = Robolectric.buildActivity(NetShopMessgeActivity.class).setup().get();
        // A guest gets an empty answer. The argument is passed on to login as the "ewmPtfw" extra,
        // and the screen finishes.
        assertEquals("", js(guest, "returnUser", "ewm1"));
        Intent login = shadowOf(guest).getNextStartedActivity();
        assertEquals(WiLoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("ewm1", login.getStringExtra("ewmPtfw"));
        assertTrue(guest.isFinishing());

        // This phone's user is logged in but not verified by real name, so returnUser answers
        // empty and opens AuthenticationActivity instead.
        logIn("13800000002");
        DrugSalesActivity unverified = Robolectric.buildActivity(DrugSalesActivity.class).setup().get();
        assertEquals("", js(unverified, "returnUser", "ewm2"));
        assertEquals(AuthenticationActivity.class.getName(), next(unverified));
    }
}
