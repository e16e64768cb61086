/*
 * Stores the login response and a few app values in SharedPreferences and reads fields back from
 * them. The login response is kept as one JSON string under LAST_LOGINRESULT in the file
 * SHARE_PREFERENCE_FILE_KEY. Each getter re-reads and re-parses that string through WiJsonTools
 * into a LoginMsg and returns one field, or null or 0 when parsing yields null. The two update
 * methods edit the parsed object, blank the stored value and save the re-serialized JSON. Menu
 * beans use the same LAST_LOGINRESULT key, but in a file named by the caller, and push messages
 * and their count sit beside the login JSON under their own keys.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.priteria.communitycollection.bean.LoginResult;
import com.priteria.communitycollection.bean.MenuBean;
import com.priteria.communitycollection.bean.PushMessage;
import com.priteria.communitycollection.bean.TUserModel;
import com.priteria.communitycollection.bean.ZrqModel;
import com.priteria.communitycollection.result.LoginMsg;
import com.priteria.communitycollection.ui.App;

import java.util.List;

public class SharedPreferencesUtils {

    /**
     * File name shared by the login JSON, the message list and the message count.
     */
    public static String SHARE_PREFERENCE_FILE_KEY = "sharepreference";
    /**
     * Key for the login JSON, and also for the menu bean in caller-named files.
     */
    public static String LAST_LOGINRESULT = "loginresult";
    public static String MESSAGE_LIST = "message_list";
    public static String MESSAGE_COUNT = "message_count";
    public static String MAIN_FILE_KEY = "main_sharepreference";
    public static String PERSION_FILE_KEY = "persion_sharepreference";
    public static String COMMPY_FILE_KEY = "commpy_sharepreference";

    /**
     * 保存登录成功的数据
     *
     * @param loginRsultJson
     */
    public static void saveLoginRsult(String loginRsultJson) {
        SystemUtil.getDeviceID();
        // MODE_PRIVATE keeps the file readable only by this app.
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceseditor = sharedPreferences.edit();//获取编辑器
        sharedPreferenceseditor.putString(LAST_LOGINRESULT, loginRsultJson);
        // commit writes synchronously on the calling thread, so it finishes before the method
        // returns.
        sharedPreferenceseditor.commit();//提交修改
    }

    /**
     * 登出后
     *
     * @param key
     */
    public static void logoutLogin(String key) {
        // key is a file name, not a preference key; the stored login value becomes "" and later
        // getters pass "" to json2BeanObject.
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceseditor = sharedPreferences.edit();//获取编辑器
        sharedPreferenceseditor.putString(LAST_LOGINRESULT, "");
        sharedPreferenceseditor.commit();//提交修改
    }

    /**
     * 获取保存的登录数据
     *
     * @return
     */
    public static LoginResult getLoginResult() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        // An empty string is the default when nothing has been saved yet.
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Returns null when json2BeanObject yields no LoginMsg.
        return loginUser != null ? loginUser.getLoginResult() : null;
    }

    /**
     * 获取保存的id
     *
     * @return
     */
    public static String getUserId() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Each of these getters re-reads and re-parses the whole JSON, so reading several fields
        // repeats that work per field.
        return loginUser != null ? loginUser.getLoginResult().getUserId() : null;
    }

    /**
     * 获取保存的真实姓名
     *
     * @return
     */
    public static String getUserName() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        return loginUser != null ? loginUser.getLoginResult().getName() : null;
    }

    /**
     * 获取保存的身份证号
     *
     * @return
     */
    public static String getUserCard() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        return loginUser != null ? loginUser.getLoginResult().getIdCard() : null;
    }

    /**
     * 获取保存的电话号码
     *
     * @return
     */
    public static String getTelCount() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        return loginUser != null ? loginUser.getLoginResult().getTelPhone() : null;
    }

    /**
     * 获取保存的登录数据用户类型
     *
     * @return
     */
    public static int getUserType() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Falls back to 0 when nothing usable is stored.
        return loginUser != null ? loginUser.getLoginResult().getUserType() : 0;
    }

    /**
     * 获取保存户籍信息数据
     *
     * @return
     */
    public static TUserModel getTUserData() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        return loginUser != null ? loginUser.gettModel() : null;
    }

    /**
     * 获取保存的户籍信息成员数据
     *
     * @return
     */
    public static List<ZrqModel> getZrqData() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Reaches the member list through gettModel() rather than getLoginResult().
        return loginUser != null ? loginUser.gettModel().getZrq() : null;
    }

    /**
     * 是否实名制 认证
     *
     * @return
     */
    public static int getUserSfzr() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Falls back to 0 when nothing usable is stored.
        return loginUser != null ? loginUser.getLoginResult().getSmzrz() : 0;
    }

    /**
     * 证件备区 根据值判断
     *
     * @return
     */
    public static int getUserZlbq() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        return loginUser != null ? loginUser.getLoginResult().getZlbq() : 0;
    }

    /**
     * 保存 message信息 列表 list
     */
    public static void setMessagList(String jsonMessageList) {
        // Stores the JSON text as given, without parsing it; getMessageList parses it later.
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceseditor = sharedPreferences.edit();//获取编辑器
        sharedPreferenceseditor.putString(MESSAGE_LIST, jsonMessageList);
        sharedPreferenceseditor.commit();//提交修改
    }

    /**
     * 获取保存的消息 messagelist
     *
     * @return
     */
    public static List<PushMessage> getMessageList() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonMessageList = sharedPreferences.getString(MESSAGE_LIST, "");
        List<PushMessage> pushMessageList = WiJsonTools.jsonToList(JsonMessageList, PushMessage.class);
        // Returns whatever jsonToList yields, null included.
        return pushMessageList == null ? null : pushMessageList;
    }

    /**
     * The count is stored as text, and getMessageCount parses it.
     */
    public static void setMessagCount(String messageCount) {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceseditor = sharedPreferences.edit();//获取编辑器
        sharedPreferenceseditor.putString(MESSAGE_COUNT, messageCount);
        sharedPreferenceseditor.commit();//提交修改
    }

    public static int getMessageCount() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonMessageList = sharedPreferences.getString(MESSAGE_COUNT, "");
        // An empty or missing value gives 0; non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        return !TextUtils.isEmpty(JsonMessageList) ? Integer.parseInt(JsonMessageList) : 0;
    }

    /**
     * 获取保存的登录密码
     *
     * @return
     */
    public static String getPassWord() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Read from the same stored login JSON as the other fields.
        return loginUser != null ? loginUser.getLoginResult().getPassWord() : null;
    }


    /**
     * key picks the file, and the bean overwrites LAST_LOGINRESULT in it; passing
     * SHARE_PREFERENCE_FILE_KEY would replace the stored login JSON.
     */
    public static void setMenuBean(MenuBean menuBean, String key) {
        SystemUtil.getDeviceID();
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        SharedPreferences.Editor sharedPreferenceseditor = sharedPreferences.edit();//获取编辑器
        sharedPreferenceseditor.putString(LAST_LOGINRESULT, WiJsonTools.bean2Json(menuBean));
        sharedPreferenceseditor.commit();//提交修改
    }

    public static MenuBean getMenuBean(String key) {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        // Reads the same file and key that setMenuBean wrote for this key.
        MenuBean menuBean = (MenuBean) WiJsonTools.json2BeanObject(JsonloginResult, MenuBean.class);
        return menuBean;
    }

    /**
     * 获取保存的搜索列表数据
     *
     * @return
     */
    public static List<MenuBean> getSerachBeen() {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        // Takes the search list from the stored login result, not from a menu-bean file.
        return loginUser != null ? loginUser.getLoginResult().getBeen() : null;
    }


    /**
     * 设置用户类型
     */
    public static void setUserType(int userType, String name, String userId) {
        // Applies to the stored login JSON; if nothing parses, nothing changes.
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        if (loginUser != null) {
            // userType goes into the Smzrz field and userId into the ID-card field.
            loginUser.getLoginResult().setSmzrz(userType);
            loginUser.getLoginResult().setName(name);
            loginUser.getLoginResult().setIdCard(userId);
            // Blanking first and then saving commits twice; the final stored value is the updated
            // JSON.
            logoutLogin(SHARE_PREFERENCE_FILE_KEY);
            saveLoginRsult(WiJsonTools.bean2Json(loginUser));
        }
    }

    /**
     * 设置 个人证件备案
     */
    public static void setSharedPZlbq(int userType, String name, String sfzh, int sex, String birth) {
        SharedPreferences sharedPreferences = App.getmAppContext().getSharedPreferences(SHARE_PREFERENCE_FILE_KEY, Context.MODE_PRIVATE);
        String JsonloginResult = sharedPreferences.getString(LAST_LOGINRESULT, "");
        LoginMsg loginUser = (LoginMsg) WiJsonTools.json2BeanObject(JsonloginResult, LoginMsg.class);
        if (loginUser != null) {
            // userType is written to Zlbq and sfzh to the ID-card field, and birth and sex update
            // the user's record.
            loginUser.getLoginResult().setZlbq(userType);
            loginUser.getLoginResult().setName(name);
            loginUser.getLoginResult().setIdCard(sfzh);
            loginUser.getLoginResult().setUserBirth(birth);
            loginUser.getLoginResult().setUserSex(sex);
            // Same blank-then-save order as setUserType, so the updated JSON replaces the old one.
            logoutLogin(SHARE_PREFERENCE_FILE_KEY);
            saveLoginRsult(WiJsonTools.bean2Json(loginUser));
        }
    }
}
