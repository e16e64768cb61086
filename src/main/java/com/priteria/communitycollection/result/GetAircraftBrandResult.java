/*
 * Response message holding a list of BrandModel aircraft brands; toString prints the list through
 * the list's own toString.
 */
package com.priteria.communitycollection.result;

import com.priteria.communitycollection.bean.BrandModel;
import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

/**
 * 飞行器品牌列表(8208 的应答)
 */
public class GetAircraftBrandResult extends WiMessage {

    private List<BrandModel> brandList;

    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public void setBrandList(List<BrandModel> brandList) {
        this.brandList = brandList;
    }

    @Override
    public String toString() {
        return "GetAircraftBrandResult [brandList=" + brandList + "]";
    }
}
