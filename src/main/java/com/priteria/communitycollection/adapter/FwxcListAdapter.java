/*
 * Lists SyfwModel items by their Xz value. It inflates the same row layout as MlpJzwListAdapter
 * and reuses rows through a Holder stored in the view tag. Only the name TextView is filled in;
 * the click area and flag icon are looked up but left unchanged here.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.SyfwModel;

import java.util.List;

public class FwxcListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<SyfwModel> strList;
    /**
     * strList must not be null, because getCount calls size() on it directly.
     */
    public FwxcListAdapter(Context context, List<SyfwModel> strList) {
        this.strList = strList;
        this.strList = strList;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return strList.size();
    }
    @Override
    public Object getItem(int position) {
        return strList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // Rows are inflated only when nothing is recycled, and the Holder caches the three child
        // views for later binds.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.mlp_jzw_list_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_aricraft_brand_name);
            holder.itemLl=(LinearLayout)convertView.findViewById(R.id.aricraftlist_click);
            holder.flagIv = (ImageView) convertView.findViewById(R.id.tv_aricraft_brand_flag_iv);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // toString() is called on getXz(), so each item's Xz value must be non-null.
        if(strList!=null&&strList.size()>0){
            holder.tv_name.setText(strList.get(position).getXz().toString());
        }else{
            holder.tv_name.setText("");
        }
        return convertView;
    }
    class Holder {
        TextView tv_name;
        LinearLayout itemLl;
        ImageView flagIv;
    }
}
