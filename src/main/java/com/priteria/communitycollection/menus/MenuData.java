/*
 * Builds the fixed shortcut menus as MenuBean objects holding lists of SerachBean entries, and
 * hands each one to SharedPreferencesUtils under its own key. addMenu creates a type 1 menu and a
 * type 2 menu, stores both and returns them in that order. addDefultMenu creates a type 0 menu
 * from four entries that also appear in the type 1 menu, and only stores it. The class keeps no
 * state, so each call rebuilds the menus from the literals below.
 */
package com.priteria.communitycollection.menus;

import com.priteria.communitycollection.R;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.SerachBean;
import com.priteria.communitycollection.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuData {



    public static List<MenuBean> addMenu() {

        // Each entry's fourth constructor argument equals the type of the menu it joins: 1 in this
        // list and 2 in the company list.
        List<SerachBean> persionBeen = new ArrayList<>();
        MenuBean persionMenus = new MenuBean();
        persionMenus.setType(1);
        // The third argument is 1 on exactly the four entries repeated in addDefultMenu and 0 on
        // every other entry.
        persionBeen.add(new SerachBean(R.mipmap.icon_bm27, "一标三实", 0, 1, 4));

        persionBeen.add(new SerachBean(R.mipmap.icon_bm26, "黄手环服务", 1, 1, 5));
        persionBeen.add(new SerachBean(R.mipmap.icon_bm24, "同名查询", 1, 1, 5));
        persionBeen.add(new SerachBean(R.mipmap.aerocraft_img_icon, "低慢小管理", 1, 1, 5));

        persionBeen.add(new SerachBean(R.mipmap.icon_bm38, "门楼牌拍照", 0, 1, 4));

        persionBeen.add(new SerachBean(R.mipmap.icon_jfrh, "积分入户", 1, 1, 5));

        persionBeen.add(new SerachBean(R.mipmap.icon_bm12_grey, "流动人口登记", 0, 1, 5));

        persionBeen.add(new SerachBean(R.mipmap.icon_bm41, "居住证办理进度", 0, 1, 5));
        persionBeen.add(new SerachBean(R.mipmap.icon_bm43, "身份证办理进度", 0, 1, 5));
        persionBeen.add(new SerachBean(R.mipmap.icon_bm42, "夫妻投靠落户办理进度", 0, 1, 5));
        persionBeen.add(new SerachBean(R.mipmap.icon_bm52, "户籍打印证明", 0, 1, 5));

        persionBeen.add(new SerachBean(R.mipmap.icon_fwxj, "房屋巡查", 0, 1, 4));
        persionBeen.add(new SerachBean(R.mipmap.icon_bm53, "门牌安装拍照", 0, 1, 7));
        // Four blank entries with icon 0 and an empty label follow the 13 real ones, giving 17
        // items.
        persionBeen.add(new SerachBean(0, "", 0, 1, 5));
        persionBeen.add(new SerachBean(0, "", 0, 1, 5));
        persionBeen.add(new SerachBean(0, "", 0, 1, 5));
        persionBeen.add(new SerachBean(0, "", 0, 1, 5));


        List<SerachBean> commpyBeen = new ArrayList<>();
        MenuBean commpyMenus = new MenuBean();
        commpyMenus.setType(2);

        commpyBeen.add(new SerachBean(R.mipmap.icon_bm12_grey, "影剧院信息", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm12_grey, "药品销售管理", 0, 2, 5));

        commpyBeen.add(new SerachBean(R.mipmap.icon_bm12_grey, "网吧信息", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm17_grey, "企业福利", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm10_grey, "企业查询", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm11_grey, "企业信息补全", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm13_grey, "企业用工信息", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm14_grey, "企业用工信息查询", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm15_grey, "企业账务", 0, 2, 5));
        commpyBeen.add(new SerachBean(R.mipmap.icon_bm16_grey, "企业招聘", 0, 2, 5));
        // The company list ends with the same four blank entries after its 10 real ones, giving 14
        // items.
        commpyBeen.add(new SerachBean(0, "", 0, 2, 5));
        commpyBeen.add(new SerachBean(0, "", 0, 2, 5));
        commpyBeen.add(new SerachBean(0, "", 0, 2, 5));
        commpyBeen.add(new SerachBean(0, "", 0, 2, 5));

        // Lists are attached before the beans go to setMenuBean below, so the beans it receives
        // already carry their entries.
        persionMenus.setBeen(persionBeen);
        commpyMenus.setBeen(commpyBeen);

        SharedPreferencesUtils.setMenuBean(persionMenus, SharedPreferencesUtils.PERSION_FILE_KEY);
        SharedPreferencesUtils.setMenuBean(commpyMenus, SharedPreferencesUtils.COMMPY_FILE_KEY);

        // The returned order is person menu first and company menu second, matching types 1 then
        // 2.
        List<MenuBean> been = new ArrayList<>();
        been.add(persionMenus);
        been.add(commpyMenus);

        return been;
    }

    public static void addDefultMenu(){
        List<SerachBean> mainBeen = new ArrayList<>();
        MenuBean mainMenus = new MenuBean();
        mainMenus.setType(0);
        // These use the same arguments as the matching entries in addMenu, including 1 as the
        // fourth argument, even though this menu's type is 0.
        mainBeen.add(new SerachBean(R.mipmap.icon_bm26, "黄手环服务", 1, 1, 5));
        mainBeen.add(new SerachBean(R.mipmap.icon_bm24, "同名查询", 1, 1, 5));
        mainBeen.add(new SerachBean(R.mipmap.aerocraft_img_icon, "低慢小管理", 1, 1, 5));
        mainBeen.add(new SerachBean(R.mipmap.icon_jfrh, "积分入户", 1, 1, 5));

        mainMenus.setBeen(mainBeen);
        SharedPreferencesUtils.setMenuBean(mainMenus, SharedPreferencesUtils.MAIN_FILE_KEY);
    }
}
