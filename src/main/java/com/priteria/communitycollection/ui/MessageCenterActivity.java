/*
 * Lists stored push messages and clears the unread count. loadData reads the message list from
 * preferences, shows it in a vertical RecyclerView and resets the stored count and the launcher
 * badge. The back container closes the activity.
 */
package com.priteria.communitycollection.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MessageCenterListAdapter;
import com.priteria.communitycollection.bean.PushMessage;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.BadgeUtil;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.util.List;

public class MessageCenterActivity extends AbstractActivity {


    @BindView(R.id.recycle_person_center)
    RecyclerView mRecycleView;
    @BindView(R.id.ll_back_person_center)
    LinearLayout mBack;
    private List<PushMessage> mListMessage;
    private MessageCenterListAdapter mAdapter;

    @Override
    protected void onCreate() {

        // Views are bound here rather than in findView, which is left empty.
        ButterKnife.bind(this);

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_message_center;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        mListMessage = SharedPreferencesUtils.getMessageList();
        PLog.d("MessageCenterActivity", "[loadData] getMessageList :" + mListMessage);
        // Only a non-empty list gets an adapter and layout manager, so an empty or null list
        // leaves the view blank.
        if (mListMessage != null && mListMessage.size() > 0) {
            mAdapter = new MessageCenterListAdapter(mListMessage, MessageCenterActivity.this);
             mRecycleView.setAdapter(mAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(MessageCenterActivity.this);
            mRecycleView.setLayoutManager(manager);
            //设置为0
            SharedPreferencesUtils.setMessagCount("0");
            BadgeUtil.resetBadgeCount(MessageCenterActivity.this);
        } else {
            // With no messages, only the badge is reset and the stored count is left as it was.
            BadgeUtil.resetBadgeCount(MessageCenterActivity.this);
        }
    }

    @Override
    protected void setReceiveActions() {

    }


    @OnClick(R.id.ll_back_person_center)
    public void onViewClicked() {
        finish();
    }
}
