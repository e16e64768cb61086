/*
 * Mutable wrapper around a single ImageBean. The value is null until setImageBean is called, and
 * the class adds no logic of its own.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.photo.bean.ImageBean;

public class DataValue {

    private ImageBean imageBean;

    public ImageBean getImageBean() {
        return imageBean;
    }

    public void setImageBean(ImageBean imageBean) {
        this.imageBean = imageBean;
    }

}
