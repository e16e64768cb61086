/*
 * Holds one pushed message: title, message text, a long pushDate, a read flag and messgeType,
 * changed only through setters.
 */
package com.priteria.communitycollection.bean;

public class PushMessage {
    private String pushTitle;

    private String pushMessage;

    private long pushDate;

    /**
     * Starts unread; the explicit false matches the boolean default and stays until setRead(true)
     * is called.
     */
    private boolean isRead = false;

    private String messgeType;

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    public long getPushDate() {
        return pushDate;
    }

    public void setPushDate(long pushDate) {
        this.pushDate = pushDate;
    }

    /**
     * Under JavaBean naming, isRead() and setRead(boolean) form a property called read, not
     * isRead, which matters for any tool that maps properties by name.
     */
    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }

    public String getMessgeType() {
        return messgeType;
    }

    public void setMessgeType(String messgeType) {
        this.messgeType = messgeType;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "pushTitle='" + pushTitle + '\'' +
                ", pushMessage='" + pushMessage + '\'' +
                ", pushDate=" + pushDate +
                ", isRead=" + isRead +
                ", messgeType='" + messgeType + '\'' +
                '}';
    }
}
