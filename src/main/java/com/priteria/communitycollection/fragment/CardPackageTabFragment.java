/*
 * Shows a card-wallet tab with a ListView of documents fed by a fixed two-row list, and answers
 * taps on rows and on an underlined add-card label with short toasts. onCreateView binds the
 * annotated views and then wires the row listener, while initView fills listData and sets the
 * adapter. The row listener reads the same listData the adapter was given, so a tap position
 * indexes straight into it.
 */
package com.priteria.communitycollection.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.CardPackageActivityAdapter;
import com.priteria.communitycollection.bean.CardPackBean;
import com.priteria.communitycollection.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 卡包页面
 */

public class CardPackageTabFragment extends BaseFragment {

    @BindView(R.id.toolbar_local_info)
    Toolbar toolbarLocalInfo;
    @BindView(R.id.list_yxzj)
    ListView listYxzj;
    @BindView(R.id.tv_addcard)
    TextView tvAddCard;

    /**
     * setData keeps its list here, and listData ends up pointing at that same list object.
     */
    private List<CardPackBean> zjxxList = null;
    private List<CardPackBean> listData = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_card_pack_;
    }

    @Override
    protected void initView() {
        // Setting this paint flag draws the add-card text underlined, like a link.
        tvAddCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        listData = setData();
        listYxzj.setAdapter(new CardPackageActivityAdapter(getActivity(), listData));
    }

    @Override
    protected void setReceiveAction() {

    }

    /**
     * Builds a new list on each call, with a header row and one document row, and keeps it in
     * zjxxList as well as returning it.
     */
    private List<CardPackBean> setData() {
        zjxxList = new ArrayList<>();
        //证件信息
        zjxxList.add(new CardPackBean("有效证件", "1", "1", "", "", "", ""));
        //证件内容
        zjxxList.add(new CardPackBean("", "", "1", "居民电子居住证", "武汉市公安局", "", ""));
        return zjxxList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must run before setOnclick, because listYxzj stays null until ButterKnife
        // assigns it from rootView.
        ButterKnife.bind(this, rootView);
        setOnclick();
        return rootView;
    }

    private void setOnclick() {
        //证件点击事件
        listYxzj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes listData, the list the adapter shows, so a null or empty list
                // skips the lookup entirely.
                if (listData != null && listData.size() > 0) {
                    // A toast appears only for rows whose flag is "1" and whose document name is
                    // non-empty; any other row does nothing.
                    if (listData.get(position).getFlag().equals("1") && !TextUtils.isEmpty(listData.get(position).getZjName())) {
                        ToastUitl.showShort("此功能暂未开放...");
                    } else if (listData.get(position).getFlag().equals("2") && !TextUtils.isEmpty(listData.get(position).getZjName())) {

                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_addcard)
    public void onViewClicked(View view) {
        // This method is reached only through the click listener on tv_addcard, so that is the one
        // id that can arrive here.
        switch (view.getId()) {
            case R.id.tv_addcard://添加证件
                ToastUitl.showShort("此功能暂未开发...");
        }
    }


}
