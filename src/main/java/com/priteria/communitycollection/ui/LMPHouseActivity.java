/*
 * Hosts a door-plate page and a building page in a pager tied to a tab bar, and routes launch
 * extras and returned results into them. onCreate reads activityTag before initRelevance builds
 * the fragments, because both fragments receive that tag in their argument bundles. In edit mode
 * (tag 2), page changes push the launch LMPBean into LMPFragment or clear HouseFragment through
 * static calls. Results with code 1 refresh or select page data using zrqId, resolved from the
 * cached "xiaqu" index. Touches are fanned out to registered listeners before normal dispatch.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.ManageAdapter;
import com.priteria.communitycollection.bean.LMPBean;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.ui.fragment.HouseFragment;
import com.priteria.communitycollection.ui.fragment.LMPFragment;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class LMPHouseActivity extends AbstractActivity {
    @BindView(R.id.activity_mlp_house_tab)
    TabLayout mTabLayout;
    @BindView(R.id.activity_mlp_house_vp)
    NoScrollViewPager mViewPager;

    /**
     * 当前activity调用的tag,1表示直接添加,2表示编辑资源主标签
     */
    private int activityTag=0;
    /**
     * 当前资源主标签id
     */
    private String lmpId="";
    /**
     * 当前责任区id
     */
    private String zrqId="";
    /**
     * 当前资源主标签数据
     */
    private LMPBean lmpBean;

    private List<String> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private MemoryCache memoryInstances;

    //需要这么做是因为如果只是简单的在子类fragment里view上设置,activity的ontouch事件是不响应的,所以我们充分利用分发机制
    //在外层拦截了后,手动传递到子类
    private ArrayList<MyOnTouchListener> onTouchListeners = new ArrayList<>(10);

    @Override
    protected int loadLayout() {
        return R.layout.activity_lmphouse;
    }
    @Override
    protected void findView() {

    }
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // This must come before initRelevance, since initFrament copies the value into both
        // fragment bundles; read any later, the fragments would get 0.
        activityTag=getIntent().getExtras().getInt("activityTag");
        initRelevance();
        if(activityTag==2){
            // Edit mode opens on the building page, index 1, which exists only once the adapter
            // has been set in initRelevance.
            mViewPager.setCurrentItem(1);
             lmpBean=(LMPBean) getIntent().getExtras().getSerializable("LMPBean");
        }
        memoryInstances = MemoryCache.getInstance();
        // The cached "xiaqu" value is a position into the list from getZrqData; zrqId becomes that
        // entry's getZrqDm and is "" until this point.
        int zrqPosition=(Integer) memoryInstances.getValue("xiaqu");
        List<ZrqModel> zrqModelList=SharedPreferencesUtils.getZrqData();
        ZrqModel zrqModel=zrqModelList.get(zrqPosition);
        zrqId=zrqModel.getZrqDm();
    }
    @Override
    protected void setListener() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only edit mode reacts to page changes: page 0 receives the launch bean, skipped
                // while it is null, and page 1 is cleared.
                if(activityTag==2){
                    if(position==0){//门楼牌号标签
                        if(lmpBean!=null){
                            LMPFragment.setData(lmpBean);
                        }
                    }else if(position==1){//建筑物标签清除数据
                        HouseFragment.clearData();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @Override
    protected void loadData() {

    }
    @Override
    protected void setReceiveActions() {

    }
    private void initRelevance() {
        // Fragments and titles are filled before the adapter takes both lists; their indices line
        // up, so page 0 is titled 门楼牌 and page 1 建筑物.
        initFrament();
        initTab();
        ManageAdapter adapter=new ManageAdapter(getSupportFragmentManager(),fragmentList,titleList);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabsFromPagerAdapter(adapter);
    }
    private void initFrament() {

        Bundle bundle = new Bundle();
        bundle.putInt("activityTag", activityTag);
        LMPFragment lmpFragment = LMPFragment.newInstance(bundle);

        Bundle bundle2 = new Bundle();
         // lmpId comes from the launch intent and reaches HouseFragment under the lower-case key
         // "lmpid".
         lmpId=getIntent().getStringExtra("lmpId");
        bundle2.putString("lmpid", lmpId);
        bundle2.putInt("activityTag", activityTag);
        HouseFragment houseFrament = HouseFragment.newInstance(bundle2);

        // This order fixes the page indices used by setCurrentItem and onPageSelected.
        fragmentList.add(lmpFragment);
        fragmentList.add(houseFrament);
    }
    private void initTab() {
        titleList.add("门楼牌");
        titleList.add("建筑物");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Listeners run before super, so fragments see touches even when a child view consumes
        // them; the value returned is super's result.
        for (MyOnTouchListener listener : onTouchListeners) {
            if (listener != null) {
                listener.onTouch(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    public void registerMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.add(myOnTouchListener);
    }

    public void unregisterMyOnTouchListener(MyOnTouchListener myOnTouchListener) {
        onTouchListeners.remove(myOnTouchListener);
    }

    public interface MyOnTouchListener {
        boolean onTouch(MotionEvent ev);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled; fragmentTag defaults to 1, so a result without that extra
        // refreshes the door-plate page.
        if(resultCode==1){
            int fragmentTag=data.getIntExtra("fragmentTag",1);
            switch(fragmentTag){
                case 1:
                    if(!zrqId.equals("")){ //更新门楼牌号
                        LMPFragment.newInstance().addData(1,true,zrqId,null);
                        // Switching activityTag to 1 here stops later page changes from pushing or
                        // clearing data.
                        activityTag=1;
                    }else {
                        ToastUitl.showShort("责任区id不能为空");
                    }

                    break;
                case 2: //更新建筑物
                    // isSelect 0, the default, refreshes building data by zrqId; 1 passes the
                    // returned lmpId on; any other value does nothing.
                    int isSelect= data.getIntExtra("isSelect",0);
                    if(isSelect==0){
                        if(zrqId!=null&&!zrqId.equals("")){
                            HouseFragment.newInstance().addData(1,true,zrqId,null);
                        }else {
                            ToastUitl.showShort("责任区id不能为空");
                        }

                    }else if(isSelect==1){
                        String lmpId = data.getStringExtra("lmpId");
                        if(lmpId!=null){
                            HouseFragment.newInstance().addSecletData(lmpId);
                        }else {
                            ToastUitl.showShort("门楼牌id不能为空");
                        }

                    }
                    break;
            }

        }
    }

}
