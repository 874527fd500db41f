package com.meldadex.applopfeedapp.models.youtubemodel;

/**
 * Reply of the YouTube Data API v3 videos call. No present caller reads a member of this reply, so it has no fields yet.
 */
public class YoutubeModelPost {
}
