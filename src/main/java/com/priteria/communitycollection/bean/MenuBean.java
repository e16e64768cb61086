/*
 * Serializable pairing of an int type with a list of SerachBean entries.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;
import java.util.List;

public class MenuBean implements Serializable {

    private int type;

    private List<SerachBean> been;


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SerachBean> getBeen() {
        return been;
    }

    public void setBeen(List<SerachBean> been) {
        this.been = been;
    }

    @Override
    public String toString() {
        // Labels the output Menu rather than MenuBean; the list prints through its own toString,
        // or as null if unset.
        return "Menu{" +
                "type=" + type +
                ", been=" + been +
                '}';
    }
}
