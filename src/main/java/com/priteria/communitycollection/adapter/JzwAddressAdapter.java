/*
 * Shows one address string per row from a list of JzwAddressBean, reusing row views through a
 * tagged Holder. A null list reports zero rows, but getItem and getView index the list directly,
 * so they are only called for positions below its size.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.JzwAddressBean;

import java.util.List;

/**
 * 建筑物地址列表，每行显示 JzwAddressBean.getAddress()；行点击由 JzwAddressActivity 处理。
 */
public class JzwAddressAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<JzwAddressBean> mList;

    public JzwAddressAdapter(Context context, List<JzwAddressBean> list) {
        this.mList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates and caches the TextView only when no view is recycled; otherwise the Holder
        // comes back from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.jzw_address_item, parent, false);
            holder.tvAddress = (TextView) convertView.findViewById(R.id.tv_jzw_address_item_address);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Rebinds on every call, since a recycled row still shows the previous address.
        holder.tvAddress.setText(mList.get(position).getAddress());
        return convertView;
    }

    class Holder {
        TextView tvAddress;
    }
}
