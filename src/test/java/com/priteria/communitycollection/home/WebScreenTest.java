/*
 * Tests the web screen, how it handles tel: and other links, and the methods of its JavaScript
 * bridge. It also covers three screens that nothing else here starts. web builds the screen
 * directly with a title and URL, after dropping earlier started screens. js takes the object
 * registered on the WebView as "android", calls one of its methods by reflection with string
 * arguments, then runs the main looper so any screen or finish it asks for has taken place. The
 * bridge returns the user's JSON, or an empty string after sending the user to login or
 * authentication.
 */
package com.priteria.communitycollection.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.fragment.News_LocalInfo_Fragment;
import com.priteria.communitycollection.ui.AuthenticationActivity;
import com.priteria.communitycollection.ui.HotSpotNewsActivity;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.ui.MenuActivity;
import com.priteria.communitycollection.ui.PersonalAndCompanyActivity;
import com.priteria.communitycollection.ui.WiLoginActivity;
import com.priteria.communitycollection.view.zxing.CaptureActivity;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Web screen and its JS bridge; the screens nothing starts (menu category, services, news). */
public class WebScreenTest extends Screens {

    /**
     * An ordinary page on the local test server. It is not the applet start page, so the title bar
     * stays visible.
     */
    private static final String PAGE = "http://127.0.0.1:15001/fwpt/AppMp/news.html?id=3";

    private static HotSpotNewsActivity web(String url) {
        // Earlier started screens are dropped so that next(web) returns only what this screen
        // starts.
        forgetStarted();
        return Robolectric.buildActivity(HotSpotNewsActivity.class,
                new Intent().putExtra("title", "互联网+政务").putExtra("url", url)).setup().get();
    }

    /** Calls the page's window.android.name(args) as the page script would. */
    private static Object js(HotSpotNewsActivity web, String name, String... args) throws Exception {
        // The object is read from the shadow, which keeps what the activity registered through
        // addJavascriptInterface; no page script runs.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.webview_hot_spot_news)).getJavascriptInterface("android");
        Class<?>[] types = new Class<?>[args.length];
        // Every bridge method used here takes only strings, so the parameter types are
        // String.class repeated args.length times. One argument looks up name(String); none looks
        // up name().
        Arrays.fill(types, String.class);
        Method method = bridge.getClass().getMethod(name, types);
        // setAccessible lets the call go through even when the bridge class itself is not public.
        method.setAccessible(true);
        // The cast to Object[] passes args as the argument array rather than as one single
        // argument.
        Object result = method.invoke(bridge, (Object[]) args);
        idle();
        return result;
    }

    @Test
    public void pageLoadsWithItsTitleAndTelLinksDial() {
        HotSpotNewsActivity web = web(PAGE);
        WebView view = web.findViewById(R.id.webview_hot_spot_news);
        assertEquals("互联网+政务", ((TextView) web.findViewById(R.id.tv_title_hot_sopt)).getText().toString());
        assertEquals(PAGE, shadowOf(view).getLastLoadedUrl());

        // Calling the client directly stands in for a tapped link. A tel: link starts a VIEW
        // intent, while an http link loads in the same WebView.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:02788888888");
        Intent dial = next(web);
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:02788888888", dial.getDataString());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1:15001/next.html");
        assertEquals("http://127.0.0.1:15001/next.html", shadowOf(view).getLastLoadedUrl());

        web.findViewById(R.id.ll_back_hot_spot_news).performClick();
        assertTrue(web.isFinishing());

        // the applet's start page from the configured host shows no title bar
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar_local_info).getVisibility());
        // The applet start page is built from the configured root URL, and with it the toolbar is
        // hidden.
        HotSpotNewsActivity applet = web(HttpManagerConstants.getRootURL() + "/fwpt/AppMp/theme_applet.html?u1001");
        assertEquals(View.GONE, applet.findViewById(R.id.toolbar_local_info).getVisibility());
    }

    @Test
    public void bridgeSendsALoggedOutUserToLogin() throws Exception {
        HotSpotNewsActivity web = web(PAGE);
        // Logged out, returnUser gives an empty string, starts login with its argument as ewmPtfw
        // and finishes the web screen.
        assertEquals("", js(web, "returnUser", "ptfw1"));
        Intent login = next(web);
        assertEquals(WiLoginActivity.class.getName(), screen(login));
        assertEquals("ptfw1", login.getStringExtra("ewmPtfw"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void bridgeGivesTheUserToThePage() throws Exception {
        logIn("13800000001");
        HotSpotNewsActivity web = web(PAGE);
        // For a logged-in user with an ID card, returnUser and returnRz give the same JSON and
        // start nothing.
        JSONObject user = JSON.parseObject((String) js(web, "returnUser", "ptfw1"));
        assertEquals("u1001", user.getString("userId"));
        assertEquals("420102199001011236", user.getString("idCard"));
        assertEquals("13800000001", user.getString("telPhone"));
        assertEquals(user, JSON.parseObject((String) js(web, "returnRz", "ptfw1")));
        assertNull(next(web));
    }

    @Test
    public void bridgeSendsAUserWithoutIdToAuthentication() throws Exception {
        logIn("13800000002");
        HotSpotNewsActivity web = web(PAGE);
        // For a user without an ID, returnRz returns an empty string and starts authentication
        // with its argument as ewmPtfw.
        assertEquals("", js(web, "returnRz", "ptfw2"));
        Intent auth = next(web);
        assertEquals(AuthenticationActivity.class.getName(), screen(auth));
        assertEquals("ptfw2", auth.getStringExtra("ewmPtfw"));
    }

    @Test
    public void bridgeScansIntoANewPageAndCloses() throws Exception {
        HotSpotNewsActivity web = web(PAGE);
        js(web, "getScanningEWM");
        // getScanningEWM starts the capture screen for a result, so the intent is read from the
        // for-result queue rather than from next.
        Intent scan = shadowOf(web).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), screen(scan));
        // The result extra's URL opens a new web screen, and this screen finishes.
        shadowOf(web).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "http://127.0.0.1:15001/b.html"));
        Intent page = next(web);
        assertEquals(HotSpotNewsActivity.class.getName(), screen(page));
        assertEquals("http://127.0.0.1:15001/b.html", page.getStringExtra("url"));
        assertTrue(web.isFinishing());

        HotSpotNewsActivity other = web(PAGE);
        // finishThisActivity closes the screen with no other effect checked.
        js(other, "finishThisActivity");
        assertTrue(other.isFinishing());
    }

    @Test
    public void menuScreenShowsAStoredCategory() {
        logIn("13800000001");
        // switch 1 together with a menu type shows that stored category. For this user it holds 17
        // tiles, and the screen also shows the count in a toast.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("switch", 1).putExtra("menu_type", "个人服务")).setup().get();
        assertEquals("个人服务", ((TextView) menu.findViewById(R.id.menu_activity_title_ll)).getText().toString());
        assertEquals(17, ((AdapterView<?>) menu.findViewById(R.id.menu_activity_myGridview)).getAdapter().getCount());
        assertEquals("been1 =17", ShadowToast.getTextOfLatestToast());
        menu.findViewById(R.id.menu_activity_back_ll).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void servicesScreenOpensAScannedPage() {
        PersonalAndCompanyActivity services = Robolectric.buildActivity(PersonalAndCompanyActivity.class).setup().get();
        assertEquals(View.VISIBLE, services.findViewById(R.id.ll_homonym_query_communityservice).getVisibility());
        forgetStarted();
        // onActivityResult is called directly with request code 1, the way a scan answer would
        // arrive. The result URL opens the web screen with a loading title.
        services.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("result", PAGE));
        Intent page = next(services);
        assertEquals(HotSpotNewsActivity.class.getName(), screen(page));
        assertEquals("正在加载", page.getStringExtra("title"));
        assertEquals(PAGE, page.getStringExtra("url"));
    }

    @Test
    public void newsFragmentListsItsItemsAfterASecond() {
        // The host is only created and started, which is enough to add the fragment to a live
        // activity.
        MainActivity host = Robolectric.buildActivity(MainActivity.class).create().start().get();
        News_LocalInfo_Fragment news = News_LocalInfo_Fragment.newInstance("top");
        host.getSupportFragmentManager().beginTransaction().add(news, "news").commitNow();
        RecyclerView list = news.getView().findViewById(R.id.recycleview_local_info);
        // The list has no adapter right after commitNow. Moving the main looper's clock on by one
        // second runs the delayed load, which fills in six items.
        assertNull(list.getAdapter());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(6, list.getAdapter().getItemCount());
    }
}
