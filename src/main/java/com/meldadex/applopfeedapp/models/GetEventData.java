package com.meldadex.applopfeedapp.models;

/**
 * Reply of the event add and gallery upload calls. No present caller reads a member of this reply, so it has no fields yet.
 */
public class GetEventData {
}
