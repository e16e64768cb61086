/*
 * Lazily created singleton that sends JPush alias set or delete requests, tagging each with an
 * increasing sequence number.
 */
package com.priteria.communitycollection.jpush;

import android.text.TextUtils;
import android.util.Log;

import com.priteria.communitycollection.ui.App;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置: 登录后用手机号作别名, 退出登录时传空串清除别名。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "TagAliasOperatorHelper";

    private static TagAliasOperatorHelper mInstance;

    /** 每次请求的序号, 用于区分回调 */
    private int sequence = 0;

    private TagAliasOperatorHelper() {
    }

    /**
     * Synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            mInstance = new TagAliasOperatorHelper();
        }
        return mInstance;
    }

    /**
     * 设置别名, 空串表示删除别名
     */
    public synchronized void setAlias(String alias) {
        // Incremented before the call, so the first request uses sequence 1; the method lock keeps
        // each number unique.
        sequence++;
        // Null and empty strings both take the delete branch.
        if (TextUtils.isEmpty(alias)) {
            JPushInterface.deleteAlias(App.getmAppContext(), sequence);
            Log.d(TAG, "deleteAlias sequence=" + sequence);
        } else {
            JPushInterface.setAlias(App.getmAppContext(), sequence, alias);
            Log.d(TAG, "setAlias " + alias + " sequence=" + sequence);
        }
    }
}
