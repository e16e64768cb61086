/*
 * Loads and shows the signed-in user's aircraft declaration list in a RecyclerView. Each time the
 * fragment resumes, it builds a request from the stored user id and user type and passes it to the
 * shared OpeationBase singleton, which shows a progress message. The reply comes back as a local
 * broadcast whose action is the numeric type registered in setReceiveAction. BaseFragment routes
 * that broadcast to handleBroadcastReceiver, which closes the dialog, casts the message to the
 * list result and binds a new adapter. The refresh and load-more callbacks are empty, so the list
 * reloads only on resume.
 */
package com.priteria.communitycollection.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.AircraftListDclaratActivityAdapter;
import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.AerocraftDclaratListRequest;
import com.priteria.communitycollection.result.AerocraftDclaratListResult;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

public class AerocraftDclaratFragment extends BaseFragment implements OnRefreshLoadmoreListener {

    @BindView(R.id.recycle_aricraft_dclarat)
    RecyclerView mRecycleAircraft;

    private List<FxsbFormModel> mAerocraftModels;
    private AircraftListDclaratActivityAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aerocraft_delarat_list;
    }

    @Override
    protected void setReceiveAction() {
        // Must equal the case label in handleBroadcastReceiver; BaseFragment turns it into the
        // action string "268443666" and registers it during onCreate.
        addReceiveAction(268443666);
    }

    @Override
    protected void initView() {

    }

    /**
     * Returns before any data arrives; the list is filled later, when the reply broadcast reaches
     * handleBroadcastReceiver.
     */
    private void getAircraftData() {
        AerocraftDclaratListRequest request = new AerocraftDclaratListRequest();
        String userId = SharedPreferencesUtils.getUserId();
        request.setUserId(userId);
        request.setUserType(SharedPreferencesUtils.getUserType());

        // The second argument is the progress text shown while waiting; hideDialog in
        // handleBroadcastReceiver closes it.
        OpeationBase.getInstance().sendRequest(request, "正在获取飞行器申报列表请稍候...");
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
            // The dialog is closed for any non-null message, before its type is checked.
            hideDialog();
            switch (msg.getType()) {
                case 268443666:
                    int ret = msg.getStatus();
                    if (ret == HttpConstans.SUCCESS) {
                        // The cast relies on a successful reply of this type being an
                        // AerocraftDclaratListResult.
                        final AerocraftDclaratListResult result = (AerocraftDclaratListResult) msg;
                        mAerocraftModels = result.getFlightList();
                        // Both branches bind an adapter, so a null or empty reply still replaces
                        // whatever list was bound before; only the else branch also shows the
                        // no-data toast.
                        if (mAerocraftModels != null&&mAerocraftModels.size()>0) {
                            PLog.d("AerocraftDclaratFragment","[mAerocraftModels] = "+mAerocraftModels);
                            // A new adapter and layout manager are created on every successful
                            // reply instead of updating the existing adapter.
                            mAdapter = new AircraftListDclaratActivityAdapter(mAerocraftModels,getActivity());
                            mRecycleAircraft.setAdapter(mAdapter);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            mRecycleAircraft.setLayoutManager(manager);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            PLog.d("AerocraftDclaratFragment","[mAerocraftModels] = null");
                            mAdapter = new AircraftListDclaratActivityAdapter(mAerocraftModels,getActivity());
                            mRecycleAircraft.setAdapter(mAdapter);
                            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
                            mRecycleAircraft.setLayoutManager(manager);
                            mAdapter.notifyDataSetChanged();
                            ToastUitl.showShort("飞行器申报列表暂无数据");
                        }
                    } else {
                        // Any status other than HttpConstans.SUCCESS only shows a failure toast
                        // and leaves the current list as it is.
                        ToastUitl.showShort("飞行器申报列表获取失败");
                    }
                    break;
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume means the list is fetched again each time the user comes back to
        // this screen.
        getAircraftData();
    }


}
