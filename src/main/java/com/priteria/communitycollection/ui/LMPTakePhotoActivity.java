/*
 * Lets the user pick one JPEG per photo slot (up to three), preview each with a timestamp and
 * label watermark, then upload them as Base64 in one save request. loadData opens the picker for
 * slot 1 at once. onActivityResult forwards the chosen path to the handler, which stores it in
 * zmPicPath, zcmPicPath or ycmPicPath and shows the preview. The commit button builds the images
 * list from those paths, and handleBitMap encodes them on a worker thread and posts the result
 * back, which addData turns into the request. handleBroadcastReceiver gets the server reply and
 * finishes the screen. The intent's fragmentTag sets the title, the type, how many photos are
 * needed and whether a location fix is required.
 */
package com.priteria.communitycollection.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.PicMsgModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.control.OpeationBase;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.photo.uitl.BitmapUitl;
import com.priteria.communitycollection.request.LMPOrJZWSavePhotoRequest;
import com.priteria.communitycollection.utils.FileUtil;
import com.priteria.communitycollection.utils.ToastUitl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.utils.PhotoPickerIntent;

public class LMPTakePhotoActivity extends AbstractActivity {
    @BindView(R.id.activity_lmp_take_photo_back_iv)
    ImageView mBackIv;
    @BindView(R.id.activity_lmp_take_photo_title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_aricraft_brand_name)
    TextView mNameTv;
    @BindView(R.id.activity_lmp_take_photo_1_iv)
    ImageView mTakePhoto1Iv;
    @BindView(R.id.activity_lmp_take_photo_2_iv)
    ImageView mTakePhoto2Iv;
    @BindView(R.id.activity_lmp_take_photo_3_iv)
    ImageView mTakePhoto3Iv;
    @BindView(R.id.activity_lmp_take_photo_1_rl)
    RelativeLayout mTakePhoto1Rl;
    @BindView(R.id.activity_lmp_take_photo_1_v_rl)
    RelativeLayout mTakePhoto1VRl;
    @BindView(R.id.activity_lmp_take_photo_2_rl)
    RelativeLayout mTakePhoto2Rl;
    @BindView(R.id.activity_lmp_take_photo_2_v_rl)
    RelativeLayout mTakePhoto2VRl;
    @BindView(R.id.activity_lmp_take_photo_3_rl)
    RelativeLayout mTakePhoto3Rl;
    @BindView(R.id.activity_lmp_take_photo_3_v_rl)
    RelativeLayout mTakePhoto3VRl;
    @BindView(R.id.activity_lmp_take_photo_commit_btn)
    Button mCommitBtn;
    @BindView(R.id.activity_lmp_take_photo_1_v_iv)
    ImageView mLmpTakePhoto1VIv;
    private OpeationBase instance;
    private ProgressDialog progressDialog;
    /**
     * Each entry maps PIC_KEY to a file path and PIC_TYPE to a watermark label. The list is
     * rebuilt on every commit, so every path that does not end in sending a request or in success
     * clears it; otherwise the size checks would count leftovers.
     */
    private List<Map<String, String>> images = new ArrayList<>();
    private List<String> base64s = new ArrayList<>();
    /**
     * An empty string means the slot has no photo yet. The handler's 1001, 1002 and 1003 cases set
     * these, and only the commit code reads them.
     */
    private String zmPicPath = "", zcmPicPath = "", ycmPicPath = "";
    /**
     * IMGE_TYPE is sent as dzlb and IMGE_ID as dzid. A type of "2" makes addData require a
     * location fix.
     */
    private String IMGE_TYPE = "", IMGE_ID = "";
    public static final String PIC_KEY = "Pic_key";
    public static final String PIC_TYPE = "Pic_type";
    /**
     * The handler is created during activity construction, so it runs on the main thread. Code 10
     * carries the Base64 list from the worker thread; codes 1001 to 1003 carry a picked path for
     * slot 1, 2 or 3.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10:
                    List<String> base64 = (List<String>) msg.obj;
                    // The list is empty when no queued path contained ".jpg", because the worker
                    // skips such paths.
                    if (base64 != null && base64.size() > 0) {
                        addData(base64);
                    } else {
                        ToastUitl.showShort("上传图片不是jpg格式");
                    }

                    break;

                case 1001:
                    String imagePath1 = (String) msg.obj;

                    // Only the path is kept. The preview bitmap is separate, and the upload
                    // re-reads the file at a different size.
                    zmPicPath = imagePath1;
                    mTakePhoto1VRl.setVisibility(View.GONE);
                    mTakePhoto1Iv.setVisibility(View.VISIBLE);
                    mTakePhoto1Iv.setImageBitmap(handleBitmap(imagePath1, "正面"));
                    break;
                case 1002:
                    String imagePath2 = (String) msg.obj;

                    zcmPicPath = imagePath2;
                    mTakePhoto2VRl.setVisibility(View.GONE);
                    mTakePhoto2Iv.setVisibility(View.VISIBLE);
                    mTakePhoto2Iv.setImageBitmap(handleBitmap(imagePath2, "左面"));
                    break;
                case 1003:
                    String imagePath3 = (String) msg.obj;
                    ycmPicPath = imagePath3;
                    mTakePhoto3VRl.setVisibility(View.GONE);
                    mTakePhoto3Iv.setVisibility(View.VISIBLE);
                    mTakePhoto3Iv.setImageBitmap(handleBitmap(imagePath3, "右面"));
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private String lmpId = "";
    /**
     * postion, size, isSelect and lmpId are read only for tag 2 and are echoed back unchanged in
     * the result intent after a successful upload.
     */
    private int postion = 0;
    private int size = 0;
    private int isSelect = 0;
    private String address = "";
    private int fragmentTag = 0;
    private LocationClient mLocationClient;
    public static final String DATE_FULL_SYMBOL = "yyyy-MM-dd HH:mm:ss";
    private MyListner myListener;
    private double lat;
    private double lng;
    /**
     * True means the listener should take the next location fix. It is set to true again on each
     * onStart, so coming back to the screen refreshes the coordinates.
     */
    private boolean isFrist;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The caller must supply extras with fragmentTag, address and lmp_house; getExtras() is
        // used without a null check.
        fragmentTag = getIntent().getExtras().getInt("fragmentTag");
        address = getIntent().getExtras().getString("address");
        IMGE_ID = getIntent().getExtras().getString("lmp_house");
        // Tags 1 and 2 need three photos, and tag 2 also needs a location. Tag 3 takes its type
        // from idtype and starts location only when idtype is "2". Tag 4 uses the front photo
        // alone.
        if (fragmentTag == 1) {
            mNameTv.setText(address);
            mTitleTv.setText("门牌拍照");
            IMGE_TYPE = "1";
        } else if (fragmentTag == 2) {
            mTitleTv.setText("建筑拍照");
            IMGE_TYPE = "2";
            lmpId = getIntent().getExtras().getString("lmpId");
            postion = getIntent().getExtras().getInt("postion");
            size = getIntent().getExtras().getInt("size");
            isSelect = getIntent().getExtras().getInt("isSelect");
            //定位初始化
            initStartLoaction();

        } else if (fragmentTag == 3) {

            String idtype = getIntent().getExtras().getString("idtype");
            if (idtype != null && !idtype.equals("")) {
                IMGE_TYPE = idtype;
                if (idtype.equals("1")) {
                    mNameTv.setText(address);
                    mTitleTv.setText("门(户)牌拍照");
                } else if (idtype.equals("2")) {
                    mTitleTv.setText("楼牌拍照");
                    //定位初始化
                    initStartLoaction();
                }
            } else {
                // A missing idtype leaves the type empty, and the empty value is still sent as
                // dzlb.
                IMGE_TYPE = "";
            }

        } else if (fragmentTag == 4) {
            mNameTv.setText(address);
            String idtype = getIntent().getExtras().getString("idtype");
            if (idtype != null && !idtype.equals("")) {
                IMGE_TYPE = idtype;
                if (idtype.equals("3")) {
                    mTitleTv.setText("门(户)牌拍照");
                }
            } else {
                IMGE_TYPE = "";
            }
            // Hiding slots 2 and 3 matches the single-photo rule that tag 4 uses on commit.
            mTakePhoto2Rl.setVisibility(View.GONE);
            mTakePhoto3Rl.setVisibility(View.GONE);
            mLmpTakePhoto1VIv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_lmptake_photo;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        // Opening the picker on entry uses request code 1001, so the result fills slot 1 exactly
        // as tapping the first slot would.
        PhotoPickerIntent intent = new PhotoPickerIntent(LMPTakePhotoActivity.this);
        intent.setPhotoCount(1);
        intent.setShowCamera(true);
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void setReceiveActions() {
        // Subscribes to the upload reply type that handleBroadcastReceiver handles.
        addReceiveAction(268509221);
    }

    @OnClick({R.id.activity_lmp_take_photo_1_rl, R.id.activity_lmp_take_photo_2_rl, R.id.activity_lmp_take_photo_3_rl, R.id.activity_lmp_take_photo_commit_btn})
    public void onViewClicked(View view) {

        // Each slot opens a one-photo picker with a camera option. The request code names the slot
        // and comes back to onActivityResult.
        PhotoPickerIntent intent = new PhotoPickerIntent(LMPTakePhotoActivity.this);
        intent.setPhotoCount(1);
        intent.setShowCamera(true);
        switch (view.getId()) {
            case R.id.activity_lmp_take_photo_1_rl:
                startActivityForResult(intent, 1001);
                break;
            case R.id.activity_lmp_take_photo_2_rl:
                startActivityForResult(intent, 1002);
                break;
            case R.id.activity_lmp_take_photo_3_rl:
                startActivityForResult(intent, 1003);
                break;
            case R.id.activity_lmp_take_photo_commit_btn:
                //图片压缩后上传

                if (fragmentTag == 3) {

                    if (!zmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", zmPicPath);
                        map.put("Pic_type", "正面");
                        images.add(map);
                    }
                    if (!zcmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", zcmPicPath);
                        map.put("Pic_type", "左侧面");
                        images.add(map);
                    }
                    if (!ycmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", ycmPicPath);
                        map.put("Pic_type", "右侧面");
                        images.add(map);
                    }
                    // The count is correct only if images was empty on entry, which every earlier
                    // failure path ensures by clearing it.
                    if (images.size() == 3) {
                        progressDialog = initProgressDialog(this);
                        handleBitMap(images);
                    } else {
                        if (images.size() > 0) {
                            images.clear();
                        }
                        ToastUitl.showShort("三张图片必须上传");
                    }
                } else if (fragmentTag == 4) {
                    // Tag 4 reads only the front slot, so exactly one entry is needed.
                    if (!zmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", zmPicPath);
                        map.put("Pic_type", "正面");
                        images.add(map);
                    }
                    if (images.size() == 1) {
                        progressDialog = initProgressDialog(this);
                        handleBitMap(images);
                    } else {
                        ToastUitl.showShort("没图片上传");
                    }
                } else if (fragmentTag == 2 || fragmentTag == 1) {
                    if (!zmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", zmPicPath);
                        map.put("Pic_type", "正面");
                        images.add(map);
                    }
                    if (!zcmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", zcmPicPath);
                        map.put("Pic_type", "左侧面");
                        images.add(map);
                    }
                    if (!ycmPicPath.equals("")) {
                        Map<String, String> map = new HashMap<>();
                        map.put("Pic_key", ycmPicPath);
                        map.put("Pic_type", "右侧面");
                        images.add(map);
                    }

                    if (images.size() == 3) {
                        progressDialog = initProgressDialog(this);
                        handleBitMap(images);
                    } else {
                        if (images.size() > 0) {
                            images.clear();
                        }
                        ToastUitl.showShort("三张图片必须上传");
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && data != null) {
            // Only the first path is used, because the picker was limited to one photo.
            ArrayList<String> photos =
                    data.getStringArrayListExtra("SELECTED_PHOTOS");
            if (photos != null && photos.size() > 0) {
                String imagePath = photos.get(0);
                // The check is a case-sensitive substring test, so a path with ".JPG" is rejected
                // here.
                if (imagePath.contains(".jpg")) {
                    Message message = Message.obtain();
                    // Each request code maps to the same message code. Any other code leaves what
                    // at 0, which the handler ignores.
                    switch (requestCode) {
                        case 1001:
                            message.what = 1001;
                            break;
                        case 1002:
                            message.what = 1002;
                            break;
                        case 1003:
                            message.what = 1003;
                            break;
                    }
                    message.obj = imagePath;
                    handler.sendMessage(message);
                } else {
                    ToastUitl.showShort("获取的图片不是jpg格式的");
                }
            } else {
                ToastUitl.showShort("没有获取到图片路径");
            }
        }


    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The dialog is dismissed for any non-null message before the type is checked.
            progressDialog.dismiss();
            switch (msg.getType()) {
                case 268509221:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        ToastUitl.showShort("上传成功");

                        //清空图片
                        if (images.size() > 0) {
                            for (int i = 0; i < images.size(); i++) {
                                // After a successful upload the picked source files are deleted,
                                // and then the list is emptied.
                                FileUtil.deleteDirFile(images.get(i).get("Pic_key"));
                            }
                            if (images.size() > 0) {
                                images.clear();
                            }
                        }
                        if (fragmentTag == 3) {
                            finish();
                        } else if (fragmentTag == 4) {
                            finish();
                        } else {
                            // Tags 1 and 2 return result code 1 with fragmentTag. Tag 2 also
                            // passes back the list position data it was given.
                            Intent intent = new Intent();
                            intent.putExtra("fragmentTag", fragmentTag);
                                if (fragmentTag == 2) {
                                    intent.putExtra("lmpId", lmpId);
                                    intent.putExtra("size", size);
                                    intent.putExtra("postion", postion);
                                    intent.putExtra("isSelect", isSelect);
                                }
                            setResult(1, intent);
                            finish();
                        }
                    } else {
                        Log.i(TAG, "handleBroadcastReceiver: msg=" + msg.getErrorMessage());
                        //清空图片
                        if (images.size() > 0) {
                            // Clearing the list but keeping the slot paths lets the user press
                            // commit again without picking the photos again.
                            images.clear();
                        }
                        ToastUitl.showShort(msg.getErrorMessage());
                    }
                    break;
                default:

                    break;
            }
        }
    }

    /**
     * Entries in data are in commit order: front, left, right. Three entries build a three-photo
     * request and one entry builds a front-only request; any other count sends nothing.
     */
    private void addData(List<String> data) {
        if (data.size() == 3) {
            PicMsgModel picMsgModel = new PicMsgModel();
            picMsgModel.setZmZp(data.get(0));
            picMsgModel.setZbZp(data.get(1));
            picMsgModel.setYbZp(data.get(2));
            picMsgModel.setDzlb(IMGE_TYPE);

            LMPOrJZWSavePhotoRequest request = new LMPOrJZWSavePhotoRequest();
            request.setDzid(IMGE_ID);
            request.setDzlb(IMGE_TYPE);
            request.setZmZp(picMsgModel.getZmZp());
            request.setZbZp(picMsgModel.getZbZp());
            request.setYbZp(picMsgModel.getYbZp());
            // Type "2" needs a fix, and a value of 0 counts as no fix. Longitude goes to setJd and
            // latitude to setWd.
            if (IMGE_TYPE.equals("2")) {

                if (lat != 0 && lng != 0) {
                    request.setJd(lng + "");
                    request.setWd(lat + "");
                    sendRequest(request);
                } else {
                    // 不发送请求时关闭进度框，以便重新提交
                    progressDialog.dismiss();
                    images.clear();
                    ToastUitl.showShort("信号不好，定位失败！");
                }
            } else {
                sendRequest(request);
            }

        } else if (data.size() == 1) {
            PicMsgModel picMsgModel = new PicMsgModel();
            picMsgModel.setZmZp(data.get(0));
            picMsgModel.setDzlb(IMGE_TYPE);
            LMPOrJZWSavePhotoRequest request = new LMPOrJZWSavePhotoRequest();
            request.setDzid(IMGE_ID);
            request.setDzlb(IMGE_TYPE);
            request.setZmZp(picMsgModel.getZmZp());
            sendRequest(request);
        }

    }

    /**
     * The decode and encode work runs off the main thread. The result is handed back through
     * message 10 because addData works with the dialog. Paths without ".jpg" are skipped, so the
     * posted list can be shorter than paths.
     */
    private void handleBitMap(final List<Map<String, String>> paths) {
        progressDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String base64;
                if (paths.size() > 0) {
                    List<String> data = new ArrayList<>();
                    for (int i = 0; i < paths.size(); i++) {
                        Map<String, String> map = paths.get(i);
                        String path = map.get(PIC_KEY);
                        if (path.contains(".jpg")) {
                            String watermark = map.get(PIC_TYPE);
                            // The upload pipeline compresses to 400x400, rotates by the degree
                            // read from the file, stamps the current time bottom-right at size 25
                            // and the label top-left at size 40, then Base64-encodes the result.
                            // The timestamp is taken when the photo is encoded, not when it was
                            // picked.
                            Bitmap bitmap = BitmapUitl.compressImage(path, 400, 400);
                            int degree = BitmapUitl.readPictureDegree(path);
                            Bitmap bitmap3 = BitmapUitl.rotateBitmap(bitmap, degree);
                            Bitmap bitmap1 = BitmapUitl.drawTextToRightBottom(bitmap3, getStringSysnTime(DATE_FULL_SYMBOL), 25, R.color.black, 10, 10);
                            Bitmap bitmap2 = BitmapUitl.drawTextToLeftTop(bitmap1, watermark, 40, R.color.black, 10, 10);
                            base64 = BitmapUitl.bitmapToBase64(bitmap2);
                            data.add(base64);
                        }
                    }
                    Message message = Message.obtain();
                    message.what = 10;
                    message.obj = data;
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Builds the preview with the same steps at 720x960. It returns null when the path lacks
     * ".jpg".
     */
    private Bitmap handleBitmap(String path, String wm) {
        Bitmap bitmap = null;
        if (path.contains(".jpg")) {
            bitmap = BitmapUitl.compressImage(path, 720, 960);
            int degree = BitmapUitl.readPictureDegree(path);
            Bitmap bitmap3 = BitmapUitl.rotateBitmap(bitmap, degree);
            Bitmap bitmap1 = BitmapUitl.drawTextToRightBottom(bitmap3, getStringSysnTime(DATE_FULL_SYMBOL), 25, R.color.black, 10, 10);
            bitmap = BitmapUitl.drawTextToLeftTop(bitmap1, wm, 40, R.color.black, 10, 10);
        }

        return bitmap;
    }

    /**
     * A new SimpleDateFormat is made on each call, so the worker thread and the main thread never
     * share one; SimpleDateFormat instances are not thread-safe.
     */
    private String getStringSysnTime(String mode) {
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat(mode);
        Date date = new Date(time);
        String timeString = format.format(date);
        return timeString;
    }

    /**
     * The dialog cannot be cancelled, so it stays up until a reply arrives or addData rejects a
     * missing location fix.
     */
    protected ProgressDialog initProgressDialog(Context mContext) {
        ProgressDialog progressDialog = new ProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在上传请稍后...");
        return progressDialog;
    }

    @OnClick(R.id.activity_lmp_take_photo_back_iv)
    public void onViewClicked() {
        finish();
    }

    // 开始定位
    private void initStartLoaction() {
        // 在调用mLocationClient的start() 之前就调用initLocation（）
        mLocationClient = new LocationClient(this.getApplicationContext()); // 声明 LocationClient类
        // 利用mLocation 设置mOption 具体的定位的要求和策略
        initLocation();
        // The listener is kept in a field so onDestroy can unregister it.
        myListener = new MyListner();
        mLocationClient.registerLocationListener(myListener); // 注册监听
        // 启动mLocation  这个是在initLocation（）配置好了mLocationClient 的各种参数你就 来启动mLocation
        mLocationClient.start(); //在start（）启动之前 就必须配置好 LocationClientOption
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the screen is destroyed.
        if (mLocationClient != null && mLocationClient.isStarted())
            mLocationClient.stop();
        if (myListener != null) {
            mLocationClient.unRegisterLocationListener(myListener);
        }
    }

    // 如果 mLocationClient 没有开启那就开启定位
    @Override
    protected void onStart() {
        super.onStart();
        // Restarts a client that was stopped earlier. The client is null for tags that never start
        // location.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        isFrist = true;
    }

    private void initLocation() {// 具体配置定位的各种参数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 可选，设置定位模式，默认高精度
        //LocationMode.Hight_Accuracy：高精度；
        //LocationMode. Battery_Saving：低功耗；
        //LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");// 可选，设置返回经纬度坐标类型，默认gcj02，bd09ll，bd09

        option.setAddrType("all");

        // A 1000 ms span gives repeated fixes. The listener uses only the first nonzero fix after
        // each onStart.
        int span = 1000;// 执行定位的周期，不能小于1秒钟，否则认为是0
        option.setScanSpan(span);// 可选，设置发起定位请求的间隔，int类型，单位ms
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(true);// 可选，设置是否使用地址信息，默认不使用

        option.setOpenGps(true);// 可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true

        option.setLocationNotify(true);// 可选，设置是否当GPS有效时按照1S1次频率输出GPS结果，默认false

        option.setIsNeedLocationDescribe(true);// 可选，是否需要位置描述信息，默认为不需要，即参数为false
        //如果需要位置描述信息，请设置为true，否则设置为false

        option.setIsNeedLocationPoiList(true);// 可选，是否需要周边POI信息，默认为不需要，即参数为false
        //如果需要POI信息，请设置为true，否则设置为false

        option.setIgnoreKillProcess(false);
        // 可选，定位SDK内部是一个service，并放到了独立进程。
        // 设置是否在stop的时候杀死这个进程

        option.SetIgnoreCacheException(false);// 可选，设置是否收集Crash信息，默认收集，即参数为false

        option.setEnableSimulateGps(false);// 可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false

        option.setProdName("baidumapusegps");

        option.setNeedDeviceDirect(true);

        // The options must be set before start(), and initStartLoaction calls this method first.
        mLocationClient.setLocOption(option);// mLocationClient为initStartLoaction()中初始化过的LocationClient对象
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
    }

    @Override
    public void onBackPressed() {
        // Pending images are dropped. While the upload dialog is showing, back does not leave the
        // screen.
        if (images.size() > 0) {
            images.clear();
        }
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.show();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Receives periodic fixes and keeps the first usable latitude and longitude for addData.
     */
    class MyListner implements BDLocationListener {
        @Override
        public void onReceiveLocation(final BDLocation bdLocation) {
            if (isFrist) {
                lat = bdLocation.getLatitude();
                lng = bdLocation.getLongitude();
                // A zero coordinate counts as a failure. isFrist stays true, so the next periodic
                // fix is tried again, and a toast is shown for each failure.
                if (lat != 0 && lng != 0) {
                    // Shows the fix under the address so the user can see that a location was
                    // obtained before committing.
                    mNameTv.setText(address + "\n经度：" + lng + "\t\t\t\t\t\t纬度：" + lat);
                    Log.i("android", "onReceiveLocation: lat=" + lat + "\nlng=" + lng);
                    isFrist = false;
                } else {
                    ToastUitl.showShort("定位失败");
                    isFrist = true;
                }
            }
        }
    }
}
