package com.meldadex.ISTApp.models.queries;

/**
 * Reply of RestClient.mGetQueries. No present caller reads a member
 * of this reply, so it has no fields yet.
 */
public class Queries {
}
