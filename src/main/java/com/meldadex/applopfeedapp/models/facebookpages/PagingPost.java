/*
 * Holds the paging block of a page reply, whose only content is the CursorsPost object bound from
 * the cursors key.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PagingPost {

    @SerializedName("cursors")
    @Expose
    private CursorsPost cursors;

    public CursorsPost getCursors() {
        return cursors;
    }

    public void setCursors(CursorsPost cursors) {
        this.cursors = cursors;
    }

}
