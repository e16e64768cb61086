/*
 * Shows one category of the app store. A horizontal strip holds eight fixed entries and a list
 * holds four fixed downloadable entries. onCreate reads the category id and name from the
 * arguments. onCreateView inflates the layout and finds the four views. onActivityCreated then
 * fills both lists and queries the server for the category. A successful reply whose seq equals
 * this instance's hashCode, received under the action number registered in setReceiveAction,
 * replaces the list's adapter. The two "more" rows open ApkMoreActivity and IntallMoreActivity
 * with the id and name.
 */
package com.priteria.communitycollection.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.ApkAdapter;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.mult_down.ApkBean;
import com.priteria.communitycollection.mult_down.adapter.DownLoadAdapter;
import com.priteria.communitycollection.request.ApkShopRequest;
import com.priteria.communitycollection.ui.ApkMoreActivity;
import com.priteria.communitycollection.ui.IntallMoreActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.FastJsonTools;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.HorizontialListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ApkShopLbFragment extends com.priteria.communitycollection.fragment.BaseFragment {

    /**
     * The defaults are overwritten in onCreate from the arguments. The value "-1" makes
     * sendRequest send an empty type id.
     */
    private String id = "-1";
    private String name = "";

    private Bundle args;
    private HorizontialListView mHListView;
    private LinearLayout mZjrmMoreLl;
    private ListView mListView;
    private LinearLayout mYylbMoreLl;
    /**
     * These four download addresses are used as the apkSrc of the fixed list entries built in
     * showListView.
     */
    public static final String url1 = "http://download.haozip.com/haozip_v3.1.exe";
    public static final String url2 = "http://download.haozip.com/haozip_v3.1_hj.exe";
    public static final String url3 = "http://download.haozip.com/haozip_v2.8_x64_tiny.exe";
    public static final String url4 = "http://download.haozip.com/haozip_v2.8_tiny.exe";
    /**
     * Set in onAttach and used for the adapters and toasts, which are all built after attachment.
     */
    private Context mContext;

    /**
     * 返回Fragment
     */
    public static ApkShopLbFragment newInstance(Bundle args) {
        // args must hold "ApkShopList", a decimal integer string that the "more" rows pass to
        // Integer.parseInt, and "ApkShopListName".
        ApkShopLbFragment fragment = new ApkShopLbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_apk_shop_lb;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments, as set by newInstance. A fragment created without them fails on the
        // getString call.
        args = getArguments();
        id = args.getString("ApkShopList");
        name = args.getString("ApkShopListName");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout instead of using getLayoutResource. With no parent, the root's
        // layout parameters are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_apk_shop_lb, null, false);
        initView(view);
        return view;
    }

    /**
     * Left empty because the views are looked up by initView(View), called from onCreateView.
     */
    @Override
    protected void initView() {
    }

    @Override
    protected void setReceiveAction() {
        // Replies for this page arrive under this action number, which is the case handled in
        // handleBroadcastReceiver.
        addReceiveAction(268443700);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The views exist once onCreateView has run. The fixed entries are shown before the
        // request goes out, so the list is filled while the query is pending.
        super.onActivityCreated(savedInstanceState);
        initRmdata();
        showListView();
        sendRequest();
    }

    /**
     * 显示热门数据
     */
    private void initRmdata() {
        // Declared final because the item click listener reads it. Position i indexes this same
        // list, so tapping the third item toasts "黄手环".
        final List<ApkBean> apkBeen = new ArrayList<>();
        ApkBean apkBean1 = new ApkBean();
        apkBean1.setAppName("一标三实");
        apkBean1.setVerIcon(R.mipmap.icon_bm27);
        ApkBean apkBean2 = new ApkBean();
        apkBean2.setAppName("飞行器");
        apkBean2.setVerIcon(R.mipmap.icon_bm26);
        ApkBean apkBean3 = new ApkBean();
        apkBean3.setAppName("黄手环");
        apkBean3.setVerIcon(R.mipmap.icon_bm26);
        ApkBean apkBean4 = new ApkBean();
        apkBean4.setAppName("人员采集");
        apkBean4.setVerIcon(R.mipmap.icon_bm27);
        ApkBean apkBean5 = new ApkBean();
        apkBean5.setAppName("车辆采集");
        apkBean5.setVerIcon(R.mipmap.icon_bm27);
        ApkBean apkBean6 = new ApkBean();
        apkBean6.setAppName("物品采集");
        apkBean6.setVerIcon(R.mipmap.icon_bm26);
        ApkBean apkBean7 = new ApkBean();
        apkBean7.setAppName("定位导航");
        apkBean7.setVerIcon(R.mipmap.icon_bm26);
        ApkBean apkBean8 = new ApkBean();
        apkBean8.setAppName("人像比对");
        apkBean8.setVerIcon(R.mipmap.icon_bm27);

        apkBeen.add(apkBean1);
        apkBeen.add(apkBean2);
        apkBeen.add(apkBean3);
        apkBeen.add(apkBean4);
        apkBeen.add(apkBean5);
        apkBeen.add(apkBean6);
        apkBeen.add(apkBean7);
        apkBeen.add(apkBean8);
        ApkAdapter apkAdapter = new ApkAdapter(mContext, apkBeen);
        mHListView.setAdapter(apkAdapter);
        mHListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Toast.makeText(mContext,apkBeen.get(i).getAppName(),Toast.LENGTH_SHORT).show();
            }
        });
        mZjrmMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The id is parsed on every click. The default "-1" is passed as -1, and a
                // non-numeric id throws NumberFormatException here.
                bundle.putInt("id" ,Integer.parseInt(id));
                bundle.putString("name" , name);
                ActivityTools.startActivity(getActivity(),ApkMoreActivity.class,bundle,false);

            }
        });
    }

    /**
     * 显示软件列表
     */
    private void showListView() {
        // These four entries stay in the list until a successful reply to this page's request
        // replaces its adapter.
        final List<ApkBean> been = new ArrayList<>();
        ApkBean apkBean1 = new ApkBean();
        apkBean1.setApkSize("4.49MB");
        apkBean1.setApkSrc(url1);
        apkBean1.setAppName("haozip_v3.1.exe");
        apkBean1.setVerIcon(R.mipmap.icon_bm27);
        apkBean1.setVersionCode("1.1.1");
        apkBean1.setDown(true);
        apkBean1.setOriginOrUpdate(1);
        apkBean1.setUpdata(false);
        apkBean1.setApkMessge("这是一个新的app，恢复开始发售是否会开始");
        ApkBean apkBean2 = new ApkBean();
        apkBean2.setApkSize("5.2MB");
        apkBean2.setApkSrc(url2);
        apkBean2.setAppName("haozip_v3.1_hj.exe");
        apkBean2.setOriginOrUpdate(1);
        apkBean2.setVerIcon(R.mipmap.icon_bm26);
        apkBean2.setVersionCode("1.1.2");
        apkBean2.setDown(true);
        apkBean2.setUpdata(false);
        apkBean2.setApkMessge("这是一个新的app，恢复开始发售是否会开始");
        ApkBean apkBean3 = new ApkBean();
        apkBean3.setApkSize("4.98MB");
        apkBean3.setApkSrc(url3);
        apkBean3.setAppName("haozip_v2.8_x64_tiny.exe");
        apkBean3.setOriginOrUpdate(1);
        apkBean3.setVerIcon(R.mipmap.icon_bm27);
        apkBean3.setVersionCode("1.1.3");
        apkBean3.setDown(true);
        apkBean3.setUpdata(false);
        apkBean3.setApkMessge("这是一个新的app，恢复开始发售是否会开始");
        ApkBean apkBean4 = new ApkBean();
        apkBean4.setApkSize("3.56MB");
        apkBean4.setApkSrc(url4);
        apkBean4.setAppName("haozip_v2.8_tiny.exe");
        apkBean4.setOriginOrUpdate(1);
        apkBean4.setVerIcon(R.mipmap.icon_bm26);
        apkBean4.setVersionCode("1.1.4");
        apkBean4.setDown(true);
        apkBean4.setUpdata(false);
        apkBean4.setApkMessge("这是一个新的app，恢复开始发售是否会开始");
        been.add(apkBean1);
        been.add(apkBean2);
        been.add(apkBean3);
        been.add(apkBean4);
        DownLoadAdapter adapter = new DownLoadAdapter(mContext, been);
        // Only the vertical list is replaced later. The horizontal strip keeps its fixed adapter.
        mListView.setAdapter(adapter);
        mYylbMoreLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id" ,Integer.parseInt(id));
                bundle.putString("name" , name);
                ActivityTools.startActivity(getActivity(),IntallMoreActivity.class,bundle,false);
            }
        });
    }

    /**
     * 初始化控件
     */
    private void initView(View view) {
        // Each id must exist in fragment_apk_shop_lb, or findViewById returns null and the later
        // setAdapter and setOnClickListener calls fail.
        mHListView = (HorizontialListView) view.findViewById(R.id.fragment_apk_shop_lb_zjrm_hsv);
        mZjrmMoreLl = (LinearLayout) view.findViewById(R.id.fragment_apk_shop_lb_zjrm_more_ll);
        mListView = (ListView) view.findViewById(R.id.fragment_apk_shop_lb_yylb_lv);
        mYylbMoreLl = (LinearLayout) view.findViewById(R.id.fragment_apk_shop_lb_yylb_more_ll);
    }


    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        // A null message is ignored.
        if (msg != null) {
            // Only the reply to this page's own request (seq) closes the loading dialog opened by
            // sendRequest or shows an error.
            if (msg.getSeq() != hashCode()) {
                return;
            }
            // The dialog is hidden before the status is checked, so it closes on both success and
            // failure.
            hideDialog();
            switch (msg.getType()) {

                case 268443700:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        // Every page receives every page's reply: only the one to its own request
                        // (seq) replaces the fixed entries. The reply carries no icon.
                        if (msg.getSeq() != hashCode()) {
                            return;
                        }
                        // The content is parsed as a JSON array of ApkBean. The adapter is rebuilt
                        // from the new list rather than updated in place.
                        List<ApkBean> apps = FastJsonTools.jsonToList(msg.getContent(), ApkBean.class);
                        for (ApkBean app : apps) {
                            app.setVerIcon(R.mipmap.icon_bm27);
                        }
                        mListView.setAdapter(new DownLoadAdapter(mContext, apps));
                    } else {
                        // 接口调用失败
                        ToastUitl.showShort(msg.getErrorMessage());
                        return;
                    }
                    break;
            }
        }
    }


    /**
     * 发送请求
     */
    private void sendRequest() {
        ApkShopRequest apkShopRequest = new ApkShopRequest();
        // "-1" means no category was given, and an empty type id is sent in its place.
        if (id.equals("-1")){
            apkShopRequest.setTypeId("");
        }else{
            apkShopRequest.setTypeId(id);
        }
        // The fragment's identity hash is used as the sequence number. The reply carries it back,
        // so another instance of this page normally ignores the reply.
        apkShopRequest.setSeq(hashCode());
        // The text is the message of the loading dialog that hideDialog closes when the reply
        // arrives.
        sendRequest(apkShopRequest, "正在查询中...");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Clears the private child manager of the support Fragment, so the next
            // getChildFragmentManager call builds a new one instead of reusing the manager tied to
            // the detached host. If the field name is absent, detaching throws RuntimeException.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
