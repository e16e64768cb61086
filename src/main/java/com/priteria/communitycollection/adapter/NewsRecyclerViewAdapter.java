/*
 * Feeds a RecyclerView with NewsBean rows and an optional footer view after the last item. Whether
 * a footer is used depends on the constructor and on setFooterView. getItemCount and
 * getItemViewType agree that the footer sits at index listNews.size(). onCreateViewHolder builds
 * either a news holder from item_recyclerview_news or a footer holder around the supplied view.
 * onBindViewHolder fills only news holders, loading the image through ImageLoaderUtils and wiring
 * the item click callback if one has been set.
 */
package com.priteria.communitycollection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.NewsBean;
import com.priteria.communitycollection.utils.ImageLoaderUtils;

import java.util.List;

public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Both constructors overwrite this initial value, so the footer state is decided by which
     * constructor is used.
     */
    private  boolean isFooterView = true;
    /**
     * The two view-type constants only need to be distinct; getItemViewType and onCreateViewHolder
     * switch on them.
     */
    final int NOFOOT = 0x00001;
    final int YESFOOT = 0x00002;
    private LayoutInflater inflaters;
    private List<NewsBean> listNews;
    private View footView;
    private Context context;
    private OnLoadListener mOnLoadListener;

    public NewsRecyclerViewAdapter(Context context, List<NewsBean> listNews) {
        isFooterView = false;
        this.inflaters = LayoutInflater.from(context);
        this.listNews = listNews;this.context=context;
    }

    /**
     * The given view becomes the single footer item; without it, turning the footer on would leave
     * MyHolder_foot without a view.
     */
    public NewsRecyclerViewAdapter(Context context, List<NewsBean> listNews, View view) {
        isFooterView = true;
        this.inflaters = LayoutInflater.from(context);
        this.listNews = listNews;this.footView = view;this.context=context;
    }
    /**
     * Replaces the list reference and refreshes all rows, footer included.
     */
    public void setList(List<NewsBean> listNews) {
        this.listNews = listNews;
        notifyDataSetChanged();
    }
    /**
     * The count excludes the footer.
     */
    public int getListSize(){
        return this.listNews.size();
    }
    /**
     * Appends to the list currently held, which may be the caller's own list object. An empty list
     * causes no refresh, and a null argument throws on size().
     */
    public void addList(List<NewsBean> list) {
        if (list.size()>0) {
            for (NewsBean dataBean : list) {
                this.listNews.add(dataBean);
            }
            notifyDataSetChanged();
        }
    }
    //添加点击监听器
    public interface OnItemClickLitener {
        void onItemClick(View view, int postion);
    }
    private OnItemClickLitener mOnItemClickLitener;
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public interface OnLoadListener {
        void onLoad();
    }
    public void setOnLoadListener(OnLoadListener mOnLoadListener) {
        this.mOnLoadListener = mOnLoadListener;
    }

    /**
     * 是否设置上啦加载
     * @param isFooterView
     */
    public void setFooterView(boolean isFooterView){
        this.isFooterView = isFooterView;
    }
    @Override
    public int getItemViewType(int position) {

        // Example: with 10 news items and the footer on, the count is 11 and position 10 is
        // YESFOOT; with the footer off, all 10 are NOFOOT.
        return (isFooterView && (position == listNews.size()))?YESFOOT:NOFOOT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType){
            case NOFOOT:
                holder = new MyHolder(inflaters.inflate(R.layout.item_recyclerview_news, parent, false));
                break;
            case YESFOOT:
                holder = new MyHolder_foot(footView);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer holder needs no binding, since it shows the supplied view as is.
        if (holder instanceof NewsRecyclerViewAdapter.MyHolder) {
            NewsRecyclerViewAdapter.MyHolder myHolder  = (NewsRecyclerViewAdapter.MyHolder)holder;
            myHolder.setTitle(listNews.get(position).getNewsTitle());
            myHolder.setNewsFrom(listNews.get(position).getNewsFrom());
            myHolder.setDate(listNews.get(position).getNewsDate());
            myHolder.setNewsReadCount(listNews.get(position).getNewsReadCount());
            myHolder.setNewsImg(listNews.get(position).getImgNewsUrl());
            //如果设置了回调，则设置点击事件
            if (mOnItemClickLitener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemClickLitener.onItemClick(v,position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the footer when it is enabled.
        return isFooterView?listNews.size()+1 : listNews.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        TextView tvTitle,tvNewsFrom,tvNewsDate,tvReadCount;
        ImageView imgNews;
        public MyHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_local_info_newstitle);
            tvNewsFrom = (TextView)itemView.findViewById(R.id.tv_local_info_newsfrom);
            tvNewsDate = (TextView)itemView.findViewById(R.id.tv_local_info_newsdate);
            tvReadCount = (TextView)itemView.findViewById(R.id.tv_local_info_news_readcount);
            imgNews = (ImageView)itemView.findViewById(R.id.img_local_info_news);
        }
        public void setTitle(String title){
            if (tvTitle != null)
                tvTitle.setText(title+"\n");
        }
        public void setNewsFrom(String newsFrom){
            if (tvNewsFrom != null)
                tvNewsFrom.setText(newsFrom);
        }

        public void setDate(String date){
            if (tvNewsDate != null)
                tvNewsDate.setText(date);
        }
        public void setNewsReadCount(String newsReadCount){
            if (tvReadCount != null)
                tvReadCount.setText(newsReadCount);
        }
        public void setNewsImg(String imgUrl){
            if (imgNews != null)
               ImageLoaderUtils.display(context,imgNews,imgUrl);
        }
    }
    /**
     * Plain holder that wraps the externally supplied footer view unchanged.
     */
    class MyHolder_foot extends RecyclerView.ViewHolder{
        public MyHolder_foot (View itemView) {
            super(itemView);
        }
    }

}
