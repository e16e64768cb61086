/*
 * Serializable app-store category carrying a numeric id and a display name, with plain getters and
 * setters only.
 */
package com.priteria.communitycollection.bean.apk;

import java.io.Serializable;

/**
 * 应用商店分类
 */
public class ApplyListModel implements Serializable {

    private int id;//分类 id

    private String name;//分类名称

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Produces text such as ApplyListModel [id=3, name=Tools].
        return "ApplyListModel [id=" + id + ", name=" + name + "]";
    }
}
