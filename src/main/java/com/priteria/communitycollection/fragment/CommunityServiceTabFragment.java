/*
 * Builds a service tab with two grids, one for personal and one for company service menus, from
 * menu lists read through SharedPreferencesUtils. jdugeLevel filters each list against the stored
 * user's level. A long list is trimmed to a fixed size with a "more services" entry, then copied
 * into a field list and handed to a new adapter. A grid tap looks up the entry in that same field
 * list and passes its name with menuModes to MenuOnclick. onActivityResult opens
 * HotSpotNewsActivity with the "result" URL that a started activity returns.
 */
package com.priteria.communitycollection.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.SerachActivityAdapter;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.cache.MemoryCache;
import com.priteria.communitycollection.menus.MenuModes;
import com.priteria.communitycollection.menus.MenuOnclick;
import com.priteria.communitycollection.ui.HotSpotNewsActivity;
import com.priteria.communitycollection.utils.ActivityTools;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.CusGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 社区服务
 */

public class CommunityServiceTabFragment extends BaseFragment {

    @BindView(R.id.persion_company_activity_gv1)
    CusGridView mGridview1;
    @BindView(R.id.persion_company_activity_gv2)
    CusGridView mGridview2;
    MemoryCache memoryInstances = null;
    private MenuModes menuModes;
    /**
     * These are the lists the adapters show and the click listeners index by position, so they
     * must stay in step with the grids.
     */
    private List<SerachBean> serachBeen1 = new ArrayList<>();
    private List<SerachBean> serachBeen2 = new ArrayList<>();
    private SerachActivityAdapter mAdapter1;
    private SerachActivityAdapter mAdapter2;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_personal_company;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void setReceiveAction() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // menuModes must exist before the menus are built, because the grid click listeners pass
        // it to MenuOnclick.
        memoryInstances = MemoryCache.getInstance();
        menuModes = MenuModes.newInstance(this.getActivity(), memoryInstances);
        iniTAllMenus();
        return rootView;
    }

    private void iniTAllMenus() {
        initPersonMenus();
        initCommpanyMenus();
    }

    private void initCommpanyMenus() {
        // Fragment fields outlive the view, so when onCreateView runs again for a recreated view
        // the old entries are cleared first to avoid duplicates.
        if (serachBeen2 != null && serachBeen2.size() > 0) {
            serachBeen2.clear();
        }
        MenuBean commpanyBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.COMMPY_FILE_KEY);
        if (commpanyBean != null) {
            List<SerachBean> been = commpanyBean.getBeen();
            List<SerachBean> beanList = jdugeLevel(been);//判断用户等级填充企业服务内容
            if (beanList != null && beanList.size() > 0) {
                // l counts the entries beyond the four that go at the end, and the list is trimmed
                // only when l exceeds 12. For example, 20 entries give l = 16, so items 0 to 10,
                // the "more" entry and then items 19, 18, 17 and 16 are shown, 16 cells in all.
                // With 16 entries, l = 12 and all 16 are shown.
                int l = beanList.size() - 4;
                if (l > 12) {
                    for (int i = 0; i < 11; i++) {
                        serachBeen2.add(beanList.get(i));
                    }
                    SerachBean serach = new SerachBean(R.mipmap.icon_more_zw, "更多服务", 1, 2, 5);
                    serachBeen2.add(serach);
                    // The last four entries are appended in reverse order, with the final entry
                    // first.
                    serachBeen2.add(beanList.get(beanList.size() - 1));
                    serachBeen2.add(beanList.get(beanList.size() - 2));
                    serachBeen2.add(beanList.get(beanList.size() - 3));
                    serachBeen2.add(beanList.get(beanList.size() - 4));
                } else {
                    serachBeen2.addAll(beanList);
                }

                mAdapter2 = new SerachActivityAdapter(getActivity(), serachBeen2, "", serachBeen2.size());
                mGridview2.setAdapter(mAdapter2);
                mGridview2.setFocusable(false);
                mGridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position comes from the grid backed by serachBeen2, so it indexes this
                        // list directly; the "more services" entry is dispatched by its name like
                        // any other.
                        if (serachBeen2.size() > 0) {
                            SerachBean mSerachBean = serachBeen2.get(position);
                            String menu = mSerachBean.getName();
                            MenuOnclick.onClickSwithList(menu, view, menuModes);
                        }
                    }
                });

            } else {
                // Reached when the level filter leaves nothing, which includes a stored user that
                // has no zrq entries.
                ToastUitl.showShort("没有企业服务");
            }
        } else {
            ToastUitl.showShort("没有企业服务");
        }
    }

    private void initPersonMenus() {
        if (serachBeen1 != null && serachBeen1.size() > 0) {
            serachBeen1.clear();
        }
        MenuBean persionBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.PERSION_FILE_KEY);
        if (persionBean != null) {
            List<SerachBean> been = persionBean.getBeen();
            List<SerachBean> beanList = jdugeLevel(been);//判断用户等级填充个人服务内容
            if (beanList != null && beanList.size() > 0) {
                // Uses the same trimming as the company grid with a smaller cap. For example, 13
                // entries give l = 9, so items 0 to 6, the "more" entry and then items 12, 11, 10
                // and 9 make 12 cells. With 12 entries, all 12 are shown.
                int l = beanList.size() - 4;
                if (l > 8) {
                    for (int i = 0; i < 7; i++) {
                        serachBeen1.add(beanList.get(i));
                    }
                    SerachBean serach = new SerachBean(R.mipmap.icon_more_zw, "更多服务", 1, 1, 5);
                    serachBeen1.add(serach);
                    serachBeen1.add(beanList.get(beanList.size() - 1));
                    serachBeen1.add(beanList.get(beanList.size() - 2));
                    serachBeen1.add(beanList.get(beanList.size() - 3));
                    serachBeen1.add(beanList.get(beanList.size() - 4));
                } else {
                    serachBeen1.addAll(beanList);
                }
                mAdapter1 = new SerachActivityAdapter(getActivity(), serachBeen1, "", -1);
                mGridview1.setAdapter(mAdapter1);
                mGridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (serachBeen1.size() > 0) {
                            SerachBean mSerachBean = serachBeen1.get(position);
                            String menu = mSerachBean.getName();
                            MenuOnclick.onClickSwithList(menu, view, menuModes);
                        }
                    }
                });

            } else {
                ToastUitl.showShort("没有个人服务");
            }

        } else {
            ToastUitl.showShort("没有个人服务");
        }

    }

    /**
     * 根据登录用户权限生成菜单项
     */
    private List<SerachBean> jdugeLevel(List<SerachBean> data) {
        // Keeps entries in their original order by turning each entry's level into a string and
        // comparing it with a level string. When no user is stored, only level 5 entries are kept.
        List<SerachBean> list = new ArrayList<>();
        TUserModel tUserData = SharedPreferencesUtils.getTUserData();
        if (tUserData == null) {
            for (int i = 0; i < data.size(); i++) {
                int level = data.get(i).getLevel();
                String le = level + "";
                if (le.equals("5")) {
                    list.add(data.get(i));
                }
            }
        } else {
            List<ZrqModel> zrq = tUserData.getZrq();
            // Only the first zrq entry's user level is used; a stored user with no zrq entries
            // gets an empty list.
            if (zrq != null && zrq.size() > 0) {
                ZrqModel zrqModel = zrq.get(0);
                String userLevel = zrqModel.getUserLevel();
                for (int i = 0; i < data.size(); i++) {
                    int level = data.get(i).getLevel();
                    String le = level + "";
                    // For example, userLevel "3" keeps level 3 and level 5 entries. userLevel "5"
                    // keeps each level 5 entry once, because the second check is skipped and
                    // nothing is added twice.
                    if (le.equals(userLevel)) {
                        list.add(data.get(i));
                    }
                    if (!userLevel.equals("5")) {
                        if (le.equals("5")) {
                            list.add(data.get(i));
                        }
                    }
                }
            }
        }
        return list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result that carries data opens the page; a cancelled or empty result
        // is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String mUrl = data.getStringExtra("result");
                logd(mUrl);
                Bundle b = new Bundle();
                // The bundle gives HotSpotNewsActivity a "正在加载" (loading) title and the returned
                // URL.
                b.putString("title", "正在加载");
                b.putString("url", mUrl);
                ActivityTools.startActivity(getActivity(), HotSpotNewsActivity.class, b, false);
            }
        }
    }
}
