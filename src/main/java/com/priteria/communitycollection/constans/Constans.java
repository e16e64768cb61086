/*
 * Shared constants for the app: keys for values passed between screens, request and result codes,
 * server paths, level codes and the real-name verification methods. All of them are static final
 * primitives or Strings, which the compiler inlines into the code that uses them, so changing one
 * means rebuilding those users.
 */
package com.priteria.communitycollection.constans;

public class Constans {

    public static final int STARTBRAND = 1;      //tongzhi flgt is brand
    public static final int STARTVERSION = 2;   //tongzhi flgt is  version
    /**
     * Value 1 is also used by STARTBRAND, SMZRZCARD, PHOTOFLAG and ZLBQ, so these codes are unique
     * only within their own group.
     */
    public static final int REQUEST_CODE_SCAN = 1; //扫描二维码返回码
    public static final String DECODED_CONTENT_KEY = "result";//扫描二维码返回值

    public static final String REGIESTTYPE = "regiesttype";//跳转判断标识
    public static final String AIRCARFTAUDITED = "aircarftaudited";//飞行申请审核页面ID
    public static final String AIRCARFTINFORMATION = "aircarftinformation";//飞行申请审核信息
    public static final String AIRCARFTOTHERINFORMATION = "aircarftotherinformation";//飞行申请除飞机基础信息之外的信息
    public static final String AIRCARFTFLIGHTLAT = "aircarftflightlat";//飞行申请起飞经纬度
    public static final String AIRCARFTFLIGHTLNG = "aircarftflightlng";//飞行申请起飞经纬度
    /**
     * The key is "Range" with a capital R, unlike the lowercase keys around it, and key lookups
     * are case-sensitive.
     */
    public static final String AIRCARFTFLIGHTRANG = "Range";//飞行申请半径
    public static final String AUTHCAMERAIMGPATH = "authcameraimgpath";//照相图片保存地址
    public static final String ACTIVTY_TAG = "activty_tag";
    public static final String BRANDFLAG = "brandflag";
    public static final String BRANDID = "brandid";
    public static final String VERSIONFLAG = "versionflag";
    public static final String VERSIONID = "versionid";
    /**
     * Levels are Strings, so compare them with equals, not ==.
     */
    public static final String LEVEL7 = "7";
    public static final String LEVEL4 = "4";
    public static final String LEVEL5 = "5";


    public static final String MPPZ = "/fwpt/fwpt/wx/publicLogin.do";

    /**
     * Holds the same path as MPPZ, so a path value alone cannot tell which of the two was meant.
     */
    public static final String YBSS = "/fwpt/fwpt/wx/publicLogin.do";
    public static final int FWXCJUMPYBSS = 6;
    public static final String LMPID = "lmpid";
    public static final String SWITCH = "switch"; //开关标识，解注销标识

    public static final String REGEISTUER = "RegeistUer";//首页传进来的值/注册跳转啊

    public static final String USERNAME = "username";
    public static final String IDCARD = "idcard";//证件号码
    public static final String USERTYPE = "usertype";

    //门牌照信息
    public static final String TELPHONE = "telphone";//用户手机号
    public static final String MENU_TYPE = "menu_type";
    //实名制认证方式
    public static final int SMZRZCARD = 1;//身份证
    public static final int SMZRZHOLD = 3;//手持照片
    public static final int SMZRZFACE = 5;//人像采集
    public static final int SMZRZALIPAY = 7;//支付宝认证
    public static final int SMZRZUNIONPAY = 9;//银联认证
    public static final int REQUEST_CODE_AUTHIDCARDHAND = 4;//识别身份证手持照片
    public static final String IDCARDINFO = "idcardinfo";//身份证实体类

    //单位信息填报form表单字段
    public static final String DANWEIORRENKOU = "danweiorrenkou";
    public static final String DANWEIFLAG = "danweiflag";//从哪里进入单位填报的标志
    public static final String AIRCARFTLISTFLAG = "aircarftlistflag";//从飞行申请页面老页面展示
    public static final int PHOTOFLAG = 1;
    public static final int ZLBQ = 1;
}
