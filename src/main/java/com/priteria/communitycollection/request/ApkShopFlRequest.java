/*
 * Request message with no fields; its only content is the value 8246 passed to WiMessage.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * ApkShop请求的分类名
 */

public class ApkShopFlRequest extends WiMessage {
    public ApkShopFlRequest() {
        super(8246);
    }
}
