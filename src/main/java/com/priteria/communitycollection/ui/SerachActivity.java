/*
 * Shows a grid of service entries picked by the "activty_tag" extra: 0 for search results, 1 for
 * personal services, 2 for company services. onCreate must run before loadData, because loadData
 * branches on the tag that onCreate reads and the click handler uses the menuModes built there.
 * Each loader reads MenuBean data from SharedPreferencesUtils, filters it by the user's level in
 * jdugeLevel, drops the last four filtered entries and fills the shared list been before putting a
 * SerachActivityAdapter on the grid. A grid click looks up the entry name in been and hands it to
 * MenuOnclick, and an OK result with a "result" string opens HotSpotNewsActivity on that url.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.SerachActivityAdapter;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.menus.MenuOnclick;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class SerachActivity extends AbstractActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.img_back_regeist)
    LinearLayout imgBackRegeist;
    @BindView(R.id.serach_myGridview)
    GridView serachMyGridview;
    /**
     * The same list is passed to every adapter built here, and onItemClick indexes it by grid
     * position, so it must keep the adapter's item order.
     */
    private List<SerachBean> been = new ArrayList<>();
    /**
     * Search text; "-1" means none was given, which updateData treats as match-all, and this value
     * is also the label passed to the search-mode adapter.
     */
    private String editText = "-1";
    @BindView(R.id.serach_activty_title_tv)
    TextView mTitleTv;
    private MenuModes menuModes;
    MemoryCache memoryInstances = null;
    /**
     * Stays -1 until onCreate reads the extra; any value other than 0, 1 or 2 leaves the title
     * unchanged and the grid without an adapter.
     */
    private int activty_tag = -1;

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Bundle.getInt returns 0 when the key is absent, so a missing tag falls into search mode.
        activty_tag = getIntent().getExtras().getInt("activty_tag");
        memoryInstances = MemoryCache.getInstance();
        menuModes = MenuModes.newInstance(this, memoryInstances);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_serach;
    }

    @Override
    protected void findView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {
        switch (activty_tag) {
            case 0://搜索界面进入
                mTitleTv.setText("搜索结果");
                // The search text replaces the "-1" default only in this mode; the other modes
                // never filter by name.
                editText = this.getIntent().getExtras().getString("serach");
                serachData();
                break;
            case 1://个人服务进入
                mTitleTv.setText("个人服务");
                persionData();
                break;
            case 2://企业服务进入
                mTitleTv.setText("企业服务");
                commpanyData();
                break;
        }
    }

    private void commpanyData() {
        // With no stored company MenuBean or an empty entry list, no adapter or click listener is
        // set, so the grid stays empty.
        MenuBean menuBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.COMMPY_FILE_KEY);
        if (menuBean != null) {
            List<SerachBean> serachBeen = menuBean.getBeen();
            if (serachBeen != null && serachBeen.size() > 0) {
                //去掉尾部服务
                List<SerachBean> beanList = jdugeLevel(serachBeen);
                // The copy keeps the original size n, so n-1, n-2, n-3 and n-4 each hit the
                // current last element of beanList as it shrinks. With n = 10 the calls remove
                // indices 9, 8, 7 and 6. With fewer than four entries in beanList nothing is removed.
                List<SerachBean> list = new ArrayList<>();
                list.addAll(beanList);
                if (list.size() >= 4) {
                    beanList.remove(list.size() - 1);
                    beanList.remove(list.size() - 2);
                    beanList.remove(list.size() - 3);
                    beanList.remove(list.size() - 4);
                }
                // Entries are appended to been, which the adapter below then shows in the same
                // order.
                been.addAll(beanList);
                SerachActivityAdapter saImageItems = new SerachActivityAdapter(this, been, "企业服务", -1);
                serachMyGridview.setAdapter(saImageItems);
                serachMyGridview.setOnItemClickListener(this);
            }
        }
    }

    private void persionData() {
        // Same flow as commpanyData, reading the personal-service MenuBean and labelling the
        // adapter with its title.
        MenuBean menuBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.PERSION_FILE_KEY);
        if (menuBean != null) {
            List<SerachBean> serachBeen = menuBean.getBeen();
            if (serachBeen != null && serachBeen.size() > 0) {
                //去掉尾部服务
                List<SerachBean> beanList = jdugeLevel(serachBeen);
                // Same tail-four removal as in commpanyData, skipped when the filtered list has
                // fewer than four entries.
                List<SerachBean> list = new ArrayList<>();
                list.addAll(beanList);
                if (list.size() >= 4) {
                    beanList.remove(list.size() - 1);
                    beanList.remove(list.size() - 2);
                    beanList.remove(list.size() - 3);
                    beanList.remove(list.size() - 4);
                }
                been.addAll(beanList);
                SerachActivityAdapter saImageItems = new SerachActivityAdapter(this, been, "个人服务", -1);
                serachMyGridview.setAdapter(saImageItems);
                serachMyGridview.setOnItemClickListener(this);
            }
        }
    }

    @Override
    protected void setReceiveActions() {
        addReceiveAction(268443682);

    }

    @OnClick(R.id.img_back_regeist)
    public void onViewClicked(View view) {
        // Only the back layout is bound to this handler, and it just closes the screen.
        switch (view.getId()) {
            case R.id.img_back_regeist:
                this.finish();
                break;
        }
    }


    private void serachData() {
        // Gathers entries from every stored MenuBean of type 1 or 2 (other types are skipped),
        // then narrows them by the search text. The adapter is set even when nothing is stored, so
        // the grid shows an empty been.
        List<MenuBean> menuBeen = SharedPreferencesUtils.getSerachBeen();
        if (menuBeen != null && menuBeen.size() > 0) {
            for (int i = 0; i < menuBeen.size(); i++) {
                MenuBean menuBean = menuBeen.get(i);
                int type = menuBean.getType();
                switch (type) {
                    case 1://个人服务
                        List<SerachBean> serachBeen1 = menuBean.getBeen();
                        if (serachBeen1 != null && serachBeen1.size() > 0) {
                            //去掉尾部服务
                            List<SerachBean> beanList = jdugeLevel(serachBeen1);
                            // Same tail-four removal; skipped with fewer than four filtered entries.
                            List<SerachBean> list = new ArrayList<>();
                            list.addAll(beanList);
                            if (list.size() >= 4) {
                                beanList.remove(list.size() - 1);
                                beanList.remove(list.size() - 2);
                                beanList.remove(list.size() - 3);
                                beanList.remove(list.size() - 4);
                            }
                            been.addAll(beanList);
                        }
                        break;
                    case 2://企业服务
                        List<SerachBean> serachBeen2 = menuBean.getBeen();
                        if (serachBeen2 != null && serachBeen2.size() > 0) {
                            //去掉尾部服务
                            List<SerachBean> beanList = jdugeLevel(serachBeen2);
                            // Same tail-four removal; skipped with fewer than four filtered entries.
                            List<SerachBean> list = new ArrayList<>();
                            list.addAll(beanList);
                            if (list.size() >= 4) {
                                beanList.remove(list.size() - 1);
                                beanList.remove(list.size() - 2);
                                beanList.remove(list.size() - 3);
                                beanList.remove(list.size() - 4);
                            }
                            been.addAll(beanList);
                        }
                        break;
                }

            }
            // If the name filter finds no match, been is left holding every level-filtered entry.
            // With "A办理" and "B查询" and text "查询", been becomes just "B查询"; with text "xyz" it
            // keeps both.
            List<SerachBean> serachBeen = updateData();
            if (serachBeen != null && serachBeen.size() > 0) {
                been.clear();
                been.addAll(serachBeen);
            }
        }
        SerachActivityAdapter saImageItems = new SerachActivityAdapter(this, been, editText, -1);
        serachMyGridview.setAdapter(saImageItems);
        serachMyGridview.setOnItemClickListener(this);
    }

    /**
     * 验证，并更新数据
     */
    private List<SerachBean> updateData() {
        // Keeps entries whose name contains editText, in been's order.
        List<SerachBean> list = new ArrayList<>();
        for (int i = 0; i < been.size(); i++) {
            if (been.get(i).getName().contains(editText)) {
                list.add(been.get(i));
            }
        }
        // With no search text, every entry of been is added to the result as well.
        if (editText.equals("-1")) {
            list.addAll(been);
        }
        return list;

    }

    /**
     * 判断等级
     */
    private List<SerachBean> jdugeLevel(List<SerachBean> data) {
        // Levels are compared as strings by prefixing "" to the int level.
        List<SerachBean> list = new ArrayList<>();
        TUserModel tUserData = SharedPreferencesUtils.getTUserData();
        // With no saved user, only level-5 entries are kept.
        if (tUserData == null) {
            for (int i = 0; i < data.size(); i++) {
                int level = data.get(i).getLevel();
                if (("" + level).equals("5")) {
                    list.add(data.get(i));
                }
            }

        } else {
            // Only the first ZrqModel's level is used; a null or empty list returns an empty
            // result.
            List<ZrqModel> zrq = tUserData.getZrq();
            if (zrq != null && zrq.size() > 0) {
                ZrqModel zrqModel = zrq.get(0);
                String userLevel = zrqModel.getUserLevel();
                for (int i = 0; i < data.size(); i++) {
                    int level = data.get(i).getLevel();
                    if (("" + level).equals(userLevel)) {
                        list.add(data.get(i));
                    }
                    // Level-5 entries are also shown to users of other levels, and the userLevel
                    // check keeps a level-5 entry from being added twice for a level-5 user. With
                    // userLevel "3" and levels [3, 5, 2], the 3 and the 5 are kept.
                    if (!(userLevel.equals("5")) && ("" + level).equals("5")) {
                        list.add(data.get(i));
                    }
                }
            }

        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards the index into been; position comes from the grid built on the same list.
        if (been.size() > 0) {
            String name = been.get(position).getName();
            MenuOnclick.onClickSwithList(name, view, menuModes);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any OK result carrying data opens the "result"
        // string as a url in HotSpotNewsActivity.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("result");
                logd(content);
                Bundle bundle = new Bundle();
                bundle.putString("title", "正在加载");
                bundle.putString("url", content);
                ActivityTools.startActivity(SerachActivity.this, HotSpotNewsActivity.class, bundle, false);
            }

        }
    }
}
