/*
 * Carries one notification as Gson reads it from JSON, with each String field tied to a snake_case
 * key through @SerializedName. Gson builds it through the empty constructor and fills the fields
 * directly. The six-argument constructor, whose parameters follow field declaration order, serves
 * code that creates a notification by hand.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {

/**
 * create_date stays an unparsed string, so any date handling is left to the caller.
 */
@SerializedName("create_date")
@Expose
private String createDate;
@SerializedName("notification_title")
@Expose
private String notificationTitle;
@SerializedName("notification_images")
@Expose
private String notificationImages;
/**
 * is_in_post is kept as a String, not a boolean, so callers compare its text. Gson converts a JSON
 * boolean or number to text when filling it.
 */
@SerializedName("is_in_post")
@Expose
private String isInPost;
@SerializedName("notification_post")
@Expose
private String notificationPost;
@SerializedName("notification_description")
@Expose
private String notificationDescription;

public Notification() {}

public Notification(String createDate, String notificationTitle, String notificationImages, String isInPost, String notificationPost, String notificationDescription) {
this.createDate = createDate;
this.notificationTitle = notificationTitle;
this.notificationImages = notificationImages;
this.isInPost = isInPost;
this.notificationPost = notificationPost;
this.notificationDescription = notificationDescription;
}

public String getCreateDate() {
return createDate;
}

public void setCreateDate(String createDate) {
this.createDate = createDate;
}

public String getNotificationTitle() {
return notificationTitle;
}

public void setNotificationTitle(String notificationTitle) {
this.notificationTitle = notificationTitle;
}

public String getNotificationImages() {
return notificationImages;
}

public void setNotificationImages(String notificationImages) {
this.notificationImages = notificationImages;
}

public String getIsInPost() {
return isInPost;
}

public void setIsInPost(String isInPost) {
this.isInPost = isInPost;
}

public String getNotificationPost() {
return notificationPost;
}

public void setNotificationPost(String notificationPost) {
this.notificationPost = notificationPost;
}

public String getNotificationDescription() {
return notificationDescription;
}

public void setNotificationDescription(String notificationDescription) {
this.notificationDescription = notificationDescription;
}

}
