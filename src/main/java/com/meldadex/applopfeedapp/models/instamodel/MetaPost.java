/*
 * Single boxed Integer code; null when the meta block has no "code" key.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Instagram API v1 meta block.
 */
public class MetaPost {

    @SerializedName("code")
    @Expose
    private Integer code;

    public Integer getCode() {
        return code;
    }

}
