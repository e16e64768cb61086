/*
 * Lists the buildings returned by an earlier query and, when the user picks one, checks whether
 * its door plate still needs a photo. onCreate reads a JzwAdBean from the intent and, if it has
 * rows, sends an address query with isAddress set to true. Both queries return the same message
 * type, so the isAddress flag decides how handleBroadcastReceiver treats each reply. In address
 * mode the reply fills the detail text and turns the rows into list entries. After a row click,
 * isAddress is false and the reply either opens LMPTakePhotoActivity or shows an
 * already-photographed dialog.
 */
package com.priteria.communitycollection.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.JzwAddressAdapter;
import com.priteria.communitycollection.bean.EwmmpJzwModel;
import com.priteria.communitycollection.bean.JzwAdBean;
import com.priteria.communitycollection.bean.JzwAddressBean;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.QueryAdRequest;
import com.priteria.communitycollection.result.EwmmpJzwResult;
import com.priteria.communitycollection.result.FjModel;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 建筑物门牌
 */
public class JzwAddressActivity extends AbstractActivity {
    @BindView(R.id.activity_jzw_address_back_ll)
    LinearLayout mJzwAddressBackLl;
    @BindView(R.id.activity_jzw_address_lv)
    ListView mListView;
    @BindView(R.id.activity_jzw_address_ad_tv)
    TextView mAddressAdTv;  //当前地址详情

    /**
     * Entries are only appended by initData, never cleared; each address reply adds one entry per
     * row.
     */
    private List<JzwAddressBean> been = new ArrayList<>();
    private JzwAddressAdapter mAdapter;
    private JzwAdBean jzwAdBean;
    private String jzwId = "";   //建筑物Id
    private String address = "";


    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // If the extra is absent or is not a JzwAdBean, nothing is queried and the list stays
        // empty.
        jzwAdBean = (JzwAdBean) getIntent().getExtras().getSerializable("JzwAdBean");
        if (jzwAdBean != null) {
            ewmmpJzwResult = jzwAdBean.getEwmmpJzwResult();
            List<EwmmpJzwModel> rows = ewmmpJzwResult.getRows();
            // With no rows, only a toast is shown and no request is sent.
            if (rows!=null && rows.size()>0){
                EwmmpJzwModel ewmmpJzwModel = rows.get(0);
                String jzwIdd = ewmmpJzwModel.getJzwId();//获取jzwid
                fjOrmpId = jzwAdBean.getFjOrmpId();
                typeId = jzwAdBean.getTypeId();
                // The flag must be set before sending, so that the reply is handled as the address
                // reply.
                isAddress = true;
                //初始化数据有了  可以直接加载listView了
                sendRequest(fjOrmpId, typeId);
            }else{
                ToastUitl.showShort("无查询数据！");
            }
        }

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_jzw_address;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the list that the adapter was built from, so the clicked
                // entry supplies its own building id and label.
                jzwId = been.get(position).getJzwId();
                address = been.get(position).getAddress();   //地址
                // Switching the flag first makes the next reply go to the photo-state branch.
                isAddress = false;
                sendRequest(jzwId, "2");  //获取到JZWId发送第二个请求
            }
        });
    }

    @Override
    protected void loadData() {

    }

    private void initAdapter() {
        // With an empty list no adapter is set, so the ListView shows nothing.
        if (been != null && been.size() > 0) {
            mAdapter = new JzwAddressAdapter(JzwAddressActivity.this, been);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * Turns each result row into a list entry whose label is the building number plus "栋"; for
     * example, a row with dh "3" becomes "3栋" and keeps that row's jzwId.
     */
    private void initData() {
        if (ewmmpJzwResult != null) {
            List<EwmmpJzwModel> jzwList = ewmmpJzwResult.getRows();
            if (jzwList != null && jzwList.size() > 0) {
                for (int i = 0; i < jzwList.size(); i++) {
                    String jwzId = jzwList.get(i).getJzwId();
                    String dh = jzwList.get(i).getDh();  //栋号
                    JzwAddressBean mJzwAddressBean = new JzwAddressBean();
                    mJzwAddressBean.setJzwId(jwzId);
                    mJzwAddressBean.setAddress(dh + "栋");
                    been.add(mJzwAddressBean);

                }

            }
        }
    }

    @Override
    protected void setReceiveActions() {
        // 地址查询结果
        addReceiveAction(268443699);
    }

    @OnClick(R.id.activity_jzw_address_back_ll)
    public void onViewClicked() {
        finish();
    }

    /**
     * 发送地址查询请求
     */
    private void sendRequest(String jzwId, String type) {
        QueryAdRequest request = new QueryAdRequest();
        request.setFwId(jzwId);
        request.setDzlb(type);
        sendRequest(request, "正在查询中...");
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The progress dialog is hidden for any non-null message, before its type or status is
            // checked.
            hideDialog();
            switch (msg.getType()) {
                case 268443699:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        FjModel fjModel = (FjModel) msg;
                        String state = fjModel.getState();
                        String zrqId = fjModel.getZrqId();
                        // The same message type serves both queries, so the flag set before each
                        // request picks the branch.
                        if (isAddress) {
                            String xz = fjModel.getXz();
                            mAddressAdTv.setText("详址：" + xz);
                            initData();
                            initAdapter();
                        } else {
                            // Both state and zrqId must be non-empty; otherwise the reply is
                            // ignored without any feedback.
                            if (state != null && !state.equals("") && zrqId != null && !zrqId.equals("")) {
                                // State "1" leads to the photo screen, state "0" to the reminder
                                // dialog, and any other value does nothing.
                                if (state.equals("1")) {   //未拍照，可以让其拍照了
                                    String content = fjModel.getXz();
                                    Bundle bundle = new Bundle();
                                    // The bundle tells the photo screen to use its building-photo
                                    // tab (3) and carries the address text from the reply.
                                    bundle.putInt("fragmentTag", 3); //拍建筑物照片
                                    bundle.putString("address", content);
                                    // jzwId comes from the clicked row, so an empty id there
                                    // blocks navigation and shows a toast instead.
                                    if (jzwId != null && !jzwId.equals("")) {
                                        bundle.putString("lmp_house", jzwId);
                                        bundle.putString("idtype", "2");  //建筑物Id
                                        //跳转到拍照页面
                                        ActivityTools.startActivity(JzwAddressActivity.this, LMPTakePhotoActivity.class, bundle, false);

                                    } else {
                                        ToastUitl.showShort("建筑物Id不能为空");
                                    }
                                } else if (state.equals("0")) {
                                    showDlg();
                                }
                            }
                        }
                    } else {
                        // A failed query is only logged; the user sees no message.
                        Log.i(TAG, "handleBroadcastReceiver: msg=" + msg.getErrorMessage());
                    }
                    break;
            }
        }
    }


    /**
     * These are copied from the JzwAdBean in onCreate and used as the id and type of the first
     * query.
     */
    private String fjOrmpId = "";
    private String typeId = "";
    /**
     * This holds the rows from the incoming bean; initData reads it when the address reply
     * arrives.
     */
    private EwmmpJzwResult ewmmpJzwResult; //查询的建筑物列表
    /**
     * True while the address query is outstanding, and false after a list item is clicked.
     */
    private boolean isAddress = false;

    /**
     * Shows a non-cancelable reminder that the plate is already photographed; its only button just
     * closes the dialog.
     */
    public void showDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(JzwAddressActivity.this);
        builder.setTitle("拍照提醒");
        builder.setMessage("此门牌已拍照，无需进行拍照！");
        builder.setCancelable(false);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
