/*
 * Fills a list view with one row per entry of a GsdwModel's list, showing each entry's name and
 * registered address after fixed Chinese labels. A row view is inflated only when none is passed
 * in for reuse. The ViewHoder binds the row's two text views and stores itself as the view's tag,
 * and getView reads it back when the view is recycled.
 */
package com.priteria.communitycollection.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.result.GsdwModel;

public class RegisterDwAdapter extends BaseAdapter {

    /*----------------------------field---------------------------------*/
    private GsdwModel list;
    private LayoutInflater mLayoutflater;
    private Context context;

    /*---------------------------method---------------------------------*/
    public RegisterDwAdapter(GsdwModel list, Context context) {
        this.list = list;
        this.context = context;
        this.mLayoutflater = LayoutInflater.from(context);
    }

    /**
     * 持有view
     */
    class ViewHoder {
        @BindView(R.id.item_register_dw_list_name_tv)
        TextView nameTv;
        @BindView(R.id.item_register_dw_list_address_tv)
        TextView addressTv;

        public ViewHoder(View view) {
            ButterKnife.bind(this, view);
            // Keeping the holder as the tag is what lets getView skip the inflate and lookup for a
            // recycled row.
            view.setTag(this);
        }
    }

    public int getCount() {
        // A null model gives zero rows, but a non-null model must return a non-null list here or
        // size() throws.
        return list == null ? 0 : list.getGsdwModelList().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getGsdwModelList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(21)
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHoder mViewHoder = null;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the root of the row layout
            // are not resolved against the list.
            convertView = mLayoutflater.inflate(R.layout.item_register_dw_list, null);
            mViewHoder = new ViewHoder(convertView);
        } else {
            mViewHoder = (ViewHoder) convertView.getTag();
        }
        // Both texts are set on every call, because a reused view still shows the previous row's
        // values.
        mViewHoder.addressTv.setText("公司地址：" + list.getGsdwModelList().get(position).getZcdz());
        mViewHoder.nameTv.setText("公司名称：" + list.getGsdwModelList().get(position).getDwmc());

        return convertView;
    }
}
