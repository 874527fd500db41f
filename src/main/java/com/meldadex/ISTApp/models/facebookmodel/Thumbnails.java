/*
 * Wraps the "data" array of thumbnail entries parsed by Gson; the list starts null and stays null
 * when the key is absent.
 */
package com.meldadex.ISTApp.models.facebookmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Thumbnails {

@SerializedName("data")
@Expose
private List<ThumbnailImage> data = null;

public List<ThumbnailImage> getData() {
return data;
}

public void setData(List<ThumbnailImage> data) {
this.data = data;
}

}
