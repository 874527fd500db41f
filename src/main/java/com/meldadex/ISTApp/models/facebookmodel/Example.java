package com.meldadex.ISTApp.models.facebookmodel;

/**
 * Reply of RestClient.mGetFacebookVideos. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class Example {
}
