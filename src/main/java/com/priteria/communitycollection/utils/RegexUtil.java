/*
 * Validates phone, verification code, password, telephone and ID card strings. The first four
 * return 0 on success, or a code whose tens digit names the check (0 phone, 1 code, 2 password, 3
 * telephone) and whose units digit names the failure. Checks run in a fixed order, and the first
 * one that fails decides the code. The ID card check returns a boolean.
 */
package com.priteria.communitycollection.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 手机号、验证码、密码、电话和身份证号的格式校验；返回 0 表示通过
 */
public class RegexUtil {

    /**
     * Shared success value for all four int validators.
     */
    public static final int CheckOk = 0;

    public static final int CheckPhoneNumberErrorCode_ErrNull = 1;
    public static final int CheckPhoneNumberErrorCode_ErrLength = 2;
    public static final int CheckPhoneNumberErrorCode_ErrNumber = 3;

    public static final int CheckVerifyCodeErrorCode_ErrNull = 11;
    public static final int CheckVerifyCodeErrorCode_ErrNumber = 12;
    public static final int CheckVerifyCodeErrorCode_ErrLength = 13;

    public static final int CheckPassWordErrorCode_ErrNull = 21;
    public static final int CheckPassWordErrorCode_ErrEng = 22;
    public static final int CheckPassWordErrorCode_ErrLength_Too_Long = 23;
    public static final int CheckPassWordErrorCode_ErrLength_Too_Short = 24;
    public static final int CheckPassWordErrorCode_ErrChina = 25;

    public static final int CheckTelErrorCode_ErrNull = 31;
    public static final int CheckTelErrorCode = 32;

    private static final int VERIFY_CODE_LENGTH = 6;
    private static final int PASSWORD_MIN = 6;
    private static final int PASSWORD_MAX = 16;

    /**
     * 11 位、以 1 开头、第二位 3-9 的手机号
     */
    public static int isPhoneXi(String phone) {
        // Null and empty both give code 1.
        if (TextUtils.isEmpty(phone)) {
            return CheckPhoneNumberErrorCode_ErrNull;
        }
        // Length is checked before the pattern, so "1234" gives 2, while the 11-digit
        // "12345678901" gives 3 because its second digit is 2.
        if (phone.length() != 11) {
            return CheckPhoneNumberErrorCode_ErrLength;
        }
        if (!Pattern.matches("^1[3-9]\\d{9}$", phone)) {
            return CheckPhoneNumberErrorCode_ErrNumber;
        }
        return CheckOk;
    }

    public static int isVerifyXi(String code) {
        if (TextUtils.isEmpty(code)) {
            return CheckVerifyCodeErrorCode_ErrNull;
        }
        // The digit check comes first, so "12a" gives 12, not 13, and "12345" gives 13.
        if (!Pattern.matches("^\\d+$", code)) {
            return CheckVerifyCodeErrorCode_ErrNumber;
        }
        if (code.length() != VERIFY_CODE_LENGTH) {
            return CheckVerifyCodeErrorCode_ErrLength;
        }
        return CheckOk;
    }

    /**
     * 密码只能由 6-16 位字母和数字组成
     */
    public static int isPassWdXi(String password) {
        if (TextUtils.isEmpty(password)) {
            return CheckPassWordErrorCode_ErrNull;
        }
        // Checked before the letters-and-digits rule so that input with CJK characters reports 25
        // rather than 22; find matches anywhere in the string.
        if (Pattern.compile("[\\u4e00-\\u9fa5]").matcher(password).find()) {
            return CheckPassWordErrorCode_ErrChina;
        }
        // Any other character, such as a space or punctuation, gives 22.
        if (!Pattern.matches("^[A-Za-z0-9]+$", password)) {
            return CheckPassWordErrorCode_ErrEng;
        }
        // Length is checked only after the characters pass: "abc" gives 24, and a 17-character
        // alphanumeric string gives 23.
        if (password.length() > PASSWORD_MAX) {
            return CheckPassWordErrorCode_ErrLength_Too_Long;
        }
        if (password.length() < PASSWORD_MIN) {
            return CheckPassWordErrorCode_ErrLength_Too_Short;
        }
        return CheckOk;
    }

    /**
     * 电话号码只含数字和连字符
     */
    public static int isTel(String tel) {
        if (TextUtils.isEmpty(tel)) {
            return CheckTelErrorCode_ErrNull;
        }
        // Accepts any arrangement of digits and hyphens, including "-" on its own.
        if (!Pattern.matches("^[0-9-]+$", tel)) {
            return CheckTelErrorCode;
        }
        return CheckOk;
    }

    /**
     * 15 位数字，或 17 位数字加校验位（数字或 X）且校验位正确
     */
    public static boolean checkIDCard(String card) {
        if (card == null) {
            return false;
        }
        // 15-digit numbers are accepted without a checksum.
        if (Pattern.matches("^\\d{15}$", card)) {
            return true;
        }
        if (!Pattern.matches("^\\d{17}[0-9Xx]$", card)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checkCodes = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        // Each of the first 17 digits is multiplied by its weight, and the sum mod 11 indexes
        // checkCodes. For example, a sum of 13 gives index 2, so the last character must be X or
        // x.
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * weights[i];
        }
        // Upper-casing lets a lowercase x match.
        return Character.toUpperCase(card.charAt(17)) == checkCodes[sum % 11];
    }
}
