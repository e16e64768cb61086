/*
 * Mutable id and name pair with accessors; unlike ApplyListModel it does not implement
 * Serializable.
 */
package com.priteria.communitycollection.bean.apk;

/**
 * 应用关联的业务系统组件(Application.bscList 的元素)
 */
public class Bsc {

    private int id;
    private String name;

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
        // Produces text such as Bsc [id=2, name=x].
        return "Bsc [id=" + id + ", name=" + name + "]";
    }
}
