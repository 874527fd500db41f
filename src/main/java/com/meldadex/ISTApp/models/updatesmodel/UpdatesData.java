package com.meldadex.ISTApp.models.updatesmodel;

/**
 * One entry of an UpdatesModel page. No present caller reads a member of it, so it has no
 * fields yet.
 */
public class UpdatesData {
}
