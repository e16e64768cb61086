/*
 * Serializable, so it can travel in a Bundle or Intent, carrying a list of image strings and the
 * index of the image to show first.
 */
package com.priteria.communitycollection.photo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查看大图时传递的图片列表(路径或 base64)与当前显示的位置
 */
public class ImageBean implements Serializable {

    private List<String> bases;

    private int postion;

    public List<String> getBases() {
        return bases;
    }

    public void setBases(List<String> bases) {
        this.bases = bases;
    }

    public int getPostion() {
        return postion;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }
}
