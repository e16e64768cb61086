package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search SDK's SearchResult: base of the search answers, carrying the
 * error code (NO_ERROR on success).
 */
public class SearchResult {

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
