/*
 * Holds cache key names plus the type code 1 that MemoryCacheAppRegister assigns; that code must
 * differ from 0, which the register returns for unknown keys.
 */
package com.priteria.communitycollection.cache;

/**
 * 应用工程的缓存参数配置
 */
public interface MemoryCacheAppConfig {


    public static final int MemoryCacheAppConfig_Param_Const = 1;         //应用过程中使用修改的常量
    /*登陆信息*/
    public static final String LONGITUDE = "longitude";
    public static final String LATITUDE = "latitude";
    public static final String XIAQU = "xiaqu";
    public static final String EWMANDPHOTO = "ewmandphoto";

    /*集体户证模*/
    public static final String JFLHPZ = "jflhpz";

}
