/*
 * Drives the download manager ApkDownLoadActivity. A row's MyProgress button starts a
 * multi-threaded Downloader, which records per-thread ranges in the download_infos preferences.
 * The row's status and percentage are kept in apkCacheFile.txt. Tests reopen the activity to check
 * that these stored values restore the row as 继续 or 已下载, or reset it. startAndPause is the shared
 * setup: it starts the download and synchronizes on the Downloader so the pause tap lands after
 * some but not all bytes are saved. It then checks that the button and the cache agree with those
 * bytes.
 */
package com.priteria.communitycollection.shop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.AppTest;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.mult_down.service.Downloader;
import com.priteria.communitycollection.mult_down.uitls.DownLoaderUitl;
import com.priteria.communitycollection.mult_down.view.MyProgress;
import com.priteria.communitycollection.ui.ApkDownLoadActivity;
import com.priteria.communitycollection.ui.fragment.LoadDwonFragment;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The download manager's rows fetch the shop's files from the stand-in with four threads.
 * The rows name fixed addresses (http://download.haozip.com/...): the JDK's proxy settings send
 * them to the stand-in, which serves its file of that name (127.0.0.1, the API, bypasses a proxy).
 */
public class DownloadTest extends AppTest {

    static final String URL = "http://download.haozip.com/haozip_v3.1.exe";
    static final String NAME = "haozip_v3.1.exe";

    @Before
    public void downloadsThroughTheStandIn() {
        // Every test needs the backend server running, because it serves the rows' files.
        server();
    }

    private static ApkDownLoadActivity open() {
        ApkDownLoadActivity manager = Robolectric.buildActivity(ApkDownLoadActivity.class).setup().get();
        // Runs queued main-thread work so the fragments' lists are filled before rows are read.
        ShadowLooper.idleMainLooper();
        return manager;
    }

    /** Row 0 of "下载任务" (haozip_v3.1.exe). */
    private static View row(ApkDownLoadActivity manager) {
        // getChildAt counts laid-out children, so this is row 0 only while the list sits at its
        // top.
        return ((ListView) manager.findViewById(R.id.fragment_load_down_lv)).getChildAt(0);
    }

    private static MyProgress button(ApkDownLoadActivity manager) {
        return row(manager).findViewById(R.id.down_pulsh_mpb);
    }

    /** The row's entry in apkCacheFile.txt: {compeleteSize, downStarts, url}. */
    private static JSONObject cached(Context context) {
        String json = context.getSharedPreferences("apkCacheFile.txt", 0).getString("cacheFile", "");
        // Scans apkStatusList for the entry whose url equals URL and fails the test if none
        // matches.
        for (Object o : JSON.parseObject(json).getJSONArray("apkStatusList")) {
            if (URL.equals(((JSONObject) o).getString("url"))) {
                return (JSONObject) o;
            }
        }
        throw new AssertionError("no cache entry for " + URL);
    }

    /** Bytes done as the downloader saved them ("start,end,done;..." per thread). */
    private static int savedBytes(SharedPreferences infos) {
        int done = 0;
        // Each ";"-separated range adds its third comma field. For example, "0,99,40;100,199,25"
        // sums to 65. Empty pieces, as from a trailing ";", are skipped.
        for (String range : infos.getString(URL, "").split(";")) {
            if (!range.isEmpty()) {
                done += Integer.parseInt(range.split(",")[2]);
            }
        }
        return done;
    }

    /** Waits for the download threads (the main looper is not run meanwhile). */
    private static void waitOffMain(String what, BooleanSupplier done) throws InterruptedException {
        // Polls every 2 ms without idling the main looper and fails after 10 seconds.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out: " + what, System.currentTimeMillis() < deadline);
            Thread.sleep(2);
        }
    }

    private static Object downloader(ApkDownLoadActivity manager) throws Exception {
        Fragment tab = null;
        // Keeps the last LoadDwonFragment found among the manager's fragments.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f instanceof LoadDwonFragment) {
                tab = f;
            }
        }
        Field util = LoadDwonFragment.class.getDeclaredField("downLoaderUitl");
        util.setAccessible(true);
        Field map = DownLoaderUitl.class.getDeclaredField("downloaders");
        map.setAccessible(true);
        // Reads the fragment's private downLoaderUitl, then its downloaders map, and returns the
        // entry keyed by URL, or null if there is none yet.
        return ((Map<?, ?>) map.get(util.get(tab))).get(URL);
    }

    /**
     * Taps "安装" and then the same button again once some bytes are saved. The threads write under
     * the downloader's lock: the test holds it while the download starts, lets the threads write
     * between its polls and taps under it, so the pause always lands inside the download.
     */
    private static void startAndPause(ApkDownLoadActivity manager) throws Exception {
        MyProgress button = button(manager);
        assertEquals("安装", button.getText());
        button.performClick();
        SharedPreferences infos = manager.getSharedPreferences("download_infos", 0);
        // A non-empty download_infos entry means the size reply arrived and ranges were written.
        waitOffMain("the file's size from the stand-in", () -> !infos.getString(URL, "").isEmpty());
        Object downloader = downloader(manager);
        int size = server().getFile(NAME).length;
        // Holding the Downloader's lock keeps the threads from writing while the main looper runs
        // until the button's max equals the served size.
        synchronized (downloader) {
            awaitMain(() -> button.getMax() == size, 10_000);
        }
        // The lock is released between polls so threads can save bytes, and the tap happens under
        // the lock as soon as any are saved, before more can be written.
        while (true) {
            synchronized (downloader) {
                if (savedBytes(infos) > 0) {
                    button.performClick();
                    break;
                }
            }
            Thread.yield();
        }
        awaitMain(() -> "继续".equals(button.getText()), 10_000);
        int done = savedBytes(infos);
        // The pause leaves a partial download. For example, 40000 of 100000 bytes gives progress
        // 40000 and compeleteSize 40000 * 100 / 100000 = 40.
        assertTrue(done > 0 && done < size);
        assertEquals(done, button.getProgress());
        // Across these tests downStarts is 2 after a pause, 3 once finished and 1 after cancel.
        assertEquals(2, cached(manager).getIntValue("downStarts"));
        assertEquals(done * 100 / size, cached(manager).getIntValue("compeleteSize"));
    }

    @Test
    public void startPauseAndResumeFromSavedProgressToTheServedFile() throws Exception {
        ApkDownLoadActivity manager = open();
        TabLayout tabs = manager.findViewById(R.id.activity_load_manger_tab);
        assertEquals("下载任务", tabs.getTabAt(0).getText());
        assertEquals("更新任务", tabs.getTabAt(1).getText());
        assertEquals("安装管理", tabs.getTabAt(2).getText());
        startAndPause(manager);
        // Finishing and reopening rebuilds the row from the stored preferences, not from the old
        // activity.
        manager.finish();

        // back later: the row offers to continue from what was saved
        ApkDownLoadActivity again = open();
        MyProgress button = button(again);
        assertEquals("继续", button.getText());
        assertEquals(View.VISIBLE, row(again).findViewById(R.id.down_cancle_tv).getVisibility());
        button.performClick();
        // The resumed download runs to the end, hence the longer 60-second limit.
        awaitMain(() -> "已下载".equals(button.getText()), 60_000);
        assertFalse(button.isEnabled());
        byte[] served = server().getFile(NAME);
        // The file written to the app version directory must be byte-identical to the one the
        // server serves.
        assertArrayEquals(served, Files.readAllBytes(new File(WiCacheTools.getAppVersionPath(), NAME).toPath()));
        assertEquals(3, cached(again).getIntValue("downStarts"));
        assertEquals(100, cached(again).getIntValue("compeleteSize"));
        again.finish();

        // a finished row stays finished
        ApkDownLoadActivity later = open();
        assertEquals("已下载", button(later).getText());
        assertFalse(button(later).isEnabled());
        assertEquals(View.GONE, row(later).findViewById(R.id.down_cancle_tv).getVisibility());
    }

    @Test
    public void failedSegmentsOfferToContinue() throws Exception {
        ApkDownLoadActivity manager = open();
        startAndPause(manager);
        manager.finish();
        // the segments' connections are refused: the proxy points at a closed port
        String proxyPort = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            ApkDownLoadActivity again = open();
            MyProgress button = button(again);
            button.performClick();
            Field session = Downloader.class.getDeclaredField("session");
            session.setAccessible(true);
            awaitMain(() -> {
                try {
                    Downloader d = (Downloader) downloader(again);
                    // downloader() is re-read on each poll because the Downloader may not exist
                    // yet. The wait ends when its private session is 1 and isdownloading returns
                    // false.
                    return d != null && session.getInt(d) == 1 && !d.isdownloading();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }, 10_000);
            // Idles again so the row's button update that follows the failure is applied.
            ShadowLooper.idleMainLooper();
            assertEquals("继续", button.getText());
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    @Test
    public void cancelResetsTheRow() throws Exception {
        ApkDownLoadActivity manager = open();
        startAndPause(manager);
        manager.finish();

        ApkDownLoadActivity again = open();
        // Cancel writes the reset values to the cache at once: compeleteSize 0 and downStarts 1.
        row(again).findViewById(R.id.down_cancle_tv).performClick();
        assertEquals(0, cached(again).getIntValue("compeleteSize"));
        assertEquals(1, cached(again).getIntValue("downStarts"));
        again.finish();

        ApkDownLoadActivity later = open();
        assertEquals("安装", button(later).getText());
        assertEquals(0, button(later).getProgress());
        assertEquals(View.GONE, row(later).findViewById(R.id.down_cancle_tv).getVisibility());
    }

    @Test
    public void aShortStatusCacheKeepsEveryRowOfBothTabs() {
        SharedPreferences cache = RuntimeEnvironment.getApplication().getSharedPreferences("apkCacheFile.txt", 0);
        String one = "{\"apkStatusList\":[{\"compeleteSize\":0,\"downStarts\":1,\"url\":\"" + URL + "\"}]}";
        // The cache lists only URL, while the download tab shows four rows. commit writes
        // synchronously, so the activity reads this value when it opens.
        cache.edit().putBoolean("isFirst", false).putString("cacheFile", one).commit();
        ApkDownLoadActivity manager = open();
        assertEquals(4, ((ListView) manager.findViewById(R.id.fragment_load_down_lv)).getAdapter().getCount());

        // the download tab completed the cache; the install tab, opened later, finds it short again
        cache.edit().putString("cacheFile", one).commit();
        ((TabLayout) manager.findViewById(R.id.activity_load_manger_tab)).getTabAt(2).select();
        // Selecting tab 2 creates the install fragment, which reads the shortened cache and must
        // still list four rows.
        ShadowLooper.idleMainLooper();
        assertEquals(4, ((ListView) manager.findViewById(R.id.fragment_intall_lv)).getAdapter().getCount());
    }
}
