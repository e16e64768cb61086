/*
 * Request message with no fields, identified only by the value 8194 passed to WiMessage.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取省信息请求类
 */

public class ShengRequest  extends WiMessage{
    public ShengRequest(){
        super(8194);
    }
}
