/*
 * Shows one category of stored menu items in a grid. The launching intent supplies an int under
 * "switch", which picks the category, and a string under "menu_type", which becomes the title.
 * loadData first sorts every stored MenuBean into three lists by its type. It then calls
 * switchTag, which reads the chosen category from its own preferences key and hands that list to
 * MenuAdapter. Tapping the back container closes the activity.
 */
package com.priteria.communitycollection.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.adapter.MenuAdapter;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;
import com.priteria.communitycollection.utils.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转：每个人的所有菜单，主页菜单，个人服务菜单，企业服务菜单
 */

public class MenuActivity extends AbstractActivity implements AdapterView.OnItemClickListener {

//    0、主页点击的：主页
//    1、个人服务：个人服务
//    2、企业服务菜单：企业服务

    private int switchs = -1;

    /**
     * Bound by MenuActivity_ViewBinding, which also routes this view's clicks to onViewClicked.
     */
    @BindView(R.id.menu_activity_back_ll)
    LinearLayout mBackLl;
    @BindView(R.id.menu_activity_myGridview)
    GridView mGridview;

    //按分类划出来的
    private List<SerachBean> mainBeen = new ArrayList<>();
    /**
     * Filled only by loadData: persionBeen gets the items of type 1 beans and commpyBeen gets
     * those of type 2, appended in stored order.
     */
    private List<SerachBean> persionBeen = new ArrayList<>();
    private List<SerachBean> commpyBeen = new ArrayList<>();
    @BindView(R.id.menu_activity_title_ll)
    TextView mTitleTv;
    /**
     * Holds the "menu_type" extra shown as the title. In loadData a local int named type hides
     * this field.
     */
    private String type = "";

    @Override
    protected void onCreate() {


        // The launching intent must carry extras, because getExtras() is null otherwise and this
        // line would throw. A missing "switch" key reads as 0, which selects the main menu.
        switchs = getIntent().getExtras().getInt("switch");
        type = getIntent().getExtras().getString("menu_type");

        mTitleTv.setText(type);

    }

    /**
     * Chooses the preferences key from switchs: 0 is main, 1 is personal and 2 is company. Any
     * other value, such as the initial -1, matches no case, so no adapter is set and the grid
     * stays empty. A null bean and an empty item list both end in the same "no menu" toast.
     */
    private void switchTag() {
        switch (switchs) {
            case 0:

                // This reads the saved main menu directly, not the mainBeen list that loadData
                // collects.
                MenuBean mainBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.MAIN_FILE_KEY);
                if (mainBean != null) {
                    List<SerachBean> been0 = mainBean.getBeen();
                    if (been0 != null && been0.size() > 0) {
                        initAapter(been0);
                        // Shows the item count, for example "been0 =4" for four items.
                        ToastUitl.showShort("been0 =" + been0.size());
                    } else {
                        ToastUitl.showShort("没有主菜单");
                    }
                } else {
                    ToastUitl.showShort("没有主菜单");
                }
                break;
            case 1:
                MenuBean persionBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.PERSION_FILE_KEY);
                if (persionBean != null) {
                    List<SerachBean> been1 = persionBean.getBeen();
                    if (been1 != null && been1.size() > 0) {
                        initAapter(been1);
                        ToastUitl.showShort("been1 =" + been1.size());
                    } else {
                        ToastUitl.showShort("没有个人菜单");
                    }
                } else {
                    ToastUitl.showShort("没有个人菜单");
                }
                break;
            case 2:
                MenuBean commpyBean = SharedPreferencesUtils.getMenuBean(SharedPreferencesUtils.COMMPY_FILE_KEY);
                if (commpyBean != null) {
                    List<SerachBean> been2 = commpyBean.getBeen();
                    if (been2 != null && been2.size() > 0) {
                        initAapter(been2);
                        ToastUitl.showShort("been2 =" + been2.size());
                    } else {
                        ToastUitl.showShort("没有企业菜单");
                    }
                } else {
                    ToastUitl.showShort("没有企业菜单");
                }

                break;

        }

    }

    @Override
    protected int loadLayout() {
        // Layout that holds the back container, the title text and the grid bound below.
        return R.layout.activity_menu;
    }

    @Override
    protected void findView() {
        // Creates MenuActivity_ViewBinding, which fills the @BindView fields and wires the
        // @OnClick handler.
        ButterKnife.bind(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void loadData() {

        // Each bean's type decides which list gets its items. Two beans with the same type both
        // append, so items can appear twice.
        List<MenuBean> been = SharedPreferencesUtils.getSerachBeen();
        if (been != null && been.size() > 0) {

            for (int i = 0; i < been.size(); i++) {
                MenuBean menuBean = been.get(i);
                int type = menuBean.getType();
                switch (type) {
                    case 0:
                        List<SerachBean> been1 = menuBean.getBeen();
                        if (been1 != null && been1.size() > 0) {
                            mainBeen.addAll(been1);
                        }
                        break;
                    case 1:
                        List<SerachBean> been0 = menuBean.getBeen();
                        if (been0 != null && been0.size() > 0) {
                            persionBeen.addAll(been0);
                        }


                        break;
                    case 2:

                        List<SerachBean> been2 = menuBean.getBeen();
                        if (been2 != null && been2.size() > 0) {
                            commpyBeen.addAll(been2);
                        }


                        break;

                    // Types other than 0, 1 and 2 fall through here and are skipped.
                    default:

                }
            }

        } else {
            ToastUitl.showShort("没有菜单");
        }

        // Runs even when nothing was stored, because switchTag reads its own per-category key and
        // shows its own toast.
        switchTag();
    }

    @Override
    protected void setReceiveActions() {

    }

    /**
     * Only the back container is bound to this handler. The switch on the id just confirms that
     * before closing.
     */
    @OnClick(R.id.menu_activity_back_ll)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_activity_back_ll:
                finish();
                break;
        }
    }


    /**
     * Each call builds a new adapter over the given list and makes this activity the item click
     * listener.
     */
    private void initAapter(List<SerachBean> been) {
        MenuAdapter saImageItems = new MenuAdapter(MenuActivity.this, been);
        mGridview.setAdapter(saImageItems);

        mGridview.setOnItemClickListener(this);
    }

    /**
     * Item taps reach here but trigger no action.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
