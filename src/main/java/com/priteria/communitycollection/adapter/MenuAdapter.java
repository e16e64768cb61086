/*
 * Fills a grid of menu cells, each an icon and a name taken from a SerachBean. A null list counts
 * as no cells; getItem and getView index the list directly. Cell views are reused, with their two
 * child views kept in a Holder set as the view's tag so lookups happen once per view.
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
import com.priteria.communitycollection.bean.SerachBean;

import java.util.List;

/**
 * 菜单宫格适配器: 每格显示菜单图标和名称。
 */
public class MenuAdapter extends BaseAdapter {

    private List<SerachBean> list;
    private LayoutInflater mInflater;

    public MenuAdapter(Context context, List<SerachBean> list) {
        this.list = list;
        mInflater = LayoutInflater.from(context);
    }

    class Holder {
        ImageView img;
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
        // New cells get a Holder; recycled cells retrieve theirs from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_menu_adapter, parent, false);
            holder.img = (ImageView) convertView.findViewById(R.id.item_menu_adapter_img);
            holder.name = (TextView) convertView.findViewById(R.id.item_menu_adapter_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        SerachBean bean = list.get(position);
        // getImg holds a drawable resource id that is passed straight to setImageResource, and the
        // name is set from the same bean.
        holder.img.setImageResource(bean.getImg());
        holder.name.setText(bean.getName());
        return convertView;
    }
}
