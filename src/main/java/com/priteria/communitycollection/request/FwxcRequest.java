/*
 * Paged house-inspection list message with command number 8249 given to WiMessage. Besides the
 * area code and page number, it carries the address parts of one place, from street down to room
 * number, each as a string and each set independently.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 房屋巡查列表
 * 指令号为：8249
 */
public class FwxcRequest extends WiMessage {

    private String zrqId;//责任区代码
    /**
     * Only a page number is sent; unlike DwSelectRequest there is no page-size field.
     */
    private int page;
    private String jlx;//街路巷
    private String mph;//门牌号
    private String dh;//楼栋号
    private String dyh;//单元号
    private String lch;//楼层号
    private String fjh;//房间号

    public FwxcRequest() {
        super(8249);
    }

    public String getZrqId() {
        return zrqId;
    }

    public void setZrqId(String zrqId) {
        this.zrqId = zrqId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getJlx() {
        return jlx;
    }

    public void setJlx(String jlx) {
        this.jlx = jlx;
    }

    public String getMph() {
        return mph;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public String getDh() {
        return dh;
    }

    public void setDh(String dh) {
        this.dh = dh;
    }

    public String getDyh() {
        return dyh;
    }

    public void setDyh(String dyh) {
        this.dyh = dyh;
    }

    public String getLch() {
        return lch;
    }

    public void setLch(String lch) {
        this.lch = lch;
    }

    public String getFjh() {
        return fjh;
    }

    public void setFjh(String fjh) {
        this.fjh = fjh;
    }
}
