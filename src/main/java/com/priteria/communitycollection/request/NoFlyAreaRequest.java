/*
 * Request message with no fields; its only content is the value 8212 passed to WiMessage.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取禁飞区
 */

public class NoFlyAreaRequest extends WiMessage {
    public NoFlyAreaRequest() {
        super(8212);
    }

}
