/*
 * Edits the quick-access menu by picking entries from personal and company service grids. loadData
 * builds the two service grids from stored menus, filtered by user level in jdugeLevel. It then
 * loads the stored main menu into the top grid. serachBeen is the shared quick list. Tapping a
 * service item toggles its selected flag between 0 and 1 and adds it to serachBeen or removes it.
 * Tapping a quick item removes it and clears the flag of the same-named service item through
 * upView1Data. The toolbar's more button calls moreClick, which writes all three lists back to
 * preferences.
 */
package com.priteria.communitycollection.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.SerachActivityAdapter;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.photo.view.CustomToolBar;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;
import com.priteria.communitycollection.view.CusGridView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * 菜单编辑页面
 */
public class MenuEditActivity extends AbstractActivity implements CustomToolBar.TitleBarClicksetListener {


    /**
     * Shows the more button, whose click arrives in moreClick.
     */
    @BindView(R.id.menu_edit_activity_tool)
    CustomToolBar mToolbar;//ToolBar
    @BindView(R.id.menu_edit_activity_gv)
    GridView mGridview;
    @BindView(R.id.menu_edit_activity_gv1)
    CusGridView mGridview1;
    @BindView(R.id.menu_edit_activity_gv2)
    CusGridView mGridview2;
    /**
     * serachBeen backs the top quick grid, serachBeen1 the personal grid and serachBeen2 the
     * company grid. Each adapter below wraps its list, so a change needs the matching
     * notifyDataSetChanged.
     */
    private List<SerachBean> serachBeen = new ArrayList<>();
    private List<SerachBean> serachBeen1 = new ArrayList<>();
    private List<SerachBean> serachBeen2 = new ArrayList<>();
    private SerachActivityAdapter mAdapter;
    private SerachActivityAdapter mAdapter1;
    private SerachActivityAdapter mAdapter2;

    @Override
    protected void onCreate() {
        // Passing this registers the activity as the listener that receives moreClick.
        mToolbar.showMoreButton(true, this);//非首页的右边图标设置

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_menu_edit;
    }

    @Override
    protected void findView() {

        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

        // The service grids are built before the quick list is loaded from the main key.
        iniTAllMenus();
        initMyMenus();
    }

    /**
     * Fills the top grid from the saved main menu. A null bean or an empty list gets a toast, and
     * then mAdapter stays null, which is why the service click handlers null-check it.
     */
    private void initMyMenus() {

        MenuBean mainBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.MAIN_FILE_KEY);
        if (mainBean != null) {
            List<SerachBean> been0 = mainBean.getBeen();
            if (been0 != null && been0.size() > 0) {
                serachBeen.addAll(been0);
                mAdapter = new SerachActivityAdapter(MenuEditActivity.this, serachBeen, "MainTab", -1);
                mGridview.setAdapter(mAdapter);
                mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Removes the tapped entry by position, then uses its name to clear the
                        // selected flag in the service lists.
                        if (serachBeen.size() > 0) {
                            SerachBean serachBean = serachBeen.get(i);
                            serachBeen.remove(i);

                            String name = serachBean.getName();

                            upView1Data(name);

                            mAdapter.notifyDataSetChanged();
                        }

                    }
                });
            } else {
                ToastUitl.showShort("没有快捷菜单");
            }
        } else {
            ToastUitl.showShort("没有快捷菜单");
        }


    }

    /**
     * The personal grid is built first, then the company grid.
     */
    private void iniTAllMenus() {
        initPersonMenus();
        initCommpanyMenus();
    }

    private void initCommpanyMenus() {

        MenuBean commpanyBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.COMMPY_FILE_KEY);
        if (commpanyBean != null) {
            List<SerachBean> been0 = commpanyBean.getBeen();
            if (been0 != null && been0.size() > 0) {
                // Only the items allowed for the current user level are shown and later saved.
                List<SerachBean> been2 = jdugeLevel(been0);

                serachBeen2.addAll(been2);
                // Builds the company adapter over the filtered list with the "company" tag and the
                // list size.
                mAdapter2 = new SerachActivityAdapter(MenuEditActivity.this, serachBeen2, "company", serachBeen2.size());
                mGridview2.setAdapter(mAdapter2);
                // Keeps the company grid from taking focus.
                mGridview2.setFocusable(false);
                mGridview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        if (serachBeen2 != null && serachBeen2.size() > 0) {
                            // A selected flag of 0 means not yet in the quick list and 1 means
                            // already in it. Other values match no case and are ignored.
                            int selected = serachBeen2.get(i).getSelected();
                            switch (selected) {
                                case 0:
                                    serachBeen2.get(i).setSelected(1);
                                    mAdapter2.notifyDataSetChanged();
                                    // Adds the very same object to the quick list, so later flag
                                    // changes show in both grids.
                                    serachBeen.add(serachBeen2.get(i));
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    break;
                                case 1:
                                    serachBeen2.get(i).setSelected(0);
                                    mAdapter2.notifyDataSetChanged();
                                    if (serachBeen != null && serachBeen.size() > 0) {
                                        // Removes only the first quick entry with an equal name
                                        // and stops, so the index j is not used after the list
                                        // shrinks.
                                        for (int j = 0; j < serachBeen.size(); j++) {
                                            String name = serachBeen.get(j).getName();
                                            String name1 = serachBeen2.get(i).getName();
                                            if (name.equals(name1)) {
                                                serachBeen.remove(j);
                                                if (mAdapter != null) {
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                                break;
                                            }
                                        }
                                    }


                                    break;
                            }


                        }
                    }
                });
            } else {
                ToastUitl.showShort("没有企业服务");
            }
        } else {
            ToastUitl.showShort("没有企业服务");
        }
    }

    private void initPersonMenus() {
        // Mirrors initCommpanyMenus for the personal key, serachBeen1, mAdapter1 and the
        // "Personal" tag.
        MenuBean persionBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.PERSION_FILE_KEY);
        if (persionBean != null) {
            List<SerachBean> been0 = persionBean.getBeen();
            if (been0 != null && been0.size() > 0) {

                List<SerachBean> beanList = jdugeLevel(been0);
                serachBeen1.addAll(beanList);
                mAdapter1 = new SerachActivityAdapter(MenuEditActivity.this, serachBeen1, "Personal", serachBeen1.size());
                mGridview1.setAdapter(mAdapter1);

                mGridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                        if (serachBeen1 != null && serachBeen1.size() > 0) {

                            // Same toggle as the company grid: 0 adds the item to serachBeen, 1
                            // removes the first same-named entry.
                            int selected = serachBeen1.get(i).getSelected();

                            switch (selected) {
                                case 0:
                                    serachBeen1.get(i).setSelected(1);
                                    mAdapter1.notifyDataSetChanged();
                                    serachBeen.add(serachBeen1.get(i));
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }

                                    break;
                                case 1:
                                    serachBeen1.get(i).setSelected(0);
                                    mAdapter1.notifyDataSetChanged();

                                    if (serachBeen != null && serachBeen.size() > 0) {
                                        for (int j = 0; j < serachBeen.size(); j++) {

                                            String name = serachBeen.get(j).getName();
                                            String name1 = serachBeen1.get(i).getName();

                                            if (name.equals(name1)) {
                                                serachBeen.remove(j);

                                                if (mAdapter != null) {
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                                break;
                                            }

                                        }
                                    }

                                    break;
                            }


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
     * 1、先判断user是否存在，不存在，则普通人员5
     * 2、判断区域是否为null
     */
    private List<SerachBean> jdugeLevel(List<SerachBean> been) {

        // Levels are compared as text, so level 3 becomes "3". With no stored user, only level-5
        // items are kept. With a user, the first zone's userLevel decides, and a user with no
        // zones gets an empty list.
        List<SerachBean> tempList = new ArrayList<>();
        TUserModel bean1 = SharedPreferencesUtils.getTUserData();
        if (bean1 == null) {
            for (int i = 0; i < been.size(); i++) {
                int level1 = been.get(i).getLevel();
                if (("" + level1).equals("5")) {
                    tempList.add(been.get(i));

                }

            }
        } else {
            List<ZrqModel> zrqModels = bean1.getZrq();
            if (zrqModels != null && zrqModels.size() > 0) {
                ZrqModel zrqModel = zrqModels.get(0);
                String userLevel = zrqModel.getUserLevel();

                for (int i = 0; i < been.size(); i++) {
                    int level1 = been.get(i).getLevel();
                    // Example: userLevel "3" and item levels 3, 5 and 2 keep the 3 and the 5 and
                    // drop the 2.
                    if (("" + level1).equals(userLevel)) {
                        tempList.add(been.get(i));

                    }
                    // When userLevel is itself "5", this block is skipped, so a level-5 item is
                    // not added a second time.
                    if (!userLevel.equals("5")) {
                        if (("" + level1).equals("5")) {
                            tempList.add(been.get(i));
                        }
                    }

                }
            }

        }


        return tempList;
    }

    @Override
    protected void setReceiveActions() {

    }


    @Override
    public void moreClick(View view) throws ParseException {
        // The quick menu is saved and the activity returns only when it is non-empty. Otherwise a
        // toast is shown and the activity stays open.
        if (serachBeen.size() > 0) {
            MenuBean mainBean = new MenuBean();
            mainBean.setType(0);
            mainBean.setBeen(serachBeen);
            SharedPreferencesUtils.setMenuBean(mainBean, SharedPreferencesUtils.MAIN_FILE_KEY);
            Intent intent = new Intent();

            // Result code 1002, with an empty intent, tells the caller the quick menu was saved.
            setResult(1002, intent);

            // finish() does not end this method, so the personal and company saves below still run
            // on the same click.
            finish();
        } else {
            ToastUitl.showShort("快捷菜单不能为空");
        }
        // Writes back the level-filtered personal list together with its current selected flags.
        if (serachBeen1.size() > 0) {
            MenuBean persionBean = new MenuBean();
            persionBean.setType(1);
            persionBean.setBeen(serachBeen1);
            SharedPreferencesUtils.setMenuBean(persionBean, SharedPreferencesUtils.PERSION_FILE_KEY);
        } else {
            ToastUitl.showShort("个人服务菜单不能为空");
        }
        if (serachBeen2.size() > 0) {
            MenuBean commpyBean = new MenuBean();
            commpyBean.setType(2);
            commpyBean.setBeen(serachBeen2);
            SharedPreferencesUtils.setMenuBean(commpyBean, SharedPreferencesUtils.COMMPY_FILE_KEY);

        } else {
            ToastUitl.showShort("企业服务菜单不能为空");
        }

    }


    /**
     * Clears the flag of the first personal item whose name matches and returns there, so the
     * company list is searched only when the personal list has no match.
     */
    private void upView1Data(String name) {

        if (serachBeen1 != null && serachBeen1.size() > 0) {


            for (int i = 0; i < serachBeen1.size(); i++) {
                String name1 = serachBeen1.get(i).getName();
                if (name.equals(name1)) {
                    serachBeen1.get(i).setSelected(0);
                    mAdapter1.notifyDataSetChanged();
                    return;
                }
            }

        }


        if (serachBeen2 != null && serachBeen2.size() > 0) {

            for (int j = 0; j < serachBeen2.size(); j++) {
                String name1 = serachBeen2.get(j).getName();
                if (name.equals(name1)) {
                    serachBeen2.get(j).setSelected(0);
                    // The company grid is redrawn only when one of its items changed.
                    mAdapter2.notifyDataSetChanged();

                    return;
                }
            }
        }
    }

}
