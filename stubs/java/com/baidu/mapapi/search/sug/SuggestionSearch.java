package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu search SDK's SuggestionSearch (an outside web service):
 * requestSuggestion answers asynchronously on the main looper through the listener with the
 * places of search.core.Places whose name or address contains the keyword (the table holds Wuhan
 * only, so the city is not looked at); none gives RESULT_NOT_FOUND. No network.
 */
public class SuggestionSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener mListener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        mListener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        List<SuggestionResult.SuggestionInfo> infos = new ArrayList<SuggestionResult.SuggestionInfo>();
        String keyword = option.getKeyword() == null ? "" : option.getKeyword().trim();
        if (keyword.length() > 0) {
            for (Places.Place place : Places.find(keyword)) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.pt = place.location;
                infos.add(info);
            }
        }
        if (infos.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.setAllSuggestions(infos);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    /** Drops the listener and any answer still pending. */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mListener = null;
    }
}
