/*
 * Fixes one setup order for the screens that extend it. onCreate(Bundle) runs the
 * requestWindowFeature() hook before the platform's onCreate, then sets the layout id from
 * loadLayout(). It then calls setReceiveActions, findView, onCreate(), setListener and loadData in
 * that order, so subclasses can bind views in onCreate() and use them in loadData.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;

public abstract class AbstractActivity extends BaseActivity{
    protected String TAG = "AbstractActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature();
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
        setContentView(loadLayout());
        setReceiveActions();
        findView();
        onCreate();
        setListener();
        loadData();
    }


    /**
     * Empty by default; a subclass overrides it to do work before super.onCreate runs.
     */
    protected void requestWindowFeature() {
    }

    protected abstract int loadLayout();

    protected abstract void findView();

    protected abstract void setListener();

    protected abstract void onCreate();

    protected abstract void loadData();

    protected abstract void setReceiveActions();


}
