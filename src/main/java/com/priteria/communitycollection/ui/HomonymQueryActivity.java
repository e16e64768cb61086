/*
 * Sends the entered name to the server and shows the server's reply text in the tip view. Clicking
 * the query view builds a HomonymQueryRequest and sends it through the base class with a loading
 * message. The reply arrives in handleBroadcastReceiver under the type registered in
 * setReceiveActions and is written to tvTip, either as the message content or as a fixed failure
 * text.
 */
package com.priteria.communitycollection.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.HomonymQueryRequest;

/**
 * 同名查询
 */
public class HomonymQueryActivity extends AbstractActivity {
    @BindView(R.id.llback_homonym_query)
    LinearLayout llback;
    @BindView(R.id.et_name_homonym_query)
    TextView etName;
    @BindView(R.id.tv_query_homonym_query)
    TextView tvQuery;
    @BindView(R.id.tv_tip_homonym_query)
    TextView tvTip;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_homonym_query;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443681);

    }

    /**
     * 栏目监听
     *
     * @param view
     */
    @OnClick({R.id.llback_homonym_query,R.id.tv_query_homonym_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llback_homonym_query:
                finish();
                break;
            case R.id.tv_query_homonym_query:
                // The name is sent exactly as typed, including an empty string; it is not trimmed
                // or checked.
                String name=etName.getText().toString();
                HomonymQueryRequest request=new HomonymQueryRequest();
                request.setUserName(name);
                sendRequest(request,"正在查询同名人数...");
                break;

        }
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg)
    {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The loading dialog from sendRequest is hidden for any non-null message, before the
            // type is checked.
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType())
            {
                case 268443681:
                    if (HttpConstans.SUCCESS==ret)
                    {
                        // On success the message content is shown as it is; any other status shows
                        // the fixed failure text.
                        tvTip.setText(msg.getContent());
                    }else {
                        tvTip.setText("同名查询失败,请稍后重试");
                    }
                    break;
            }
        }
    }
}
