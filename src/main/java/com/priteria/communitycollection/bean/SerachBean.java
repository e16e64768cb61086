/*
 * Serializable menu entry with an icon resource id, a name, a selected flag, a user type and a
 * required level. MenuAdapter reads the icon and name to draw grid cells.
 */
package com.priteria.communitycollection.bean;

import java.io.Serializable;

/**
 * 菜单(服务)项，随 MenuBean 以 Gson 保存。
 */
public class SerachBean implements Serializable {

    private int img;//图标资源 id

    private String name;//菜单名称

    private int selected;//1 已加入首页快捷菜单

    private int type;//1 个人，2 企业

    private int level;//所需用户级别，5 为所有用户

    public SerachBean() {
    }

    /**
     * Arguments follow field order; e.g. (icon, name, 0, 1, 5) makes an unselected personal entry
     * open to all user levels.
     */
    public SerachBean(int img, String name, int selected, int type, int level) {
        this.img = img;
        this.name = name;
        this.selected = selected;
        this.type = type;
        this.level = level;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public String toString() {
        // Leaves out img, since a resource id reads as a bare number.
        return "SerachBean{" +
                "name=" + name +
                ", selected=" + selected +
                ", type=" + type +
                ", level=" + level +
                '}';
    }
}
