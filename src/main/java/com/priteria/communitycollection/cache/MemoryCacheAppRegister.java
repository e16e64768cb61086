/*
 * Static lookup table from cache key to its type, filled once when the class loads and read by
 * MemoryCache before each access. getAppCacheParamType returns the stored type, or 0 for a key
 * that is absent.
 */
package com.priteria.communitycollection.cache;

import java.util.HashMap;

/**
 * 应用程序接口使用缓存注册表
 */
public class MemoryCacheAppRegister implements MemoryCacheAppConfig {

    private static HashMap<String, MemoryCacheParam> registerList = new HashMap<String, MemoryCacheParam>();

    static {
        // Only these four keys are registered; JFLHPZ is not, so MemoryCache ignores it.
        registerList.put(LONGITUDE, new MemoryCacheParam(MemoryCacheAppConfig_Param_Const));
        registerList.put(LATITUDE, new MemoryCacheParam(MemoryCacheAppConfig_Param_Const));
        registerList.put(EWMANDPHOTO, new MemoryCacheParam(MemoryCacheAppConfig_Param_Const));
        registerList.put(XIAQU, new MemoryCacheParam(MemoryCacheAppConfig_Param_Const));

    }


    public static int getAppCacheParamType(String key) {

        // A null key is absent from the table too, so it also gives 0.
        return registerList.containsKey(key) ? registerList.get(key).getParamtype() : 0;
    }

    static class MemoryCacheParam {

        private int paramtype = 0;

        public MemoryCacheParam(int paramtype) {
            super();
            this.paramtype = paramtype;
        }

        public int getParamtype() {
            return paramtype;
        }

        public void setParamtype(int paramtype) {
            this.paramtype = paramtype;
        }

        @Override
        public String toString() {
            return "MemoryCacheParam [paramtype=" + paramtype + "]";
        }

    }
}
