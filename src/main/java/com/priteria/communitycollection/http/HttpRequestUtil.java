/*
 * Flattens a WiMessage into a string map of request parameters. It reads each declared field
 * through its getter by reflection, leaves out a fixed set of bookkeeping fields and URL-encodes
 * every non-null value as UTF-8; a null request gives a null map.
 */
package com.priteria.communitycollection.http;

import android.util.Log;

import com.priteria.communitycollection.message.WiMessage;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;

public class HttpRequestUtil {
	
	public static HashMap<String, String> getParamMap(WiMessage request) {

		// 由于要支持post采用直接的key-value对作为参数编码方式，所以从对象中将值找出来编码为map键值对
		HashMap<String, String> dataMap;
		if (null == request) {
			dataMap = null;
		} else {
			// getDeclaredFields covers only the runtime class, so fields inherited from a
			// superclass are not sent.
			Field[] fields = request.getClass().getDeclaredFields();
			dataMap = new HashMap<String, String>();

			for (int i = 0; i < fields.length; i++) {
				String dataName = fields[i].getName();

				if (dataName.equals("status") || dataName.equals("message")
						|| dataName.equals("processTime")
						|| dataName.equals("methodType")
						|| dataName.equals("serialVersionUID")
						|| dataName.equals("$change")
						|| dataName.equals("data") || dataName.equals("type")
						|| dataName.equals("url") || dataName.equals("seq")) {
					continue;
				} else {
					fields[i].getType();
					Object dataValue = getFieldValue(request,
							fields[i].getName());

					if (dataValue != null) {
						dataMap.put(dataName, dataValue.toString());
						// The raw value is stored first and then replaced by its encoded form, so
						// "a b" is sent as "a+b"; if encoding throws, the raw string stays.
						try {
							Log.d("[HttpManager]", "sendmessage map   [key]   "
									+ dataName + "-->>  [value]  "
									+ dataValue.toString());

							String value = URLEncoder.encode(dataValue.toString(), "utf-8");
							dataMap.put(dataName, value);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
		return dataMap;
	}

	/**
	 * Builds the getter name from the field name, so userName becomes getUserName, and calls it;
	 * if the getter is missing or throws, the error is printed and the freshly created Object is
	 * returned instead of null.
	 */
	private static Object getFieldValue(Object thisClass, String fieldName) {
		Object object = new Object();
		try {
			String fIndxChar = fieldName.substring(0, 1).toUpperCase();
			String fRealName = fieldName.substring(1);
			String function = "get" + fIndxChar + fRealName;

			Method method = thisClass.getClass().getMethod(function);
			object = method.invoke(thisClass, new Object[] {});
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}

}
