/*
 * Paged request message, constructed with 8229 and declared Serializable, carrying page and rows
 * counters plus four string filters. Its fields, defaults and accessors match JzwRequest exactly;
 * only the constructor value differs.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

import java.io.Serializable;

/**
 * 联门牌列表
 * 指令号为：8229
 */
public class LmpRequest extends WiMessage implements Serializable {

    /**
     * page defaults to 0 and rows to 20, and neither setter limits the value.
     */
    private  int page;
    private  int rows=20;
    /**
     * toPonym, mph and falg start as "", but zrqId starts null, so any caller that needs it
     * non-null must set it.
     */
    private  String toPonym = "";
    private  String zrqId;
    private  String mph=""; //小区名称
    private String falg = "";   //1附近2全部


    public LmpRequest() {
        super(8229);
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

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getToPonym() {
        return toPonym;
    }

    public void setToPonym(String toPonym) {
        this.toPonym = toPonym;
    }

    public String getMph() {
        return mph;
    }

    public void setMph(String mph) {
        this.mph = mph;
    }

    public String getFalg() {
        return falg;
    }

    public void setFalg(String falg) {
        this.falg = falg;
    }
}
