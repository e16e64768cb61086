package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearchOption: the city and the keyword typed.
 */
public class SuggestionSearchOption {

    private String mCity;
    private String mKeyword;

    public SuggestionSearchOption city(String city) {
        mCity = city;
        return this;
    }

    public SuggestionSearchOption keyword(String keyword) {
        mKeyword = keyword;
        return this;
    }

    public String getCity() {
        return mCity;
    }

    public String getKeyword() {
        return mKeyword;
    }
}
