/*
 * Gson target for one page of posts: a success flag, has_next and a list of PostModelPost. The
 * paging getter here is isHasNext, not getHasNext as in GetHomeDataResponse. A missing has_next
 * reads as false.
 */
package com.meldadex.applopfeedapp.models.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostResponsePost {

    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("has_next")
    @Expose
    private boolean hasNext;
    @SerializedName("data")
    @Expose
    private List<PostModelPost> data = null;

    public boolean getSuccess() {
        return success;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public List<PostModelPost> getData() {
        return data;
    }

}
