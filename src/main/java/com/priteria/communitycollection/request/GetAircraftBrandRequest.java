/*
 * Request message with no fields, identified only by the value 8208 passed to WiMessage.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 获取品牌
 */

public class GetAircraftBrandRequest extends WiMessage {
    public GetAircraftBrandRequest() {
        super(8208);
    }
}
