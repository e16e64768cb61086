/*
 * Binds each flight declaration to a RecyclerView row showing brand and model, a start–end time
 * range formatted by DateUtil, and a status label derived from getSqzt(). Tapping a row puts that
 * same model into a Bundle as a Serializable and opens the declaration detail screen through
 * ActivityTools. The list is held by reference, so changes to it appear only after the usual
 * RecyclerView notify calls.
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
import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.ui.AerocraftDclaratAuditedActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.DateUtil;

import java.util.List;

/**
 * 飞行申报列表。点击一行打开申报详情 AerocraftDclaratAuditedActivity，带 "aircarftinformation" = 该条申报。
 */
public class AircraftListDclaratActivityAdapter extends RecyclerView.Adapter<AircraftListDclaratActivityAdapter.ViewHolder> {

    /** 申请状态：审核通过 */
    public static final String SQZT_PASSED = "1";
    /** 申请状态：审核未通过 */
    public static final String SQZT_FAILED = "2";

    /**
     * Rows follow list order; a null list gives zero rows in getItemCount.
     */
    private List<FxsbFormModel> mList;
    /**
     * Serves both to inflate rows and as the context that launches the detail screen.
     */
    private Activity mActivity;

    public AircraftListDclaratActivityAdapter(List<FxsbFormModel> list, Activity activity) {
        this.mList = list;
        this.mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_aircraft_list_dclarat, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Final so the click listener captures this row's model; each bind sets a fresh listener,
        // so a recycled holder never opens the previous row's item.
        final FxsbFormModel model = mList.get(position);
        holder.tvName.setText(model.getFxqpp() + "  " + model.getFxqxh());
        holder.tvTime.setText(DateUtil.formatYMDHMDate(model.getKssj()) + " - " + DateUtil.formatYMDHMDate(model.getJssj()));
        // Any status other than "1" or "2", including null, is labelled as under review; equals is
        // called on the constant so a null status does not throw.
        if (SQZT_PASSED.equals(model.getSqzt())) {
            holder.tvState.setText("申报通过");
        } else if (SQZT_FAILED.equals(model.getSqzt())) {
            holder.tvState.setText("申报未通过");
        } else {
            holder.tvState.setText("审核中");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("aircarftinformation", model);
                ActivityTools.startActivity(mActivity, AerocraftDclaratAuditedActivity.class, bundle, false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the three TextViews once per created row, and binding reuses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvTime;
        TextView tvState;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_aircraft_dclarat_item_name);
            tvTime = (TextView) itemView.findViewById(R.id.tv_aircraft_dclarat_item_time);
            tvState = (TextView) itemView.findViewById(R.id.tv_aircraft_dclarat_item_state);
        }
    }
}
