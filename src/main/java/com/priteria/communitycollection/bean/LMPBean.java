/*
 * Serializable wrapper around a single List of MpModel, stored and returned by reference rather
 * than copied.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;
import java.util.List;

public class LMPBean implements Serializable{
    private List<MpModel> bean;

    public List<MpModel> getBean() {
        return bean;
    }

    public void setBean(List<MpModel> bean) {
        this.bean = bean;
    }
}
