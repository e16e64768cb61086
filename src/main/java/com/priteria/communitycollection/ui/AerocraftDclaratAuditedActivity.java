/*
 * Shows one flight declaration passed in as the "aircarftinformation" extra: brand and model,
 * applicant name, formatted time, and a map with a marker and a circle whose radius comes from
 * getFxfw(). The address text is filled asynchronously: loadData starts a reverse geocode of the
 * same coordinates, and the GeoCoder delivers the answer to onGetReverseGeoCodeResult. The
 * GeoCoder is created in onCreate(), which the base class calls before loadData, and it is
 * destroyed in onDestroy.
 */
package com.priteria.communitycollection.ui;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.FxsbFormModel;
import com.priteria.communitycollection.utils.DateUtil;
import com.priteria.communitycollection.utils.ToastUitl;

public class AerocraftDclaratAuditedActivity extends AbstractActivity implements OnGetGeoCoderResultListener {

    @BindView(R.id.ll_back_success_audited)
    LinearLayout llBackSuccessAudited;
    @BindView(R.id.tv_aricraft_dclarat_pingpai_model)
    TextView tvAricraftDclaratPingpaiModel;
    @BindView(R.id.tv_aricraft_dclarat_name)
    TextView tvAricraftDclaratName;
    @BindView(R.id.tv_aricraft_dclarat_time)
    TextView tvAricraftDclaratTime;
    @BindView(R.id.tv_aricraft_dclarat_address)
    TextView tvAricraftDclaratAddress;
    @BindView(R.id.mapview_flight_dclarat)
    TextureMapView mapviewFlightDclarat;
    /**
     * The declaration shown on screen, set once in loadData from the intent.
     */
    private FxsbFormModel fxsbFormModel = null;
    /**
     * Set from the map view in setView; null until a declaration is loaded.
     */
    public BaiduMap mBaiduMap = null;
    private GeoCoder mSearch = null;//地址搜索模块，也可去掉地图模块独立使用

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // 初始化地址搜索模块，注册事件监听
        mSearch = GeoCoder.newInstance();
        // This screen receives its own lookup results; the listener must be set before loadData
        // issues the reverse geocode.
        mSearch.setOnGetGeoCodeResultListener(this);
    }

    @Override
    protected void loadData() {

        // Requires the starting intent to carry extras; if the model itself is missing, nothing is
        // shown and no lookup runs.
        fxsbFormModel = (FxsbFormModel) getIntent().getExtras().getSerializable("aircarftinformation");
        if (fxsbFormModel != null) {
            // Brand and model share one line, separated by four spaces, when at least one of them
            // is non-empty.
            if (!TextUtils.isEmpty(fxsbFormModel.getFxqpp()) || !TextUtils.isEmpty(fxsbFormModel.getFxqxh())) {
                tvAricraftDclaratPingpaiModel.setText(fxsbFormModel.getFxqpp() + "    " + fxsbFormModel.getFxqxh());
            }
            if (!TextUtils.isEmpty(fxsbFormModel.getSqrxm())) {
                tvAricraftDclaratName.setText(fxsbFormModel.getSqrxm());
            }
            // The time is set unconditionally, unlike the name and brand lines, which keep their
            // layout text when empty.
            tvAricraftDclaratTime.setText(DateUtil.formatYMDHMDate(fxsbFormModel.getSqsj()));
            LatLng latLng = new LatLng(fxsbFormModel.getLatitude(), fxsbFormModel.getLongitude());
            // This only starts the lookup; the address appears later in onGetReverseGeoCodeResult.
            mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            setView(fxsbFormModel.getLatitude(), fxsbFormModel.getLongitude(), fxsbFormModel.getFxfw());
        }
    }

    /**
     * Centers the map on the point before adding overlays, then adds the marker and a circle of
     * radius range around the same point, passed unchanged to CircleOptions.
     */
    private void setView(Double latitude, Double longitude, int range) {
        mBaiduMap = mapviewFlightDclarat.getMap();
        initMyLocation(latitude, longitude);
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        //根据地图是否开启实时路况
        mBaiduMap.setTrafficEnabled(false);

        LatLng point = new LatLng(latitude, longitude);

        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka);

        // 构建MarkerOption，用于在地图上添加Marker

        OverlayOptions option = new MarkerOptions()

                .position(point)

                .icon(bitmap);

        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);

        //设置圆
        OverlayOptions ooCircle = new CircleOptions().fillColor(0x7FCCFFFF)
                .center(point).stroke(new Stroke(1, 0xAA33B5E5))
                .radius(range);

        mBaiduMap.addOverlay(ooCircle);
    }

    /**
     * Puts the location dot at the given point with accuracy 0 and direction 90, then animates the
     * camera to it at zoom level 13.
     */
    private void initMyLocation(Double latitude, Double longitude) {
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .accuracy(0)  //此处设置getRadius获取到档圆圈
                .direction(90).latitude(latitude)
                .longitude(longitude).build();

        //获取百度地图的最大缩放级别

        mBaiduMap.getMaxZoomLevel();
        mBaiduMap.setMyLocationData(locData);
        mBaiduMap.setMyLocationEnabled(true);
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13);
        mBaiduMap.animateMapStatus(u);
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy and set to null, so a later call skips it.
        if (mSearch != null) {
            mSearch.destroy();
            mSearch = null;
        }
        super.onDestroy();
    }

    @Override
    protected void setReceiveActions() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_dclarat_audited;
    }


    @OnClick(R.id.ll_back_success_audited)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // This screen only sends reverse lookups, so this callback just reports a failed forward
        // result.
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUitl.showLong("抱歉，未能找到结果");
            return;
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // On failure the toast shows and the address text keeps its previous content.
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUitl.showLong("抱歉，未能找到结果");
            return;
        }
        tvAricraftDclaratAddress.setText(reverseGeoCodeResult.getAddress());
    }
}
