package com.priteria.communitycollection.constans;

/**
 * @ClassName: TControlConst
 * @Description: 数据总控制类标识定义
 *
 */
public interface TControlConst {

    public static final int EVENT_SEND_HTTP = 1;    //请求发送给http

    public static final int EVENT_SEND_RESULT_TO_UI = 2; //数据回调到UI方法

    public static final int EVENT_SEND_REQUEST_TO_HTTP = EVENT_SEND_HTTP;    //请求发送给http
}
