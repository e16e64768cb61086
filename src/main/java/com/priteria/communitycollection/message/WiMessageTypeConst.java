/*
 * Defines integer codes for request and result messages. Each request code has a paired result
 * code formed by OR-ing in the private flag 0x10000000, so a handler can spot a result by that bit
 * and recover the request by clearing it. Request values stay small: most are 0x2001–0x2040, the
 * login and version flow uses 0x1001–0x1005, and one local photo code is 0x12025. None of them
 * reaches bit 28, and no two are equal, so every result code is distinct too. Senders use a
 * REQUEST value and reply handlers switch on the matching RESULT value.
 */
package com.priteria.communitycollection.message;

public class WiMessageTypeConst {

    // 结果消息标志位，与请求值按位或得到对应的结果值
    private static final int WI_LIB_DATA_MAIN = 0x10000000;

    // 获取工作台全部栏目的数据
    public static final int REQUEST_HTTP_SPINNERDATA = 0x2001;
    /**
     * Worked example: 0x10000000 | 0x2001 = 0x10002001. Because every request is below 0x10000000,
     * the OR acts like addition, and 0x10002001 & ~0x10000000 gives 0x2001 back.
     */
    public static final int RESULT_HTTP_SPINNERDATA = WI_LIB_DATA_MAIN | REQUEST_HTTP_SPINNERDATA;

    // 获取省数组数据(地址回调)
    public static final int REQUEST_HTTP_SHENG = 0x2002;
    /**
     * The province, city and district lookups use consecutive codes 0x2002–0x2004, giving results
     * 0x10002002 through 0x10002004.
     */
    public static final int RESULT_HTTP_SHENG = WI_LIB_DATA_MAIN | REQUEST_HTTP_SHENG;

    // 获取市数组数据(地址回调)
    public static final int REQUEST_HTTP_SHI = 0x2003;
    public static final int RESULT_HTTP_SHI = WI_LIB_DATA_MAIN | REQUEST_HTTP_SHI;

    // 获取区数组数据(地址回调)
    public static final int REQUEST_HTTP_QU = 0x2004;
    public static final int RESULT_HTTP_QU = WI_LIB_DATA_MAIN | REQUEST_HTTP_QU;

    // 获取个人的有人机信息数据
    public static final int REQUEST_HTTP_PERSONAL_AIRCARFT = 0x2006;
    /**
     * No constant uses 0x2005, so the result 0x10002005 is also unassigned.
     */
    public static final int RESULT_HTTP_PERSONAL_AIRCARFT = WI_LIB_DATA_MAIN | REQUEST_HTTP_PERSONAL_AIRCARFT;

    // 获取个人的有人机登记信息数据
    public static final int REQUEST_HTTP_GETAIRCARFT_REGEISTLIST = 0x2007;
    public static final int RESULT_HTTP_GETAIRCARFT_REGEISTLIST = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETAIRCARFT_REGEISTLIST;

    // 获取个人的登记有人机信息数据
    public static final int REQUEST_HTTP_GETCANCELLATION = 0x2008;
    public static final int RESULT_HTTP_GETCANCELLATION = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETCANCELLATION;

    // 获取个人的申报登记飞机详情
    public static final int REQUEST_HTTP_FLIGHT_DCLARAT = 0x2009;
    public static final int RESULT_HTTP_FLIGHT_DCLARAT = WI_LIB_DATA_MAIN | REQUEST_HTTP_FLIGHT_DCLARAT;

    // 获取个人的有人申报登记飞机信息数据
    public static final int REQUEST_HTTP_GETAIRCARFT_DCLARATLIST = 0x2012;
    /**
     * Declared out of numeric order: 0x2012 appears before 0x2010 and 0x2011. Source position says
     * nothing about the next free value, so scan the whole class before picking one.
     */
    public static final int RESULT_HTTP_GETAIRCARFT_DCLARATLIST = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETAIRCARFT_DCLARATLIST;

    // 在线查询飞机品牌
    public static final int REQUEST_HTTP_GETBRAND = 0x2010;
    /**
     * The literals are hexadecimal. 0x2010 follows 0x2009 only in writing; numerically, 0x200A
     * through 0x200F lie between them and are unused.
     */
    public static final int RESULT_HTTP_GETBRAND = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETBRAND;

    // app版本升级
    public static final int REQUEST_HTTP_GETVERSION = 0x2011;
    public static final int RESULT_HTTP_GETVERSION = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETVERSION;

    // 飞机更新
    public static final int REQUEST_HTTP_GETAIRCARFT_UPDATE = 0x2013;
    public static final int RESULT_HTTP_GETAIRCARFT_UPDATE = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETAIRCARFT_UPDATE;

    // 获取禁、限飞区域数据
    public static final int REQUEST_HTTP_GETNOFLYAREA = 0x2014;
    public static final int RESULT_HTTP_GETNOFLYAREA = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETNOFLYAREA;

    // 获取个人实名认证信息
    public static final int REQUEST_HTTP_REGIESTGETINFOBYTEL = 0x2015;
    public static final int RESULT_HTTP_REGIESTGETIDINFOBYTEL = WI_LIB_DATA_MAIN | REQUEST_HTTP_REGIESTGETINFOBYTEL;

    // 检查注册信息是否有效
    public static final int REQUEST_HTTP_REGIESTCHECKINFO = 0x2016;
    public static final int RESULT_HTTP_REGIESTCHECKINFO = WI_LIB_DATA_MAIN | REQUEST_HTTP_REGIESTCHECKINFO;

    // 根据手机号接收验证码
    public static final int REQUEST_HTTP_GETVERIFYINGCODE = 0x2017;
    public static final int RESULT_HTTP_GETVERIFYINGCODE = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETVERIFYINGCODE;

    // 获取短信以及电话验证码
    public static final int REQUEST_HTTP_GETVERIFYCELLPHONE = 0x2018;
    public static final int RESULT_HTTP_GETVERIFYCELLPHONE = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETVERIFYCELLPHONE;

    // 获取居民身份凭证信息
    public static final int REQUEST_HTTP_GETCARDAUTHENTICATION = 0x2019;
    public static final int RESULT_HTTP_GETCARDAUTHENTICATION = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETCARDAUTHENTICATION;

    // 获取实名认证证件信息
    public static final int REQUEST_HTTP_GETSMZRZCARD = 0x2020;
    /**
     * The same hex skip applies here: 0x2020 follows 0x2019, leaving 0x201A–0x201F free. The
     * result is 0x10002020.
     */
    public static final int RESULT_HTTP_GETSMZRZCARD = WI_LIB_DATA_MAIN | REQUEST_HTTP_GETSMZRZCARD;

    // 同名查询
    public static final int REQUEST_HTTP_HOMONYMQUERY = 0x2021;
    public static final int RESULT_HTTP_HOMONYMQUERY = WI_LIB_DATA_MAIN | REQUEST_HTTP_HOMONYMQUERY;

    //更新身份证信息中?图片获取
    public static final int REQUEST_HTTP_IDCARDAUTH_UPLOADIMG = 0x1005;
    /**
     * Declared among the 0x20xx codes, but its value is in the 0x1000 range used by the login and
     * version constants. Its result is 0x10001005.
     */
    public static final int RESULT_HTTP_IDCARDAUTH_UPLOADIMG = WI_LIB_DATA_MAIN | REQUEST_HTTP_IDCARDAUTH_UPLOADIMG;

    //大数据
    public static final int REQUEST_HTTP_BIGDATA = 0x2022;
    public static final int RESULT_HTTP_BIGDATA = WI_LIB_DATA_MAIN | REQUEST_HTTP_BIGDATA;
    //大数据单位详情
    public static final int REQUEST_HTTP_DWZC = 0x2024;
    public static final int RESULT_HTTP_DWZC = WI_LIB_DATA_MAIN | REQUEST_HTTP_DWZC;
    //楼门牌拍照
    public static final int REQUEST_HTTP_LMP = 0x2025;
    public static final int RESULT_HTTP_LMP = WI_LIB_DATA_MAIN | REQUEST_HTTP_LMP;
    //选择单位
    public static final int REQUEST_HTTP_SELECTDW = 0x2023;
    /**
     * 0x2023 is declared after 0x2024 and 0x2025. Order in the file does not matter, only that the
     * values stay unique.
     */
    public static final int RESULT_HTTP_SELECTDW = WI_LIB_DATA_MAIN | REQUEST_HTTP_SELECTDW;
    //建筑物
    public static final int REQUEST_HTTP_JZW = 0x2026;
    public static final int RESULT_HTTP_JZW = WI_LIB_DATA_MAIN | REQUEST_HTTP_JZW;
    //门牌照片
    public static final int REQUEST_HTTP_LMPZP = 0x2027;
    public static final int RESULT_HTTP_LMPZP = WI_LIB_DATA_MAIN | REQUEST_HTTP_LMPZP;

    //建筑物照片
    public static final int REQUEST_HTTP_JZWZP = 0x2029;
    /**
     * 0x2028 has no constant, so 0x10002028 is free as well.
     */
    public static final int RESULT_HTTP_JZWZP = WI_LIB_DATA_MAIN | REQUEST_HTTP_JZWZP;

    //楼门牌和建筑物拍照(本地)
    public static final int REQUEST_HTTP_LMPORJZW_PHOTO = 0x12025;
    /**
     * 0x12025 differs from REQUEST_HTTP_LMP (0x2025) only in the 0x10000 bit, so the results are
     * 0x10012025 and 0x10002025 and do not clash. Bit 28 is still clear in the request, so the OR
     * rule holds.
     */
    public static final int RESULT_HTTP_LMPORJZW_PHOTO = WI_LIB_DATA_MAIN | REQUEST_HTTP_LMPORJZW_PHOTO;

    //楼门牌新增、查询建筑物编号
    public static final int REQUEST_HTTP_LMPSELECTJZW = 0x2030;
    public static final int RESULT_HTTP_LMPSELECTJZW = WI_LIB_DATA_MAIN | REQUEST_HTTP_LMPSELECTJZW;


    //字类别
    public static final int REQUEST_HTTP_ZLBQ = 0x2031;
    public static final int RESULT_HTTP_ZLBQ = WI_LIB_DATA_MAIN | REQUEST_HTTP_ZLBQ;

    //标签上传/列出标签
    public static final int REQUEST_HTTP_BQSJH = 0x2032;
    public static final int RESULT_HTTP_BQSJH = WI_LIB_DATA_MAIN | REQUEST_HTTP_BQSJH;

    //查询地址信息
    public static final int REQUEST_HTTP_QUERY_ADDRESS = 0x2033;
    public static final int RESULT_HTTP_QUERY_ADDRESS = WI_LIB_DATA_MAIN | REQUEST_HTTP_QUERY_ADDRESS;

    //房屋巡查
    public static final int REQUEST_HTTP_FWXC = 0x2039;
    /**
     * 0x2039 is declared ahead of the 0x2034–0x2038 codes that follow it.
     */
    public static final int RESULT_HTTP_FWXC = WI_LIB_DATA_MAIN | REQUEST_HTTP_FWXC;

    //其他类型应用管理
    public static final int REQUEST_HTTP_APK_SHOP = 0x2034;
    public static final int RESULT_HTTP_APK_SHOP = WI_LIB_DATA_MAIN | REQUEST_HTTP_APK_SHOP;

    //其他类型应用管理[分类]
    public static final int REQUEST_HTTP_APK_SHOP_FL = 0x2036;
    public static final int RESULT_HTTP_APK_SHOP_FL = WI_LIB_DATA_MAIN | REQUEST_HTTP_APK_SHOP_FL;

    //房屋编辑相关
    public static final int REQUEST_HTTP_FXWX = 0x2035;
    public static final int RESULT_HTTP_FXWX = WI_LIB_DATA_MAIN | REQUEST_HTTP_FXWX;

    //房屋编辑相关楼隔断地址查询
    public static final int REQUEST_HTTP_QUERY_JZW_ADDRESS = 0x2037;
    public static final int RESULT_HTTP_QUERY_JZW_ADDRESS = WI_LIB_DATA_MAIN | REQUEST_HTTP_QUERY_JZW_ADDRESS;

    //房屋编辑相关楼隔断地址查询
    public static final int REQUEST_HTTP_QUERY_ADDRESS1 = 0x2038;
    /**
     * Has the same descriptive comment as the previous pair but its own value, 0x2038. Handlers
     * must tell the two apart by value.
     */
    public static final int RESULT_HTTP_QUERY_ADDRESS1 = WI_LIB_DATA_MAIN | REQUEST_HTTP_QUERY_ADDRESS1;
    //房屋巡查
    public static final int REQUEST_HTTP_FWXCBD = 0x2040;
    /**
     * The highest 0x20xx request; its result is 0x10002040.
     */
    public static final int RESULT_HTTP_FWXCBD = WI_LIB_DATA_MAIN | REQUEST_HTTP_FWXCBD;

    /**
     * 检查版本升级
     */
    public static final int REQUEST_HTTP_CHECK_VERSION = 0x1004;
    /**
     * Uses the 0x1000 range alongside the login flow: 0x10000000 | 0x1004 = 0x10001004.
     */
    public static final int RESULT_HTTP_CHECK_VERSION = WI_LIB_DATA_MAIN | REQUEST_HTTP_CHECK_VERSION;


    // 以下是登录界面的流程
    //用戶登錄請求
    public static final int REQUEST_HTTP_USERLOGIN = 0x1001;
    /**
     * 用户登录
     */
    public static final int RESULT_HTTP_USERLOGIN = WI_LIB_DATA_MAIN | REQUEST_HTTP_USERLOGIN;

    //用戶注册
    public static final int REQUEST_HTTP_USERREGISTER = 0x1002;
    /**
     * The login-flow results follow the same rule, for example 0x1002 becomes 0x10001002.
     */
    public static final int RESULT_HTTP_USERREGISTER = WI_LIB_DATA_MAIN | REQUEST_HTTP_USERREGISTER;

    //用戶重置密码,用户忘记登录密码
    public static final int REQUEST_HTTP_USERRESETPWD = 0x1003;
    /**
     * Resetting the password uses 0x1003, giving result 0x10001003.
     */
    public static final int RESULT_HTTP_USERRESETPWD = WI_LIB_DATA_MAIN | REQUEST_HTTP_USERRESETPWD;

    // 以上是登录界面的流程


}
