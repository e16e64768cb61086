/*
 * Fills the AbstractActivity hooks to show one local image. findView grabs the ImageView,
 * setListener makes a tap finish the activity, and loadData reads the path from the intent and
 * decodes the image. onCreate and setReceiveActions are left empty.
 */
package com.priteria.communitycollection.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.photo.uitl.BitmapUitl;

/**
 * 全屏看一张本地图片：extra "bundle" 里的 "imagePath" 是图片文件路径。点击图片关闭。
 */
public class LookImageActivity extends AbstractActivity {

    private ImageView mImageIv;

    @Override
    protected int loadLayout() {
        return R.layout.activity_look_image;
    }

    @Override
    protected void findView() {
        mImageIv = (ImageView) findViewById(R.id.iv_look_image);
    }

    @Override
    protected void setListener() {
        // Tapping the image is the only place this class calls finish.
        mImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate() {

    }

    @Override
    protected void loadData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle or an empty path leaves the ImageView blank rather than failing.
        if (bundle == null) {
            return;
        }
        String imagePath = bundle.getString("imagePath");
        if (imagePath == null || imagePath.equals("")) {
            return;
        }
        // 按屏幕大小采样读取，并按照片的拍摄角度转正
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Bitmap bitmap = BitmapUitl.compressImage(imagePath, dm.widthPixels, dm.heightPixels);
        bitmap = BitmapUitl.rotateBitmap(bitmap, BitmapUitl.readPictureDegree(imagePath));
        mImageIv.setImageBitmap(bitmap);
    }

    @Override
    protected void setReceiveActions() {

    }
}
