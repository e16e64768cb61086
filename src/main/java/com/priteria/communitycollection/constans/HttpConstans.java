/*
 * Mutable static result codes, result object key and debug switch.
 */
package com.priteria.communitycollection.constans;

public class HttpConstans {

    public static int SUCCESS = 0;
    public static int FAIL = 1;

    public static String OBJ_NMAE = "obj";
    public static boolean DEBUG = false;			//调试模式
}
