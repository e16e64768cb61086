/*
 * Supplies icon-and-name cells from a list of ApkBean to a list or grid view. getCount treats a
 * null list as empty, while getItem and getView index the list directly, so positions must stay
 * below its size. Row views are recycled, with their ImageView and TextView cached in a Holder
 * stored as the view's tag.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.mult_down.ApkBean;

import java.util.List;

/**
 * 应用图标适配器: 每项显示应用图标和应用名称, 用于热门应用横向列表和更多应用宫格。
 */
public class ApkAdapter extends BaseAdapter {

    private List<ApkBean> list;
    private LayoutInflater mInflater;

    public ApkAdapter(Context context, List<ApkBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    class Holder {
        ImageView icon;
        TextView name;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Only a newly inflated view gets a Holder; a recycled view returns its cached one through
        // getTag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_apk_adapter, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_apk_adapter_icon_iv);
            holder.name = (TextView) convertView.findViewById(R.id.item_apk_adapter_name_tv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Both fields of the same bean fill the cell, so icon and name always belong together.
        ApkBean apkBean = list.get(position);
        // verIcon 是图片资源id
        holder.icon.setImageResource(apkBean.getVerIcon());
        holder.name.setText(apkBean.getAppName());
        return convertView;
    }
}
