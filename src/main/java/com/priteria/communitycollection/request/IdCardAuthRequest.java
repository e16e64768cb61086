/*
 * Message with command number 4101 for ID card authentication; it adds no fields of its own.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 身份证认证
 * 指令号为：4101
 */
public class IdCardAuthRequest extends WiMessage {

    public IdCardAuthRequest() {
        super(4101);
    }
}
