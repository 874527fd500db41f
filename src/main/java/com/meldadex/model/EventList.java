package com.meldadex.model;

/**
 * Reply of RestClient.mGetEvents. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class EventList {
}
