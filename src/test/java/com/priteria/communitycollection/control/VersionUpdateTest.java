/*
 * Drives MainActivity's start-up version check against the Android version record the backend
 * serves, and checks three outcomes: an update popup, a toast that the app is current, or nothing
 * when upType is 0. The download tests report a connected Wi-Fi network, tell the package manager
 * shadow what the saved archive contains, and click the popup's update button. They then expect
 * either an install intent or a refusal that deletes the file. Tests edit the shared android
 * record in place, and restoreVersionData copies the seed back after each one so the next test
 * sees the original values.
 */
package com.priteria.communitycollection.control;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.ui.MainActivity;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.MyPopupWindow;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import stubserver.BackendServer;

/** Version check at start and the update download it offers. */
public class VersionUpdateTest extends AppTest {

    /**
     * Shared JSON object read from the backend's version data; tests change it directly, and the
     * assertions show the app's next version check reads those changes.
     */
    private final JSONObject android = server().version.versions.getJSONObject("Android");
    /**
     * Shallow copy made when the test instance is built, before any test edits android, so it
     * keeps the original keys and values.
     */
    private final JSONObject seed = (JSONObject) android.clone();

    @After
    public void restoreVersionData() {
        // Clearing and refilling keeps the same object the server holds rather than replacing it,
        // and clear also drops any key a test added.
        android.clear();
        android.putAll(seed);
    }

    private MainActivity startMain() {
        // setup() runs the full create, start, resume and visible lifecycle, so the start-up
        // version check has been triggered when this returns.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static MyPopupWindow popup() {
        // The popup is held by the CheckVersionOpeation1 singleton, not by the activity; it is
        // null when no update was offered, as sameVersionToastsLatest asserts.
        return CheckVersionOpeation1.getInstance().getPopupWindow();
    }

    @Test
    public void newerVersionShowsUpdatePopupWithVersionAndDescription() {
        startMain();
        // The popup only appears after the version reply is handled, so the test waits for it
        // rather than asserting straight after startMain.
        awaitMain(() -> popup() != null && popup().isShowing(), 10_000);

        TextView version = popup().getContentView().findViewById(R.id.tv_update_version);
        TextView describe = popup().getContentView().findViewById(R.id.tv_update_version_describe);
        // The label is V followed by the offered version; the app itself is 1.0.0 (the visit log
        // in MenuGateTest records it), so 1.0.1 counts as newer.
        assertEquals("V1.0.1", version.getText().toString());
        assertEquals(seed.getString("upDescribe"), describe.getText().toString());
    }

    @Test
    public void sameVersionToastsLatest() {
        // Making the served version equal to the app's own 1.0.0 means nothing newer is found, so
        // a toast is shown instead of a popup.
        android.put("sVersion", "1.0.0");
        startMain();
        awaitMain(() -> ShadowToast.getLatestToast() != null, 10_000);

        assertEquals("此版本已是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
    }

    @Test
    public void upTypeZeroDoesNothing() {
        android.put("upType", 0);
        startMain();
        // Nothing visible marks the end of this path, so the test waits for the backend to log the
        // version request and then for any dialog to close before checking that neither popup nor
        // toast appeared.
        awaitMain(() -> server().calls.contains("/fwpt/appUser/versionUpdate"), 10_000);
        awaitMain(() -> !VDialogShowing(), 10_000);

        assertNull(popup());
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * False when no dialog was ever shown, and also when the latest one has been dismissed.
     */
    private static boolean VDialogShowing() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * The device's package parser is not part of Robolectric: the test reads the certificate of
     * the package the stand-in serves and reports it for the downloaded file, as the parser would.
     */
    private static Signature servedSignature() throws Exception {
        // JarFile needs a real file, so the served bytes go into a temporary file that the finally
        // block deletes.
        File tmp = File.createTempFile("served", ".apk");
        Files.write(tmp.toPath(), BackendServer.data("CommunityCollection_1.0.1.apk"));
        try (JarFile jar = new JarFile(tmp)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            try (InputStream in = jar.getInputStream(manifest)) {
                // A JarEntry's certificates are only available after its whole stream has been
                // read, so the loop drains it before getCertificates is called.
                while (in.read() != -1) {
                }
            }
            // The first signer's encoded certificate becomes the Signature reported for the
            // downloaded archive.
            return new Signature(manifest.getCertificates()[0].getEncoded());
        } finally {
            tmp.delete();
        }
    }

    /**
     * Returns the path the update is saved to. installed is the signature reported for the app
     * already on the device, so passing the served signature lets the check pass and any other
     * makes it fail.
     */
    private File downloadAndInstall(Signature installed) throws Exception {
        MainActivity main = startMain();
        awaitMain(() -> popup() != null && popup().isShowing(), 10_000);
        // Consumed here so the next read of started activities finds what the download leads to
        // rather than this start-up one.
        shadowOf(main).getNextStartedActivity(); // the permission request of the start
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both download tests report an active, connected Wi-Fi network before clicking the update
        // button.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Expected download location: the app's version directory plus the served file name.
        File apk = new File(WiCacheTools.getAppVersionPath() + "CommunityCollection_1.0.1.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = main.getPackageName();
        archive.signatures = new Signature[]{servedSignature()};
        PackageManager pm = main.getPackageManager();
        // Robolectric cannot parse the archive, so the shadow is told what getPackageArchiveInfo
        // returns for this exact path: the app's own package name with the served signature.
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        // Sets the installed package's signatures, the other side of the comparison made before
        // installing.
        shadowOf(pm).getInternalMutablePackageInfo(main.getPackageName()).signatures = new Signature[]{installed};

        popup().getContentView().findViewById(R.id.btn_update_version_now).performClick();
        // Either outcome ends the wait: a toast for a refused or failed download, or a started
        // activity for the install.
        awaitMain(() -> ShadowToast.getLatestToast() != null || shadowOf(main).peekNextStartedActivity() != null, 10_000);
        return apk;
    }

    @Test
    public void updateDownloadsCheckedPackageAndInstallsThroughFileProvider() throws Exception {
        File apk = downloadAndInstall(servedSignature());

        // The install intent is started from the activity MyActivityManager tracks as current, so
        // it is read from that activity's shadow.
        Intent install = shadowOf(MyActivityManager.getActivityManager().currentActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed over through the app's FileProvider authority, not as a file URI.
        assertEquals("com.priteria.communitycollection.fileprovider", install.getData().getAuthority());
        // The saved file must equal the served bytes exactly.
        assertArrayEquals(BackendServer.data("CommunityCollection_1.0.1.apk"), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void packageOfAnotherSignatureIsRefusedAndDeleted() throws Exception {
        // Three arbitrary bytes cannot equal the served certificate, so the signature comparison
        // fails.
        File apk = downloadAndInstall(new Signature(new byte[]{1, 2, 3}));

        assertEquals("安装包校验失败", ShadowToast.getTextOfLatestToast());
        assertFalse(apk.exists());
    }

    @Test
    public void failedDownloadDismissesProgressAndToasts() throws Exception {
        // the update is offered by a backend that is gone when the download starts
        BackendServer gone = new BackendServer(0);
        // The server is created with port 0 and its actual port is read back from port(); the
        // app's root URL points at it, so the version check succeeds while it runs.
        gone.start();
        HttpManagerConstants.setRootURL("http://127.0.0.1:" + gone.port());
        MainActivity main = startMain();
        awaitMain(() -> popup() != null && popup().isShowing(), 10_000);
        // Stopping the server once the popup shows lets the version reply through but makes the
        // download request fail.
        gone.stop();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        popup().getContentView().findViewById(R.id.btn_update_version_now).performClick();
        awaitMain(() -> ShadowToast.getLatestToast() != null, 10_000);

        assertEquals("网络异常，下载失败", ShadowToast.getTextOfLatestToast());
        // On failure the progress dialog must be dismissed, not just covered by the toast.
        assertFalse(CheckVersionOpeation1.getInstance().getProgressDialog().isShowing());
    }
}
