/*
 * Value holder for a download's total size in bytes, bytes done and URL, as returned by
 * Downloader.getDownloaderInfors().
 */
package com.priteria.communitycollection.mult_down.bean;

/**
 * 下载信息：文件大小、已完成大小(字节)与下载地址
 */
public class LoadInfo {

    private int fileSize;

    /**
     * Sizes are int, so they are limited to Integer.MAX_VALUE bytes.
     */
    private int complete;

    private String urlstring;

    public LoadInfo(int fileSize, int complete, String urlstring) {
        this.fileSize = fileSize;
        this.complete = complete;
        this.urlstring = urlstring;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getComplete() {
        return complete;
    }

    public String getUrlstring() {
        return urlstring;
    }

    @Override
    public String toString() {
        return "LoadInfo [fileSize=" + fileSize + ", complete=" + complete + ", urlstring=" + urlstring + "]";
    }
}
