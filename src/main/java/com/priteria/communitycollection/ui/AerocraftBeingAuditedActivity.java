/*
 * Shows a static screen with two exits: the back row closes it, and the button opens
 * AerocraftMainActivity through ActivityTools. Views are bound by ButterKnife in onCreate(), which
 * the base class calls after setting this layout, and the other setup hooks are left empty.
 */
package com.priteria.communitycollection.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.utils.ActivityTools;

public class AerocraftBeingAuditedActivity extends AbstractActivity {

    @BindView(R.id.ll_back_aerocraft_being_audited)
    LinearLayout llBack;
    @BindView(R.id.btn_gomain_aerocraft_being_audited)
    Button btnGomain;

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected int loadLayout() {

        return R.layout.activity_aerocraft_being_audited;
    }

    @OnClick({R.id.ll_back_aerocraft_being_audited, R.id.btn_gomain_aerocraft_being_audited})
    public void onViewClicked(View view) {
        // Only the two ids listed in the OnClick annotation are routed here, so any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_back_aerocraft_being_audited:
                finish();

                break;
            case R.id.btn_gomain_aerocraft_being_audited:
                //起飞申报首页
                ActivityTools.startActivity(this, AerocraftMainActivity.class, true);

                break;
        }
    }
}
