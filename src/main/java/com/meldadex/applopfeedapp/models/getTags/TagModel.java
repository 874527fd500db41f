/*
 * Gson-mapped tag name plus a mutable selection flag, the one field here with a setter.
 */
package com.meldadex.applopfeedapp.models.getTags;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TagModel {

    @SerializedName("tag_name")
    @Expose
    private String tagName;
    /**
     * Selection state of the tag list; set by the screen, not sent by the server.
     */
    private boolean selected;

    public String getTagName() {
        return tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Mutates this object in place, so every list holding the same instance sees the change.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

}
