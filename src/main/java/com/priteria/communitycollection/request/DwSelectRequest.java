/*
 * Paged company search message with command number 8227 given to WiMessage; page and limit pick
 * one slice of results, and param holds the query as a string.
 */
package com.priteria.communitycollection.request;

import com.priteria.communitycollection.message.WiMessage;

/**
 * 单位查询
 * 指令号为：8227
 */
public class DwSelectRequest extends WiMessage {

    private int page;
    private int limit;//每页条数
    private String param;//查询条件(CompanyModel 的 JSON)

    public DwSelectRequest() {
        super(8227);
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }
}
