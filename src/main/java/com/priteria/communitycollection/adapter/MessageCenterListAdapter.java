/*
 * Shows push messages in a RecyclerView. The view holder's TextViews are bound by Butter Knife,
 * and each row gets a read or unread label, title, body, formatted date and a category label. The
 * category comes from the "type" field of the message's JSON type string, mapped from codes M1 to
 * M8. A read message uses the label's original text colour, which is captured when the holder is
 * created; an unread message uses darkcyan.
 */
package com.priteria.communitycollection.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.PushMessage;
import com.priteria.communitycollection.utils.DateUtil;

import java.util.List;

public class MessageCenterListAdapter extends RecyclerView.Adapter<MessageCenterListAdapter.MyViewHolder> {

    private List<PushMessage> mListMessage;
    private Activity context;
    public static final String TAG = "MessageCenterListAdapter";


    public MessageCenterListAdapter(List<PushMessage> listMessage, Activity context) {
        this.mListMessage = listMessage;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the parent's layout params without
        // attaching, which RecyclerView does itself.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_message_center_list_item, parent, false);
        return new MyViewHolder(view);

    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PushMessage pushMessage = mListMessage.get(position);
        // A null entry leaves the row's views as they were, so a recycled row keeps its previous
        // content.
        if (pushMessage != null) {
            boolean read = pushMessage.isRead();
            // Both branches set text and colour, so a recycled row switching between read and
            // unread is fully restyled.
            if (read) {
                holder.tvRead.setText("已读");
                // readTextColors is the label's colour from the layout, saved in the holder, which
                // undoes the darkcyan set for unread rows.
                holder.tvRead.setTextColor(holder.readTextColors);
            } else {
                holder.tvRead.setText("未读");
                holder.tvRead.setTextColor(context.getResources().getColor(R.color.darkcyan));
            }
            holder.tvTitle.setText(pushMessage.getPushTitle());
            holder.tvContent.setText(pushMessage.getPushMessage());
            holder.tvDate.setText(DateUtil.getDateToString(pushMessage.getPushDate()));
            String messgeType = pushMessage.getMessgeType();
            // messgeType is parsed as a JSON object each bind and only its "type" string is used.
            String type = JSONObject.parseObject(messgeType).getString("type");
            // Cleared first so an unknown or missing type code shows nothing, not a recycled row's
            // old category.
            holder.tvType.setText("");
            if (type != null) {
                // Each code from M1 to M8 maps to one fixed category label; any other code leaves
                // the label empty.
                if (type.equals("M1")) {
                    holder.tvType.setText("一标三识");
                } else if (type.equals("M2")) {
                    holder.tvType.setText("黄手环服务");
                } else if (type.equals("M3")) {
                    holder.tvType.setText("同名查询");
                } else if (type.equals("M4")) {
                    holder.tvType.setText("低慢小管理");
                } else if (type.equals("M5")) {
                    holder.tvType.setText("楼门牌拍照");
                } else if (type.equals("M6")) {
                    holder.tvType.setText("积分入户");
                } else if (type.equals("M7")) {
                    holder.tvType.setText("我的飞行器");
                } else if (type.equals("M8")) {
                    holder.tvType.setText("流动人口登记");
                }
            }
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return mListMessage.size();
    }

    /**
     * 内部类
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        @BindView(R.id.tv_title_message_center_item)
        TextView tvTitle;
        @BindView(R.id.tv_content_message_center_item)
        TextView tvContent;
        @BindView(R.id.tv_date_message_center_item)
        TextView tvDate;
        @BindView(R.id.tv_type_message_center_item)
        TextView tvType;
        @BindView(R.id.tv_read_message_center_item)
        TextView tvRead;
        ColorStateList readTextColors;


        public MyViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind, because tvRead is only assigned by the binding.
            readTextColors = tvRead.getTextColors();
        }
    }
}
