package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearchOption: the keyword typed (the city is not
 * kept).
 */
public class SuggestionSearchOption {

    private String mKeyword;

    public SuggestionSearchOption city(String city) {
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public String getKeyword() {
        return mKeyword;
    }
}
