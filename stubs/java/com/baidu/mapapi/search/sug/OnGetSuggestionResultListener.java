package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's suggestion listener: receives SuggestionSearch's answers on
 * the main thread.
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
