/*
 * Shows the activity_aerocraft_fail_audited layout and nothing more, since every AbstractActivity
 * hook here is left empty.
 */
package com.priteria.communitycollection.ui;

import com.priteria.communitycollection.R;

/**
 * ClassName AerocraftfailAuditedActivity
 * 飞行器审核被拒绝界面
 */
public class AerocraftfailAuditedActivity extends AbstractActivity {

    @Override
    protected void onCreate() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_fail_audited;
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
}
