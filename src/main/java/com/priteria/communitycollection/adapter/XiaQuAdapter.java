/*
 * Lists plain strings, one name per row, inflating row layouts through the hosting Activity's
 * inflater. A null list gives no rows.
 */
package com.priteria.communitycollection.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priteria.communitycollection.R;

import java.util.List;

/**
 * 辖区选择列表：每行一个辖区名称
 */
public class XiaQuAdapter extends BaseAdapter {

    private final Activity context;
    private final List<String> listDatas;

    public XiaQuAdapter(Activity context, List<String> listDatas) {
        this.context = context;
        this.listDatas = listDatas;
    }

    @Override
    public int getCount() {
        return listDatas == null ? 0 : listDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return listDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled, reusing any passed-in view.
        if (convertView == null) {
            // No Holder is kept here: findViewById runs on every bind, recycled or not.
            convertView = context.getLayoutInflater().inflate(R.layout.item_xiaqu, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_xiaqu_name)).setText(listDatas.get(position));
        return convertView;
    }
}
