/*
 * Keeps one shared set of true/false loading flags, one per screen key such as HOME_DATA_LOADING,
 * so code can mark a page fetch as running and check it before starting another. getInstance
 * creates the single object on first call; its map holds the flags, and each one reads false until
 * set.
 */
package com.meldadex.utils;

import java.util.HashMap;

public class LoadingForPagination {
    public static final String CONTEST_POST_PAGINATION = "CONTEST_POST_PAGINATION";
    public static final String FAV_DATA_LOADING = "FAV_DATA_LOADING";
    public static final String HOME_DATA_LOADING = "HOME_DATA_LOADING";
    public static final String NEAR_BY_DATA_LOADING = "NEAR_BY_DATA_LOADING";
    public static final String RSS_FEED_PAGINATION = "RSS_FEED_PAGINATION";
    public static final String TRENDING_FRAG_DATA_LOADING = "TRENDING_FRAG_DATA_LOADING";
    public static final String TREND_DATA_LOADING = "TREND_DATA_LOADING";
    public static final String VIDEO_FRAG_DATA_LOADING = "VIDEO_FRAG_DATA_LOADING";
    private static LoadingForPagination loadingForPagination;
    /**
     * Only setValue puts into this map and it only puts Boolean values, so the cast in getValue
     * always holds.
     */
    private HashMap<String, Object> map = new HashMap<>();

    private LoadingForPagination() {
    }

    public static LoadingForPagination getInstance() {
        if (loadingForPagination == null) {
            loadingForPagination = new LoadingForPagination();
        }
        return loadingForPagination;
    }

    public boolean getLoadingValue(LoadingForPagination pagination, String key) {
        return getValue(pagination, key);
    }

    public void setLoadingValue(LoadingForPagination pagination, String key, boolean value) {
        setValue(pagination, key, value);
    }

    private boolean getValue(LoadingForPagination wrapper, String key) {
        // A key that was never set reads as false, the same as one set to false.
        if (this.map.containsKey(key)) {
            return ((Boolean) wrapper.map.get(key)).booleanValue();
        }
        return false;
    }

    private void setValue(LoadingForPagination wrapper, String key, boolean value) {
        wrapper.map.put(key, Boolean.valueOf(value));
    }
}
