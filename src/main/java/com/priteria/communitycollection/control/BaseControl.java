/*
 * Declares sending a WiMessage request with display text, and receiving its result.
 */
package com.priteria.communitycollection.control;

import com.priteria.communitycollection.message.WiMessage;

public interface BaseControl {

    void sendRequest(WiMessage request, String showMsg);

    void receiveResult(WiMessage result);
}
