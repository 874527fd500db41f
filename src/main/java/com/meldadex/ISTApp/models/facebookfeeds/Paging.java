/*
 * Groups the cursor pair and the next-page link of one feed reply; Gson fills both from the paging
 * object.
 */
package com.meldadex.ISTApp.models.facebookfeeds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Graph API paging of the feed; next is absent on the last page.
 */
public class Paging {

    /**
     * Cursors_ carries the before and after cursor strings for this page.
     */
    @SerializedName("cursors")
    @Expose
    private Cursors_ cursors;
    @SerializedName("next")
    @Expose
    private String next;

    public Cursors_ getCursors() {
        return cursors;
    }

    public String getNext() {
        return next;
    }

}
