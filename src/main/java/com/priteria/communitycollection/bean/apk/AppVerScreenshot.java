/*
 * Holds one screenshot record in mutable fields, with a getter and setter pair per field and no
 * checks on any value. Its links to other records are plain int ids (appverId and appververifyId),
 * not object references. toString prints all eight fields in declaration order for logging.
 */
package com.priteria.communitycollection.bean.apk;

public class AppVerScreenshot {
    /**
     * The int fields are primitives, so any of them left unset reads as 0 rather than null, and a
     * caller cannot tell "not set" from a real 0.
     */
    private int id;
    private int appverId;
    private int appververifyId;
    private String screenshotTitle;
    /**
     * The class keeps these three location strings independent: it derives none of them from
     * another, and setting one leaves the others unchanged, so callers must fill each one they
     * need.
     */
    private String screenshotSrc;
    private String screenshotOriginSrc;
    private String screenshotFilePath;
    private int xh;

    /**
     * Returns the stored reference as is; it may be null if the setter was never called.
     */
    public String getScreenshotOriginSrc() {
        return screenshotOriginSrc;
    }

    public void setScreenshotOriginSrc(String screenshotOriginSrc) {
        this.screenshotOriginSrc = screenshotOriginSrc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAppverId() {
        return appverId;
    }

    public void setAppverId(int appverId) {
        this.appverId = appverId;
    }

    public String getScreenshotTitle() {
        return screenshotTitle;
    }

    public void setScreenshotTitle(String screenshotTitle) {
        this.screenshotTitle = screenshotTitle;
    }

    public String getScreenshotSrc() {
        return screenshotSrc;
    }

    public void setScreenshotSrc(String screenshotSrc) {
        this.screenshotSrc = screenshotSrc;
    }

    public int getXh() {
        return xh;
    }

    public void setXh(int xh) {
        this.xh = xh;
    }

    public int getAppververifyId() {
        return appververifyId;
    }

    public void setAppververifyId(int appververifyId) {
        this.appververifyId = appververifyId;
    }

    public String getScreenshotFilePath() {
        return screenshotFilePath;
    }

    public void setScreenshotFilePath(String screenshotFilePath) {
        this.screenshotFilePath = screenshotFilePath;
    }

    /**
     * Concatenates the fields directly, so null strings print as the text "null" instead of
     * failing.
     */
    @Override
    public String toString() {
        return "AppVerScreenshot [id=" + id + ", appverId=" + appverId + ", appververifyId=" + appververifyId + ", screenshotTitle=" + screenshotTitle
                + ", screenshotSrc=" + screenshotSrc + ", screenshotOriginSrc=" + screenshotOriginSrc + ", screenshotFilePath=" + screenshotFilePath + ", xh="
                + xh + "]";
    }
}
