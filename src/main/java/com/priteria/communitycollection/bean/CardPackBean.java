/*
 * Plain value object, not Serializable, holding seven strings: titleName, titleNameCount, flag and
 * four zj values. All seven are supplied together through the only constructor, and each can then
 * be read or replaced through its getter and setter.
 */
package com.priteria.communitycollection.bean;

public class CardPackBean {
    private String titleName;

    /**
     * The count is kept as a String, so any arithmetic or comparison on it needs parsing by the
     * caller.
     */
    private String titleNameCount;

    private String flag;

    private String zjName;

    private String zjSS;

    private String zjTime;

    private String zjImg;

    /**
     * There is no no-argument constructor, so every instance needs all seven values at creation;
     * none of them is checked, and null is stored as given.
     */
    public CardPackBean(String titleName, String titleNameCount, String flag, String zjName, String zjSS, String zjTime, String zjImg) {
        this.titleName = titleName;
        this.titleNameCount = titleNameCount;
        this.flag = flag;
        this.zjName = zjName;
        this.zjSS = zjSS;
        this.zjTime = zjTime;
        this.zjImg = zjImg;
    }

    /**
     * Example: a bean built with titleName "a" and titleNameCount "2" prints
     * CardPackBean{titleName='a', titleNameCount='2', ...}, and a null value prints as 'null'.
     */
    @Override
    public String toString() {
        return "CardPackBean{" +
                "titleName='" + titleName + '\'' +
                ", titleNameCount='" + titleNameCount + '\'' +
                ", flag='" + flag + '\'' +
                ", zjName='" + zjName + '\'' +
                ", zjSS='" + zjSS + '\'' +
                ", zjTime='" + zjTime + '\'' +
                ", zjImg='" + zjImg + '\'' +
                '}';
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getTitleNameCount() {
        return titleNameCount;
    }

    public void setTitleNameCount(String titleNameCount) {
        this.titleNameCount = titleNameCount;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getZjName() {
        return zjName;
    }

    public void setZjName(String zjName) {
        this.zjName = zjName;
    }

    public String getZjSS() {
        return zjSS;
    }

    public void setZjSS(String zjSS) {
        this.zjSS = zjSS;
    }

    public String getZjTime() {
        return zjTime;
    }

    public void setZjTime(String zjTime) {
        this.zjTime = zjTime;
    }

    public String getZjImg() {
        return zjImg;
    }

    public void setZjImg(String zjImg) {
        this.zjImg = zjImg;
    }
}
