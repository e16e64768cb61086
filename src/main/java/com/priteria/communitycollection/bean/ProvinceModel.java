/*
 * Holds two strings with upper-case names, PROVINCEID and PROVINCE, behind plain accessors.
 */
package com.priteria.communitycollection.bean;

public class ProvinceModel {

    /** 省份ID */
    private String PROVINCEID;
    /** 省份 */
    private String PROVINCE;

    public String getPROVINCEID() {
        return PROVINCEID;
    }

    /**
     * The parameter differs from the field only by case, and Java names are case-sensitive, so the
     * unqualified assignment still targets the field.
     */
    public void setPROVINCEID(String pROVINCEID) {
        PROVINCEID = pROVINCEID;
    }

    public String getPROVINCE() {
        return PROVINCE;
    }

    public void setPROVINCE(String pROVINCE) {
        PROVINCE = pROVINCE;
    }

    @Override
    public String toString() {
        return "ProvinceModel [PROVINCEID=" + PROVINCEID + ", PROVINCE="
                + PROVINCE + "]";
    }

}
