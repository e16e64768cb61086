/*
 * Holds the constant keys behind the menu screens: three plain tab keys, two drawable ids
 * (menu_add, menu_sub), and one nested group of item titles and icon resource ids for each tab.
 * MenuOnclick compares an incoming title with equals against the title strings, so an item's text
 * must match one of these exactly or its tap does nothing. The int fields are Android resource
 * references, resolved from R at build time.
 */
package com.priteria.communitycollection.menus;

import com.priteria.communitycollection.R;

public class MenuTag {

    /**
     * These are plain case-sensitive keys: "MainTab" and "Personal" start with a capital letter,
     * but "company" is all lowercase.
     */
    public static final String mainTab = "MainTab";
    public static final String personal = "Personal";
    public static final String company = "company";

    /**
     * ADD and SUB hold generated R.drawable ids, which the build assigns. Use them only within the
     * same build; never persist them or compare them across builds.
     */
    public static final int ADD = R.drawable.menu_add;
    public static final int SUB = R.drawable.menu_sub;

    /**
     * These are the personal item titles; each one is matched by one equals branch in
     * MenuOnclick.onClickSwithList. The nested classes are inner classes, but compile-time
     * constant fields are still read statically, as MenuTag.Personal.x.
     */
    public class Personal {
        public static final String yibiaosanshi = "一标三实";
        public static final String huangshouhuan = "黄手环服务";
        public static final String tongmingchaxun = "同名查询";
        public static final String dimanxiaoguanli = "低慢小管理";
        public static final String loumenpai = "门楼牌拍照";
        public static final String jifenruhu = "积分入户";
        public static final String liudongrenkoudengji = "流动人口登记";
        public static final String juzhuzhengbanlijindu = "居住证办理进度";
        public static final String shenfenzhengbanlijindu = "身份证办理进度";
        public static final String fuqitoukaobanlijindu = "夫妻投靠落户办理进度";
        public static final String hujidayingzhenming = "户籍打印证明";
        public static final String gengduofuwu = "更多服务";
        public static final String fangwuxuncha = "房屋巡查";
        /**
         * Separate from loumenpai, with different text, and MenuOnclick routes it to mppzP instead
         * of lmppzP.
         */
        public static final String loumenpai1 = "门牌安装拍照";

        // ！！！！尽量保证和Tag内容相同
        public static final int fwxc = R.mipmap.icon_fwxj;// 房屋巡查
        /**
         * Icons are tied to titles only by field naming and the trailing comments. No code links a
         * title to its icon id, so adding or renaming an item means updating both lists by hand.
         */
        public static final int ybssId = R.mipmap.icon_bm27;// 一标三实
        public static final int hshfwId = R.mipmap.icon_bm26;// 黄手环服务ID
        public static final int tmcxId = R.mipmap.icon_bm24;// 同名查询ID
        public static final int dmxglId = R.mipmap.aerocraft_img_icon;// 低慢小管理ID
        public static final int lmppzId = R.mipmap.icon_bm38;// 门楼牌拍照ID
        public static final int jfrhId = R.mipmap.icon_jfrh;// 积分入户ID
        /**
         * Points at the same mipmap, icon_bm12_grey, as several Company ids. Icon ids are
         * therefore not unique per item and cannot identify which item was tapped.
         */
        public static final int ldrkdjId = R.mipmap.icon_bm12_grey;// 流动人口登记
        public static final int jzzbljd = R.mipmap.icon_bm41;// 居住证办理进度
        public static final int sfzbljd = R.mipmap.icon_bm43;// 身份证办理进度
        public static final int fqtkbljd = R.mipmap.icon_bm42;// 夫妻投靠落户办理进度
        public static final int hjdyzm = R.mipmap.icon_bm52;// 户籍打印证明
        /**
         * Shares icon_more_zw with Company.gdfwId.
         */
        public static final int gdfwId = R.mipmap.icon_more_zw;// 更多服务
        public static final int lmppz1 = R.mipmap.icon_bm53;// 门牌安装拍照
    }

    /**
     * These are the company item titles. In MenuOnclick every one except gengduofuwu ends in the
     * same "not yet available" toast.
     */
    public class Company {
        public static final String yingjuyuanxinxi = "影剧院信息";
        public static final String yaopinxiaoshou = "药品销售管理";
        public static final String wangbaxinxi = "网吧信息";
        public static final String qiyefuli = "企业福利";
        public static final String qiyechaxun = "企业查询";
        public static final String qiyexinxibuquan = "企业信息补全";
        public static final String qiyeyonggongxinxi = "企业用工信息";
        public static final String qiyeyonggongxinxicx = "企业用工信息查询";
        public static final String qiyezangwu = "企业账务";
        public static final String qiyezhaopin = "企业招聘";
        public static final String gengduofuwu = "更多服务";


        // ！！！！尽量保证和Tag内容相同
        public static final int yjyxxId = R.mipmap.icon_bm12_grey;// 影剧院信息ID
        /**
         * yjyxxId, ypxsglId and wbxxId all resolve to the same icon_bm12_grey mipmap.
         */
        public static final int ypxsglId = R.mipmap.icon_bm12_grey;// 药品销售管理ID
        public static final int wbxxId = R.mipmap.icon_bm12_grey;// 网吧信息ID
        public static final int qyflId = R.mipmap.icon_bm17_grey;// 企业福利ID
        public static final int qycxId = R.mipmap.icon_bm10_grey;// 企业查询ID
        public static final int qyxxbqId = R.mipmap.icon_bm11_grey;// 企业信息补全ID
        public static final int qyygxxId = R.mipmap.icon_bm13_grey;// 企业用工信息ID
        public static final int qyygxxcxId = R.mipmap.icon_bm14_grey;// 企业用工信息查询ID
        public static final int qyzwId = R.mipmap.icon_bm15_grey;// 企业账务ID
        public static final int qyzpId = R.mipmap.icon_bm16_grey;// 企业招聘ID
        public static final int gdfwId = R.mipmap.icon_more_zw;// 更多服务


    }

}
