/*
 * Follows a request from OpeationBase through HttpManager and Volley to the local BackendServer
 * and back. The JSON reply becomes a typed WiMessage, which reaches listeners registered with
 * listen by reply type. Tests cover a full version check including fetching the advertised file,
 * an error reply, a refused connection seen from the login screen, dropped replies of unregistered
 * type, and how HttpRequest rewrites type and seq. They also check how HttpRequestUtil builds
 * parameters from a request's fields. Asynchronous replies are awaited by polling the main looper
 * for up to 10 seconds.
 */
package com.priteria.communitycollection.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.CheckVersionRequest;
import com.priteria.communitycollection.result.CheckVersionResult;
import com.priteria.communitycollection.ui.WiLoginActivity;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** OpeationBase -> HttpManager -> Volley -> backend stand-in -> FastJsonTools -> local broadcast. */
public class RequestPipelineTest extends AppTest {

    @Test
    public void versionCheckReplyReachesReceiverAsCheckVersionResult() throws Exception {
        BackendServer server = server();
        // 268439556 is 0x10000000 + 4100, the reply-type shape that
        // replyTypeIsRequestTypePlusOffsetOverwritingServerType checks.
        List<WiMessage> got = listen(268439556);

        OpeationBase.getInstance().sendRequest(new CheckVersionRequest("1", "1.0.0"), null);
        awaitMain(() -> !got.isEmpty(), 10_000);

        CheckVersionResult result = (CheckVersionResult) got.get(0);
        assertEquals(0, result.getStatus());
        assertEquals(268439556, result.getType());
        assertEquals("1.0.1", result.getsVersion());
        assertEquals(1, result.getUpType());
        // The file URL must point at this server's port under /files/, and the bytes fetched from
        // it must equal the server's copy.
        assertTrue(result.getUrl(), result.getUrl().startsWith("http://127.0.0.1:" + server.port() + "/files/"));
        try (InputStream in = new URL(result.getUrl()).openStream()) {
            assertArrayEquals(BackendServer.data("CommunityCollection_1.0.1.apk"), readAll(in));
        }
        // server.calls records request paths, which shows the request reached the version-update
        // endpoint.
        assertTrue(server.calls.contains("/fwpt/appUser/versionUpdate"));
    }

    @Test
    public void unknownAppGetsErrorMessage() {
        server();
        List<WiMessage> got = listen(268439556);

        // App id "9" makes the server answer with status 1 and the unknown-application message.
        OpeationBase.getInstance().sendRequest(new CheckVersionRequest("9", "1.0.0"), null);
        awaitMain(() -> !got.isEmpty(), 10_000);

        assertEquals(1, got.get(0).getStatus());
        assertEquals("未知的应用", got.get(0).getErrorMessage());
    }

    @Test
    public void serverDownHidesLoadingDialogAndToastsCannotConnect() throws Exception {
        int closedPort;
        // Binding port 0 and then closing the socket leaves a port with nothing listening, so the
        // login request is refused.
        try (ServerSocket s = new ServerSocket(0)) {
            closedPort = s.getLocalPort();
        }
        WiLoginActivity login = Robolectric.buildActivity(WiLoginActivity.class).setup().get();
        // The root URL is changed after the activity is built and before the click, so the login
        // request goes to the closed port.
        HttpManagerConstants.setRootURL("http://127.0.0.1:" + closedPort);
        ((EditText) login.findViewById(R.id.username_edit)).setText("13800000001");
        ((EditText) login.findViewById(R.id.password_edit)).setText("abc123");

        login.findViewById(R.id.login_btn).performClick();
        // The loading dialog must be showing right after the click and hidden once the failure
        // toast appears.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        awaitMain(() -> ShadowToast.getLatestToast() != null, 10_000);

        assertEquals("无法连接服务器", ShadowToast.getTextOfLatestToast());
        assertFalse(loading.isShowing());
    }

    @Test
    public void replyOfUnregisteredTypeIsDropped() throws Exception {
        List<WiMessage> unregistered = listen(0x10000000 + 0x7777);
        List<WiMessage> registered = listen(268439556);

        // Calls the response handler directly with hand-built replies. Both types have listeners,
        // yet only the 268439556 reply may be delivered.
        HttpManager.getInstance().new MyHttpResponse()
                .onResponse(new JSONObject().put("type", 0x10000000 + 0x7777).put("status", 0));
        HttpManager.getInstance().new MyHttpResponse()
                .onResponse(new JSONObject().put("type", 268439556).put("status", 0).put("sVersion", "2.0"));
        // Delivery happens on the main looper, so the looper is drained before the lists are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(unregistered.isEmpty());
        assertEquals("2.0", ((CheckVersionResult) registered.get(0)).getsVersion());
    }

    @Test
    public void replyTypeIsRequestTypePlusOffsetOverwritingServerType() throws Exception {
        // Request type 4100 with tag 7L. Parsing must set type to 0x10000000 + 4100 = 268439556,
        // replacing the server's 5, and copy the tag into seq.
        HttpRequest request = new HttpRequest("http://127.0.0.1/x", null, null, null, 4100, 1);
        request.setTag(7L);

        Response<JSONObject> response = request.parseNetworkResponse(
                new NetworkResponse("{\"type\":5,\"status\":0}".getBytes(StandardCharsets.UTF_8)));

        assertEquals(0x10000000 + 4100, response.result.getInt("type"));
        assertEquals(7L, response.result.getLong("seq"));
        // A body that is not JSON must come back as an unsuccessful Response.
        assertFalse(new HttpRequest("http://127.0.0.1/x", null, null, null, 4100, 1)
                .parseNetworkResponse(new NetworkResponse("not json".getBytes(StandardCharsets.UTF_8))).isSuccess());
    }

    /** Fields of the request's own class become parameters: excluded names and null values are left out. */
    public static class ProbeRequest extends WiMessage {
        /**
         * Mixes Chinese text, a space and "&" so the encoding shows: form encoding turns it into
         * %E5%BC%A0%E4%B8%89+a%26b.
         */
        private String name = "张三 a&b";
        /**
         * url, data and seq are set but none reaches the map, and empty is null, so only name and
         * count remain, giving size 2.
         */
        private String url = "http://x";
        private String data = "d";
        private String seq = "s";
        private String empty = null;
        /**
         * An int field still appears in the map, as the string "3".
         */
        private int count = 3;

        public ProbeRequest() {
            super(4100);
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }

        public String getEmpty() {
            return empty;
        }

        public int getCount() {
            return count;
        }
    }

    @Test
    public void paramMapSkipsExcludedNamesAndNullsAndEncodesValues() {
        Map<String, String> params = HttpRequestUtil.getParamMap(new ProbeRequest());

        assertEquals("%E5%BC%A0%E4%B8%89+a%26b", params.get("name"));
        assertEquals("3", params.get("count"));
        assertEquals(2, params.size());
    }

    /**
     * Copies the stream into a byte array in 4 KB reads until read returns -1.
     */
    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
