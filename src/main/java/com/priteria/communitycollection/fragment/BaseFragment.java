/*
 * Abstract base for fragments that receive network replies as local broadcasts. In onCreate the
 * subclass first declares its action strings through setReceiveAction, then one receiver is
 * registered for all of them. Each broadcast is turned back into a WiMessage and passed to
 * handleBroadcastReceiver; onDestroy unregisters the receiver. onCreateView inflates the layout
 * once, keeps it in rootView, and rebinds the views, runs initView and colors the status bar on
 * every call. Requests and the progress dialog go through the OpeationBase singleton.
 */
package com.priteria.communitycollection.fragment;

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
     * Uses the runtime subclass name, so logs show the concrete fragment.
     */
    private final String tag = getClass().getSimpleName();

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

    private LocalBroadcastReceiver mLocalReceiver = null;
    /**
     * Filled only by setReceiveAction during onCreate; actions added after registBroadcast has run
     * are never added to the filter.
     */
    private ArrayList<String> mReceiveActions = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logd("onCreate() *** ");
        super.onCreate(savedInstanceState);
        // The order matters: the actions must be collected before registBroadcast builds the
        // filter from them.
        setReceiveAction();
        registBroadcast();
    }

    private  class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            logd("[LocalBroadcastReceiver] -- onReceive *** " + intent.getAction());
            // The message travels as a Serializable extra under HttpConstans.OBJ_NMAE; if the
            // extra is absent this is null, which is why subclasses check msg for null.
            WiMessage result = (WiMessage) intent.getSerializableExtra(HttpConstans.OBJ_NMAE);
            handleBroadcastReceiver(result);
        }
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
        // isDetach starts true and is false only between onAttach and onDetach.
        isDetach = false;
    }


    protected boolean isDetach = true;

    @Override
    public void onDetach() {
        PLog.e("BaseFragment", "BaseFragment onDetach"+this);
        isDetach = true;
        super.onDetach();
        // drop the child fragment manager so a fresh one is created on the next attach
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is kept across view recreation; binding and initView still run each
        // time so the fields point at this view.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutResource(), container, false);
        }
        ButterKnife.bind(this, rootView);
        initView();
        setImmersive();
        return rootView;
    }

    protected void addReceiveAction(String action) {
        mReceiveActions.add(action);
    }

    protected void addReceiveAction(int action) {
        // Converts the int to its decimal string, so 268443655 becomes "268443655", which must
        // equal the Intent action broadcast for the reply.
        mReceiveActions.add("" + action);
    }

    /**
     * The default ignores every message; subclasses override it and switch on msg.getType().
     */
    protected void handleBroadcastReceiver(WiMessage msg) {

    }

    protected abstract void setReceiveAction();

    protected abstract int getLayoutResource();

    protected abstract void initView();

    public void hideDialog() {
        OpeationBase.getInstance().hideDlg();
    }

    private void registBroadcast() {
        logd("[registBroadcast] -- registBroadcast *** ");
        // With no actions, no receiver is created, and mLocalReceiver stays null so
        // unRegistBroadcast does nothing.
        if (mReceiveActions == null || mReceiveActions.isEmpty()) {
            logd("[registBroadcast] -- no receive action registed, return *** ");
            return;
        }
        // Uses the application context, so registration does not depend on the fragment's
        // activity.
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(App.mAppContext);
        mLocalReceiver = new LocalBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        for (String action : mReceiveActions) {
            intentFilter.addAction(action);
        }
        lbm.registerReceiver(mLocalReceiver, intentFilter);

    }

    private void unRegistBroadcast() {
        logd("[unRegistBroadcast] -- unRegistBroadcast *** ");

        if (mLocalReceiver != null) {
            LocalBroadcastManager.getInstance(App.mAppContext).unregisterReceiver(mLocalReceiver);
        }
    }

    /**
     * 处理back键
     */
    public boolean onBack() {
        return false;
    }

    public void sendRequest(final WiMessage request) {
        // A null progress text is passed for requests that should show no message.
        OpeationBase.getInstance().sendRequest(request, null);
    }

    public void sendRequest(final WiMessage request, final String showMsg) {
        OpeationBase.getInstance().sendRequest(request, showMsg);
    }

    public void setImmersive(){
        Window window = getActivity().getWindow();
        int color = getResources().getColor(R.color.personal_renwulan_color);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            window.setStatusBarColor(color);}
    }
}
