/*
 * Edits a post made of pictures and text that can be kept as a draft. onCreate hands the picture
 * grid and delete label to TakePhotoUitl, which calls back through callIntent to take a photo or
 * show one enlarged; a returned capture is added with the current latitude and longitude from
 * MemoryCache. The draft is a PublishBean stored as JSON under KEY in the "ssp.txt" store and
 * restored in onCreate. Leaving by the toolbar back or the back key closes at once and clears the
 * draft when nothing was entered, and otherwise asks whether to keep it.
 */
package com.priteria.communitycollection.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.photo.bean.PublishBean;
import com.priteria.communitycollection.utils.FastJsonTools;
import com.priteria.communitycollection.photo.uitl.SharedpreferenceUitl;
import com.priteria.communitycollection.photo.uitl.TakePhotoUitl;
import com.priteria.communitycollection.photo.view.CustomToolBar;
import com.priteria.communitycollection.photo.view.MoveGridView;

import java.util.List;

public class TakePhotoActivity extends AbstractActivity implements TakePhotoUitl.OnclickIntent {
    private MoveGridView mMoveGridView;
    private TextView deletImageTv;
    /**
     * Request code used for capture intents and matched again in onActivityResult.
     */
    private static final int RESULT_CAPTURE_IMAGE_COACH = 1001;//上传图片ID
    private TakePhotoUitl takePhotoUitl;
    private EditText editText;
    private SharedpreferenceUitl sharedpreferenceUitl;
    public static final String KEY = "PublishBean";
    private String fileName="ssp.txt";
    private MemoryCache memoryInstances;

    @Override
    protected void onCreate() {
        mMoveGridView = (MoveGridView) findViewById(R.id.activity_sqxxcj_image_mgv);
        deletImageTv = (TextView) findViewById(R.id.activity_sqxxcj_delet_tv);
        editText = (EditText) findViewById(R.id.input_et);
        // 标题栏返回键与返回键一样先问是否保留
        ((CustomToolBar) findViewById(R.id.take_photo_toolbar)).setCusBackListher(true, new CustomToolBar.TitleBarBackListener() {
            @Override
            public void onBackClickListher(View v) {
                onClick(v);
            }
        });
        memoryInstances = MemoryCache.getInstance();
        takePhotoUitl = new TakePhotoUitl(mMoveGridView, deletImageTv, this, this);
        // init must run before setData, which restores the saved pictures below.
        takePhotoUitl.init(R.drawable.image_add);
        sharedpreferenceUitl=new SharedpreferenceUitl(fileName,this);
        String read = (String) sharedpreferenceUitl.read(KEY, "");
        // An empty string is the default passed to read, so it means no saved draft.
        if(read!=null&&!read.equals("")){
            PublishBean bean=FastJsonTools.json2Bean(read, PublishBean.class);
            if(bean!=null){
                // Latitude and longitude are joined by a newline into one label, which is passed
                // with the colour to setData.
                String latlng=memoryInstances.getValue("latitude")+"\n"+memoryInstances.getValue("longitude");
                takePhotoUitl.setData(bean.getBases(),latlng,R.color.black_40);
                editText.setText(bean.getContent());
            }
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RESULT_CAPTURE_IMAGE_COACH://上传图片数据接口回调
                    if (data != null) {
                        String latlng=memoryInstances.getValue("latitude")+"\n"+memoryInstances.getValue("longitude");
                        // Only the capture request code is handled; results with other codes or a
                        // null intent are ignored.
                        takePhotoUitl.setData(data,latlng,R.color.black_40);
                    }
                    break;
            }
        }
    }


    @Override
    public void callIntent(Intent intent, int flag) {
        if (intent != null) {
            // Flag 0 starts a capture whose result returns through onActivityResult; flag 1 just
            // shows a picture with zoom animations. Other flags and null intents do nothing.
            switch (flag) {
                case 0://拍照
                    this.startActivityForResult(intent, RESULT_CAPTURE_IMAGE_COACH);
                    break;
                case 1://放大图片
                    this.startActivity(intent);
                    this.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                    break;
            }

        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toobar_back_btn:
                String content=editText.getText().toString();
                List<String> bitmapPath = takePhotoUitl.getBitmapPath();
                // Empty text and no picture paths (null or none) count as nothing to keep, so the
                // draft is cleared rather than saved.
                if (content.isEmpty()&&(bitmapPath==null||bitmapPath.size()<=0)){
                    sharedpreferenceUitl.clearAll();
                    finish();
                }else {
                    initDaliog();
                }
                break;
            case R.id.toobar_next_tv://上传

                List<String> baseString = takePhotoUitl.getBaseString();
                String content1=editText.getText().toString();
                // Requires at least one picture; after the toast, pictures, saved draft and text
                // are all cleared.
                if (baseString.size()>0){
                    Toast.makeText(this,"baseString="+content1+baseString.toString(),Toast.LENGTH_SHORT).show();
                    takePhotoUitl.deletData();
                    sharedpreferenceUitl.clearAll();
                    editText.setText("");
                }else{
                    Toast.makeText(this,"没有上传图片",Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same check as the toolbar back; the back key never reaches super.onKeyDown, so leaving
        // is decided here by finish() or the dialog.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            String content=editText.getText().toString();
            List<String> bitmapPath = takePhotoUitl.getBitmapPath();
            if (content.isEmpty()&&(bitmapPath==null||bitmapPath.size()<=0)){
                sharedpreferenceUitl.clearAll();
                finish();
            }else {
                initDaliog();
            }
           return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**询问是否保留本次编辑内容*/
    private void initDaliog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("此次编辑是否保留？？");
        builder.setNegativeButton("不保留", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sharedpreferenceUitl.clearAll();
                finish();
            }
        });
        builder.setPositiveButton("保留", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PublishBean bean=new PublishBean();
                bean.setContent(editText.getText().toString());
                bean.setBases(takePhotoUitl.getBitmapPath());
                sharedpreferenceUitl.write(KEY,FastJsonTools.bean2Json(bean));
                finish();
            }
        });
        // Not cancelable, so the user must pick keep or discard; keeping saves the current text
        // and picture paths as JSON under KEY before closing.
        builder.setCancelable(false);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
