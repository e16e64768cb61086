package com.priteria.communitycollection.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MessageCenterListAdapter;
import com.priteria.communitycollection.bean.PushMessage;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.BadgeUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.util.Collections;
import java.util.List;

/**
 * 本地资讯
 */

public class LocalInformationFragment extends BaseFragment {
    @BindView(R.id.toolbar_local_info)
    Toolbar toolbarLocalInfo;
    @BindView(R.id.recycle_person_center)
    RecyclerView mRecycleView;
    @BindView(R.id.recycle_person_center_empty_tv)
    TextView emptyTv;

    private List<PushMessage> mListMessage;
    private MessageCenterListAdapter mAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void initView() {
        // Opening this page marks messages read: the count is stored as the string "0" and the
        // launcher badge is reset in both branches.
        SharedPreferencesUtils.setMessagCount("0");
        mListMessage = SharedPreferencesUtils.getMessageList();
        if (mListMessage != null) {
            // The stored order is reversed so the last stored message is listed first.
            Collections.reverse(mListMessage);
        }
        PLog.d("MessageCenterActivity", "[loadData] getMessageList :" + mListMessage);
        // A null or empty list shows only the empty-state text.
        if (mListMessage != null && mListMessage.size() > 0) {
            emptyTv.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            mAdapter = new MessageCenterListAdapter(mListMessage, getActivity());
            mRecycleView.setAdapter(mAdapter);
            // RecyclerView draws nothing until a layout manager is set.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            mRecycleView.setLayoutManager(layoutManager);
            SharedPreferencesUtils.setMessagCount("0");
            BadgeUtil.resetBadgeCount(getActivity());
        } else {
            BadgeUtil.resetBadgeCount(getActivity());
            mRecycleView.setVisibility(View.GONE);
            emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setReceiveAction() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
