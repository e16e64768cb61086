/*
 * String helpers: a device description appended to crash logs, dictionary display names in
 * dictionary order, a null-safe contains test and a split on a literal separator.
 */
package com.priteria.communitycollection.utils;

import android.os.Build;

import com.priteria.communitycollection.bean.ZdModel;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * 设备与系统版本说明，附在崩溃日志之后
     */
    public static String getBuildString() {
        // Each value sits on its own CRLF-terminated line.
        return "\r\nBRAND=" + Build.BRAND + "\r\nMODEL=" + Build.MODEL + "\r\nRELEASE=" + Build.VERSION.RELEASE
                + "\r\nSDK_INT=" + Build.VERSION.SDK_INT + "\r\n";
    }

    /**
     * 字典项的名称列表，顺序与字典相同（下拉框位置即字典下标）
     */
    public static List<String> getZDDMListFromListMap(List<ZdModel> listDatas) {
        // A null list yields an empty list, never null.
        List<String> names = new ArrayList<String>();
        if (listDatas != null) {
            for (ZdModel model : listDatas) {
                names.add(model.getMc());
            }
        }
        return names;
    }

    public static boolean isContain(String str, String sub) {
        // Either argument being null gives false instead of throwing.
        return str != null && sub != null && str.contains(sub);
    }

    /**
     * 按字面分隔符拆分
     */
    public static String[] spiltStr(String str, String separator) {
        // quote makes separators such as "." or "|" literal. String.split drops trailing empty
        // strings, so "a|b||" split on "|" gives ["a","b"]. A null str throws.
        return str.split(Pattern.quote(separator));
    }
}
