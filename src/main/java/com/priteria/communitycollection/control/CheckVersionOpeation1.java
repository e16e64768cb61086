/*
 * Checks the server for a newer app version, then downloads, verifies and installs the APK.
 * checkAppVersion sends one request, and the reply comes back as a local broadcast to
 * mCheckVersionReceiver, which is registered when the object is built. If the server version is
 * newer, it shows an update popup and hands that popup this object's main-thread handler. Message
 * 102 on the handler runs startDownload, which either installs an APK already on disk or downloads
 * it on a worker thread that posts progress and results back to the handler. The static
 * progressDialog and notificationManager are set only when getInstance(Context) creates the
 * singleton, so that overload must be the first call; otherwise those statics and the context stay
 * null.
 */
package com.priteria.communitycollection.control;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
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
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.CheckVersionRequest;
import com.priteria.communitycollection.result.CheckVersionResult;
import com.priteria.communitycollection.ui.App;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.HttpUtils;
import com.priteria.communitycollection.utils.MyActivityManager;
import com.priteria.communitycollection.utils.NetworkUtil;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.utils.WiCacheTools;
import com.priteria.communitycollection.view.MyPopupWindow;
import com.priteria.communitycollection.view.VDialog;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

public class CheckVersionOpeation1 {
    private static final String TAG = "CheckVersionOpeation";

    /**
     * Shared singleton; whichever getInstance overload runs first decides whether context,
     * notificationManager and progressDialog get set.
     */
    private static CheckVersionOpeation1 instance ;
    private Context context;

    /**
     * The latest server reply, stored by the receiver and read later by startDownload for the APK
     * URL and version.
     */
    private CheckVersionResult mCheckVersionResult;
    /**
     * Full local path of the APK, built in startDownload; the worker thread writes to it and the
     * handler installs or deletes it.
     */
    private String mApkPath = "";

    private static NotificationManager notificationManager;

    private Notification.Builder builder;
    private MyPopupWindow mPopupWindow;

    public CheckVersionOpeation1() {
        init();

    }

    public CheckVersionOpeation1(Context context) {
        this.context = context;
        init();
    }

    public static CheckVersionOpeation1 getInstance() {
        if (instance == null) {
            instance = new CheckVersionOpeation1();
        }
        return instance;
    }

    /**
     * The context is used only when this call creates the instance; later calls return the
     * existing object and ignore their argument.
     */
    public static CheckVersionOpeation1 getInstance(Context context) {
        if (instance == null) {
            instance = new CheckVersionOpeation1(context);
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            progressDialog = initProgressDialog(context);
        }
        return instance;
    }

    public boolean isHasSendRequest() {
        return HasSendRequest;
    }

    public void setHasSendRequest(boolean hasSendRequest) {
        HasSendRequest = hasSendRequest;
    }

    /**
     * Set after the first request is sent and only cleared through setHasSendRequest, so
     * checkAppVersion sends at most one request until a caller resets it.
     */
    private boolean HasSendRequest = false;


    /**
     * Chosen by the receiver before each showUpdateDlg call, so it describes the most recent
     * server reply.
     */
    private boolean isForceUpdae = false;


    /**
     * Handles the check-version reply: UPDATE_NO is only logged; otherwise the popup is shown only
     * when CompareServerVersion finds the server version strictly newer.
     */
    private BroadcastReceiver mCheckVersionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent data) {
            VDialog.getDialogInstance().hideLoadingDialog();
            // The extra is cast to CheckVersionResult without a type check, so the broadcast must
            // carry that result type under this key.
            final WiMessage wimessage = (WiMessage) data.getSerializableExtra(HttpConstans.OBJ_NMAE);
            mCheckVersionResult = (CheckVersionResult) wimessage;
            if (mCheckVersionResult.getUpType() == UPDATE_NO) {
                PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver upType " + mCheckVersionResult.getUpType());

            } else {
                //有新版本
                //判断是否显示新版本
                String oldVersion = getAppVersion();
                String newsVersion = mCheckVersionResult.getsVersion();
                PLog.d(TAG , "[CheckVersionOpeation] -- localVersion : " + oldVersion + " 发现新版本 : " + newsVersion);

                boolean ret = CompareServerVersion(oldVersion, newsVersion);
                if (!ret) {
                    PLog.d(TAG, "[CheckVersionOpeation] -- mCheckVersionReceiver newVersion isnot new ");
                    ToastUitl.showShort("此版本已是最新版本");
                    return;
                } else {
                    // isForceUpdae is set here from the update type before showUpdateDlg reads
                    // it.
                    if (mCheckVersionResult.getUpType() == UPDATE_FORCE) {
                        //强制更新
                        isForceUpdae = true;
                    } else {
                        isForceUpdae = false;
                    }

                    //显示新版本
                    showUpdateDlg(mCheckVersionResult);

                }

            }

        }

    };


    /**
     * Each construction registers the receiver again on the application-wide local broadcast
     * manager, so replies reach whichever instance registered them.
     */
    private void init () {
        PLog.d(TAG , "[checkAppVersion] -- init registerReceiver ");
        LocalBroadcastManager.getInstance(App.getmAppContext()).registerReceiver(mCheckVersionReceiver, new IntentFilter("268439556"));
    }

    /**
     * For "files/app-2.apk" the name is "app-2.apk"; for a URL not ending in ".apk" with version
     * "2.1" it is "2.1.apk"; with neither, it falls back to a fixed file name.
     */
    private String getApkName (String url, String version) {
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

    /**
     * The request carries the fixed appId "1" and the installed versionName; the empty-appId
     * branch cannot run while appId is that constant.
     */
    public void checkAppVersion () {
        String appId = "1";
        String appVersion = getAppVersion();
        if (TextUtils.isEmpty(appId)) {
            PLog.d(TAG , "[checkAppVersion] -- error : appId is empty, return **** ");
            return;
        } else {
            PLog.d(TAG , "[checkAppVersion] -- appId : " + appId + ", local version : " + appVersion);

            if (HasSendRequest) {
                return;
            }

            //发送网络请求
            CheckVersionRequest request = new CheckVersionRequest(appId, appVersion);
            sendRequest(request, "正在检测新版本...");

            HasSendRequest = true;
        }
    }

    /**
     * Delegates to the shared OpeationBase instance and passes the message text along with the
     * request.
     */
    public void sendRequest (WiMessage request, String showMsg) {
        OpeationBase.getInstance().sendRequest(request, showMsg);
    }

    //检查安装包的信息
    public boolean getUninatllApkInfo(String filePath) {
        boolean result = false;
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
            if (info != null) {
                result = true;
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }



    //获取版本号
    public String getAppVersion() {
        String version = "";
        try {
            //获取packagemanager的实例
            PackageManager packageManager = App.getmAppContext().getPackageManager();
            //getPackageName()是当前应用的包名
            PackageInfo packInfo = packageManager.getPackageInfo(App.getmAppContext().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * 开始下载
     */
    private void startDownload() {
        // Two outcomes are possible: the file is missing, so it is downloaded; or the file exists,
        // so it is installed if it parses as an APK, and otherwise is taken to be a download still
        // in progress.
        String url = mCheckVersionResult.getUrl();
        String newsVersion = mCheckVersionResult.getsVersion();
        String apkName = getApkName(url, newsVersion);
        String path = WiCacheTools.getAppVersionPath();
        mApkPath =  path + apkName;
        PLog.d(TAG, "[startDownload] -- path : " + path + ", apkName: " + apkName + ", mApkPath = " + mApkPath);
        File apkFile = new File(mApkPath);
        // isFile already implies exists, so this branch is taken whenever no regular file sits at
        // mApkPath.
        if (!(apkFile.isFile() && apkFile.exists())) {
            //下载新程序
            if (mCheckVersionResult != null) {
                String url1 = mCheckVersionResult.getUrl();
                if (url1 != null && !url1.equals("")) {
                    loadNewApk(url1);
                } else {
                    // Without a URL nothing can be downloaded, so the popup and the progress
                    // dialog are closed before the toast.
                    if(mPopupWindow != null && mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    if (progressDialog!=null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ToastUitl.show("服务器没有要下载的apk", 1000);
                }
            }
        } else {
            if (!getUninatllApkInfo(mApkPath)) {
                ToastUitl.showShort("安装包正在下载中，请稍候...");
            } else {
                ToastUitl.showShort("安装包已存在，直接安装...");
                PLog.d(TAG, "[startDownload] -- apk 文件已经存在本地，不需要下载，直接安装： " + mApkPath);
                startInstall(mApkPath);
            }
        }


    }


    /**
     * Gives up with a toast when there is no network or the connection is not fast. The worker
     * thread posts what=4 for progress, LOAD with the file write result, or 3 for an empty body.
     * An IOException also posts 3.
     */
    private void loadNewApk(final String newApkurl) {
        // A state of 0 is treated as no network; isConnectedFast is a separate gate, so a slow but
        // working connection also stops the download.
        int isNet = NetworkUtil.getNetworkState(context);
        boolean isFast = NetworkUtil.isConnectedFast(context);
        //无网络
        if (isNet == 0) {
            Toast.makeText(context, "没有网络，请保持网络畅通", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isFast) {
            Toast.makeText(context, "网速不稳定，建议稍后下载", Toast.LENGTH_SHORT).show();
            return;
        }
        if (newApkurl == null || newApkurl.equals("")) {
            return;
        }
        //通知栏显示信息
        showNotification();
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The callback runs on the worker thread, so each progress value is sent to
                    // the main-looper handler as an Integer in msg.obj instead of touching views
                    // here.
                    byte[] resultByGet = HttpUtils.getResultByGetWithProgess(new HttpUtils.CallProgress() {

                        @Override
                        public void callPg(int pg) {
                            Message m = Message.obtain();
                            m.what = 4;
                            m.obj = pg;
                            handler.sendMessage(m);
                        }

                    }, newApkurl);

                    if (resultByGet != null && resultByGet.length > 0) {
                        // The whole body is held in memory and written once, so the file appears
                        // only after the download finishes; the Boolean result picks the success
                        // or failure branch in the handler.
                        boolean result = FileUtil.writeLogFile(resultByGet, mApkPath);
                        Message message = Message.obtain();
                        message.obj = result;
                        message.what = LOAD;
                        handler.sendMessage(message);

                    } else {
                        handler.sendEmptyMessage(3);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(3);

                }

            }
        }).start();
    }

    // 显示下载进度
    private void showNotification() {
        // Starts with indeterminate progress; the first what=4 message switches it to determinate
        // with the real percentage.
        builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.icon_applogo);
        builder.setContentTitle("正在下载...");
        builder.setContentText("社区采集助手");
        builder.setProgress(100, 0, true);
        Notification notification = builder.getNotification();
        // The same notification id is reused by the handler, so each later notify replaces this
        // notification instead of adding another.
        notificationManager.notify(88002201, notification);

    }

    private static ProgressDialog progressDialog;

    /**
     * Not cancelable by touch or back, so only the code dismisses it: on success, on a failed
     * write, on error 3, or when there is no URL.
     */
    protected static ProgressDialog initProgressDialog(Context context) {
        // Max 100 matches the percentage sent in what=4 messages, which are passed straight to
        // setProgress.
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMax(100);
        // 设置不可点击
        progressDialog.setCanceledOnTouchOutside(false);
        // 设置不消失
        progressDialog.setCancelable(false);
        // 设置为水平进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载中...");
        progressDialog.setProgress(0);
        return progressDialog;
    }


    /**
     * 下载返回handler
     */
    public static final int LOAD = 245;
    /**
     * Bound to the main looper, so worker-thread messages are handled on the UI thread where the
     * dialog, notification and toasts may be touched.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 102:
                    startDownload();
                    break;
                // Progress message: for pg 40 the dialog and notification both show 40 of 100; the
                // dialog is re-shown for every value except 100, so a completed download is not
                // reopened before LOAD dismisses it.
                case 4:

                    Object obj = msg.obj;
                    if (obj instanceof Integer) {
                        int pg = (int) obj;
                        progressDialog.setProgress(pg);
                        builder.setProgress(100, pg, false);
                        notificationManager.notify(88002201, builder.getNotification());
                        if (pg != 100) {
                            progressDialog.show();
                        }
                    }
                    break;

                // Sent once per successful download with the file-write result as a Boolean; only
                // a true result goes on to install.
                case LOAD:
                    Object obj1 = msg.obj;
                    if (obj1 instanceof Boolean) {
                        boolean data = (Boolean) obj1;
                        if (data) {
                            progressDialog.dismiss();
                            builder.setProgress(100, 100, false);
                            builder.setContentTitle("提示");
                            builder.setContentText("下载完成");
                            notificationManager.notify(88002201, builder.getNotification());
                            //进行安装
                            startInstall(mApkPath);
                        } else {
                            progressDialog.dismiss();
                            // A failed write can leave a part file that would read as "still downloading".
                            new File(mApkPath).delete();
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                // Sent for an empty response body or an IOException; it closes the popup and
                // dialog so the user can leave the forced-update screen state.
                case 3:
                    if (mPopupWindow.isShowing()) {
                        mPopupWindow.dismiss();
                    }
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, "网络异常，下载失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        };
    };


    /**
     * Checks run in a fixed order: non-empty path, file present, then package and signature match;
     * a mismatched file is deleted so the next startDownload downloads it again instead of
     * reinstalling it.
     */
    private void startInstall (String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                PLog.e(TAG , "[startInstall] -- params error filePath is empty *** ");
                return;
            }
            if (!FileUtil.exited(filePath)) {
                PLog.e(TAG , "[checkAppVersion] -- startInstall apk file is not exist : ");
                return;
            }
            if (!isSignedLikeInstalledApp(filePath)) {
                PLog.e(TAG , "[checkAppVersion] -- startInstall apk package or signature does not match : " + filePath);
                new File(filePath).delete();
                ToastUitl.showShort("安装包校验失败");
                return;
            }


            // From Android N the APK is shared through the app's FileProvider authority with a
            // read grant; older versions pass a file URI directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The current activity is preferred as the launcher; the application context is
                // the fallback, which is why FLAG_ACTIVITY_NEW_TASK is set.
                Context currActy = MyActivityManager.getActivityManager().currentActivity();
                Uri contentUri = FileProvider.getUriForFile(App.getmAppContext(), "com.priteria.communitycollection.fileprovider", new File(filePath));
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                if (currActy != null) {
                    PLog.e(TAG , "[checkAppVersion] -- startInstall activity currActy != null : ");
                    currActy.startActivity(intent);
                } else {
                    PLog.e(TAG , "[checkAppVersion] -- startInstall activity currActy == null : ");
                    App.getmAppContext().startActivity(intent);
                }

            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
                Context currActy = MyActivityManager.getActivityManager().currentActivity();
                if (currActy != null) {
                    PLog.e(TAG , "[checkAppVersion] -- startInstall activity currActy != null : ");
                    currActy.startActivity(intent);
                } else {
                    PLog.e(TAG , "[checkAppVersion] -- startInstall activity currActy == null : ");
                    App.getmAppContext().startActivity(intent);
                }

            }
        }catch (Exception e){
            Log.d(TAG, "安装包解析失败！", e);
            ToastUitl.showShort("安装包解析失败！");
        }

    }


    //安装包必须与当前应用包名相同且签名一致
    private boolean isSignedLikeInstalledApp(String filePath) {
        try {
            PackageManager pm = App.getmAppContext().getPackageManager();
            String packageName = App.getmAppContext().getPackageName();
            PackageInfo archive = pm.getPackageArchiveInfo(filePath, PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (archive == null || installed == null || !packageName.equals(archive.packageName)) {
                return false;
            }
            Signature[] archiveSigs = archive.signatures;
            Signature[] installedSigs = installed.signatures;
            if (archiveSigs == null || installedSigs == null || archiveSigs.length == 0 || installedSigs.length == 0) {
                return false;
            }
            // Compares the signatures as sets, so order does not matter but every signer must
            // match; for one cert each, the two must be equal.
            return new HashSet<Signature>(Arrays.asList(archiveSigs)).equals(new HashSet<Signature>(Arrays.asList(installedSigs)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Compares dot-separated integer segments up to the shorter length: "1.3" vs "1.2.9" gives
     * false at the second segment, "1.2" vs "1.2.1" ties and then returns true because the local
     * string is shorter, and "1.2" vs "1.2" returns false. Every compared segment must parse as an
     * int.
     */
    private boolean CompareServerVersion(String localVersion, String serverVersion){
        boolean result = true;
        getAppVersion();
        String[ ]  version_current= localVersion.split("\\.");
        String[ ]  version_server = serverVersion.split("\\.");
        int len = 0;
        if(version_current.length-version_server.length>0) {
            len = version_server.length;
        } else {
            len = version_current.length;
        }
        for(int k=0; k<len;k++ ){
            if(Integer.parseInt(version_current[k]) < Integer.parseInt(version_server[k])) {
                return true;
            } else if(Integer.parseInt(version_current[k]) > Integer.parseInt(version_server[k])) {
                return false;
            }
        }

        // After a tie, both branches give false whenever the local version has at least as many
        // segments, so only a shorter local version counts as older.
        if(version_current.length > version_server.length) {
            result = false;
        } else if(version_current.length >= version_server.length) {
            result = false;
        }

        return result;

    }

    //显示新版本
    public MyPopupWindow showUpdateDlg(CheckVersionResult checkVersionResult) {
        // Needs a live activity whose content view has a first child to anchor the popup;
        // otherwise null is returned and stored in mPopupWindow.
        Activity currActy = MyActivityManager.getActivityManager().currentActivity();
        MyPopupWindow myPopupWindow = null;
        if (currActy != null && !currActy.isFinishing()) {
            View view = ((ViewGroup) currActy.findViewById(android.R.id.content)).getChildAt(0);
            if (isForceUpdae) {
                // The handler is passed to the dialog, which is how message 102 and the download
                // flow reach this object.
                myPopupWindow = VDialog.getDialogInstance().showUpDateVersionDlg(currActy, view, handler, checkVersionResult, true);
            } else {
                myPopupWindow = VDialog.getDialogInstance().showUpDateVersionDlg(currActy, view, handler, checkVersionResult, false);
            }

        }

        mPopupWindow = myPopupWindow;

        return myPopupWindow;
    }

    public MyPopupWindow getPopupWindow() {
        return mPopupWindow;
    }


    /**
     * 升级类型 0：不处理 1：普通升级 2：强制升级
     */
    public static final int UPDATE_NO = 0;
    public static final int UPDATE_NOMAL = 1;
    public static final int UPDATE_FORCE = 2;


    /**
     * Returns the static dialog, which stays null unless getInstance(Context) created the
     * singleton.
     */
    public ProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
