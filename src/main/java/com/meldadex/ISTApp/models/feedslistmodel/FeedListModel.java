package com.meldadex.ISTApp.models.feedslistmodel;

/**
 * Reply of RestClient.mRSSFeeds. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class FeedListModel {
}
