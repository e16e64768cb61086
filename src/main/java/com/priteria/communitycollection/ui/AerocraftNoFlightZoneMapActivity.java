/*
 * Shows a map centred on the device's location and draws no-fly areas on it as markers with
 * circles. findView sets up the map's location layer and starts a location client reporting to
 * MyLocationListenner. The listener stores the latest fix, moves the location dot and centres the
 * map on the first fix only. loadData sends a NoFlyAreaRequest, whose reply arrives as a message
 * of the type registered in setReceiveActions. handleBroadcastReceiver adds one marker and circle
 * per area through setJwdData. onDestroy stops the client and nulls mMapView so late location
 * callbacks do nothing.
 */
package com.priteria.communitycollection.ui;

import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.NoFlyAreaModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.NoFlyAreaRequest;
import com.priteria.communitycollection.result.NoFlyAreaResult;
import com.priteria.communitycollection.utils.ToastUitl;

public class AerocraftNoFlightZoneMapActivity extends AbstractActivity {
    private BaiduMap mBaiduMap;
    private MyLocationData locData;
    private SensorManager mSensorManager;
    private float direction;
    private float mCurrentAccracy;
    BitmapDescriptor mCurrentMarker;

    private static final int accuracyCircleFillColor = 0xAAFFFF88;
    private static final int accuracyCircleStrokeColor = 0xAA00FF00;

    private Button requestLocButton;
    boolean isFirstLoc = true;// 是否首次定位
    private TextureMapView mMapView;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    LocationClient mLocClient;
    private Double lastX = 0.0;
    private int mCurrentDirection = 0;
    private double mCurrentLat = 0.0;
    private double mCurrentLon = 0.0;
    /**
     * Last fix delivered by the listener; it stays null until the first callback, and the locate
     * button does nothing while it is null.
     */
    private BDLocation myLocation = null;
    private LinearLayout finish=null;
    @Override
    protected void onCreate() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_no_flight_map;
    }

    @Override
    protected void findView() {
        // setListener uses requestLocButton and finish, so it needs these lookups to have run
        // first.
        requestLocButton = (Button) findViewById(R.id.requestLocButton);
        mMapView = (TextureMapView) findViewById(R.id.mapview_flight_dclarat);
        finish = (LinearLayout) findViewById(R.id.ll_back_permit_back);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // NORMAL mode, direction display enabled, and null to keep the default location icon.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                mCurrentMode, true, null));
        mBaiduMap.setMyLocationEnabled(true);

        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll asks for coordinates in the map's own latitude/longitude system, so fixes go
        // straight into LatLng without conversion.
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms makes the client deliver a fix about once a second rather than
        // once.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        // Delivery to myListener, registered above, starts here and continues until onDestroy
        // stops the client.
        mLocClient.start();
    }

    @Override
    protected void setListener() {
        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requestLocButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // 尚未定位成功时不处理
                if (myLocation == null) {
                    return;
                }
                // Rebuilds the same location data as the listener from the stored fix and always
                // animates to it at zoom 13, whereas the listener animates only on the first fix.
                mCurrentLat = myLocation.getLatitude();
                mCurrentLon = myLocation.getLongitude();
                mCurrentAccracy = myLocation.getRadius();
                locData = new MyLocationData.Builder()
                        .accuracy(myLocation.getRadius())
                                // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(mCurrentDirection)
                        .latitude(myLocation.getLatitude())
                        .longitude(myLocation.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                LatLng ll = new LatLng(myLocation.getLatitude(),
                        myLocation.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
        });
    }

    /**
     * wd goes in as latitude and jd as longitude, since LatLng takes latitude first, and bj
     * becomes the circle radius. Each call adds two overlays and keeps earlier ones. It also
     * overwrites mCurrentLat and mCurrentLon with the area's centre until the next fix replaces
     * them.
     */
    private void setJwdData(double wd, double jd, int bj) {
        LatLng point = new LatLng(wd, jd);
        // 纬度
        mCurrentLat = point.latitude;
        // 经度
        mCurrentLon = point.longitude;
        PLog.d("FlightDclarationMapActivity", "[setJwdData] ----> mCurrentLat  :"
                + mCurrentLat + "  mCurrentLon  :" + mCurrentLon);

        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_marka);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //构建CircleOptions对象
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x7FCCFFFF)
                .center(point).stroke(new Stroke(1, 0xAA33B5E5))
                .radius(bj);
        //在地图上显示圆
        mBaiduMap.addOverlay(ooCircle);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Callback target for mLocClient, called about once a second per the scan span; keeps
     * myLocation and the map's location dot current.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // 保存当前定位信息
            myLocation = location;
            mCurrentLat = location.getLatitude();
            mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(mCurrentDirection)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            //如果是第一次定位，将当前地图缩放至当前定位点
            if (isFirstLoc) {
                // Cleared before animating, so later fixes move only the dot and leave the camera
                // where the user put it.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(13.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));
            }
        }
    }

    @Override
    protected void loadData() {
        getNoFlightData();
    }

    private void getNoFlightData() {
        NoFlyAreaRequest request = new NoFlyAreaRequest();
        // The reply comes back later as a message handled in handleBroadcastReceiver, not as a
        // return value.
        sendRequest(request, "正在获取飞行器禁飞区域...");
    }

    @Override
    protected void setReceiveActions() {
        // Registers the message type that handleBroadcastReceiver switches on; the two constants
        // must stay equal.
        addReceiveAction(268443668);
    }

    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // hideDialog runs for any non-null message, whatever its type or status.
            hideDialog();
            switch (msg.getType()) {
                case 268443668:
                    int ret = msg.getStatus();
                    // A non-success status is ignored without feedback; only a success reply is
                    // cast to NoFlyAreaResult.
                    if (ret == HttpConstans.SUCCESS) {
                        NoFlyAreaResult modelList = (NoFlyAreaResult) msg;
                        // A null or empty list draws nothing and shows a long toast saying there
                        // is no no-fly area data.
                        if (modelList.getNoFlyList() != null && modelList.getNoFlyList().size() > 0) {
                            for(int i=0;i<modelList.getNoFlyList().size();i++){
                                // Each element is cast to NoFlyAreaModel and its getWd, getJd and
                                // getBj values passed to setJwdData; for example three areas add
                                // six overlays.
                                setJwdData(((NoFlyAreaModel) modelList.getNoFlyList().get(i)).getWd(),((NoFlyAreaModel) modelList.getNoFlyList().get(i)).getJd(),((NoFlyAreaModel) modelList.getNoFlyList().get(i)).getBj());
                            }
                        } else ToastUitl.showLong("暂无禁飞区域数据");

                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        // Pause and resume are forwarded to the map view so it follows the activity lifecycle.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped first and mMapView set to null last, so a callback arriving during
        // teardown hits the listener's null check instead of a destroyed map.
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }



}
