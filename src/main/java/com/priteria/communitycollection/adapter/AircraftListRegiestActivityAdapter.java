/*
 * Binds each aircraft registration to a RecyclerView row with brand and model, its number and a
 * status label taken from getZczt(). On tap it puts the row's model into a Bundle and picks one of
 * three detail screens by the same status, so the label a user sees and the screen that opens
 * always agree. The caller's list is held by reference and null counts as empty.
 */
package com.priteria.communitycollection.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.ui.AerocraftBeingAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftSuccessAuditedActivity;
import com.priteria.communitycollection.ui.AerocraftfailAuditedActivity;
import com.priteria.communitycollection.utils.ActivityTools;

import java.util.List;

/**
 * 飞行器登记列表。点击一行按注册状态 zczt 打开：
 * "1" 审核通过 -> AerocraftSuccessAuditedActivity，"2" 审核未通过 -> AerocraftfailAuditedActivity，
 * 其他（"0" 提交/修改后待审核）-> AerocraftBeingAuditedActivity；都带 "aircarftinformation" = 该条登记。
 */
public class AircraftListRegiestActivityAdapter extends RecyclerView.Adapter<AircraftListRegiestActivityAdapter.ViewHolder> {

    /** 注册状态：审核中 */
    public static final String ZCZT_AUDITING = "0";
    /** 注册状态：审核通过 */
    public static final String ZCZT_PASSED = "1";
    /** 注册状态：审核未通过 */
    public static final String ZCZT_FAILED = "2";

    private List<AerocraftRegisterModel> mList;
    private Activity mActivity;

    public AircraftListRegiestActivityAdapter(List<AerocraftRegisterModel> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_aircraft_list_regiest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the listener below reads the status of this row's model at click time, not at
        // bind time.
        final AerocraftRegisterModel model = mList.get(position);
        holder.tvName.setText(model.getPinpai() + "  " + model.getXh());
        // A null number shows as an empty value after the label rather than the text null.
        holder.tvNumber.setText("编号：" + (model.getFxqbh() == null ? "" : model.getFxqbh()));
        // "0", null or any unknown status falls to the last branch and reads as under review.
        if (ZCZT_PASSED.equals(model.getZczt())) {
            holder.tvState.setText("审核通过");
        } else if (ZCZT_FAILED.equals(model.getZczt())) {
            holder.tvState.setText("审核未通过");
        } else {
            holder.tvState.setText("审核中");
        }
        // A new listener on every bind keeps a recycled row from opening an earlier item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("aircarftinformation", model);
                // Re-checks the status when clicked: e.g. zczt "2" shows the failed label and
                // opens AerocraftfailAuditedActivity, while "0" or null opens
                // AerocraftBeingAuditedActivity.
                if (ZCZT_PASSED.equals(model.getZczt())) {
                    ActivityTools.startActivity(mActivity, AerocraftSuccessAuditedActivity.class, bundle, false);
                } else if (ZCZT_FAILED.equals(model.getZczt())) {
                    ActivityTools.startActivity(mActivity, AerocraftfailAuditedActivity.class, bundle, false);
                } else {
                    ActivityTools.startActivity(mActivity, AerocraftBeingAuditedActivity.class, bundle, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Finds the name, number and state TextViews once when the row view is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvNumber;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_aircraft_regiest_item_name);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_aircraft_regiest_item_number);
            tvState = (TextView) itemView.findViewById(R.id.tv_aircraft_regiest_item_state);
        }
    }
}
