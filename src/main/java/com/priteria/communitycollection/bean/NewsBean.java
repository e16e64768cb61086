/*
 * Plain holder for one news row: title, source, date, read count and image address, all kept as
 * strings, so any date or number formatting falls to the screen that shows them. It does not
 * implement Serializable, unlike most beans here, so it cannot be passed through putSerializable.
 */
package com.priteria.communitycollection.bean;

/**
 * 新闻列表项
 */
public class NewsBean {

    private String newsTitle;

    private String newsFrom;//来源

    private String newsDate;

    private String newsReadCount;//阅读数

    private String imgNewsUrl;//新闻图片地址

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsFrom() {
        return newsFrom;
    }

    public void setNewsFrom(String newsFrom) {
        this.newsFrom = newsFrom;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public void setNewsDate(String newsDate) {
        this.newsDate = newsDate;
    }

    public String getNewsReadCount() {
        return newsReadCount;
    }

    public void setNewsReadCount(String newsReadCount) {
        this.newsReadCount = newsReadCount;
    }

    public String getImgNewsUrl() {
        return imgNewsUrl;
    }

    public void setImgNewsUrl(String imgNewsUrl) {
        this.imgNewsUrl = imgNewsUrl;
    }
}
