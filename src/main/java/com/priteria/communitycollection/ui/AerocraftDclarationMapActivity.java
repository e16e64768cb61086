/*
 * Every way of picking a point goes through selectFlightPoint. That method stores mFlightPoint,
 * redraws the marker and circle, moves the camera and sends a reverse geocode;
 * onGetReverseGeoCodeResult later fills the address text. Search is asynchronous too: searchPlace
 * sends a suggestion request, and onGetSuggestionResult refills the paired name and point lists
 * behind the list view. The location client starts in loadData and stops after its first fix,
 * which sets a point only if none was picked before it arrived.
 */
package com.priteria.communitycollection.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.FlightDcalaratMapSearchAdapter;
import com.priteria.communitycollection.bean.AerocraftRegisterModel;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.utils.ActivityTools;

import java.util.ArrayList;
import java.util.List;

/**
 * 飞行申报第一步：在地图上选飞行地点（点地图、点地图上的地点，或搜索地点后从列表中选），
 * 飞行半径为飞行器航程的一半，与申报提交的飞行范围相同；
 * 下一步打开 AerocraftDclarationSubmitActivity，带 "aircarftinformation"（AerocraftRegisterModel）、
 * "Range"（int，米）、"aircarftflightlat"、"aircarftflightlng"（double）。
 * 进入时以当前位置为默认地点。
 */
public class AerocraftDclarationMapActivity extends AbstractActivity implements OnGetGeoCoderResultListener,
        OnGetSuggestionResultListener {

    private static final String LOG_TAG = "FlightDclarationMapActivity";
    /** 搜索地点所在城市 */
    private static final String SEARCH_CITY = "武汉";

    private LinearLayout mBackLl;
    private EditText mSearchEt;
    private Button mSearchBtn;
    private ListView mSearchLv;
    private TextureMapView mMapView;
    private TextView mAddressTv;
    private Button mNextBtn;

    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCoder;
    private SuggestionSearch mSuggestionSearch;
    private LocationClient mLocClient;

    private FlightDcalaratMapSearchAdapter mSearchAdapter;
    /**
     * mSearchNames and mSearchPoints are paired lists: the adapter shows the names, and a tapped
     * row's position indexes the matching point. Only onGetSuggestionResult changes them, and it
     * always clears and fills both together.
     */
    private ArrayList<String> mSearchNames = new ArrayList<String>();
    private List<LatLng> mSearchPoints = new ArrayList<LatLng>();

    private AerocraftRegisterModel aerocraftRegisterModel;
    /** 选中的飞行地点，未选时为 null */
    private LatLng mFlightPoint;
    /** 飞行半径（米）：飞行器航程的一半 */
    private int mRange;

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_dclaration_map;
    }

    @Override
    protected void findView() {
        mBackLl = (LinearLayout) findViewById(R.id.ll_back_dclaration_map);
        mSearchEt = (EditText) findViewById(R.id.et_dclaration_map_search);
        mSearchBtn = (Button) findViewById(R.id.btn_dclaration_map_search);
        mSearchLv = (ListView) findViewById(R.id.lv_dclaration_map_search);
        mMapView = (TextureMapView) findViewById(R.id.mapview_dclaration_map);
        mAddressTv = (TextView) findViewById(R.id.tv_dclaration_map_address);
        mNextBtn = (Button) findViewById(R.id.btn_dclaration_map_next);

        // mBaiduMap is set here, so setListener, which registers map clicks on it, depends on
        // findView having run first.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);

        mSearchAdapter = new FlightDcalaratMapSearchAdapter(this, mSearchNames);
        mSearchLv.setAdapter(mSearchAdapter);
    }

    @Override
    protected void onCreate() {
        TAG = LOG_TAG;
        mGeoCoder = GeoCoder.newInstance();
        // Both search objects report back through this activity's callbacks, which searchPlace and
        // selectFlightPoint rely on to show results.
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    @Override
    protected void setListener() {
        mBackLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                selectFlightPoint(point);
            }

            @Override
            public boolean onMapPoiClick(MapPoi poi) {
                // A POI tap uses the POI's own position rather than the raw tap point.
                selectFlightPoint(poi.getPosition());
                return true;
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchPlace();
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchPlace();
                    return true;
                }
                return false;
            }
        });
        mSearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen name goes into the search box and the list and keyboard are hidden;
                // the same position then picks the coordinates from the paired point list.
                mSearchEt.setText(mSearchNames.get(position));
                mSearchLv.setVisibility(View.GONE);
                ActivityTools.closeInputMethod(AerocraftDclarationMapActivity.this);
                selectFlightPoint(mSearchPoints.get(position));
            }
        });
        mNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mFlightPoint stays null until the first selection, whether from a tap, a search
                // result or the location fix.
                if (mFlightPoint == null) {
                    toast("请在地图上选择飞行地点");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("aircarftinformation", aerocraftRegisterModel);
                // Range is in meters, the same value used as the circle's radius.
                bundle.putInt("Range", mRange);
                bundle.putDouble("aircarftflightlat", mFlightPoint.latitude);
                bundle.putDouble("aircarftflightlng", mFlightPoint.longitude);
                ActivityTools.startActivity(AerocraftDclarationMapActivity.this,
                        AerocraftDclarationSubmitActivity.class, bundle, false);
            }
        });
    }

    @Override
    protected void loadData() {
        // The starting intent must carry extras with an AerocraftRegisterModel under
        // "aircarftinformation"; without extras getExtras returns null and this line throws.
        aerocraftRegisterModel = (AerocraftRegisterModel) getIntent().getExtras().getSerializable("aircarftinformation");
        // getXhlc must hold an integer string, or Integer.parseInt throws NumberFormatException.
        // Integer division rounds down: "1001" gives 500.
        mRange = Integer.parseInt(aerocraftRegisterModel.getXhlc()) / 2;

        // 定位一次，以当前位置作为默认飞行地点
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(mLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // bd09ll is the coordinate type the map uses, so a fix can be passed straight to
        // selectFlightPoint as a map point.
        option.setCoorType("bd09ll");
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @Override
    protected void setReceiveActions() {

    }

    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null location is ignored and the client keeps running until a real fix arrives.
            if (location == null || mMapView == null) {
                return;
            }
            // Stopping on the first fix makes this a one-shot lookup rather than continuous
            // tracking.
            mLocClient.stop();
            PLog.d(LOG_TAG, "onReceiveLocation " + location.getLatitude() + "," + location.getLongitude());
            // 用户已经选了地点时不覆盖
            if (mFlightPoint == null) {
                selectFlightPoint(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }
    };

    /**
     * 选定飞行地点：画出标记和飞行范围，地图移到该点，查询地址
     */
    private void selectFlightPoint(LatLng point) {
        if (point == null) {
            return;
        }
        // Set before drawing, because drawFlightArea reads the field rather than the argument.
        mFlightPoint = point;
        drawFlightArea();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 15));
        // Placeholder until onGetReverseGeoCodeResult replaces it with the address or a failure
        // message.
        mAddressTv.setText("正在获取地址...");
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(point));
    }

    /**
     * 在选定地点画标记和半径为 mRange 米的圆
     */
    private void drawFlightArea() {
        if (mFlightPoint == null) {
            return;
        }
        // clear removes the previous marker and circle, so only the current point is shown.
        mBaiduMap.clear();
        mBaiduMap.addOverlay(new MarkerOptions().position(mFlightPoint)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marka)));
        // radius takes mRange in meters; e.g. mRange 500 draws a circle 1 km across.
        mBaiduMap.addOverlay(new CircleOptions().fillColor(0x7FCCFFFF).center(mFlightPoint)
                .stroke(new Stroke(1, 0xAA33B5E5)).radius(mRange));
    }

    /**
     * 按输入的名称搜索地点，结果显示在地图上方的列表里
     */
    private void searchPlace() {
        String keyword = mSearchEt.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            toast("请输入要搜索的地点");
            return;
        }
        // Suggestions are limited to the fixed SEARCH_CITY; results arrive later in
        // onGetSuggestionResult.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption().city(SEARCH_CITY).keyword(keyword));
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        // Old results are dropped first, so a failed search leaves both lists empty and the list
        // hidden.
        mSearchNames.clear();
        mSearchPoints.clear();
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllSuggestions() != null) {
            for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                // 没有坐标的建议（如城市名）不能作为飞行地点
                if (info.pt == null) {
                    continue;
                }
                mSearchNames.add(info.key);
                mSearchPoints.add(info.pt);
            }
        }
        // The adapter was given mSearchNames itself, so notifying it is enough to show the new
        // names.
        mSearchAdapter.notifyDataSetChanged();
        if (mSearchNames.isEmpty()) {
            mSearchLv.setVisibility(View.GONE);
            toast("抱歉，未找到该地点");
        } else {
            mSearchLv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result or any error code shows a fixed failure text, so the placeholder never
        // stays on screen.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            mAddressTv.setText("未能获取该地点的地址");
            return;
        }
        mAddressTv.setText(result.getAddress());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told about resume and pause so it can start and stop with the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before loadData created the client.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mGeoCoder.destroy();
        mSuggestionSearch.destroy();
        // The search objects are destroyed before the map view, and super.onDestroy runs last.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
