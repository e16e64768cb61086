/*
 * Builds and creates the app's folders under one directory named by appDataPath, and splits file
 * names into a base name and a suffix. The base is external storage when it is mounted and the
 * data directory otherwise. CACHE_ROOT_PATH is set once during class loading and set again by the
 * media receiver on each broadcast it gets after registSDCardStatusChangeReceiver.
 * CACHE_LOGIN_USER_PATH stays null until getCachePathForLoginUser runs, and the receiver rebuilds
 * it from the remembered account. getExportDbPath and the login user path read CACHE_ROOT_PATH, so
 * they follow the latest storage choice, while the other path getters choose the base again on
 * every call.
 */
package com.priteria.communitycollection.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;

import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.ui.App;

import java.io.File;

public class WiCacheTools {
    private final static String appDataPath = "CommunityCollection";
    /**
     * Always ends with "/cache/", so names can be appended directly; reassigned each time the
     * receiver fires.
     */
    public static String CACHE_ROOT_PATH;
    public static String CACHE_LOGIN_USER_PATH;
    /**
     * Last account passed to getCachePathForLoginUser; the receiver reuses it to rebuild
     * CACHE_LOGIN_USER_PATH under a new root. Starts empty.
     */
    private static String sLoginUser = "";

    static {
        // Runs during class loading, so the first use of this class also creates the cache folder
        // on disk.
        CACHE_ROOT_PATH = getCacheRootPath();
    }

    private static void Logi(String msg) {
        PLog.print(msg);
    }

    public static void registSDCardStatusChangeReceiver() {
        Logi("WiCacheTools -- registSDCardStatusChangeReceiver *** ");
        //监听SDcard状态

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        // A high priority places this receiver early among receivers of an ordered broadcast.
        intentFilter.setPriority(1000);

        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);//SDcard被卸载
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media broadcasts carry a file: URI as their data, and a filter without a matching data
        // scheme would not receive them.
        intentFilter.addDataScheme("file");
        // Registered on the application context, so the registration is not tied to any single
        // screen's lifetime.
        App.getmAppContext().registerReceiver(mSDCardChangedReceiver, intentFilter);
    }

    public static void unregistSDCardStatusChangeReceiver() {
        Logi("WiCacheTools -- registSDCardStatusChangeReceiver *** ");
        if(mSDCardChangedReceiver != null) {
            // Must follow registSDCardStatusChangeReceiver, because unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            App.getmAppContext().unregisterReceiver(mSDCardChangedReceiver);
        }
    }

    /**
     * For every filtered media action, recomputes the root and the login user path, so later reads
     * of both statics point at whichever storage is now available.
     */
    private static BroadcastReceiver mSDCardChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if (Intent.ACTION_MEDIA_REMOVED.equals(action) || Intent
                        .ACTION_MEDIA_UNMOUNTED.equals(action) || Intent
                        .ACTION_MEDIA_BAD_REMOVAL.equals(action)) {

                } else if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {

                }
            }
            //获取新的根目录，防止内外置的sdcard转换时错误
            CACHE_ROOT_PATH = getCacheRootPath();
            // Rebuilds CACHE_LOGIN_USER_PATH under the new root for the remembered account and
            // creates that folder.
            getCachePathForLoginUser(sLoginUser);
            String action = "sdcard status changed *** ";
            if(intent != null)
                action += intent.getAction();
            Logi("WiCacheTools -- mSDCardChangedReceiver" + "action : " + action + ", get root path after sdcard status changed : " + CACHE_LOGIN_USER_PATH);
        }
    };

    /**
     * 获取程序SDCard缓存地址
     */
    public static String getCacheRootPath() {
        File basePath;
        // Any state other than MEDIA_MOUNTED, including read-only media, falls back to the data
        // directory.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory();
        } else {
            basePath = Environment.getDataDirectory();
        }
        // For example, a base of "/storage/emulated/0" gives
        // "/storage/emulated/0/CommunityCollection/cache/".
        String path = basePath.getPath() + "/" + appDataPath + "/cache/";
        //如果根目录不存在，及创建
        createDir(path);
        Logi("WiCacheTools -- getCacheRootPath -- path : " + path);
        return path;
    }
    /**
     *  获取日志路径
     */
    public static String getLogsRootPath() {
        File basePath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory();
        } else {
            basePath = Environment.getDataDirectory();
        }
        String path = basePath.getPath() + "/" + appDataPath + "/logs";
        // Unlike the cache root, this path has no trailing slash, so a caller must add one before
        // appending a file name.
        if(!createDir(path)) {
            Logi("WiCacheTools -- createDir fail -- path : " + path);
        }
        Logi("WiCacheTools -- getLogsRootPath -- path : " + path);
        return path;
    }

    /**
     * 创建下级目录
     */
    public static boolean createDir(String path) {
        //如果根目录不存在，及创建
        boolean result = false;
        // A null or empty path returns false without touching the disk.
        if (!TextUtils.isEmpty(path)) {
            File cache = new File(path);
            //必须不是文件
            if(cache.isFile()) {
                Logi("WiCacheTools -- createDir -- error : " + path + " is a file " + "not cache folder, delete it and reCreate dir ... ");
                // Clears a plain file at this path so that a directory can be created in its
                // place.
                cache.delete();
            }
            //必须不存在
            if (!cache.exists()) {
                //必须创建成功
                result = cache.mkdirs();
            }
            else {
                // An existing path counts as success, so repeated calls are harmless.
                result = true;
            }
        }
        return result;
    }

    /**
     * 确保路径结尾是/
     */
    public static String surePath(String path) {
        // Empty or null input is returned as it came in.
        if (TextUtils.isEmpty(path)) {
            Logi("WiCacheTools -- surePath -- error : path is empty *** ");
        } else {
            StringBuffer bffPath = new StringBuffer(path);
            if (!bffPath.toString().endsWith("/")) {
                bffPath.append("/");
            }
            path = bffPath.toString();
        }
        return path;
    }

    public static String getFileNameWithOutSuffixByFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Logi("WiCacheTools -- getFileNameByFilePath -- error : filePath is empty");
            return fileName;
        } else {
            int lastpointPosition = fileName.lastIndexOf(".");
            String fileName1 = fileName;
            // Position 0 is excluded, so a leading dot is not a suffix: "photo.jpg" gives "photo",
            // "a.b.c" gives "a.b", and ".hidden" stays ".hidden".
            if (lastpointPosition > 0) {
                fileName1 = fileName.substring(0, lastpointPosition);
            }
            Logi("WiCacheTools -- getFileNameByFileName --  fileName : " + fileName + ", name without suffix: " + fileName1);
            return fileName1;
        }
    }

    public static String getFileSuffixByFileName(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            Logi("WiCacheTools -- getFileNameByFilePath -- error : filePath is empty");
            return fileName;
        } else {
            int lastpointPosition = fileName.lastIndexOf(".");
            String fileName1 = "";
            // The returned suffix keeps its dot: "photo.jpg" gives ".jpg", while ".hidden" and
            // "readme" give "".
            if (lastpointPosition > 0) {
                fileName1 = fileName.substring(lastpointPosition);
            }
            Logi("WiCacheTools -- getFileSuffixByFileName --  fileName : " + fileName + ", suffixName: " + fileName1);
            return fileName1;
        }
    }

    /**
     * 获取登录用户的缓存路径
     */
    public static String getCachePathForLoginUser(String loginUserAccount) {
        sLoginUser = loginUserAccount;
        surePath(CACHE_ROOT_PATH);
        // For example, account "u1" under root ".../cache/" gives ".../cache/u1/".
        CACHE_LOGIN_USER_PATH = CACHE_ROOT_PATH + loginUserAccount + "/";
        Logi("WiCacheTools -- CACHE_LOGIN_USER_PATH -- path : " + CACHE_LOGIN_USER_PATH);
        createDir(CACHE_LOGIN_USER_PATH);
        return CACHE_LOGIN_USER_PATH;
    }

    /**
     * 获取导出DB路径
     */
    public static String getExportDbPath(String dbName){
        // Uses CACHE_ROOT_PATH as last set, so the export folder follows the receiver's latest
        // root.
        String exportPath = CACHE_ROOT_PATH + "db/";
        WiCacheTools.createDir(exportPath);

        return exportPath + dbName;
    }

    /**应用程序特定版本路径**/
    public static String getAppVersionPath() {
        // Picks the base the same way as getCacheRootPath, but returns the top app folder with a
        // trailing slash.
        File basePath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory();
        } else {
            basePath = Environment.getDataDirectory();
        }
        String path = basePath.getPath() + "/" + appDataPath + "/";
        //如果根目录不存在，及创建
        WiCacheTools.createDir(path);

        return path;
    }

    /**应用程序实名认证照片路径**/
    public static String getAppAuthIdcardPath() {
        File basePath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory();
        } else {
            basePath = Environment.getDataDirectory();
        }
        // Sibling of the cache folder, not inside it, and is placed again on each call.
        String path = basePath.getPath() + "/" + appDataPath + "/AuthIdcard/";
        //如果根目录不存在，及创建
        WiCacheTools.createDir(path);

        return path;
    }
    /**应用程序Aerocraft目录路径**/
    public static String getAppAerocraftPath() {
        File basePath;
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            basePath = Environment.getExternalStorageDirectory();
        } else {
            basePath = Environment.getDataDirectory();
        }
        // Same placement rules as the other getters, ending with a trailing slash.
        String path = basePath.getPath() + "/" + appDataPath + "/Aerocraft/";
        //如果根目录不存在，及创建
        WiCacheTools.createDir(path);

        return path;
    }
}
