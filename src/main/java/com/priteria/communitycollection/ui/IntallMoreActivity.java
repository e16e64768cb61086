/*
 * Shows a screen titled from the launching intent, with a list of four fixed download entries
 * backed by DownLoadAdapter. The base activity's hooks split the work. onCreate binds the views
 * and reads the "id" and "name" extras. loadData builds the entries and attaches the adapter. The
 * back control only finishes the activity.
 */
package com.priteria.communitycollection.ui;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.mult_down.ApkBean;
import com.priteria.communitycollection.mult_down.adapter.DownLoadAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多
 */
public class IntallMoreActivity extends AbstractActivity {

    //更多
    @BindView(R.id.activity_intall_more_lv)
    ListView mListView;

    @BindView(R.id.activity_intall_more_title_ll)
    TextView mIntallMoreTitleTv;
    @BindView(R.id.activity_intall_more_back_ll)
    LinearLayout mIntallMoreBackLl;
    @BindView(R.id.activity_intall_more_tool)
    Toolbar activityIntallMoreTool;

    private int un_apk_tag;
    //各条目app的Id、名称
    private int id = -1;
    private String name = "";

    /**
     * These are the download sources of the four list entries, one for each entry that
     * showListView builds.
     */
    public final static String url1 = "http://download.haozip.com/haozip_v3.1.exe";
    public final static String url2 = "http://download.haozip.com/haozip_v3.1_hj.exe";
    public final static String url3 = "http://download.haozip.com/haozip_v2.8_x64_tiny.exe";
    public final static String url4 = "http://download.haozip.com/haozip_v2.8_tiny.exe";

    @Override
    protected void onCreate() {
        // The views must be bound before mIntallMoreTitleTv is used on the next lines, or the
        // field would still be null.
        ButterKnife.bind(this);
        // The launching intent must carry extras; if the "id" key is absent, Bundle.getInt returns
        // 0 rather than keeping -1.
        id = getIntent().getExtras().getInt("id");
        name = getIntent().getExtras().getString("name");
        mIntallMoreTitleTv.setText(name);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_intall_more;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // The list is rebuilt from scratch on each call, with a new adapter that replaces any
        // previous one.
        showListView();
    }

    @Override
    protected void setReceiveActions() {

    }

    /**
     * Builds four ApkBean entries that differ only in size, source, file name, icon and version
     * code. Each is marked down=true, originOrUpdate=1 and updata=false, and each carries the same
     * message text. They are added in the order url1 to url4, so list position 0 is the url1
     * entry.
     */
    private void showListView() {
        List<ApkBean> been = new ArrayList<>();
        ApkBean mApkBean = new ApkBean();
        mApkBean.setApkSize("4.49MB");
        mApkBean.setApkSrc(url1);
        mApkBean.setAppName("haozip_v3.1.exe");
        mApkBean.setVerIcon(R.mipmap.icon_bm27);
        mApkBean.setVersionCode("1.1.1");
        mApkBean.setDown(true);
        mApkBean.setOriginOrUpdate(1);
        mApkBean.setUpdata(false);
        mApkBean.setApkMessge("这是一个新的app，恢复开始发售是否会开始");

        ApkBean mApkBean1 = new ApkBean();
        mApkBean1.setApkSize("5.2MB");
        mApkBean1.setApkSrc(url2);
        mApkBean1.setAppName("haozip_v3.1_hj.exe");
        mApkBean1.setOriginOrUpdate(1);
        mApkBean1.setVerIcon(R.mipmap.icon_bm26);
        mApkBean1.setVersionCode("1.1.2");
        mApkBean1.setDown(true);
        mApkBean1.setUpdata(false);
        mApkBean1.setApkMessge("这是一个新的app，恢复开始发售是否会开始");


        ApkBean mApkBean2 = new ApkBean();
        mApkBean2.setApkSize("4.98MB");
        mApkBean2.setApkSrc(url3);
        mApkBean2.setAppName("haozip_v2.8_x64_tiny.exe");
        mApkBean2.setOriginOrUpdate(1);
        mApkBean2.setVerIcon(R.mipmap.icon_bm27);
        mApkBean2.setVersionCode("1.1.3");
        mApkBean2.setDown(true);
        mApkBean2.setUpdata(false);
        mApkBean2.setApkMessge("这是一个新的app，恢复开始发售是否会开始");


        ApkBean mApkBean3 = new ApkBean();
        mApkBean3.setApkSize("3.56MB");
        mApkBean3.setApkSrc(url4);
        mApkBean3.setAppName("haozip_v2.8_tiny.exe");
        mApkBean3.setOriginOrUpdate(1);
        mApkBean3.setVerIcon(R.mipmap.icon_bm26);
        mApkBean3.setVersionCode("1.1.4");
        mApkBean3.setDown(true);
        mApkBean3.setUpdata(false);
        mApkBean3.setApkMessge("这是一个新的app，恢复开始发售是否会开始");

        been.add(mApkBean);
        been.add(mApkBean1);
        been.add(mApkBean2);
        been.add(mApkBean3);


        // The adapter receives the list itself, so the list's order is the display order.
        DownLoadAdapter adapter = new DownLoadAdapter(this, been);
        mListView.setAdapter(adapter);

    }

    /**
     * Bound to the same back view id that the view binding attaches its click listener to.
     */
    @OnClick(R.id.activity_intall_more_back_ll)
    public void onViewClicked() {
        finish();
    }
}
