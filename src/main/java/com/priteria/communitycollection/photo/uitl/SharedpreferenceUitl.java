/*
 * Wraps one private SharedPreferences file chosen by name. write stores a value with the putter
 * that matches its runtime type and otherwise stores the string from FastJsonTools.bean2Json; read
 * picks the getter from the type of the default value. A key must be read with a default of the
 * type it was written as, because SharedPreferences throws ClassCastException when the stored type
 * differs.
 */
package com.priteria.communitycollection.photo.uitl;

import android.content.Context;
import android.content.SharedPreferences;

import com.priteria.communitycollection.utils.FastJsonTools;

/**
 * 以文件名区分的 SharedPreferences：按默认值的类型读取，按值的类型写入（其他对象存为 JSON 文本）
 */
public class SharedpreferenceUitl {

    private final SharedPreferences sp;

    public SharedpreferenceUitl(String fileName, Context context) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public void write(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        // Checked in this order; a null or any type not listed takes the final bean2Json branch.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            editor.putString(key, FastJsonTools.bean2Json(value));
        }
        // apply updates memory at once and writes the file in the background, so write returns
        // nothing.
        editor.apply();
    }

    public Object read(String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Strings, a null default and any object stored through bean2Json are read back as
        // strings.
        return sp.getString(key, (String) defaultValue);
    }

    public void clearAll() {
        sp.edit().clear().apply();
    }
}
