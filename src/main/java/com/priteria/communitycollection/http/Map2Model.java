/*
 * Fills an object's fields from a string map by calling the matching public setter for each key
 * through reflection. Each entry is handled on its own, so a key that fails is printed and skipped
 * without stopping the rest.
 */
package com.priteria.communitycollection.http;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class Map2Model {

    /**
     * 将一个HashMap键值对，封装成一个Model模型
     */
    public static void HashMapCovertModel(Object o, Map<String, String> m) {

        Set<Entry<String, String>> mapEntry = m.entrySet();
        Iterator<Entry<String, String>> it = mapEntry.iterator();

        while (it.hasNext()) {
            Entry<String, String> e = it.next();
            SetModel(o, e.getKey(), e.getValue());
        }
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static void SetModel(Object m, String chartName, String value) {
        Class clazz = m.getClass();

        Field field;
        try {
            field = clazz.getDeclaredField(chartName);

            Class paramType = field.getType();

            String methodName = getMethodName(false, chartName);

            Method method = clazz.getMethod(methodName, paramType);
            method.invoke(m, value);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    /**
     * A true flag gives a getter name and false gives a setter name, so (false, "age") yields
     * "setAge"; an empty attribute makes substring throw.
     */
    private static String getMethodName(boolean flag, String attribute) {

        String firstElementOfAttribute = attribute.substring(0, 1)
                .toUpperCase();
        String restElementOfAttribute = attribute.substring(1);

        String s = "";

        s = flag ? "get" + firstElementOfAttribute + restElementOfAttribute
                : "set" + firstElementOfAttribute + restElementOfAttribute;

        return s;

    }

}
