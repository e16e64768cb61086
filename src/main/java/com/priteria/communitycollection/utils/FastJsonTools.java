/*
 * Wraps fastjson parsing so that any parse exception is printed and turned into a null result.
 * Serialization is not wrapped and lets exceptions through.
 */
package com.priteria.communitycollection.utils;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;

/**
 * fastjson 的 JSON 与实体互转；解析失败返回 null
 */
public class FastJsonTools {

    /**
     * Takes a Type so that generic targets, such as a parameterized list, can be parsed.
     */
    public static <T> T json2BeanObject(String json, Type type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static <T> T json2Bean(String json, Class<T> cls) {
        try {
            return JSON.parseObject(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Parses a JSON array into elements of cls; callers must handle a null result on failure.
     */
    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        try {
            return JSON.parseArray(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bean2Json(Object object) {
        return JSON.toJSONString(object);
    }
}
