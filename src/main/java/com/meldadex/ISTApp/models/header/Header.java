package com.meldadex.ISTApp.models.header;

/**
 * Reply of RestClient.mGetHeader. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class Header {
}
