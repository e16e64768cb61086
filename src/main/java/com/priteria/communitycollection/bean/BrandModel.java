/*
 * Serializable aircraft brand with a string id and display name; the adapter lists show the name,
 * and toString prints both fields.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 飞行器品牌
 */
public class BrandModel implements Serializable {

    private String brandId;//品牌编号

    private String brandName;//品牌名称

    /**
     * Lets the object be built empty and filled through setters.
     */
    public BrandModel() {
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    @Override
    public String toString() {
        return "BrandModel [brandId=" + brandId + ", brandName=" + brandName + "]";
    }
}
