/*
 * Shows a grid of app entries under a title passed in by the caller. onCreate binds the views,
 * reads "id" and "name" from the intent extras and puts the name into the title view. loadData
 * then builds a fixed list of eight ApkBean entries, hands it to an ApkAdapter and makes each tap
 * show the tapped entry's name in a toast. The back layout closes the screen.
 */
package com.priteria.communitycollection.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.ApkAdapter;
import com.priteria.communitycollection.mult_down.ApkBean;

import java.util.ArrayList;
import java.util.List;

public class ApkMoreActivity extends AbstractActivity {
    @BindView(R.id.activity_apk_more_title_ll)
    TextView mApkMoreTitleTv;
    @BindView(R.id.activity_apk_more_back_ll)
    LinearLayout mApkMoreBackLl;
    @BindView(R.id.activity_apk_more_tool)
    Toolbar activityApkMoreTool;
    @BindView(R.id.activity_apk_more_gv)
    GridView mGridView;
    /**
     * Defaults to -1 until onCreate reads the "id" extra.
     */
    private int id = -1;
    private String name = "";

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The intent must carry extras; getInt returns 0 when "id" is missing, and getString
        // returns null when "name" is missing.
        id = getIntent().getExtras().getInt("id");
        name = getIntent().getExtras().getString("name");
        mApkMoreTitleTv.setText(name);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_apk_more;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        initRmdata();
    }

    @Override
    protected void setReceiveActions() {

    }

    /**
     * The eight entries and their icons are written out here, and the order of the add calls sets
     * their grid positions.
     */
    private void initRmdata() {
        final List<ApkBean> apkBeen = new ArrayList<ApkBean>();
        ApkBean bean1 = new ApkBean();
        bean1.setAppName("一标三实");
        bean1.setVerIcon(R.mipmap.icon_bm27);
        ApkBean bean2 = new ApkBean();
        bean2.setAppName("飞行器");
        bean2.setVerIcon(R.mipmap.icon_bm26);
        ApkBean bean3 = new ApkBean();
        bean3.setAppName("黄手环");
        bean3.setVerIcon(R.mipmap.icon_bm26);
        ApkBean bean4 = new ApkBean();
        bean4.setAppName("人员采集");
        bean4.setVerIcon(R.mipmap.icon_bm27);
        ApkBean bean5 = new ApkBean();
        bean5.setAppName("车辆采集");
        bean5.setVerIcon(R.mipmap.icon_bm27);
        ApkBean bean6 = new ApkBean();
        bean6.setAppName("物品采集");
        bean6.setVerIcon(R.mipmap.icon_bm26);
        ApkBean bean7 = new ApkBean();
        bean7.setAppName("定位导航");
        bean7.setVerIcon(R.mipmap.icon_bm26);
        ApkBean bean8 = new ApkBean();
        bean8.setAppName("人像比对");
        bean8.setVerIcon(R.mipmap.icon_bm27);
        apkBeen.add(bean1);
        apkBeen.add(bean2);
        apkBeen.add(bean3);
        apkBeen.add(bean4);
        apkBeen.add(bean5);
        apkBeen.add(bean6);
        apkBeen.add(bean7);
        apkBeen.add(bean8);
        // The adapter is given the same list the click listener reads, so a grid position indexes
        // straight into it.
        ApkAdapter apkAdapter = new ApkAdapter(this, apkBeen);
        mGridView.setAdapter(apkAdapter);
        // The list is final so that the anonymous listener can use it.
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The toast shows the name of the tapped entry, for example 飞行器 at position 1.
                Toast.makeText(ApkMoreActivity.this, apkBeen.get(position).getAppName(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Butter Knife attaches this to the back layout by id.
     */
    @OnClick(R.id.activity_apk_more_back_ll)
    public void onViewClicked() {
        finish();
    }
}
