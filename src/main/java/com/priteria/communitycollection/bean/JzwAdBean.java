/*
 * Serializable bean tying one string id and a typeId to an EwmmpJzwResult object.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.result.EwmmpJzwResult;

import java.io.Serializable;

public class JzwAdBean implements Serializable{

    private String fjOrmpId;

    /**
     * Held by reference: the setter stores the given object and the getter returns that same
     * instance. Serializing this bean also serializes the object, which succeeds only if its
     * runtime class is itself serializable.
     */
    private EwmmpJzwResult ewmmpJzwResult;

    private String typeId;

    public String getFjOrmpId() {
        return fjOrmpId;
    }

    public void setFjOrmpId(String fjOrmpId) {
        this.fjOrmpId = fjOrmpId;
    }

    public EwmmpJzwResult getEwmmpJzwResult() {
        return ewmmpJzwResult;
    }

    public void setEwmmpJzwResult(EwmmpJzwResult ewmmpJzwResult) {
        this.ewmmpJzwResult = ewmmpJzwResult;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public String toString() {
        // Embeds ewmmpJzwResult through its own toString, unquoted, while the two strings are
        // quoted.
        return "JzwAdBean{" +
                "fjOrmpId='" + fjOrmpId + '\'' +
                ", ewmmpJzwResult=" + ewmmpJzwResult +
                ", typeId='" + typeId + '\'' +
                '}';
    }
}
