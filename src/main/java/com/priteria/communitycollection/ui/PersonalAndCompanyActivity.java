/*
 * Hosts a community-services menu and connects a MenuModes helper to the shared MemoryCache
 * singleton. When a launched activity returns a "result" string, that string is opened as a URL in
 * HotSpotNewsActivity.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.utils.ActivityTools;

public class PersonalAndCompanyActivity extends AbstractActivity {

    @BindView(R.id.ll_homonym_query_communityservice)
    LinearLayout llHomonymQuery;
    @BindView(R.id.communityservice_liukou)
    LinearLayout communityserviceLiukou;
    @BindView(R.id.communityservice_bracelet)
    LinearLayout communityserviceBracelet;
    @BindView(R.id.communityservice_registration)
    LinearLayout communityserviceRegistration;

    MemoryCache memoryInstances = null;
    private MenuModes menuModes;
    Unbinder unbinder;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        memoryInstances = MemoryCache.getInstance();
        // MenuModes is built after binding, from this activity and the cache singleton fetched
        // just before.
        menuModes = MenuModes.newInstance(this, memoryInstances);
    }

    @Override
    protected int loadLayout() {
        return R.layout.fragment_communityservice;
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
        // Registers one numeric action with the base class through addReceiveAction.
        addReceiveAction(268443682);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and a null intent are ignored; otherwise the "result" string is used
        // as is for the page URL, under a fixed loading title.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String content = data.getStringExtra("result");
            logd(content);
            Bundle bundle = new Bundle();
            bundle.putString("title", "正在加载");
            bundle.putString("url", content);
            ActivityTools.startActivity(this, HotSpotNewsActivity.class, bundle, false);
        }
    }

    @OnClick({R.id.ll_homonym_query_communityservice, R.id.communityservice_liukou, R.id.communityservice_bracelet,
            R.id.communityservice_registration})
    public void onViewClicked(View view) {
    }




}
