/*
 * Call order: construct, call getDownloaderInfors() off the main thread to load or create the
 * segment list, then download(); pause() and reset() stop running threads at their next chunk.
 * state moves between INIT, DOWNLOADING and PAUSE, and session numbers each download() so threads
 * from an older run exit without writing. The segment list, state and session are shared between
 * the caller and the download threads, and every access to them holds the lock on this Downloader.
 * The last thread of a run to finish decides, in threadExit(), whether to report a pause.
 */
package com.priteria.communitycollection.mult_down.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.priteria.communitycollection.mult_down.bean.LoadInfo;
import com.priteria.communitycollection.utils.WiCacheTools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 多线程断点下载器: 文件按线程数分段, 每个线程用HTTP Range下载自己那一段, 写入同一个RandomAccessFile。
 * 每段的进度保存在SharedPreferences中(以下载地址为键), 暂停后可从保存的进度继续。
 * 下载进度发给handler: what=1, obj=下载地址, arg1=本次写入的字节数; 暂停或出错后 what=2, obj=下载地址。
 * 文件保存在 WiCacheTools.getAppVersionPath() + 文件名。
 */
public class Downloader {

    private static final String TAG = "Downloader";
    /** 保存各线程进度的SharedPreferences文件名 */
    private static final String INFO_FILE = "download_infos";

    private static final int MSG_PROGRESS = 1;
    private static final int MSG_PAUSE = 2;

    /**
     * INIT before the first download and after a run ends, DOWNLOADING while threads run, PAUSE
     * from pause() until the next download().
     */
    private static final int INIT = 1;        // 初始化状态
    private static final int DOWNLOADING = 2; // 正在下载
    private static final int PAUSE = 3;       // 暂停

    private static final int CONNECT_TIMEOUT = 10000;
    private static final int READ_TIMEOUT = 20000;

    private String urlstr;      // 下载地址
    private String localfile;   // 保存路径
    private int threadcount;    // 线程数
    private Handler mHandler;
    private SharedPreferences sp;

    /**
     * Read and changed only while holding this object's lock, as are session and infos.
     */
    private int state = INIT;
    /** 每次download()加一, 旧的下载线程发现不一致就退出 */
    private int session = 0;
    /**
     * Null until getDownloaderInfors() loads or creates the list, and again after reset();
     * download() does nothing while it is null.
     */
    private List<ThreadInfo> infos;

    /**
     * 一个线程负责的字节段 [startPos, endPos] 及已完成的字节数
     */
    private static class ThreadInfo {
        int startPos;
        int endPos;
        int compeleteSize;

        ThreadInfo(int startPos, int endPos, int compeleteSize) {
            this.startPos = startPos;
            this.endPos = endPos;
            this.compeleteSize = compeleteSize;
        }

        /**
         * Example: startPos 0, endPos 99 and compeleteSize 100 give 100 > 99, finished; with 99
         * bytes done it is not.
         */
        boolean isFinished() {
            return startPos + compeleteSize > endPos;
        }
    }

    public Downloader(String urlstr, String fileName, int threadcount, Context context, Handler mHandler) {
        this.urlstr = urlstr;
        // Plain concatenation, so the file lands inside that directory only if getAppVersionPath()
        // ends with a separator.
        this.localfile = WiCacheTools.getAppVersionPath() + fileName;
        this.threadcount = threadcount;
        this.mHandler = mHandler;
        // Only the application context is kept, not the context passed in.
        this.sp = context.getApplicationContext().getSharedPreferences(INFO_FILE, Context.MODE_PRIVATE);
    }

    /**
     * 是否正在下载
     */
    public synchronized boolean isdownloading() {
        return state == DOWNLOADING;
    }

    /**
     * 得到下载信息(文件大小、已完成大小)。第一次下载时连接服务器取得文件大小, 创建本地文件并分段保存;
     * 否则读取保存的各段进度。需在后台线程调用。连接失败时返回null。
     */
    public LoadInfo getDownloaderInfors() {
        List<ThreadInfo> list;
        // Only the read of infos holds the lock; readInfos() and the network work in init() run
        // outside it, so pause() and isdownloading() are not blocked meanwhile.
        synchronized (this) {
            list = infos;
        }
        if (list == null) {
            list = readInfos();
        }
        if (list == null) {
            int fileSize = init();
            if (fileSize <= 0) {
                return null;
            }
            // Requires threadcount > 0. Example: 1000 bytes and 3 threads give range 333 and
            // segments 0-332, 333-665 and 666-999, the last taking the remainder. If fileSize is
            // below threadcount, range is 0 and the first segments get endPos = startPos - 1,
            // which isFinished() treats as already done.
            int range = fileSize / threadcount;
            list = new ArrayList<ThreadInfo>();
            for (int i = 0; i < threadcount - 1; i++) {
                list.add(new ThreadInfo(i * range, (i + 1) * range - 1, 0));
            }
            list.add(new ThreadInfo((threadcount - 1) * range, fileSize - 1, 0));
            synchronized (this) {
                // Saved right away so a later getDownloaderInfors() reads the segment list from
                // preferences instead of calling init() again.
                infos = list;
                saveInfos();
            }
            return new LoadInfo(fileSize, 0, urlstr);
        }
        // Resumed case: totals are rebuilt from the segments, e.g. 0-332 with 100 done and 333-665
        // with 0 done give size 666 and complete 100.
        synchronized (this) {
            infos = list;
            int size = 0;
            int complete = 0;
            for (ThreadInfo info : list) {
                size += info.endPos - info.startPos + 1;
                complete += info.compeleteSize;
            }
            return new LoadInfo(size, complete, urlstr);
        }
    }

    /**
     * 连接服务器得到文件大小, 并创建同样大小的本地文件
     */
    private int init() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urlstr).openConnection();
            conn.setConnectTimeout(CONNECT_TIMEOUT);
            conn.setReadTimeout(READ_TIMEOUT);
            conn.setRequestMethod("GET");
            // Only a 200 reply is accepted for the size probe; another code, a missing length or
            // an IOException yields -1, which getDownloaderInfors() turns into null.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.e(TAG, "init: response " + conn.getResponseCode() + " " + urlstr);
                return -1;
            }
            int fileSize = conn.getContentLength();
            if (fileSize <= 0) {
                Log.e(TAG, "init: no content length " + urlstr);
                return -1;
            }
            File file = new File(localfile);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // Pre-sizing the file lets each thread seek to its own offset and write there
            // independently.
            RandomAccessFile accessFile = new RandomAccessFile(file, "rw");
            try {
                accessFile.setLength(fileSize);
            } finally {
                accessFile.close();
            }
            return fileSize;
        } catch (IOException e) {
            Log.e(TAG, "init: " + urlstr, e);
            return -1;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * 开始(或继续)下载: 每个未完成的段启动一个线程
     */
    public synchronized void download() {
        // Does nothing before getDownloaderInfors() has set infos, or while a run is already in
        // progress.
        if (infos == null || state == DOWNLOADING) {
            return;
        }
        state = DOWNLOADING;
        // The new number marks the threads started now; threads from an earlier run fail
        // isActive() and stop before writing another chunk.
        session++;
        List<ThreadInfo> unfinished = new ArrayList<ThreadInfo>();
        for (ThreadInfo info : infos) {
            if (!info.isFinished()) {
                unfinished.add(info);
            }
        }
        if (unfinished.isEmpty()) {
            // 保存的进度已全部完成, 通知一次让界面显示下载完成
            state = INIT;
            // arg1 is 0 because this call wrote no bytes.
            sendMessage(MSG_PROGRESS, 0);
            return;
        }
        // Shared count of live threads for this run; whichever thread brings it to zero runs the
        // end-of-run logic in threadExit().
        AtomicInteger running = new AtomicInteger(unfinished.size());
        for (ThreadInfo info : unfinished) {
            new DownloadThread(info, session, running).start();
        }
    }

    /**
     * 暂停: 下载线程写完当前这一块后退出, 全部退出后发出 what=2
     */
    public synchronized void pause() {
        // Only changes state; each thread notices at its next chunk and exits without writing it.
        // From INIT or PAUSE this does nothing.
        if (state == DOWNLOADING) {
            state = PAUSE;
        }
    }

    /**
     * 删除保存的下载进度
     */
    public synchronized void delete(String urlstr) {
        // Removes the saved entry for the given URL, which is the parameter, not this downloader's
        // own urlstr; infos in memory and the file on disk are untouched.
        sp.edit().remove(urlstr).apply();
    }

    /**
     * 重置为初始状态
     */
    public synchronized void reset() {
        // Running threads fail isActive() at their next chunk, and because state is INIT,
        // threadExit() sends no message; download() then does nothing until getDownloaderInfors()
        // sets infos again.
        state = INIT;
        infos = null;
    }

    private void sendMessage(int what, int arg1) {
        // obj always carries this downloader's URL, so one handler can tell several downloaders
        // apart.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = urlstr;
        msg.arg1 = arg1;
        mHandler.sendMessage(msg);
    }

    /** 保存格式: "startPos,endPos,compeleteSize;..." 每段一组 */
    private void saveInfos() {
        StringBuilder sb = new StringBuilder();
        for (ThreadInfo info : infos) {
            if (sb.length() > 0) {
                sb.append(';');
            }
            // Example: segments 0-332 with 100 done and 333-665 with none are stored as
            // "0,332,100;333,665,0".
            sb.append(info.startPos).append(',').append(info.endPos).append(',').append(info.compeleteSize);
        }
        // Called under the lock after every chunk; apply() returns before the preferences reach
        // disk.
        sp.edit().putString(urlstr, sb.toString()).apply();
    }

    private List<ThreadInfo> readInfos() {
        String value = sp.getString(urlstr, "");
        // No saved entry for this URL means no segment list yet, so the caller runs init().
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        List<ThreadInfo> list = new ArrayList<ThreadInfo>();
        for (String item : value.split(";")) {
            String[] parts = item.split(",");
            // Expects the format saveInfos() writes: three integers per segment in start, end,
            // done order.
            list.add(new ThreadInfo(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        }
        return list;
    }

    private class DownloadThread extends Thread {
        private ThreadInfo info;
        private int mySession;
        private AtomicInteger running;

        DownloadThread(ThreadInfo info, int mySession, AtomicInteger running) {
            this.info = info;
            this.mySession = mySession;
            this.running = running;
        }

        /**
         * Called only with the Downloader lock held, so state and session are read together.
         */
        private boolean isActive() {
            return state == DOWNLOADING && session == mySession;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            RandomAccessFile randomAccessFile = null;
            InputStream is = null;
            try {
                int pos;
                synchronized (Downloader.this) {
                    // Resume offset is segment start plus bytes already written, e.g. 333 + 100 =
                    // 433.
                    pos = info.startPos + info.compeleteSize;
                }
                int endPos = info.endPos;
                conn = (HttpURLConnection) new URL(urlstr).openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setRequestMethod("GET");
                // 只取本段还没下载的部分
                conn.setRequestProperty("Range", "bytes=" + pos + "-" + endPos);
                int code = conn.getResponseCode();
                // 206 means the range was honoured and 200 means the whole file is coming; any
                // other code ends this thread, which still counts down in threadExit().
                if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
                    Log.e(TAG, "download: response " + code + " " + urlstr);
                    return;
                }
                randomAccessFile = new RandomAccessFile(localfile, "rw");
                randomAccessFile.seek(pos);
                is = conn.getInputStream();
                // 服务器忽略Range时返回整个文件: 先跳过本段之前的字节
                for (long skip = code == HttpURLConnection.HTTP_OK ? pos : 0; skip > 0; ) {
                    // skip() may skip fewer bytes than asked, hence the loop; a result of zero or
                    // less ends the thread without writing.
                    long n = is.skip(skip);
                    if (n <= 0) {
                        return;
                    }
                    skip -= n;
                }
                byte[] buffer = new byte[4096];
                while (pos <= endPos) {
                    // The read never goes past endPos: with pos 990 and endPos 999 at most 10
                    // bytes are read, so a 200 reply cannot spill into the next segment.
                    int length = is.read(buffer, 0, Math.min(buffer.length, endPos - pos + 1));
                    if (length == -1) {
                        // Stream ended before endPos; the segment stays unfinished and resumes
                        // from the saved offset on the next download().
                        break;
                    }
                    synchronized (Downloader.this) {
                        // 已暂停、取消或重新开始时, 这一块不写入
                        if (!isActive()) {
                            return;
                        }
                        // Write, progress count and save share one lock hold, and the write comes
                        // first, so the saved progress only counts bytes already written to the
                        // file.
                        randomAccessFile.write(buffer, 0, length);
                        info.compeleteSize += length;
                        saveInfos();
                    }
                    pos += length;
                    // Sent outside the lock; arg1 is this chunk's length, so the receiver adds
                    // chunks up to get total progress.
                    sendMessage(MSG_PROGRESS, length);
                }
            } catch (IOException e) {
                Log.e(TAG, "download " + urlstr, e);
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (randomAccessFile != null) {
                    try {
                        randomAccessFile.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
                // In finally, so it runs after success, error, early return or pause alike and the
                // running count always reaches zero.
                threadExit();
            }
        }

        private void threadExit() {
            // Only the last thread of a run goes on.
            if (running.decrementAndGet() == 0) {
                synchronized (Downloader.this) {
                    // A newer download() has started another run; this older run must neither
                    // change state nor send messages.
                    if (session != mySession) {
                        return;
                    }
                    // After pause(), state stays PAUSE, so a later download() can resume.
                    if (state == PAUSE) {
                        sendMessage(MSG_PAUSE, 0);
                    } else if (state == DOWNLOADING) {
                        // 全部线程结束(下载完成或出错), 可以再次开始; 出错时按暂停通知, 界面显示"继续"
                        state = INIT;
                        for (ThreadInfo info : infos) {
                            // Any unfinished segment means the run ended early and is reported
                            // like a pause; when every segment is finished no MSG_PAUSE is sent
                            // and the last MSG_PROGRESS is the final message.
                            if (!info.isFinished()) {
                                sendMessage(MSG_PAUSE, 0);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }
}
