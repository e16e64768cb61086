/*
 * Downloads a URL with GET into memory and reports integer percent progress through a callback
 * while reading.
 */
package com.priteria.communitycollection.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

    public interface CallProgress {
        /**
         * @param pg 已下载的百分比 0-100
         */
        void callPg(int pg);
    }

    /**
     * GET 下载，边读边回报进度；返回全部内容
     */
    public static byte[] getResultByGetWithProgess(CallProgress callProgress, String url) throws IOException {
        // Connect timeout is 15 s and each read may wait 60 s; IOExceptions propagate to the
        // caller.
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(60000);
        try {
            // Any status other than 200 returns null rather than throwing.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // This is -1 when the server sends no length; progress is then never reported, but the
            // download continues.
            int total = conn.getContentLength();
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            int lastPg = -1;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                if (total > 0 && callProgress != null) {
                    // Total 200,000 with 8,192 bytes read gives 4. The long multiplication avoids
                    // int overflow for large files.
                    int pg = (int) (out.size() * 100L / total);
                    // Fires only when the percentage changes, so there are at most 101 calls.
                    if (pg != lastPg) {
                        lastPg = pg;
                        callProgress.callPg(pg);
                    }
                }
            }
            in.close();
            return out.toByteArray();
        } finally {
            // disconnect runs on every path, including the null return.
            conn.disconnect();
        }
    }
}
