/*
 * Checks the installed version against a server reply and, when the server offers a newer one,
 * shows an update dialog, downloads the APK through the system DownloadManager and opens the
 * package installer. A lazily created singleton registers two receivers when it is built: a local
 * one for the version-check reply and a global one for download completion. checkAppVersion sends
 * the request; the reply receiver compares versions and opens the dialog, which is given the
 * main-thread handler that calls startDownload. The completion receiver then calls startInstall on
 * mApkPath, which checks the archive's signatures against the installed app before launching the
 * installer.
 */
package com.priteria.communitycollection.control;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;

import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.menus.MenuData;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.CheckVersionRequest;
import com.priteria.communitycollection.result.CheckVersionResult;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.MyPopupWindow;
import com.priteria.communitycollection.view.VDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class CheckVersionOpeation{

    /**
     * Values compared with the reply's getUpType(): UPDATE_NO skips the dialog, UPDATE_FORCE opens
     * it in forced mode, and any other value, including UPDATE_NOMAL, opens it in normal mode.
     */
    public static final int UPDATE_NO = 0;
    public static final int UPDATE_NOMAL = 1;
    public static final int UPDATE_FORCE = 2;

    /**
     * Created on the first getInstance call with no locking, and whichever overload runs first
     * decides whether a context is stored.
     */
    private static CheckVersionOpeation instance;
    private Context context;

    private DownloadManager mDownloadManager = null;
    /**
     * Path built in startDownload from the cache version directory plus the APK name; the
     * completion receiver installs from it, and it stays empty until startDownload runs.
     */
    private String mApkPath = "";
    /**
     * Holds the id from enqueue until a completion broadcast overwrites it with that broadcast's
     * id; reset to -1 after each handled completion.
     */
    private long mDownloadId;
    /**
     * Last version-check reply; startDownload reads its URL and version, so a reply must arrive
     * before the handler starts a download.
     */
    private CheckVersionResult mCheckVersionResult;
    private static final String TAG = "CheckVersionOpeation";
    /**
     * Lets checkAppVersion send only one request until setHasSendRequest(false) clears it; nothing
     * in this class resets it.
     */
    private boolean HasSendRequest = false;
    /**
     * Popup from the last showUpdateDlg call, null when no usable activity was present.
     */
    private MyPopupWindow mPopupWindow;
    /**
     * Set from the upType of each server reply that opens the update dialog, and cleared by the
     * download receiver.
     */
    private boolean isForceUpdae = true;

    /**
     * Creates the instance without a context on first use; a later getInstance(Context) returns
     * this same object and ignores its argument.
     */
    public static CheckVersionOpeation getInstance() {
        if (instance == null) {
            instance = new CheckVersionOpeation();
        }
        return instance;
    }

    /**
     * The context is stored only when this call is the one that creates the instance.
     */
    public static CheckVersionOpeation getInstance(Context context) {
        if (instance == null) {
            instance = new CheckVersionOpeation(context);
        }

        return instance;
    }

    /**
     * Looks up the system DownloadManager through the application context on first need and caches
     * it for the receiver and startDownload.
     */
    private DownloadManager getDownloadManager() {
        if (mDownloadManager == null) {
            mDownloadManager = (DownloadManager) App.getmAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }
        return mDownloadManager;

    }

    public boolean isHasSendRequest() {
        return HasSendRequest;
    }

    public void setHasSendRequest(boolean hasSendRequest) {
        HasSendRequest = hasSendRequest;
    }

    /**
     * Both constructors register the receivers through init, so each instance built directly adds
     * another pair of registrations.
     */
    public CheckVersionOpeation(Context context) {
        this.context = context;
        init();
    }

    public CheckVersionOpeation() {
        init();
    }

    private void init() {
        PLog.d(TAG, "[checkAppVersion] -- init registerReceiver ");
        // Registered on the application context so download completions are heard whichever
        // activity is in front.
        App.getmAppContext().registerReceiver(mDownloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Version-check replies arrive as a local broadcast carrying the WiMessage under
        // HttpConstans.OBJ_NMAE.
        LocalBroadcastManager.getInstance(App.getmAppContext()).registerReceiver(mCheckVersionReceiver, new IntentFilter("268439556"));
    }

    private BroadcastReceiver mCheckVersionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            // The loading dialog is hidden before the reply is read, so it closes for every reply,
            // including a no-update one.
            VDialog.getDialogInstance().hideLoadingDialog();
            WiMessage wimessage = (WiMessage)arg1.getSerializableExtra(HttpConstans.OBJ_NMAE);

            // The cast requires the broadcast to carry a CheckVersionResult; the reply is kept for
            // startDownload.
            mCheckVersionResult = (CheckVersionResult) wimessage;

            if (mCheckVersionResult.getUpType() == UPDATE_NO) {
                PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver upType " + mCheckVersionResult.getUpType());
            } else {
                String oldVersion = getAppVersion();
                String newsVersion = mCheckVersionResult.getsVersion();
                PLog.d(TAG, "[CheckVersionOpeation] -- localVersion : " + oldVersion + " 发现新版本 : " + newsVersion);
                // The dialog opens only when the installed version is strictly older; an equal or
                // newer installed version only shows a toast saying it is current.
                boolean ret = CompareServerVersion(oldVersion, newsVersion);
                if (!ret) {
                    PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver newVersion isnot new ");
                    ToastUitl.showShort("此版本已是最新版本");
                } else {
                    // The force flag is set from this reply just before the dialog is built,
                    // because showUpdateDlg reads the flag rather than the reply.
                    isForceUpdae = mCheckVersionResult.getUpType() == UPDATE_FORCE;
                    showUpdateDlg(mCheckVersionResult);
                }

            }
        }
    };

    /**
     * Bound to the main looper so the toast shown before a download is posted on the UI thread
     * whatever thread sends the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 102) {
                ToastUitl.show("正在下载中...", 5000);
                startDownload();
            }
        }
    };

    private BroadcastReceiver mDownloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The finished download's id is taken from the broadcast extra, defaulting to 0 when
            // absent, and replaces the stored id before the query.
            mDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            PLog.d(TAG, "[CheckVersionOpeation] --->> onReceive mDownloadId = " + mDownloadId);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(mDownloadId);
            Cursor c = getDownloadManager().query(query);

            if (c != null) {
                // The query filters by one id, so only the first row is read; an empty cursor goes
                // straight to the reset below.
                if (c.moveToFirst()) {
                    int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    PLog.d(TAG, "[CheckVersionOpeation] --->> onReceive  mDownloadId : " + mDownloadId + ", status : " + status);
                    switch (status) {
                        case DownloadManager.STATUS_SUCCESSFUL:
                            // Installs from mApkPath, the path chosen by the last startDownload
                            // call.
                            startInstall(mApkPath);//开始安装
                            //下载成功后 更新下默认菜单
                            MenuData.addDefultMenu();
                            MenuData.addMenu();
                            break;
                        case DownloadManager.STATUS_FAILED:
                            ToastUitl.showShort("新版本下载失败");
                            break;
                    }
                }
                // This reset runs for any status once a cursor was returned, and also clears force
                // mode.
                mDownloadId = -1;
                isForceUpdae = false;
                c.close();
            }
        }
    };

    /**
     * Uses the URL's last path segment when the URL ends in .apk, otherwise the version plus .apk,
     * otherwise a fixed name; for example a URL ending in /d/app-2.1.apk gives app-2.1.apk, a URL
     * not ending in .apk with version 2.1 gives 2.1.apk, and a bare app.apk with no slash also
     * falls back to the version.
     */
    private String getApkName(String url, String version ) {
        String apk_name = "";
        if (!TextUtils.isEmpty(url) && url.endsWith(".apk")) {
            int index = url.lastIndexOf("/");
            if (index > -1) {
                apk_name = url.substring(index + 1);
            }
        }
        if (TextUtils.isEmpty(apk_name)) {
            if (!TextUtils.isEmpty(version)) {
                apk_name = version + ".apk";
            } else {
                apk_name = "CommunityCollection.apk";
            }
        }
        return apk_name;
    }


    public void checkAppVersion() {
        String appId = "1";
        String appVersion = getAppVersion();
        if (TextUtils.isEmpty(appId)) {
            PLog.d(TAG, "[checkAppVersion] -- error : appId is empty, return **** ");
            return;
        }
        PLog.d(TAG, "[checkAppVersion] -- appId : " + appId + ", local version : " + appVersion);
        // At most one request goes out while HasSendRequest is set; the reply is handled by
        // mCheckVersionReceiver.
        if (HasSendRequest == false) {
            CheckVersionRequest request = new CheckVersionRequest(appId, appVersion);
            sendRequest(request, "正在检测新版本...");
            HasSendRequest = true;
        }
    }

    /**
     * Hands the request and its progress text to the shared OpeationBase instance.
     */
    public void sendRequest(WiMessage request, String showMsg) {
        OpeationBase.getInstance().sendRequest(request, showMsg);
    }

    /**
     * True only when PackageManager can parse the file as an APK; startDownload reads false on an
     * existing file as a download still in progress.
     */
    public boolean getUninatllApkInfo(String filePath) {
        boolean result = false;
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {

        }
        return result;
    }


    /**
     * Returns the installed versionName, or an empty string when the package lookup throws.
     */
    public String getAppVersion() {
        String versionName = "";
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(App.getmAppContext().getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Requires mCheckVersionResult to be set. An existing parseable APK at mApkPath is installed
     * directly; an existing unparseable one is treated as still downloading and nothing is
     * enqueued; only a missing file starts a new download.
     */
    private void startDownload() {
        String url = mCheckVersionResult.getUrl();
        String newsVersion = mCheckVersionResult.getsVersion();
        String apkName = getApkName(url, newsVersion);
        String path = WiCacheTools.getAppVersionPath();
        mApkPath = path + apkName;
        PLog.d(TAG, "[startDownload] -- path : " + path + ", apkName: " + apkName + ", mApkPath = " + mApkPath);

        File apkFile = new File(mApkPath);
        if (apkFile.isFile() && apkFile.exists()) {
            if (!getUninatllApkInfo(mApkPath)) {
                ToastUitl.showShort("安装包正在下载中，请稍候...");
            } else {
                ToastUitl.showShort("安装包已存在，直接安装...");
                PLog.d(TAG, "[startDownload] -- apk 文件已经存在本地，不需要下载，直接安装： " + mApkPath);
                startInstall(mApkPath);
            }
        } else {
            mDownloadManager = getDownloadManager();
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            String mimeString = mimeTypeMap.getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(url));
            request.setMimeType(mimeString);
            PLog.d(TAG, "[startdown] -- mimeType = 16842790");
            request.setVisibleInDownloadsUi(false);//下载界面不显示
            request.setDestinationInExternalPublicDir("/CommunityCollection", apkName);
            String title = "武汉治安服务新版本升级 : " + newsVersion;
            request.setTitle(title);
            // enqueue returns at once; completion is reported later through mDownloadReceiver.
            mDownloadId = mDownloadManager.enqueue(request);
        }
    }

    /**
     * Launches the installer only when the path is non-empty, the file exists and its signatures
     * match the installed app; any exception while building or starting the intent shows a
     * parse-failure toast instead.
     */
    private void startInstall(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                PLog.e(TAG, "[startInstall] -- params error filePath is empty *** ");
            } else {
                if (!FileUtil.exited(filePath)) {
                    PLog.e(TAG, "[checkAppVersion] -- startInstall apk file is not exist : ");
                } else if (!isSignedLikeInstalledApp(filePath)) {
                    PLog.e(TAG, "[checkAppVersion] -- startInstall apk signature does not match installed app : " + filePath);
                    ToastUitl.showShort("安装包校验失败");
                } else {

                    // From Android N a file URI can't be handed to another app, so the APK is
                    // exposed through the FileProvider authority with read permission granted.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Context currActy  = MyActivityManager.getActivityManager().currentActivity();
                        // The current activity is preferred for the URI and the launch; the
                        // application context is the fallback, which needs FLAG_ACTIVITY_NEW_TASK
                        // set above.
                        Context uriContext = currActy != null ? currActy : App.getmAppContext();
                        Uri contentUri  = FileProvider.getUriForFile(uriContext, "com.priteria.communitycollection.fileprovider", new File(filePath));
                        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");

                        if (currActy != null) {
                            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy != null : ");
                            currActy.startActivity(intent);
                        }else {
                            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy == null : ");
                            App.getmAppContext().startActivity(intent);
                        }
                    }else{
                        // Before N the plain file URI is passed to the installer directly.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                        Context currActy  = MyActivityManager.getActivityManager().currentActivity();
                        if (currActy != null) {
                            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy != null : ");
                            currActy.startActivity(intent);
                        }else {
                            PLog.e(TAG, "[checkAppVersion] -- startInstall activity currActy == null : ");
                            App.getmAppContext().startActivity(intent);
                        }
                    }


                }
            }
        } catch (Exception e) {
            Log.d(TAG, "安装包解析失败！", e);
            ToastUitl.showShort("安装包解析失败！");
        }
    }

    /**
     * Compares the archive's and the installed app's signatures as sets, so order and repeats
     * don't matter; false when either lookup fails or throws, the archive has no signatures, or
     * its package name differs from this app's.
     */
    private boolean isSignedLikeInstalledApp(String filePath) {
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            String packageName = App.getmAppContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || archive.signatures == null || installed.signatures == null
                    || archive.signatures.length == 0 || !packageName.equals(archive.packageName)) {
                return false;
            }
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares dot-separated numeric versions segment by segment over the shorter length, and the
     * first differing segment decides: 1.10 against 1.9 is false, 1.2 against 1.3 is true. A
     * segment that isn't an integer makes Integer.parseInt throw NumberFormatException out of this
     * method.
     */
    private boolean CompareServerVersion(String oldVersion, String newsVersion) {

        boolean result = true;

        getAppVersion();
        String array1[] = oldVersion.split("\\.");
        String array2[] = newsVersion.split("\\.");
        int loop = array1.length - array2.length > 0 ? array2.length : array1.length;
        for (int i = 0; i < loop; i++) {
            if (Integer.parseInt(array1[i]) < Integer.parseInt(array2[i])) {
                return true;
            }
            if (Integer.parseInt(array1[i]) > Integer.parseInt(array2[i])) {
                return false;
            }
        }
        // When all shared segments match, only a longer new version counts as newer: 1.2 against
        // 1.2.1 is true, while 1.2.3 against 1.2 and 1.2 against 1.2 are false.
        if (array1.length > array2.length) {
            result = false;
        } else if (array1.length >= array2.length) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Builds the popup over the current activity with handler, whose message 102 starts the
     * download, and forced mode from isForceUpdae; stores and returns null when there is no
     * activity or it is finishing.
     */
    public MyPopupWindow showUpdateDlg(CheckVersionResult checkVersionResult){
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        MyPopupWindow popupWindow = null;
        if (currActy != null && !currActy.isFinishing()) {
            ViewGroup contentViewGroup = (ViewGroup) currActy.findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root of the activity's own layout.
            View content = contentViewGroup.getChildAt(0);

            if(isForceUpdae){
               popupWindow = VDialog.getDialogInstance().showUpDateVersionDlg(currActy, content, handler, checkVersionResult,true);
            }else {
               popupWindow =  VDialog.getDialogInstance().showUpDateVersionDlg(currActy, content, handler, checkVersionResult,false);
            }

        }
        mPopupWindow = popupWindow;

        return mPopupWindow;
    }


    /**
     * Returns the popup from the last showUpdateDlg call, or null if none was shown.
     */
    public MyPopupWindow getPopupWindow(){
        return mPopupWindow;
    }
}
