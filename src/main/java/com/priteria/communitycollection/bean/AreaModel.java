/*
 * Serializable district record of a string id and a string name, with upper-case field names;
 * toString prints both in brackets.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 区(县)
 */
public class AreaModel implements Serializable {

    /** 区ID */
    private String AREAID;
    /** 区 */
    private String AREA;

    public String getAREAID() {
        return AREAID;
    }

    public void setAREAID(String aREAID) {
        AREAID = aREAID;
    }

    public String getAREA() {
        return AREA;
    }

    public void setAREA(String aREA) {
        AREA = aREA;
    }

    @Override
    public String toString() {
        return "AreaModel [AREAID=" + AREAID + ", AREA=" + AREA + "]";
    }
}
