/*
 * Validates user input for registration and login screens. Each check asks RegexUtil for an error
 * code, maps each failing code to a string resource name, and resolves that name through
 * CPResourceUtil. It shows the message with ToastUitl and returns whether the input passed. The
 * file also hashes passwords with MD5 and encodes the digest through WiBASE64Encoder. CheckIsLogin
 * sends the user to WiLoginActivity when no user id is stored.
 */
package com.priteria.communitycollection.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.priteria.communitycollection.ui.WiLoginActivity;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CheckUtils {

    /**
     * 检查注册的手机号
     */
    public static boolean checkRegisterPhone(String phone) {
        boolean bReturn = true;
        int strId = 0;

        // Only the three codes below fail. Any other code from isPhoneXi counts as a valid number.
        int checkResult = RegexUtil.isPhoneXi(phone);
        if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrNull)  //手机号码不能为空
        {
            bReturn = false;
            strId = getStringId("register_telephone_nonull");


        } else if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrLength)  //手机号码长度无效
        {
            bReturn = false;
            strId = getStringId("register_telephone_wrong");
        } else if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrNumber)  //手机号码不存在
        {
            bReturn = false;
            strId = getStringId("register_telephone_wrong");
        }
        // strId is set on every failing branch, so the toast always gets a resolved id. That id is
        // 0 only if the resource name is missing.
        if (!bReturn) {
            ToastUitl.showShort(strId);

        }
        return bReturn;
    }


    /**
     * 检测身份证是否正确
     */
    public static boolean checkRegisterIdCard(String card) {
        // The Boolean result is auto-unboxed by the negation below.
        Boolean checkResult = RegexUtil.checkIDCard(card);
        if (!checkResult) {
            // This message is a literal, not a string resource like the other checks use.
            ToastUitl.showShort("身份证输入有误！");
        }
        return checkResult;
    }


    /**
     * 检测验证码
     */
    public static boolean checkVerifyCode(String register_verifycode) {
        boolean bReturn = true;
        int strId = 0;
        // Any code besides the three below is treated as a valid code.
        int checkResult = RegexUtil.isVerifyXi(register_verifycode);
        if (checkResult == RegexUtil.CheckVerifyCodeErrorCode_ErrNull)  //验证码不能为空
        {
            bReturn = false;
            strId = getStringId("register_verifycode_nonull");

        } else if (checkResult == RegexUtil.CheckVerifyCodeErrorCode_ErrNumber)  //验证码有误
        {
            bReturn = false;
            strId = getStringId("register_verifycode_wrong");
        } else if (checkResult == RegexUtil.CheckVerifyCodeErrorCode_ErrLength)  //验证码长度无效
        {
            bReturn = false;
            strId = getStringId("verifycode_length");
        }
        if (!bReturn) {
            ToastUitl.showShort(strId);
        }
        return bReturn;
    }

    /**
     * 检测密码是否正确
     */
    public static boolean checkPassWord(String register_pw) {
        boolean bReturn = true;
        int strId = 0;
        // The five error codes are tested in this order. Any other code passes.
        int checkResult = RegexUtil.isPassWdXi(register_pw);
        if (checkResult == RegexUtil.CheckPassWordErrorCode_ErrNull)  //密码不能为空
        {
            bReturn = false;
            strId = getStringId("login_ps_nonull");

        } else if (checkResult == RegexUtil.CheckPassWordErrorCode_ErrEng)
        {
            bReturn = false;
            strId = getStringId("login_ps_erreng");
        } else if (checkResult == RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Long)  //密码过长
        {
            bReturn = false;
            strId = getStringId("login_ps_long");
        } else if (checkResult == RegexUtil.CheckPassWordErrorCode_ErrLength_Too_Short)  //密码过短
        {
            bReturn = false;
            strId = getStringId("login_ps_short");
        } else if (checkResult == RegexUtil.CheckPassWordErrorCode_ErrChina)  //密码含中文
        {
            bReturn = false;
            strId = getStringId("login_ps_wrong");
        }
        if (!bReturn) {
            ToastUitl.showShort(strId);
        }
        return bReturn;
    }


    /**
     * 获取资源
     */
    private static int getStringId(String identifier) {
        return CPResourceUtil.getStringId(identifier);
    }


    /**
     * 比较两次密码是否一致
     *
     * @param password        第一次密码
     * @param confirmPassword 第二次密码
     */
    public static boolean compareFirmPassword(String password, String confirmPassword) {
        boolean result = false;
        // Only confirmPassword's format is checked. A format failure toasts that error and skips
        // the mismatch message. Example: "abc123" vs "abc124", both well-formed, shows
        // register_pw_different and returns false. password must be non-null, or equals throws.
        if (checkPassWord(confirmPassword)) {
            if (!password.equals(confirmPassword)) {
                ToastUitl.showShort(getStringId("register_pw_different"));
            } else {
                result = true;
            }

        }
        return result;
    }

    public static String passwordToMd5(String passWord) {
        // Stays null if MD5 is unavailable and the exception is caught below.
        String pwdMD5 = null;
        try {
            pwdMD5 = CheckUtils.hashMD5(passWord);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return pwdMD5;
    }

    public static String hashMD5(String val) throws NoSuchAlgorithmException {

        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so the digest depends on it for non-ASCII
        // passwords.
        md5.update(val.getBytes());
        byte[] m = md5.digest();//摘要
        // The 16-byte MD5 digest goes to WiBASE64Encoder.encode for its string form.
        String md5Result = WiBASE64Encoder.encode(m);
        return md5Result;
    }

    /**
     * 检查注册的手机号
     */
    public static boolean checkRegisterPhone(String phone, final View parent, Activity context) {
        boolean bReturn = true;
        // Returns false for the same three codes as the one-argument overload, but shows no toast.
        int checkResult = RegexUtil.isPhoneXi(phone);
        if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrNull)  //手机号码不能为空
        {
            bReturn = false;
            getStringId("register_telephone_nonull");


        } else if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrLength)  //手机号码长度无效
        {
            bReturn = false;
            getStringId("register_telephone_wrong");
        } else if (checkResult == RegexUtil.CheckPhoneNumberErrorCode_ErrNumber)  //手机号码不存在
        {
            bReturn = false;
            getStringId("register_telephone_wrong");
        }

        return bReturn;
    }


    /**
     * 检测电话号码是否满足条件
     */
    public static boolean checkTel(String tel) {
        boolean bReturn = true;
        int strId = 0;

        // Length is checked only when isTel reports neither error code.
        int checkResult = RegexUtil.isTel(tel);
        if (checkResult == RegexUtil.CheckTelErrorCode_ErrNull)  //不能为空
        {
            bReturn = false;
            strId = getStringId("register_tel_nonull");
        } else if (checkResult == RegexUtil.CheckTelErrorCode)  //格式有误
        {
            bReturn = false;
            strId = getStringId("register_tel_wrong");
        } else {
            int length = tel.length();
            // Lengths 4 through 20 inclusive pass. For example, "123" (length 3) fails with
            // register_telformate_wrong.
            if (length < 4 || length > 20) {    //长度不够或者超长
                bReturn = false;
                strId = getStringId("register_telformate_wrong");
            }
        }
        if (!bReturn) {
            ToastUitl.showShort(strId);

        }
        return bReturn;
    }

    public static boolean CheckIsLogin(Context context) {
        boolean result = false;
        String UserId = SharedPreferencesUtils.getUserId();
        // TextUtils.isEmpty is true for both null and "". Either case opens the login screen and
        // returns false.
        if (TextUtils.isEmpty(UserId)) {
            ActivityTools.startActivity(context, WiLoginActivity.class, false);
        } else {
            result = true;
        }
        return result;
    }

}
