/*
 * Request message carrying two string fields, fxqbh and userId, on top of WiMessage, whose
 * constructor receives the fixed value 8200.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 飞行器注销
 */
public class AerocraftCancellationRequest extends WiMessage {

    private String fxqbh;//飞行器编号
    private String userId;


    /**
     * Neither field has a default, so both stay null until their setters are called.
     */
    public AerocraftCancellationRequest() {
        super(8200);
    }

    public String getFxqbh() {
        return fxqbh;
    }

    public void setFxqbh(String fxqbh) {
        this.fxqbh = fxqbh;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
