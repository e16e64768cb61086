/*
 * Screen where the user picks which kind of card to add to the card pack. The back icon closes it,
 * and the residence-permit row opens CardPackResidencePermitRegistActivity. That row is disabled
 * right after binding, and a disabled view does not pass touch clicks to onViewClicked, so the
 * second case runs only while the row is enabled.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;

/**
 * 类说明：卡包添加类型选择
 */

public class CardPackAddTypeSelectActivity extends AbstractActivity {
    @BindView(R.id.img_back_typeselect)
    ImageView imgBack;
    @BindView(R.id.rl_residence_permit)
    RelativeLayout rlResidencePermit;

    @Override
    protected int loadLayout() {
        return R.layout.activity_cardadd_typeselect;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Must follow the bind call, since rlResidencePermit is null before it.
        rlResidencePermit.setEnabled(false);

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



    @OnClick({R.id.img_back_typeselect, R.id.rl_residence_permit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back_typeselect:
                finish();
                break;
            case R.id.rl_residence_permit:
                // Starts the registration screen with no extras and leaves this screen open
                // underneath.
                Intent intent = new Intent(CardPackAddTypeSelectActivity.this, CardPackResidencePermitRegistActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
