/*
 * Wraps one shared Gson instance for converting between JSON text and objects, removes a top-level
 * key from a JSON object, and reads a whole app-private file into a string. jsonToList relies on
 * the nested ListParameterizedType, so Gson sees an ArrayList of the given element type instead of
 * a raw list. On failure, json2BeanObject returns null, removeJsonData returns its input and
 * parseJsonFromTextFile returns an empty string, while jsonToList and both bean2Json overloads let
 * Gson's exceptions propagate to the caller.
 */
package com.priteria.communitycollection.utils;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WiJsonTools {
    private final static String TAG = "WiJsonTools";
    private static Gson gs = new Gson();

    private static void Logi(String log) {
        Log.i(TAG, log);
    }

    /**
     * json转化为List<T>，T的type通过TypeToken获取
     */
    public static <T> ArrayList<T> jsonToList(String json, Type typeList) {
        // Given Foo.class this describes ArrayList<Foo>, so each element is built as a Foo rather
        // than as a generic map.
        Type type = new ListParameterizedType(typeList);
        ArrayList<T> list = gs.fromJson(json, type);

        return list;
    }

    /**
     * json转换为Bean对象，Type通过TypeToken获取
     */
    public static <T> T json2BeanObject(String json, Type type) {
        if (null == gs) {
            gs = new Gson();
        }
        T bean = null;
        try {
            // Failures are only logged and leave bean null, so callers must check the result for
            // null.
            bean = gs.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Logi("json2BeanObject -- JsonSyntaxException : " + e.getMessage());
        } catch (Exception e) {
            Logi("json2BeanObject -- Exception : " + e.getMessage());
        }

        return bean;
    }

    /*
    * T bean转为json字符串
    * */
    public static <T> String bean2Json(List<T> bean) {
        if (null == gs) {
            gs = new Gson();
        }
        String json = gs.toJson(bean);

        return json;
    }
    /*
    * T bean转为json字符串
    * */
    public static <T> String bean2Json(T bean) {
        if (null == gs) {
            gs = new Gson();
        }
        String json = gs.toJson(bean);

        return json;
    }

    /**
     * 去除Json数据中的某个值，解析失败时返回原数据
     *
     * @param jsonData 数据
     * @param tag      标志
     */
    public static String removeJsonData(String jsonData, String tag) {
        try {
            JsonParser parser = new JsonParser();
            // A root that is not an object, such as an array, throws here, and the input is then
            // returned unchanged.
            JsonObject json = parser.parse(jsonData).getAsJsonObject();
            json.remove(tag);
            // The result is re-serialized in compact form, so the original spacing is lost even
            // when tag was absent.
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonData;

    }
    /**
    * 读取json文本文件
    * */
    public static String parseJsonFromTextFile(Context ctx, String fileName) {
        String ret = "";
        FileInputStream instream = null;
        ByteArrayOutputStream bytestream = null;

        try {
            // 打开文件输入流

            instream = ctx.openFileInput(fileName);

            byte[] buffer = new byte[1024];
            bytestream = new ByteArrayOutputStream();
            int read = 0;

            // 读取输入流中的数据
            while ((read = instream.read(buffer)) != -1) {
                bytestream.write(buffer, 0, read);
            }

            // 得到数据
            ret = bytestream.toString();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (instream != null)
                    instream.close();
                if (bytestream != null)
                    bytestream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Stays "" on any failure, the same as for an empty file.
        return ret;
    }

    /**
     * 用来解决泛型擦除的Type
     */
    private static class ListParameterizedType implements ParameterizedType {
        private Type type;

        private ListParameterizedType(Type type) {
            this.type = type;
        }

        @Override
        public Type[] getActualTypeArguments() {

            return new Type[]{type};
        }

        @Override
        public Type getOwnerType() {

            // ArrayList is a top-level class, so it has no owner type.
            return null;
        }

        @Override
        public Type getRawType() {

            return ArrayList.class;
        }
    }
}
