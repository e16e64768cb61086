/*
 * Grid adapter that shows each Bitmap of the caller's list in a center-cropped ImageView of fixed
 * height. It keeps the caller's list reference, so changes the caller makes appear after
 * notifyDataSetChanged.
 */
package com.priteria.communitycollection.photo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 拍照界面九宫格的图片适配器，直接持有调用方的图片列表，列表变化后 notifyDataSetChanged 即可。
 */
public class ImageAdapter extends BaseAdapter {
    /** 每格高度（dp） */
    private static final int ITEM_HEIGHT_DP = 100;

    private List<Bitmap> images;
    private Context context;

    public ImageAdapter(List<Bitmap> images, Context context) {
        this.images = images;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows nothing instead of failing.
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);
            // Converts dp to pixels, adding 0.5 before truncating to round: at density 3.0, 100 *
            // 3.0 + 0.5 = 300.5 becomes 300.
            int height = (int) (ITEM_HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // A recycled cell already has its size and scale type, so only the bitmap is replaced
            // below.
            imageView = (ImageView) convertView;
        }
        imageView.setImageBitmap(images.get(position));
        return imageView;
    }
}
