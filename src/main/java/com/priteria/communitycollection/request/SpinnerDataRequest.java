/*
 * Request message with no fields; its only content is the value 8193 passed to WiMessage.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 下拉数据请求类
 */

public class SpinnerDataRequest extends WiMessage{
    public SpinnerDataRequest() {
        super(8193);
    }
}
