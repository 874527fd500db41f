package com.meldadex.model;

/**
 * Reply of RestClient.getThemes. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class GetThemes {
}
