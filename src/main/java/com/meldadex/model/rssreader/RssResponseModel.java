/*
 * Plain holder with no Gson annotations, filled through its setters by the code that parses the
 * feed.
 */
package com.meldadex.model.rssreader;

import java.util.List;

/**
 * One parsed page of an RSS feed and whether a further page can be fetched.
 */
public class RssResponseModel {

    private List<RssFeedModel> data;
    /**
     * False by default, so a page whose parser never calls setHasNext reads as the last page.
     */
    private boolean hasNext;

    public List<RssFeedModel> getData() {
        return data;
    }

    public void setData(List<RssFeedModel> data) {
        this.data = data;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

}
