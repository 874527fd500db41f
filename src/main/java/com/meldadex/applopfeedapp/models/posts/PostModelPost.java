/*
 * Describes one feed post as Gson reads it from JSON: media links, counts, ids, descriptions,
 * dates and status flags, each mapped by @SerializedName with @Expose. One field, showBanner, has
 * neither annotation, so it is local state that an expose-only Gson skips. A Gson without that
 * setting would instead map it under the key "showBanner". The class implements Serializable and
 * every field is a String or a boolean, so a whole instance can pass through Java serialization.
 * Setters only replace values, and nothing is derived from other fields.
 */
package com.meldadex.applopfeedapp.models.posts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PostModelPost implements Serializable {

    /**
     * Primitive boolean fields in this class stay false when the key is missing or JSON null, so
     * false also covers "not sent".
     */
    @SerializedName("is_approved")
    @Expose
    private boolean is_approved;

    /**
     * The like, download and share counts are strings, and a JSON number here is read as its text.
     * Displaying them needs no conversion, but counting does: Integer.parseInt("12") gives 12,
     * while null or "" throws NumberFormatException.
     */
    @SerializedName("like_count")
    @Expose
    private String like_count;

    @SerializedName("download_count")
    @Expose
    private String download_count;

    @SerializedName("share_count")
    @Expose
    private String share_count;

    @SerializedName("gif")
    @Expose
    private String gif;

    @SerializedName("video")
    @Expose
    private String video;

    @SerializedName("video_image")
    @Expose
    private String video_image;

    @SerializedName("post_status")
    @Expose
    private boolean post_status;

    @SerializedName("package_name")
    @Expose
    private String package_name;

    @SerializedName("post_option")
    @Expose
    private String post_option;

    @SerializedName("post_action")
    @Expose
    private String post_action;

    @SerializedName("filethumb")
    @Expose
    private String filethumb;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    @SerializedName("fav_status")
    @Expose
    private boolean fav_status;

    @SerializedName("lop_id")
    @Expose
    private String lop_id;

    @SerializedName("post_id")
    @Expose
    private String post_id;

    @SerializedName("meldadex_id")
    @Expose
    private String meldadex_id;

    @SerializedName("lop_about")
    @Expose
    private String lop_about;

    @SerializedName("video_thumbnail")
    @Expose
    private String video_thumbnail;

    @SerializedName("icon")
    @Expose
    private String icon;

    @SerializedName("background_color")
    @Expose
    private String background_color;

    @SerializedName("user_slug")
    @Expose
    private String user_slug;

    /**
     * The explicit false matches the default value for a boolean. Because Gson builds instances
     * through the no-argument constructor, a response without "status" leaves this false.
     */
    @SerializedName("status")
    @Expose
    private boolean status = false;

    @SerializedName("post_type")
    @Expose
    private String postType;

    @SerializedName("post_description")
    @Expose
    private String postDescription;

    @SerializedName("video_link")
    @Expose
    private String videoLink;

    /**
     * createdDate and modifiedDate are raw strings with no format enforced here. Sorting or
     * comparing them as dates requires parsing them in whatever format the server sends.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("lop_name")
    @Expose
    private String lopName;

    /**
     * showBanner has no Gson annotations and defaults to false. It is not transient, so Java
     * serialization still carries its value along with the JSON-mapped fields.
     */
    private boolean showBanner = false;

    /**
     * Sets only showBanner and leaves every JSON-mapped field null or false, so an instance built
     * this way carries no post data.
     */
    public PostModelPost(boolean showBanner) {
        this.showBanner = showBanner;
    }

    /**
     * Gson uses this no-argument constructor, which is why field initializers such as status =
     * false and showBanner = false run during deserialization. Without it, Gson would allocate the
     * object without running any constructor.
     */
    public PostModelPost() {

    }

    public boolean isIs_approved() {
        return is_approved;
    }

    public void setIs_approved(boolean is_approved) {
        this.is_approved = is_approved;
    }

    public String getLike_count() {
        return like_count;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public String getDownload_count() {
        return download_count;
    }

    public void setDownload_count(String download_count) {
        this.download_count = download_count;
    }

    public String getShare_count() {
        return share_count;
    }

    public void setShare_count(String share_count) {
        this.share_count = share_count;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public boolean isPost_status() {
        return post_status;
    }

    public void setPost_status(boolean post_status) {
        this.post_status = post_status;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public String getPost_option() {
        return post_option;
    }

    public void setPost_option(String post_option) {
        this.post_option = post_option;
    }

    public String getPost_action() {
        return post_action;
    }

    public void setPost_action(String post_action) {
        this.post_action = post_action;
    }

    public String getFilethumb() {
        return filethumb;
    }

    public void setFilethumb(String filethumb) {
        this.filethumb = filethumb;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public boolean getFav_status() {
        return fav_status;
    }

    public void setFav_status(boolean fav_status) {
        this.fav_status = fav_status;
    }

    public String getLop_id() {
        return lop_id;
    }

    public void setLop_id(String lop_id) {
        this.lop_id = lop_id;
    }

    public String getPost_id() {
        return post_id;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public String getMeldadex_id() {
        return meldadex_id;
    }

    public void setMeldadex_id(String meldadex_id) {
        this.meldadex_id = meldadex_id;
    }

    public String getLop_about() {
        return lop_about;
    }

    public void setLop_about(String lop_about) {
        this.lop_about = lop_about;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBackground_color() {
        return background_color;
    }

    public void setBackground_color(String background_color) {
        this.background_color = background_color;
    }

    public String getUser_slug() {
        return user_slug;
    }

    public void setUser_slug(String user_slug) {
        this.user_slug = user_slug;
    }

    /**
     * getStatus and isStatus both return the same status field, so either can be used and they can
     * never disagree.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public void setPostDescription(String postDescription) {
        this.postDescription = postDescription;
    }

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }


    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getLopName() {
        return lopName;
    }

    public void setLopName(String lopName) {
        this.lopName = lopName;
    }

    /**
     * Reads only the locally set flag. Under an expose-only Gson it is never filled from the
     * response, so it reflects whichever constructor or setter last assigned it.
     */
    public boolean isShowBanner() {
        return showBanner;
    }

    public void setShowBanner(boolean showBanner) {
        this.showBanner = showBanner;
    }
}
