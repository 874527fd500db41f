/*
 * Wraps a picture reply whose single data key holds a DataPost; data is null when that key is
 * absent.
 */
package com.meldadex.applopfeedapp.models.facebookpages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PicturePost {

    @SerializedName("data")
    @Expose
    private DataPost data;

    public DataPost getData() {
        return data;
    }

    public void setData(DataPost data) {
        this.data = data;
    }

}
