/*
 * Binds a list of CardPackBean items to list rows, reusing each row's views through a Holder kept
 * in the row's tag. Every row inflates the same layout, which holds two alternative parts: a card
 * part and a title part. getView shows the card part when the bean has a non-empty ZjName, and the
 * title part with a count otherwise. The bean's flag string picks the card background and decides
 * whether the title part shows its extra view.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.CardPackBean;

import java.util.List;

/**
 * The list is kept by reference, so changes the caller makes to it appear after the adapter is
 * told to refresh.
 */
public class CardPackageActivityAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<CardPackBean> list;

    public CardPackageActivityAdapter(Context context, List<CardPackBean> list) {
        this.list = list;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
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
        Holder holder = null;
        // A row is inflated and searched with findViewById only when no recycled view is passed
        // in; later binds read the cached Holder from the tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.card_pack_item, null);
            holder.cardBsc = (TextView) convertView.findViewById(R.id.card_banshichu);
            holder.cardName = (TextView) convertView.findViewById(R.id.card_name);
            holder.cardTime = (TextView) convertView.findViewById(R.id.card_time);
            holder.cardImg = (ImageView) convertView.findViewById(R.id.card_img);
            holder.layoutBg = (RelativeLayout) convertView.findViewById(R.id.card_item_bg);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.relativeLayout);
            holder.titleName = (TextView) convertView.findViewById(R.id.fragment_card_zhengjian);
            holder.titleNameCount = (TextView) convertView.findViewById(R.id.fragment_card_count);
            holder.itemView = convertView.findViewById(R.id.fragment_card_item_view);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // getFlag() must not be null, because equals is called on it. Flag "1" selects img_card_bg
        // and any other value selects img_card_bg_now, even on title rows where layoutBg is then
        // hidden.
        if (list.get(position).getFlag().equals("1")) {
            holder.layoutBg.setBackgroundResource(R.mipmap.img_card_bg);
        } else {
            holder.layoutBg.setBackgroundResource(R.mipmap.img_card_bg_now);
        }
        // Both branches set the visibility of both layouts, so a recycled row that last showed the
        // other kind is fully reset.
        if (!TextUtils.isEmpty(list.get(position).getZjName())) {
            holder.cardName.setText(list.get(position).getZjName());
            holder.cardBsc.setText(list.get(position).getZjSS());
            holder.layout.setVisibility(View.GONE);
            holder.layoutBg.setVisibility(View.VISIBLE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);
            holder.layoutBg.setVisibility(View.GONE);
            holder.titleName.setText(list.get(position).getTitleName());
            holder.titleNameCount.setText(list.get(position).getTitleNameCount());
            // Only flag "2" shows itemView; for example, a title row with flag "1" or "0" hides
            // it.
            if (list.get(position).getFlag().equals("2")) {
                holder.itemView.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    class Holder {
        TextView cardName;
        TextView cardBsc;
        TextView cardTime;
        ImageView cardImg;
        RelativeLayout layoutBg;
        RelativeLayout layout;
        TextView titleName;
        TextView titleNameCount;
        View itemView;
    }
}
