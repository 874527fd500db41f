package com.meldadex.meldadexNewUi.fragment;

/**
 * RSS list page. RSSFeedRvAdapter shows its pagination footer only for this host, driven by the
 * RSS_FEED_PAGINATION flag that the feed loading sets.
 */
public class RSSFeedFrag extends TabRSSFeedFragment {
}
