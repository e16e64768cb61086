/*
 * Plain holder of a draft's text and its list of image strings, with a getter and setter for each
 * field; it is not Serializable.
 */
package com.priteria.communitycollection.photo.bean;

import java.util.List;

/**
 * 随手拍草稿：文字内容与所选图片路径，以 JSON 保存
 */
public class PublishBean {

    private String content;

    private List<String> bases;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getBases() {
        return bases;
    }

    public void setBases(List<String> bases) {
        this.bases = bases;
    }
}
