/*
 * Static screen for residence-permit data. Its only behaviour is the back icon, which finishes the
 * activity.
 */
package com.priteria.communitycollection.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;

/**
 * 类说明：卡包居住证资料界面
 */

public class CardPackResidencePermitDataActivity extends AbstractActivity {
    @BindView(R.id.img_back_permitdata)
    ImageView imgBackPermitdata;

    @Override
    protected int loadLayout() {
        return R.layout.activity_card_permitdata;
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

    }

    @Override
    protected void onCreate() {
        // Without this bind the back icon has no click listener and the field stays null.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.img_back_permitdata)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_permitdata:
                finish();
                break;
            default:
                break;
        }
    }
}
