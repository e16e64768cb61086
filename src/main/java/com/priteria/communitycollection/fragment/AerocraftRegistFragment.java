/*
 * Loads and shows the signed-in user's aircraft registration list in a RecyclerView. Each time the
 * fragment resumes, it sends a request built from the stored user id and user type through the
 * OpeationBase singleton. It then waits for the broadcast reply of the numeric type registered in
 * setReceiveAction. handleBroadcastReceiver closes the progress dialog, stores the returned list
 * in a static field and binds a new adapter over it. Refresh and load-more do nothing, so
 * reloading happens only on resume.
 */
package com.priteria.communitycollection.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.AircraftListRegiestActivityAdapter;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftRegiestListRequest;
import com.priteria.communitycollection.result.AerocraftRegiestListResult;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class AerocraftRegistFragment extends BaseFragment implements OnRefreshLoadmoreListener {
    @BindView(R.id.recycle_aricraft_regist)
    RecyclerView mRecycleAircraft;

    /**
     * Static and public, so every instance shares this list and other classes can read it; each
     * successful reply overwrites it, including with null.
     */
    public static List<AerocraftRegisterModel> mAerocraftModels;
    private AircraftListRegiestActivityAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aerocraft_regist_list;
    }

    @Override
    protected void setReceiveAction() {
        // Must match the case label in handleBroadcastReceiver; it becomes the action string
        // "268443655" that the receiver listens for.
        addReceiveAction(268443655);
    }

    @Override
    protected void initView() {

    }

    /**
     * Sends the request and returns at once; the result arrives later through
     * handleBroadcastReceiver.
     */
    private void getAircraftData() {
        AerocraftRegiestListRequest request = new AerocraftRegiestListRequest();
        String userId = SharedPreferencesUtils.getUserId();
        request.setUserId(userId);
        request.setUserType(SharedPreferencesUtils.getUserType());

        OpeationBase.getInstance().sendRequest(request, "正在获取飞行器登记列表请稍候...");
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // Closes the progress dialog opened by sendRequest, for any non-null message.
            hideDialog();
            switch (msg.getType()) {
                case 268443655:
                    int ret = msg.getStatus();
                    if (ret == HttpConstans.SUCCESS) {
                        // The cast assumes a successful reply of this type is an
                        // AerocraftRegiestListResult.
                        final AerocraftRegiestListResult result = (AerocraftRegiestListResult) msg;
                        mAerocraftModels = result.getAerocraftList();
                        // A null or empty list still gets a new adapter, which replaces the
                        // previous rows, and then a no-data toast.
                        if (mAerocraftModels != null&&mAerocraftModels.size()>0) {
                            PLog.d("AerocraftRegistFragment","[mAerocraftModels] = "+mAerocraftModels);
                            // A new adapter and layout manager are installed on every successful
                            // reply.
                            mAdapter = new AircraftListRegiestActivityAdapter(mAerocraftModels, getActivity());
                            mRecycleAircraft.setAdapter(mAdapter);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            mRecycleAircraft.setLayoutManager(manager);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            PLog.d("AerocraftRegistFragment","[mAerocraftModels] =  null");
                            mAdapter = new AircraftListRegiestActivityAdapter(mAerocraftModels, getActivity());
                            mRecycleAircraft.setAdapter(mAdapter);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            mRecycleAircraft.setLayoutManager(manager);
                            mAdapter.notifyDataSetChanged();
                            ToastUitl.showShort("飞行器登记列表暂无数据");
                        }
                    } else {
                        // A non-success status only shows a toast and keeps the previously bound
                        // list.
                        ToastUitl.showShort("飞行器登记列表获取失败");
                    }
                    break;
            }
        }

    }

    @Override
    public void onStart() {
        // Only defers to the superclass; loading happens in onResume.
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on every resume, so returning from another screen requests the list again.
        getAircraftData();
    }


}
