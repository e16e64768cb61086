/*
 * Serializable city record of a string id and name using upper-case field names, printed in
 * bracket form by toString.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 市
 */
public class CityModel implements Serializable {

    /** 市ID */
    private String CITYID;
    /** 市 */
    private String CITY;

    public String getCITYID() {
        return CITYID;
    }

    public void setCITYID(String cITYID) {
        CITYID = cITYID;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String cITY) {
        CITY = cITY;
    }

    @Override
    public String toString() {
        return "CityModel [CITYID=" + CITYID + ", CITY=" + CITY + "]";
    }
}
