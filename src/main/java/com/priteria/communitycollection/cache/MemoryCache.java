/*
 * Process-wide key-value cache held by a lazily created singleton. Each read, write and removal
 * first asks MemoryCacheAppRegister for the key's type, and only keys registered as
 * MemoryCacheAppConfig_Param_Const reach the map. Other keys are ignored on write and read back as
 * null.
 */
package com.priteria.communitycollection.cache;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 应用运行过程中需要的内存缓存类
 */
public class MemoryCache implements MemoryCacheAppConfig {

    private static MemoryCache instance = null;
    private Map<String, Object> appCacheConstParam = null;
    private long limit = 1000000;

    private MemoryCache() {
        this.appCacheConstParam = Collections.synchronizedMap(new LinkedHashMap<String, Object>(20, 1.5f, true));
        // The limit is one eighth of the maximum heap; for example, a 256 MB heap gives 33554432
        // bytes.
        this.setLimit(Runtime.getRuntime().maxMemory() / 8);
    }

    public static synchronized MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    public void setLimit(long new_limit) {
        limit = new_limit;
    }


    public Object getValue(String key) {

        if (MemoryCacheAppConfig_Param_Const == MemoryCacheAppRegister.getAppCacheParamType(key)) {
            // A registered key that was never set also gives null.
            return appCacheConstParam.containsKey(key) ? appCacheConstParam.get(key) : null;
        }

        return null;
    }


    public void setValue(String key, Object value) {

        if (MemoryCacheAppConfig_Param_Const == MemoryCacheAppRegister.getAppCacheParamType(key)) {
            appCacheConstParam.put(key, value);
        }
    }

    public void removeValue(String key) {
        if (MemoryCacheAppConfig_Param_Const == MemoryCacheAppRegister.getAppCacheParamType(key)) {
            appCacheConstParam.remove(key);
        }
    }
}
