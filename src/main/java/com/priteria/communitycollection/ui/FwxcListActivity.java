/*
 * Shows a paged, pull-to-refresh list of houses for the area picked earlier, and lets the user
 * filter it, cancel a house or start a patrol of one. addData sends a page request, and the reply
 * arrives in handleBroadcastReceiver as message type 268443705, where its rows are added to bean
 * and the adapter is told to redraw. Pull-down and filtering load page 1, and pull-up loads the
 * next page. A cancel sends a 268443712 request and reloads page 1 on success. A patrol opens
 * another screen, and onRestart reloads page 1 when the user comes back.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.FwxcListAdapter;
import com.priteria.communitycollection.bean.SyfwModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.FwxcRequest;
import com.priteria.communitycollection.request.FwxcbdRequest;
import com.priteria.communitycollection.result.SyfwResult;
import com.priteria.communitycollection.utils.PullToRefreshUtils;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.WiJsonTools;
import com.priteria.communitycollection.view.VDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 房屋巡查列表
 */
public class FwxcListActivity extends AbstractActivity implements View.OnClickListener {

    @BindView(R.id.fwxc_lv)
    PullToRefreshListView mListView;
    @BindView(R.id.fwxc_back_tv)
    TextView mLmpBackTv;
    @BindView(R.id.fwxc_back_ll)
    LinearLayout mHomeIv;
    @BindView(R.id.fwcx_serch_tv)
    TextView mLmpSerchTv;
    @BindView(R.id.fwxc_serch_ll)
    LinearLayout mSearchIv;
    @BindView(R.id.fwxc_ll)
    LinearLayout mPopwindow;
    @BindView(R.id.ll_back_fwxc)
    LinearLayout mbackLl;

    /**
     * Created in loadData around mListView. It maps each pull to the page number to request, and
     * judgeTopOrBottom is handed every page reply, or null when a page fails.
     */
    PullToRefreshUtils mPullToRefreshUtils = null;
    /**
     * Static, so the rows outlive one instance of this screen and are shared by all of them. bean
     * is passed to the adapter in initAdapter, and the reply handler only adds to bean and then
     * calls notifyDataSetChanged.
     */
    private static List<SyfwModel> bean = new ArrayList<>();

    /**
     * Current address filter from the search dialog, or null for none. Pull-ups and the reloads
     * after a cancel or a return reuse it, and pull-down sets it back to null.
     */
    private SyfwModel syfwModel = null;
    /**
     * Page last requested by a pull; it starts at 1.
     */
    private int mPageCount = 1;
    private MemoryCache memoryInstances = null;
    /**
     * Area code sent with every page request. It stays empty when no area index is cached, and
     * then onCreate sends no request.
     */
    private String zrqId = "";
    FwxcListAdapter adapter = null;
    /**
     * Index into bean of the row being patrolled, which is the tapped position minus one.
     */
    private int mPostion;
    /**
     * Set before the 268443712 request is sent: the reply is acted on here only for the list's own
     * cancel (false); a patrol's reply is the ID screen's.
     */
    private boolean mPostionFlag = false;//true表示在巡查，false表示注销
    private String myUrl = "http://collection.example/mf/shcjApp/weixin/";
    private String renkouUrl = "jzr/jzr_list.html";

    @Override
    protected void onCreate() {
        memoryInstances = MemoryCache.getInstance();
        // The cached "xiaqu" value is an index into the stored area list. For example, 2 picks the
        // third ZrqModel, whose code becomes zrqId for all later requests.
        if (memoryInstances != null && memoryInstances.getValue("xiaqu") != null) {
            int zrqPosition = (Integer) memoryInstances.getValue("xiaqu");
            List<ZrqModel> zrqModelList = SharedPreferencesUtils.getZrqData();
            ZrqModel zrqModel = zrqModelList.get(zrqPosition);
            zrqId = zrqModel.getZrqDm();
            // First page, with no filter and no loading dialog.
            addData(1, false, zrqId, syfwModel);
        }

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_fwxc_list;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        mbackLl.setOnClickListener(this);
        mSearchIv.setOnClickListener(this);
        mHomeIv.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // Wraps mListView so pulls can be turned into page numbers; both the pull listeners and
        // the reply handler call it.
        mPullToRefreshUtils = new PullToRefreshUtils(mListView, this);
        initListen();
        initAdapter();
    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443705); //实有房屋清册
        addReceiveAction(268443712); //数据巡查
    }


    @Override
    public void onClick(View v) {
        // Both back controls just close the screen. The search control opens a filter dialog,
        // whose handler gets the chosen filter as JSON in msg.obj under what 1.
        switch (v.getId()) {
            case R.id.ll_back_fwxc:
                finish();
                break;
            case R.id.fwxc_back_ll:
                finish();
                break;
            case R.id.fwxc_serch_ll:
                VDialog.getDialogInstance().FwxcSelectDialog(FwxcListActivity.this, mSearchIv, mLmpSerchTv, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                String json = (String) msg.obj;
                                // The parsed filter is kept in syfwModel, so later pull-ups and
                                // reloads stay filtered until a pull-down clears it.
                                syfwModel = (SyfwModel) WiJsonTools.json2BeanObject(json, SyfwModel.class);
                                // The filtered page 1 replaces the current rows.
                                addData(1, true, zrqId, syfwModel);
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 上拉加载下拉刷新监听
     */
    private void initListen() {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // Computed on each pull, so it shows the time of that pull.
            String label() {
                return DateUtils.formatDateTime(FwxcListActivity.this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label());
                // PullDown gives the page to request for a refresh. Dropping the filter here makes
                // a pull-down always show the unfiltered list.
                mPageCount = mPullToRefreshUtils.PullDown(bean);
                syfwModel = null;
                addData(mPageCount, false, zrqId, syfwModel);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label());
                // PullUp gives the next page number. When it equals IS_LAST_PAGE there is nothing
                // more to load, so no request is sent and only the loading state is dismissed.
                mPageCount = mPullToRefreshUtils.PullUp(bean);
                if (mPullToRefreshUtils.IS_LAST_PAGE != mPageCount) {
                    addData(mPageCount, false, zrqId, syfwModel);
                } else {
                    mPullToRefreshUtils.dissLoadDailog("", false);
                }
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int postion, long id) {
                // Taps on an empty list are ignored. The tap position is one more than the row's
                // index, so position 1 maps to bean.get(0), and that row's address is shown in the
                // action dialog.
                if (bean != null && bean.size() > 0) {
                    VDialog.getDialogInstance().showFwSelectGnDlg(FwxcListActivity.this, view,
                            bean.get(postion - 1).getXz(), new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    switch (msg.what) {
                                        // Cancel sends xczt "2", and mPostionFlag false lets the
                                        // reply handler act on its reply.
                                        case 1://注销
                                            int number = postion - 1;
                                            mPostionFlag = false;
                                            FwxcbdRequest request = new FwxcbdRequest();
                                            request.setFj_id(bean.get(number).getFjId());
                                            request.setUser_id(SharedPreferencesUtils.getTelCount());
                                            request.setXczt("2");
                                            sendRequest(request, "正在注销中...");
                                            break;
                                        case 2://巡查
                                            mPostion = postion;
                                            mPostion--;
                                            mPostionFlag = true;

                                            // The patrol screen gets the row's fjid and address
                                            // plus saomiao 3. Request code 6 is not one
                                            // onActivityResult acts on, so the list is refreshed
                                            // by onRestart when this screen comes back.
                                            Intent intent = new Intent(FwxcListActivity.this, TUserCompanyH5Activity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putString("fjid", bean.get(mPostion).getFjId().toString());
                                            bundle.putString("fjxz", bean.get(mPostion).getXz().toString());
                                            bundle.putInt("saomiao", 3);
                                            intent.putExtras(bundle);
                                            startActivityForResult(intent, 6);
                                            break;
                                    }
                                }
                            }, true);
                }
            }
        });
    }

    /**
     * 请求服务器的刷新数据
     */
    public void addData(int page, boolean open, String zrqId, SyfwModel syfwModel) {
        // Page 1 clears the list, so a refresh replaces rows. Other pages are appended when the
        // reply arrives, and a non-null filter's address fields are sent with the request.
        FwxcRequest request = new FwxcRequest();
        request.setZrqId(zrqId);
        request.setPage(page);
        if (syfwModel != null) {
            request.setJlx(syfwModel.getJlx());
            request.setMph(syfwModel.getMph());
            request.setDh(syfwModel.getDh());
            request.setDyh(syfwModel.getDyh());
            request.setLch(syfwModel.getLch());
            request.setFjh(syfwModel.getFjh());
        }
        if (page == 1 && bean.size() > 0) {
            bean.clear();
        }
        // open decides whether a loading dialog with text is shown; only the search filter passes
        // true.
        if (open) {
            sendRequest(request, "正在查询中...");
        } else {
            sendRequest(request);
        }
    }

    private void initAdapter() {
        adapter = new FwxcListAdapter(this, bean);
        mListView.setAdapter(adapter);
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        // Any reply closes the loading dialog first, whatever its type or status.
        if (msg != null) {
            hideDialog();
            int ret = msg.getStatus();
            switch (msg.getType()) {
                case 268443705:
                    // On success a non-empty page is appended and an empty one adds nothing, and
                    // judgeTopOrBottom is then given the page. A missing list or a failed request
                    // passes null instead, and a failure also shows a toast.
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        SyfwResult resultList = (SyfwResult) msg;
                        if (resultList.getSyfwList() != null) {
                            List<SyfwModel> syfwBeanList = resultList.getSyfwList();
                            if (syfwBeanList != null && syfwBeanList.size() > 0) {
                                bean.addAll(syfwBeanList);
                            }
                            Log.i("android", "handleBroadcastReceiver: been=" + bean.toString());
                            adapter.notifyDataSetChanged();
                            mPullToRefreshUtils.judgeTopOrBottom(syfwBeanList);
                        } else {
                            mPullToRefreshUtils.judgeTopOrBottom(null);
                        }
                    } else {
                        Toast.makeText(FwxcListActivity.this, "数据查询失败,请重试", Toast.LENGTH_SHORT).show();
                        mPullToRefreshUtils.judgeTopOrBottom(null);
                    }
                    // The search label colour is reset after every list reply, whether it
                    // succeeded or failed.
                    mLmpSerchTv.setTextColor(getResources().getColor(R.color.lmp_house_tab_unseceted));
                    break;
                case 268443712:
                    // A patrol's reply is the ID screen's: it toasts it, and onRestart reloads.
                    if (mPostionFlag) {
                        break;
                    }
                    if (HttpConstans.SUCCESS == ret) {
                        toast("房屋注销成功！");
                        // Page 1 is reloaded after a successful cancel so the changed status shows.
                        addData(1, false, zrqId, syfwModel);
                    } else {
                        toast(msg.errorMessage);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 200 with result code 200 and data present is handled, and an empty
        // "idcardinfo" extra is skipped.
        if (requestCode == 200 && resultCode == 200 && data != null) {
            String result = data.getStringExtra("idcardinfo");
            if (!TextUtils.isEmpty(result)) {
                processIdcardInfo(result);
            }
        }
    }

    /**
     * Reads the "value" string inside the "Num" object of the ID-card JSON, so
     * {"Num":{"value":"X"}} gives "X". Text that is not valid JSON, or that lacks those keys,
     * prints a stack trace and returns "".
     */
    private String processIdcardInfo(String idCardInfoJson) {
        try {
            JSONObject jsonObject = new JSONObject(idCardInfoJson);
            if (jsonObject != null) {
                String number = ((JSONObject) jsonObject.get("Num")).getString("value");
                return number;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen, for example after a patrol, reloads page 1 with the current
        // filter.
        addData(1, false, zrqId, syfwModel);
    }
}
