/*
 * Lists either MpModel items (strList) or, when strList is null or empty, JzwModel items, and lets
 * the user mark one row at a time with a red circle icon. lls and ivs act as a two-slot history of
 * clicked rows. Each click appends the clicked row's layout and icon, greys the older icon if it
 * belongs to a different row, reds the new one, and trims both lists back to one entry. The
 * registered AdapterPhotoCall is then told the position and given the ivs list.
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
import com.priteria.communitycollection.bean.JzwModel;
import com.priteria.communitycollection.bean.MpModel;

import java.util.ArrayList;
import java.util.List;

public class MlpJzwListAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context context;
    private List<MpModel> strList;
    private List<JzwModel> jzwModels;
    private AdapterPhotoCall adapterPhotoCall;
    /**
     * lls and ivs are kept in step: same length, and the same index refers to the same row.
     * Between clicks each holds at most one entry.
     */
    private List<LinearLayout>  lls=new ArrayList<LinearLayout>();
    private List<ImageView> ivs=new ArrayList<ImageView>();

    public MlpJzwListAdapter(Context context, List<MpModel> strList, List<JzwModel> jzwModels) {
        this.strList = strList;
        this.jzwModels=jzwModels;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setAdapterListener(AdapterPhotoCall adapterPhotoCall) {
        this.adapterPhotoCall = adapterPhotoCall;
    }
    /**
     * When strList is null or empty, jzwModels is used and must then be non-null.
     */
    @Override
    public int getCount() {
        if(strList!=null&&strList.size()>0){
            return strList.size();
        }else{
            return jzwModels.size();
        }
    }
    @Override
    public Object getItem(int position) {
        if(strList!=null&&strList.size()>0){
            return strList.get(position);
        }else{
            return jzwModels.get(position);
        }
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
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
        // The same null-or-empty test as getCount picks the source, so the rows always match the
        // count.
        if(strList!=null&&strList.size()>0){
            holder.tv_name.setText(strList.get(position).getMp().toString());
        }else{
            holder.tv_name.setText(jzwModels.get(position).getJzw());
        }
        // Every bind resets the icon to grey; the red mark is set only by the click handler below.
        holder.flagIv.setImageDrawable(context.getResources().getDrawable(R.mipmap.on_greycirlce));

        // holder is reassigned above, so a final copy is needed for the anonymous listener to
        // capture it.
        final Holder finalMViewHoder = holder;
        holder.itemLl.setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick(View v) {
                lls.add(finalMViewHoder.itemLl);
                ivs.add(finalMViewHoder.flagIv);
                // Trace: first click on row A gives lls [A] and marks A red. A click on B gives
                // [A, B], greys A, reds B and trims to [B]. Clicking B again gives [B, B], keeps B
                // red and trims to [B].
                if (lls.size() == 2) {
                    if (lls.get(0) != lls.get(1)) {
                        ImageView imageView = ivs.get(0);
                        ImageView imageView1 = ivs.get(1);
                        imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.on_greycirlce));
                        imageView1.setImageDrawable(context.getResources().getDrawable(R.mipmap.on_redcirlce));
                        lls.remove(0);
                        ivs.remove(0);
                    } else {
                        ImageView imageView1 = ivs.get(1);
                        imageView1.setImageDrawable(context.getResources().getDrawable(R.mipmap.on_redcirlce));
                        lls.remove(0);
                        ivs.remove(0);
                    }
                } else {
                    ImageView imageView = ivs.get(0);
                    imageView.setImageDrawable(context.getResources().getDrawable(R.mipmap.on_redcirlce));
                }

                // adapterPhotoCall must be set via setAdapterListener before any click. Here ivs
                // holds exactly one icon, the clicked row's.
                adapterPhotoCall.itemCall(position, ivs);
            }
        });
        return convertView;
    }
    class Holder {
        TextView tv_name;
        LinearLayout itemLl;
        ImageView flagIv;
    }

    /**
     * Callback for row selection, receiving the clicked position and the adapter's live
     * one-element icon list.
     */
    public interface AdapterPhotoCall {
        void itemCall(int position, List<ImageView> ivs);
    }
}
