/*
 * Runs a photo grid backed by three index-aligned lists: bitmaps, file paths and base64 strings.
 * init must run first; it loads a placeholder icon, appends it to each list as the "add" tile, and
 * wires the adapter and listeners. Tapping the placeholder asks the caller to open a photo picker
 * (state 0); tapping a photo opens LookPhotoActivity with tag 1 (state 1). Picker results come
 * back through setData, which rebuilds all three lists with time- and text-stamped images. The
 * getters return copies without the last entry.
 */
package com.priteria.communitycollection.photo.uitl;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.communitycollection.photo.adapter.ImageAdapter;
import com.priteria.communitycollection.photo.bean.ImageBean;
import com.priteria.communitycollection.photo.ui.LookPhotoActivity;
import com.priteria.communitycollection.photo.view.MoveGridView;
import com.priteria.communitycollection.utils.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class TakePhotoUitl {
    /**
     * These three lists must stay the same length and in the same order; every add and remove
     * below touches all three together.
     */
    private List<Bitmap> images = new ArrayList<Bitmap>();
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private ArrayList<String> base64s = new ArrayList<String>();
    private MoveGridView mMoveGridView;
    public static final String DATE_FULL_SYMBOL = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FULL_UNSYMBOL = "yyyyMMddHHmmss";
    public static final String DATE_YEAR_MOTH_DAY = "yyyy-MM-dd";
    public static final String DATE_YEAR_MOTH = "yyyyMM";
    private ImageAdapter adapter;
    /**
     * The picker's photo limit, and the size below which a deletion brings the placeholder back.
     */
    public int COUNT = 3;
    /**
     * These values match the state codes that the click listener passes to callIntent.
     */
    public static  final  int TAKE=0;
    public static  final  int LOOK=1;
    private Context context;
    private Bitmap mIconBm;
    private String mIconPh;
    private TextView deletImageTv;
    private OnclickIntent onclickIntent;
    public TakePhotoUitl(MoveGridView mMoveGridView, TextView deletImageTv,Context context, OnclickIntent onclickIntent) {
        this.context = context;
        this.onclickIntent = onclickIntent;
        this.mMoveGridView = mMoveGridView;
        this.deletImageTv=deletImageTv;
    }

    /**
     * 添加照片点击事件
     */
    private void setListener() {
        mMoveGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String iconPath = imagePaths.get(position);

                // A tile is the placeholder when its path equals mIconPh; any other tile is a real
                // photo.
                if (imagePaths.get(position).equals(mIconPh)) {
                    PhotoPickerIntent intent = new PhotoPickerIntent(context);
                    intent.setPhotoCount(COUNT);
                    intent.setShowCamera(true);
                    onclickIntent.callIntent(intent,0);
                } else {
                    Intent intent = new Intent(context, LookPhotoActivity.class);
                    Bundle bundle = new Bundle();
                    ImageBean imageBean = new ImageBean();
                    // The base64 list still contains the placeholder's entry; LookPhotoActivity
                    // removes that last entry itself.
                    imageBean.setBases(base64s);
                    imageBean.setPostion(position);
                    bundle.putSerializable("ImageBean", imageBean);
                    bundle.putInt("tag",1);
                    intent.putExtra("bundle", bundle);
                    onclickIntent.callIntent(intent,1);
                }
            }
        });
        mMoveGridView.setOnUninstallListener(new MoveGridView.UninstallListener() {
            @Override
            public void onUninstallListener(int position) {
                // The placeholder tile cannot be deleted.
                if (!imagePaths.get(position).equals(mIconPh)) {
                   imagePaths.remove(position);
                    images.remove(position);
                    base64s.remove(position);
                    //==确保默认图标始终只有一张==
                    if (imagePaths.size() < COUNT && !imagePaths.contains(mIconPh)) {
                        // Example: with COUNT 3 and a list that holds three photos and no
                        // placeholder, deleting one leaves 2 < 3, so the icon is appended again.
                        images.add(mIconBm);
                        imagePaths.add(mIconPh);
                        base64s.add(BitmapUitl.bitmapToBase64(mIconBm));
                    }
                    mMoveGridView.setData(imagePaths);
                    adapter.notifyDataSetChanged();

                }

            }
        });
    }

    public void setCount(int count) {
        COUNT = count;
    }

    /**
     * setDefaultImage must run before the appends so mIconPh and mIconBm are set. setListener
     * comes last because both listeners use the lists and the adapter.
     */
    public void init(int defmImageId) {
        setDefaultImage(defmImageId);
        imagePaths.add(imagePaths.size(), mIconPh);
        images.add(images.size(), mIconBm);
        base64s.add(base64s.size(),BitmapUitl.bitmapToBase64(mIconBm));
        adapter = new ImageAdapter(images, context);
        mMoveGridView.setDeletView(deletImageTv);
        mMoveGridView.setAdapter(adapter);
        mMoveGridView.setData(imagePaths);
        mMoveGridView.setIconEmpty(mIconPh);
        setListener();
    }
    /**
     * Does nothing before init, since images is empty then. Deletion runs over every path,
     * including the placeholder's resource-style path, and then the lists are reset to the
     * placeholder alone.
     */
    public void deletData() {

        if (images.size() > 0) {
            for (int i = 0; i < imagePaths.size(); i++) {
                FileUtil.deleteDirFile(imagePaths.get(i));
            }
            imagePaths.clear();
            images.clear();
            base64s.clear();
            imagePaths.add(imagePaths.size(), mIconPh);
            images.add(images.size(), mIconBm);
            base64s.add(base64s.size(), BitmapUitl.bitmapToBase64(mIconBm));
            adapter.notifyDataSetChanged();

        }
    }
    /**
     * Replaces, rather than adds to, the current photos with those under "SELECTED_PHOTOS". A null
     * intent or an empty selection leaves the grid unchanged.
     */
    public void setData(Intent data,String text,int drawCol) {
        if (data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                images.clear();
                imagePaths.clear();
                base64s.clear();
                for (int i = 0; i < photos.size(); i++) {
                    // Only paths containing lowercase ".jpg" are processed; others raise a toast
                    // and are skipped in all three lists, so the lists stay aligned. Each kept
                    // image is decoded within 400x400, rotated 90 degrees, and stamped with the
                    // current time at bottom-right and the caller's text at top-left.
                    if(photos.get(i).contains(".jpg")){
                        Bitmap compressImage = BitmapUitl.compressImage(photos.get(i), 400, 400);
                        compressImage = BitmapUitl.rotateBitmap(compressImage,90);
                        compressImage = BitmapUitl.drawTextToRightBottom(compressImage,getStringSysnTime(DATE_FULL_SYMBOL), 12, drawCol, 10,10);
                        compressImage = BitmapUitl.drawTextToLeftTop(compressImage, text, 12, drawCol,10,10);
                        imagePaths.add(photos.get(i));
                        images.add(compressImage);
                        String s = BitmapUitl.bitmapToBase64(compressImage);
                        base64s.add(s);
                    }else{
                        Toast.makeText(context,"请传jpg格式的图片",Toast.LENGTH_SHORT).show();
                    }

                }
                // The placeholder is appended after the photos whatever COUNT is, so it is always
                // the last tile.
                imagePaths.add(mIconPh);
                images.add(mIconBm);
                base64s.add(BitmapUitl.bitmapToBase64(mIconBm));
                mMoveGridView.setData(imagePaths);
                adapter.notifyDataSetChanged();

            }
        }
    }
    /**
     * Same pipeline as the intent version but takes paths directly; null or empty input leaves the
     * grid unchanged.
     */
    public void setData(List<String> photos,String text,int drawCol) {
        if (photos != null && photos.size() > 0) {
            images.clear();
            imagePaths.clear();
            base64s.clear();
            for (int i = 0; i < photos.size(); i++) {
                if(photos.get(i).contains(".jpg")){
                    Bitmap compressImage = BitmapUitl.compressImage(photos.get(i), 400, 400);
                    compressImage = BitmapUitl.rotateBitmap(compressImage,90);
                    compressImage = BitmapUitl.drawTextToRightBottom(compressImage,getStringSysnTime(DATE_FULL_SYMBOL), 12, drawCol, 10,10);
                    compressImage = BitmapUitl.drawTextToLeftTop(compressImage, text, 12, drawCol,10,10);
                    imagePaths.add(photos.get(i));
                    images.add(compressImage);
                    String s = BitmapUitl.bitmapToBase64(compressImage);
                    base64s.add(s);
                }else{
                    Toast.makeText(context,"请传jpg格式的图片",Toast.LENGTH_SHORT).show();
                }
            }
            imagePaths.add(mIconPh);
            images.add(mIconBm);
            base64s.add(BitmapUitl.bitmapToBase64(mIconBm));
            mMoveGridView.setData(imagePaths);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The last entry is dropped as the placeholder: three photos plus the icon give four entries
     * and three results. A list holding only the icon gives an empty list.
     */
    public List<String> getBaseString() {

        List<String> list = new ArrayList<String>();
        if (base64s != null && base64s.size() > 1) {
            list.addAll(base64s);
            list.remove(list.size()-1);
        }
        return list;
    }

    /**
     * Same rule as getBaseString, applied to the bitmaps.
     */
    public List<Bitmap> getBitmap() {
        List<Bitmap> list = new ArrayList<Bitmap>();
        if (images != null && images.size() > 1) {
            list.addAll(images);
            list.remove(list.size()-1);
        }
        return list;
    }

    /**
     * Same rule, applied to the file paths.
     */
    public List<String> getBitmapPath() {
        List<String> list=new ArrayList<String>();
        if (imagePaths != null && imagePaths.size() > 1) {
            list.addAll(imagePaths);
            list.remove(list.size() - 1);
        }
        return list;
    }


    /**
     * Formats the current time with the given pattern. It is called with DATE_FULL_SYMBOL for the
     * stamp drawn on each photo.
     */
    private String getStringSysnTime(String time_formal) {

        long time = System.currentTimeMillis();

        SimpleDateFormat sdf = new SimpleDateFormat(time_formal);
        Date d1 = new Date(time);

        return sdf.format(d1);


    }

    /**
     * mIconPh is a name built from the resource, not a file path; it only serves to identify the
     * placeholder in imagePaths.
     */
    public void setDefaultImage(int defmImageId) {
        this.mIconPh = getDrawablePath(context, defmImageId);
        this.mIconBm = BitmapFactory.decodeResource(context.getResources(), defmImageId);
    }

    /**
     * Safe to call before init because it checks for the adapter first.
     */
    public void flush() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds "/" + package + "/" + type + "/" + entry, for example "/pkg/drawable/icon" for a
     * drawable named icon in package pkg.
     */
    private String getDrawablePath(Context context, int resId) {

        Resources r = context.getResources();
        String path = "/" + r.getResourcePackageName(resId)
                + "/"
                + r.getResourceTypeName(resId) + "/"
                + r.getResourceEntryName(resId);
        return path;
    }
    /**
     * The caller launches the given intent; state is 0 for the photo picker and 1 for the viewer,
     * so results can be told apart.
     */
    public  interface OnclickIntent{
         void callIntent(Intent intent,int state);
    }
}
