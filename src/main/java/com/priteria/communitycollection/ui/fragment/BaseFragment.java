/*
 * Base class for fragments that receive server replies as local broadcasts. A subclass lists its
 * broadcast actions in setReceiveAction. onCreate calls it before registering one receiver for all
 * of them, and onDestroy unregisters that receiver. Each broadcast's serialized WiMessage extra
 * goes to handleBroadcastReceiver, which subclasses override. Requests and hiding the dialog go
 * through the OpeationBase singleton. onCreateView inflates the subclass layout only once, binds
 * annotated fields, calls initView and colours the status bar.
 */
package com.priteria.communitycollection.ui.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.ui.App;

import java.lang.reflect.Field;
import java.util.ArrayList;

public abstract class BaseFragment extends Fragment {

    protected View rootView;
    /**
     * Taken from the runtime class, so log lines name the concrete subclass.
     */
    private final String tag = getClass().getSimpleName();
    /**
     * False between onAttach and onDetach, and true before the first attach.
     */
    protected boolean isDetach = true;

    // contains registed actions
    private ArrayList<String> mReceiveActions = new ArrayList<String>();

    private LocalBroadcastReceiver mLocalReceiver = null;

    protected void logd(String msg) {
        PLog.d(tag, "[" + tag + "] -- " + msg);
    }

    public void onShow() {

    }

    public void onHide() {

    }

    protected void loge(String msg) {
        PLog.e(tag, "[" + tag + "] -- " + msg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logd("onCreate() *** ");
        super.onCreate(savedInstanceState);
        // setReceiveAction must fill the list before registBroadcast builds the filter from it.
        setReceiveAction();
        registBroadcast();
    }

    @Override
    public void onDestroy() {
        logd("onStop() *** ");
        super.onDestroy();
        unRegistBroadcast();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        PLog.e("BaseFragment", "BaseFragment onAttach"+this);
        isDetach = false;
    }

    @Override
    public void onDetach() {
        PLog.e("BaseFragment", "BaseFragment onDetach"+this);
        isDetach = true;

        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and returned again on later calls. Binding, initView and the
        // status bar colour still run on every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        ButterKnife.bind(this, rootView); //绑定
        initView();
        setImmersive();
        return rootView;
    }

    protected abstract int getLayoutResource();

    protected abstract void initView();

    protected abstract void setReceiveAction();


    protected void addReceiveAction(String action) {
        mReceiveActions.add(action);
    }

    protected void addReceiveAction(int action) {
        // Stores the number as its decimal string, so 42 becomes "42". The broadcast sender must
        // use the same string as the action.
        mReceiveActions.add("" + action);
    }

    protected void handleBroadcastReceiver(WiMessage msg) {

    }

    public void hideDialog() {
        OpeationBase.getInstance().hideDlg();
    }

    /**
     * regist broadcast
     */
    private void registBroadcast() {
        logd("[registBroadcast] -- registBroadcast *** ");
        // With no actions, no receiver is created. mLocalReceiver stays null, and
        // unRegistBroadcast then skips unregistering.
        if (mReceiveActions == null || mReceiveActions.isEmpty()) {
            logd("[registBroadcast] -- no receive action registed, return *** ");
            return;
        }

        // The application context is used, so the same LocalBroadcastManager instance is used for
        // registering and unregistering.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(App.mAppContext);
        mLocalReceiver = new LocalBroadcastReceiver();

        IntentFilter intentFilter = new IntentFilter();

        for (String action : mReceiveActions) {
            intentFilter.addAction(action);
        }

        lbm.registerReceiver(mLocalReceiver, intentFilter);
    }

    private class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            logd("[LocalBroadcastReceiver] -- onReceive *** " + intent.getAction());

            // The message is read from the HttpConstans.OBJ_NMAE extra. If the intent has no such
            // extra, null is passed on, so overrides must accept null.
            WiMessage result = (WiMessage) intent.getSerializableExtra(HttpConstans.OBJ_NMAE);
            handleBroadcastReceiver(result);
        }
    }

    /**
     * unRegist broadcast
     */
    private void unRegistBroadcast() {
        logd("[unRegistBroadcast] -- unRegistBroadcast *** ");
        // The null check covers fragments that registered no actions.
        if (mLocalReceiver != null) {
            LocalBroadcastManager.getInstance(App.mAppContext).unregisterReceiver(mLocalReceiver);
        }
    }

    public boolean onBack() {
        return false;
    }

    public void sendRequest(WiMessage request) {
        OpeationBase.getInstance().sendRequest(request, null);
    }

    public void sendRequest(WiMessage request, String showMsg) {
        OpeationBase.getInstance().sendRequest(request, showMsg);
    }
    /**
     * 设置沉浸式
     */
    public void setImmersive() {
        //获取系统的Window对象
        Window window = getActivity().getWindow();
        //设置状态栏的颜色
        int colorResourced = getResources().getColor(R.color.personal_renwulan_color);
        //5.0以上可以直接用setStatusBarColor控制状态栏颜色
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(colorResourced);
        }
    }
}
