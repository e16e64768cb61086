/*
 * Extends WiMessage to carry mpList, jzwList and zpList, alongside public fields type, seq,
 * errorCode and errorMessage that callers read and write directly.
 */
package com.priteria.communitycollection.bean;

import com.priteria.communitycollection.message.WiMessage;

import java.util.List;

public class ResultList extends WiMessage{
    /**
     * These four fields are public with no accessors; seq is a boxed Long and stays null until
     * assigned, unlike type, which starts at 0.
     */
    public int type;

    public Long seq;

    public String errorCode;

    public String errorMessage;

    private String status;
    // 门牌结果
    private List<MpModel> mpList;
    // 建筑物结果
    private List<JzwModel> jzwList;
    // 照片路径
    private List<String> zpList;

    private String content;

    public List<MpModel> getMpList() {
        return mpList;
    }

    public void setMpList(List<MpModel> mpList) {
        this.mpList = mpList;
    }

    public List<JzwModel> getJzwList() {
        return jzwList;
    }

    public void setJzwList(List<JzwModel> jzwList) {
        this.jzwList = jzwList;
    }

    public List<String> getZpList() {
        return zpList;
    }

    public void setZpList(List<String> zpList) {
        this.zpList = zpList;
    }

    @Override
    public String toString() {
        // Prints only the three lists; type, seq, errorCode, errorMessage, status and content do
        // not appear.
        return "ResultList [mpList=" + mpList + ", jzwList=" + jzwList
                + ", zpList=" + zpList + "]";
    }

}
