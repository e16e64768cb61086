/*
 * Turns integer message types into full server URLs. A static SparseArray maps each type to a
 * path, and getCheckUrl appends that path to the root URL. The root URL is built from
 * ROOT_HOST_NAME and HTTP_PORT on the first getRootURL call and then cached in rootURL. After
 * that, changing the host or port has no effect until rootURL is set back to empty through
 * setRootURL.
 */
package com.priteria.communitycollection.constans;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.priteria.communitycollection.message.WiMessageTypeConst;

/**
 * @ClassName: HttpManagerConstants
 * @Description: 界面请求类型定义接口
 *
 */
public class HttpManagerConstants extends WiMessageTypeConst {

    //根路径名称
    public static String rootURL = "";                    //工程接口访问根路径名字
    /**
     * Host and port are read only while rootURL is empty.
     */
    public static String ROOT_HOST_NAME = "203.0.113.10";

    public static String HTTP_PORT = "15001";            //属于http链接方式无需HTTPS


    /**
     * 消息类型到接口请求地址的映射
     */
    private static final SparseArray<String> urlMap = new SparseArray<String>();

    static {
        //用户注册
        urlMap.put(4098, "/fwpt/appUser/register");
        //用户登陆
        urlMap.put(4097, "/fwpt/appUser/login");
        //忘记密码
        urlMap.put(4099, "/fwpt/appUser/forgot");
        //检查更新
        urlMap.put(4100, "/fwpt/appUser/versionUpdate");
        //身份证认证
        urlMap.put(4101, "/fwpt/appUser/IdentityCardAuthentication");
        //user getAppPopulationRegiste
        urlMap.put(8193, "/fwpt/appPopulation/getAppPopulationRegister");
        //getProvinceMsg
        urlMap.put(8194, "/fwpt/appUser/provinceMsg");
        //CityMsg
        urlMap.put(8195, "/fwpt/appUser/cityMsg");
        // Keys are message types, and putting a key twice keeps only the last path, so each new
        // entry needs a type not used elsewhere in this block.
        urlMap.put(8196, "/fwpt/appUser/areaMsg");


        //飞行器登记
        urlMap.put(8198, "/fwpt/register/registerfxq");
        //获取飞行申请列表
        urlMap.put(8199, "/fwpt/AppFlight/AircraftRegisterList");
        //获取飞行注销列表
        urlMap.put(8210, "/fwpt/AppFlight/AircraftDeclaratList");
        //飞行器注销
        urlMap.put(8200, "/fwpt/register/logOff");
        //飞行申报
        urlMap.put(8201, "/fwpt/AppFlight/flightDeclaration");
        //飞行器列表
        urlMap.put(8208, "/fwpt/AppFlight/getAircraftbrand");
        //飞行版本列表
        urlMap.put(8209, "/fwpt/AppFlight/getAircraftVersion");
        //飞行器修改备案
        urlMap.put(8211, "/fwpt/register/updateFxqdj");
        //获取禁飞禁飞区
        urlMap.put(8212, "/fwpt/AppFlight/noFlyArea");

        urlMap.put(8213, "/fwpt/appUser/getMessage");
        urlMap.put(8214, "/fwpt/appUser/check");
        urlMap.put(8215, "/fwpt/appUser/getCode");
        urlMap.put(8216, "/fwpt/appUser/checkCode");
        urlMap.put(8225, "/fwpt//comm/searchName");
        urlMap.put(8217, "/fwpt/appUser/registerConform");
        urlMap.put(8224, "/fwpt/appUser/getConform");
        //用户登记
        urlMap.put(8228, "/fwpt/appUser/unitRegister");
        //根据用户手机号和身份证获取信息
        urlMap.put(8226, "/fwpt/appUser/userVisit");
        //根据当前的经纬度获取相关单位的全部信息
        urlMap.put(8227, "/fwpt/appGsdw/queryGsdw");
        //根据用户ID获取门牌信息
        urlMap.put(8229, "/fwpt/appUser/fwMsg/getMpMsg");
        //根据用户的门牌信息即FID获取图片的相关信息
        urlMap.put(8231, "/fwpt/appUser/fwMsg/showZp");
        // Several types share one path: 8230 and 8229 both reach getMpMsg, as do 8231 and 8233 for
        // showZp, and 8243 and 8248 for getFjPicMsg.
        urlMap.put(8230, "/fwpt/appUser/fwMsg/getMpMsg");
        //根据用户的经纬度获取附近的建筑物信息
        urlMap.put(8240, "/fwpt/appUser/fwMsg/getjzwMessage");
        //保存附近信息
        urlMap.put(73765, "/fwpt/appUser/fwMsg/savePicMsg");
        //跟距fid获取照片
        urlMap.put(8233, "/fwpt/appUser/fwMsg/showZp");
        //修改用户信息
        urlMap.put(8241, "/fwpt/appUser/updateUserMsg");
        //修改用户手机号
        urlMap.put(8242, "/fwpt/appUser/updateUserMobile");

        //获取附件图片
        urlMap.put(8243, "/fwpt/appUser/fwMsg/getFjPicMsg");

        //提交申请信息
        urlMap.put(8244, "/fwpt/appUser/appApplyMsg");

        //获取申请列表
        urlMap.put(8246, "/fwpt/appUser/appApplyList");

        //获取建筑物
        urlMap.put(8247, "/fwpt/wx/ewmmp/getJzw");

        //获取附件图片
        urlMap.put(8248, "/fwpt/appUser/fwMsg/getFjPicMsg");

        //回调申请单
        urlMap.put(8245, "/fwpt/comm/reviewHjzm");
        //查询实有房屋信息
        urlMap.put(8249, "/fwpt/appUser/selectSyfwMsg");

        //更新实有房屋状态
        urlMap.put(8256, "/fwpt/appUser/updateSyfwZt");
    }

    /*根据消息类型返回需要通讯的URL
	 */
    public static String getCheckUrl(int msgType) {

        // SparseArray.get gives null for an unmapped type.
        String subUrl = urlMap.get(msgType);

        // An unmapped type yields an empty string, not the bare root, so callers should check for
        // it before sending.
        if (TextUtils.isEmpty(subUrl))
            return "";

        return getRootURL() + subUrl;
    }

    /**
     * @Description:获取apk中的访问服务器根路径
     */
    public static String getRootURL() {
        // Built once and then cached; the later setters for host and port do not rebuild it.
        if (TextUtils.isEmpty(rootURL))
            rootURL = "http://" + ROOT_HOST_NAME + ":" + HTTP_PORT;

        return rootURL;
    }

    /**
     * @param rootURL 更新根路径
     * @Description: 更新访问服务器根路径
     */
    public static void setRootURL(String rootURL) {
        // A null or empty value makes the next getRootURL rebuild from host and port. Any other
        // value is used as is, so it needs the scheme and port and no trailing slash, since every
        // mapped path starts with a slash.
        HttpManagerConstants.rootURL = rootURL;
    }

    public static String getROOT_HOST_NAME() {
        return ROOT_HOST_NAME;
    }

    public static void setROOT_HOST_NAME(String rOOT_HOST_NAME) {
        // Call setRootURL("") after this for the new host to take effect.
        ROOT_HOST_NAME = rOOT_HOST_NAME;
    }

    public static String getHTTP_PORT() {
        return HTTP_PORT;
    }

    public static void setHTTP_PORT(String hTTP_PORT) {
        HTTP_PORT = hTTP_PORT;
    }

    /**
     * @Title: log
     * @Description: log日志输出
     */
    public static void log(String msg) {
        // Writes at debug level under the tag HttpManagerConstants.
        Log.d("HttpManagerConstants", "log: msg = " + msg);
    }
}
