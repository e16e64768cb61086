/*
 * Serializable pair of two strings, address and jzwId, with pass-through accessors and no checks.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

public class JzwAddressBean implements Serializable{
    // 建筑物地址
    private String address;
    // 建筑物ID
    private String jzwId;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getJzwId() {
        return jzwId;
    }

    public void setJzwId(String jzwId) {
        this.jzwId = jzwId;
    }

    @Override
    public String toString() {
        // Both values are quoted, so an unset field prints as 'null'.
        return "JzwAddressBean{" +
                "address='" + address + '\'' +
                ", jzwId='" + jzwId + '\'' +
                '}';
    }
}
