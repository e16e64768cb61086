/*
 * Application subclass that prepares process-wide state when the app starts. onCreate initializes
 * the Baidu map SDK, stores itself as the static context, sets the server host and port from
 * string resources, starts the log service, sets up the auto-layout config, chains an
 * uncaught-exception handler and initializes CrashHandler. Static getters expose the context and a
 * shared Handler, which AerocraftUpdateActivity uses to post its photo handling.
 */
package com.priteria.communitycollection.ui;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import com.baidu.mapapi.SDKInitializer;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpManagerConstants;
import com.priteria.communitycollection.handler.MyUncaughtExceptionHandler;
import com.priteria.communitycollection.log.LogServiceManager;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.CrashHandler;
import com.zhy.autolayout.config.AutoLayoutConifg;

public class App extends Application {
    public static Context mAppContext;
    /**
     * Created with the no-argument constructor when App is initialized, so it posts to the looper
     * of the thread that initializes the class.
     */
    public static Handler sGlobalHandler = new Handler();

    @Override
    public void onCreate() {
        super.onCreate();

        SDKInitializer.initialize(getApplicationContext());
        // getmAppContext returns null until this line has run.
        mAppContext = this;
        // 服务器地址来自资源配置
        HttpManagerConstants.setROOT_HOST_NAME(getString(R.string.server_host));
        // The port is read from resources as a string, like the host.
        HttpManagerConstants.setHTTP_PORT(getString(R.string.server_port));

        LogServiceManager.getInstance().startLogService();
        AutoLayoutConifg.getInstance().useDeviceSize();
        installExceptionCatch();

        PLog.d("APP", "app onCreate end time = " + System.currentTimeMillis());

        // CrashHandler is set up after installExceptionCatch, as the last step of onCreate.
        CrashHandler cashHandler = CrashHandler.getInstance();
        //注册crashHandler
        cashHandler.init(this);
    }

    private void installExceptionCatch() {
        // The handler that was the default until now is passed to the new one before it is
        // replaced.
        MyUncaughtExceptionHandler uncaughtExceptionHandler = new MyUncaughtExceptionHandler(Thread.getDefaultUncaughtExceptionHandler());
        Thread.setDefaultUncaughtExceptionHandler(uncaughtExceptionHandler);
    }

    public static Context getmAppContext() {
        return mAppContext;
    }

    public static Handler getGlobalHandler() {
        return sGlobalHandler;
    }

}
