/*
 * Shows a menu list for house records and opens the screen for the tapped item. Item 0 opens the
 * web page screen for the address list, item 1 opens FwxcListActivity, and taps at any other
 * position do nothing. The back control closes the screen.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.utils.ActivityTools;

/**
 *  房屋清册
 */
public class FwxlpcActivity extends AbstractActivity {

    @BindView(R.id.fwpc_activity_back_ll)
    LinearLayout fwpcActivityBackLl;
    @BindView(R.id.fwpc_activity_title_ll)
    TextView fwpcActivityTitleLl;
    @BindView(R.id.fwpc_activity_lv)
    ListView fwpcActivityLv;

    MemoryCache memoryInstances = null;
    MenuModes menuModes = null;
    @Override
    protected void onCreate() {
        // Kept for the MenuModes instance made when item 0 is tapped.
        memoryInstances = MemoryCache.getInstance();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_fwxlpc;
    }

    @Override
    protected void findView() {
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {
        fwpcActivityLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0:
                        menuModes = MenuModes.newInstance(FwxlpcActivity.this,memoryInstances);
                        Bundle bundle = new Bundle();
                        // The page path goes under "danweiorrenkou" with saomiao 2, whereas
                        // FwxcListActivity's patrol passes saomiao 3 together with house data.
                        bundle.putString("danweiorrenkou","bzdz/bzdz_list.html  ");
                        bundle.putInt("saomiao",2);
                        ActivityTools.startActivity(FwxlpcActivity.this,TUserCompanyH5Activity.class,bundle,false);
                        break;
                    case 1:
                        // The house list loads its own area and first page when it is created, so
                        // no bundle is passed.
                        ActivityTools.startActivity(FwxlpcActivity.this,FwxcListActivity.class,false);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @OnClick({R.id.fwpc_activity_back_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fwpc_activity_back_ll:
                finish();
                break;
        }
    }
}
