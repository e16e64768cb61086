/*
 * Fills a single-text list from one of two sources: brand names when brandList has at least one
 * entry, otherwise the model strings from versionModels. getCount, getItem and getView each call
 * showBrand(), so all three agree on which list a position refers to. Both lists are held by
 * reference, so the choice can flip when the caller's brandList becomes empty or non-empty. After
 * such a change the caller must notify the adapter.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.bean.BrandModel;

import java.util.List;

/**
 * 飞行器品牌/型号列表：brandList 非空时显示品牌名，否则显示 versionModels 的型号。
 * 行点击由 ListView 的 OnItemClickListener 处理，position 对应当前显示的列表。
 */
public class AircraftBrandListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<BrandModel> brandList;
    private List<AerocraftVersionModel> versionModels;

    public AircraftBrandListAdapter(Context context, List<BrandModel> brandList, List<AerocraftVersionModel> versionModels) {
        this.brandList = brandList;
        this.versionModels = versionModels;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * True only for a non-null, non-empty brand list; e.g. an empty brandList with 3 versions
     * makes getCount return 3 and rows show versions.
     */
    private boolean showBrand() {
        return brandList != null && brandList.size() > 0;
    }

    @Override
    public int getCount() {
        if (showBrand()) {
            return brandList.size();
        }
        // A null versionModels counts as no rows instead of throwing.
        return versionModels == null ? 0 : versionModels.size();
    }

    @Override
    public Object getItem(int position) {
        if (showBrand()) {
            return brandList.get(position);
        }
        return versionModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A Holder caching the TextView is built only for newly inflated rows; recycled rows take
        // it back from the tag, so findViewById runs once per row view.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.aircraft_brand_list_item, parent, false);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_aircraft_brand_list_item_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Same test as getCount, so the text matches the list that was counted.
        if (showBrand()) {
            holder.tvName.setText(brandList.get(position).getBrandName());
        } else {
            holder.tvName.setText(versionModels.get(position).getXh());
        }
        return convertView;
    }

    class Holder {
        TextView tvName;
    }
}
