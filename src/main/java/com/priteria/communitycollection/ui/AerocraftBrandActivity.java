/*
 * Lets the user pick an aircraft brand and then one of its models, in one ListView whose contents
 * switch between the two lists. loadData reads the "brandflag" and "versionflag" extras to choose
 * a mode: pick a brand and return it, pick a model of the brand in "brandid" and return it, or
 * browse, where a tapped model opens AerocraftInformationActivity. Requests go out through
 * sendRequest, and replies come back in handleBroadcastReceiver as the two message types
 * registered in setReceiveActions. Those replies fill brandList or versionModels and swap the
 * adapter, and the item listener, title-row click and back key all read versionModels to tell
 * which list is showing.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.AircraftBrandListAdapter;
import com.priteria.communitycollection.bean.AerocraftVersionModel;
import com.priteria.communitycollection.bean.BrandModel;
import com.priteria.communitycollection.constans.HttpConstans;
import com.priteria.communitycollection.log.PLog;
import com.priteria.communitycollection.message.WiMessage;
import com.priteria.communitycollection.request.GetAircraftBrandRequest;
import com.priteria.communitycollection.request.GetAircraftVersionRequest;
import com.priteria.communitycollection.result.GetAircraftBrandResult;
import com.priteria.communitycollection.result.GetAricraftVersionResult;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AerocraftBrandActivity extends AbstractActivity {


    @BindView(R.id.brand_layout)
    LinearLayout imgBackAerocraftBrand;
    @BindView(R.id.aerocraft_brand_list)
    ListView aerocraftBrandList;
    @BindView(R.id.aerocraft_brand_title_name)
    TextView aerocraftBrandTitleName;
    private AircraftBrandListAdapter mAdapter = null;
    /**
     * Brands from the last brand reply; in browse mode this is this screen's own copy with the
     * extra row appended.
     */
    private List<BrandModel> brandList = null;
    /**
     * When this holds rows, the models are showing and taps read this list first; it is set to
     * null to go back to the brands.
     */
    private List<AerocraftVersionModel> versionModels = null;
    /**
     * Used by the title-row click: true once that click has switched back to brands, so the next
     * click finishes; reset to false on each model reply.
     */
    private boolean finishFlag = false;
    /**
     * Back-key counterpart of finishFlag; it is only ever set to true, so once a back press has
     * returned to brands every later back press finishes.
     */
    private boolean finishFlags = false;
    /**
     * Non-empty when the caller asked for a brand to be returned; read from the "brandflag" extra.
     */
    private String forResultBrandFlag = "";
    /**
     * Non-empty when the caller asked for a model of the brand in the "brandid" extra to be
     * returned.
     */
    private String forResultVersionFlag = "";



    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    private void setOnClick() {
        aerocraftBrandList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Models take precedence: while versionModels holds rows, position indexes that
                // list, which is the one the current adapter was built from.
                if (versionModels != null && versionModels.size() > 0) {
                    if(!TextUtils.isEmpty(forResultVersionFlag)){
                        Intent mIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("versionid", (Serializable) versionModels.get(position));
                        mIntent.putExtras(bundle);
                        // Pick mode returns the chosen model under "versionid" with result code 2;
                        // the brand pick below uses code 1 and "brandid", so the caller tells them
                        // apart by code.
                        setResult(2, mIntent);
                        finish();
                    }else{
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("aircarftinformation", (Serializable) versionModels.get(position));
                        ActivityTools.startActivity(AerocraftBrandActivity.this, AerocraftInformationActivity.class, bundle, false);
                    }
                } else if (brandList != null && brandList.size() > 0) {
                    if(!TextUtils.isEmpty(forResultBrandFlag)){
                        Intent mIntent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("brandid", (Serializable) brandList.get(position));
                        mIntent.putExtras(bundle);
                        setResult(1, mIntent);
                        finish();
                    }else{
                        // Id "110" is the appended other-brand row, which has no models to fetch,
                        // so it opens AerocraftOtherBrandActivity instead.
                        if (brandList.get(position).getBrandId().equals("110")) {
                            //其他品牌
                            ActivityTools.startActivity(AerocraftBrandActivity.this, AerocraftOtherBrandActivity.class, false);
                        } else {
                           getAircraftVersionData(brandList.get(position).getBrandId());

                        }

                    }

                } else {
                    toast("暂无飞行器品牌数据");
                }
            }
        });
    }


    private void getAircraftBrandData() {
        GetAircraftBrandRequest request = new GetAircraftBrandRequest();
        sendRequest(request, "正在获取飞行器品牌请稍候...");
    }

    private void getAircraftVersionData(String brandId) {
        GetAircraftVersionRequest request = new GetAircraftVersionRequest();
        request.setBrandId(brandId);
        sendRequest(request, "正在获取飞行器型号请稍候...");
    }

    @Override
    protected void loadData() {

        // When the screen is opened without extras, both flags keep their empty defaults and
        // browse mode follows.
        if(getIntent().getExtras() != null){
            forResultBrandFlag = getIntent().getExtras().getString("brandflag");
            forResultVersionFlag = getIntent().getExtras().getString("versionflag");
        }

        if(!TextUtils.isEmpty(forResultBrandFlag)){
            getAircraftBrandData();
        }else if(!TextUtils.isEmpty(forResultVersionFlag)){
             // Extras are present here, because the flag was read from them; with no "brandid" no
             // request is sent and the list stays empty.
             String brandId = getIntent().getExtras().getString("brandid");
            if(!TextUtils.isEmpty(brandId)){
                 getAircraftVersionData(brandId);
              }
        }else{
            getAircraftBrandData();
        }

    }




    @Override
    protected void setReceiveActions() {
        // The two message types that handleBroadcastReceiver switches on.
        addReceiveAction(268443664);
        addReceiveAction(268443665);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_aerocraft_brand;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        setOnClick();

    }


    @OnClick(R.id.brand_layout)
    public void onViewClicked() {
        // Example: in browse mode a first click finishes, since versionModels is null. After a
        // brand's models load, finishFlag is false, so a click shows the brands and sets
        // finishFlag, and the next click finishes.
        if (finishFlag == true || versionModels == null) {
            finish();
        } else {
            if (brandList != null && brandList.size() > 0) {
                mAdapter = new AircraftBrandListAdapter(this, brandList, null);
                aerocraftBrandList.setAdapter(mAdapter);
                aerocraftBrandTitleName.setText("品牌");
                versionModels = null;
                finishFlag = true;
            } else {
                finish();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        boolean res = false;
        // Back is always consumed here, so the default back handling does not run and exit()
        // decides what happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, keyEvent);
        }
        return res;
    }

    private void exit() {
        // When DateUtil.isFastDoubleClick() returns true the screen finishes at once, whatever
        // list is showing.
        if (!DateUtil.isFastDoubleClick()) {
            if (finishFlags == true) {
                finish();
            } else {
                // With brands loaded, the first back press redraws the brand list and drops the
                // models even if brands are already showing; the next press finishes.
                if (brandList != null && brandList.size() > 0) {
                    mAdapter = new AircraftBrandListAdapter(this, brandList, null);
                    aerocraftBrandList.setAdapter(mAdapter);
                    aerocraftBrandTitleName.setText("品牌");
                    versionModels = null;
                    finishFlags = true;
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }
    @Override
    protected void handleBroadcastReceiver(WiMessage msg) {
        super.handleBroadcastReceiver(msg);
        if (msg != null) {
            // The progress dialog is hidden for every message, before its type or status is
            // checked.
            hideDialog();
            switch (msg.getType()) {
                // Brand reply, cast to GetAircraftBrandResult.
                case 268443664:
                    int ret = msg.getStatus();
                    if (ret == HttpConstans.SUCCESS) {
                        GetAircraftBrandResult result = (GetAircraftBrandResult) msg;
                        brandList = result.getBrandList();
                        if (brandList != null && brandList.size() > 0) {
                            PLog.d("AerocraftBrandActivity", "[brandList] = " + brandList);
                            // The "other brand" row is appended only when neither pick flag is
                            // set, so a returned pick never carries id "110". It goes into this
                            // screen's own copy: every live brand screen receives the same reply.
                            if(forResultBrandFlag.equals("") && forResultVersionFlag.equals("")){
                                brandList = new ArrayList<BrandModel>(brandList);
                                BrandModel brandModel = new BrandModel();
                                brandModel.setBrandId("110");
                                brandModel.setBrandName("其他品牌");
                                brandList.add(brandModel);
                            }

                            mAdapter = new AircraftBrandListAdapter(this, brandList, null);
                            aerocraftBrandList.setAdapter(mAdapter);
                            aerocraftBrandTitleName.setText("品牌");

                        } else {
                            toast("暂无飞行器品牌");
                        }
                    } else {
                        toast("飞行器品牌获取失败,请重试");
                    }
                    break;
                case 268443665:
                    if (msg.getStatus() == HttpConstans.SUCCESS) {
                        GetAricraftVersionResult result = (GetAricraftVersionResult) msg;
                        // Assigned before the empty check, so an empty or null reply leaves no
                        // models and taps go back to reading brandList while the old adapter stays
                        // on screen.
                        versionModels = result.getVersionList();
                        if (versionModels != null && versionModels.size() > 0) {
                            PLog.d("AerocraftBrandActivity", "[versionModels] = " + versionModels);
                            mAdapter = new AircraftBrandListAdapter(this, null, versionModels);
                            aerocraftBrandList.setAdapter(mAdapter);
                            aerocraftBrandTitleName.setText("型号");
                            // Re-arms the title-row click so that it first returns to the brands
                            // before finishing.
                            finishFlag = false;
                        } else {
                            toast("该飞行器品牌暂无型号");
                        }
                    } else {
                        toast("飞行器型号获取失败,请重试");
                    }

                    break;


            }
        }
    }

}
