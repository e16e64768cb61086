/*
 * Shows a list of units received from the previous screen and forwards the tapped one to the
 * ID-card registration screen. The GsdwModel arrives under the extra "danweiflag"; when present,
 * loadData wraps it in a RegisterDwAdapter, and a tap sends the list element at that position
 * onward under the same key.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.RegisterDwAdapter;
import com.priteria.communitycollection.result.GsdwModel;
import com.priteria.communitycollection.utils.ActivityTools;

import java.io.Serializable;

/**
 * 单位信息列表界面
 */
public class RegisterDwListActivity extends AbstractActivity {

    @BindView(R.id.activity_register_dw_list_lv)
    ListView mListView;
    //创建的适配器
    private RegisterDwAdapter mAdapter;
    private GsdwModel bean;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Left null when no extras are passed, in which case no adapter is set and the list
            // stays empty.
            bean = (GsdwModel) getIntent().getExtras().getSerializable("danweiflag");
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_register_dw_list;
    }

    @Override
    protected void findView() {
    }

    @Override
    protected void setListener() {
        //ListView条目选中事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击ListView跳转事件 并传值
                Bundle bundle = new Bundle();
                // The tapped position indexes getGsdwModelList(), so the adapter's rows must
                // follow that list's order; the element is cast to Serializable to fit the bundle.
                bundle.putSerializable("danweiflag", (Serializable) bean.getGsdwModelList().get(position));
                ActivityTools.startActivity(RegisterDwListActivity.this, WiRegeistUserIdCardActivity.class, bundle, true);

            }
        });
    }

    @Override
    protected void loadData() {
        initData();
        initAdapter();

    }

    /**
     * 为ListView设置适配器
     */
    private void initAdapter() {
        if (null != bean) {
            //通过适配器加入ListView
            mAdapter = new RegisterDwAdapter(bean, this);
            mListView.setAdapter(mAdapter);
        }
    }

    /**
     * 数据
     */
    private void initData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    /**
     * A click on the view with this id closes the list without passing on a selection.
     */
    @OnClick(R.id.activity_register_dw_list)
    public void onViewClicked() {
        finish();
    }
}
