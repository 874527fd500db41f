/*
 * Pairs one tagged user with a position in a photo. Gson reads each from the user and position
 * keys into User_Post and PositionPost, and either is null when its key is absent.
 */
package com.meldadex.applopfeedapp.models.instamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsersInPhotoPost {

    @SerializedName("user")
    @Expose
    private User_Post user;
    @SerializedName("position")
    @Expose
    private PositionPost position;

    public User_Post getUser() {
        return user;
    }

    public void setUser(User_Post user) {
        this.user = user;
    }

    public PositionPost getPosition() {
        return position;
    }

    public void setPosition(PositionPost position) {
        this.position = position;
    }

}
