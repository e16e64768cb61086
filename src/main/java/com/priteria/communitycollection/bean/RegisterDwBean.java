/*
 * Serializable pair of strings, commpanyName and commpanyAddress, with pass-through accessors.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

public class RegisterDwBean implements Serializable{
    // 单位名称
    private String commpanyName;
    // 单位地址
    private String commpanyAddress;

    /**
     * The accessor names follow the field spelling commpanyName, so any lookup of these properties
     * by name must use that exact spelling.
     */
    public String getCommpanyName() {
        return commpanyName;
    }

    public void setCommpanyName(String commpanyName) {
        this.commpanyName = commpanyName;
    }

    public String getCommpanyAddress() {
        return commpanyAddress;
    }

    public void setCommpanyAddress(String commpanyAddress) {
        this.commpanyAddress = commpanyAddress;
    }

    @Override
    public String toString() {
        // Both values are quoted, so an unset field prints as 'null'.
        return "RegisterDwBean{" +
                "commpanyName='" + commpanyName + '\'' +
                ", commpanyAddress='" + commpanyAddress + '\'' +
                '}';
    }
}
