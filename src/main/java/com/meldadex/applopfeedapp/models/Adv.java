/*
 * Holds one advert entry read from JSON by Gson. Each field's @SerializedName gives its snake_case
 * key; for example, post_image fills postImage.
 */
package com.meldadex.applopfeedapp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Adv {

    @SerializedName("post_option")
    @Expose
    private String postOption;
    @SerializedName("post_action")
    @Expose
    private String postAction;
    @SerializedName("create_date")
    @Expose
    private String createDate;
    @SerializedName("post_image")
    @Expose
    private String postImage;
    /**
     * Boxed, so it stays null when the key is absent rather than becoming 0.
     */
    @SerializedName("post_order")
    @Expose
    private Integer postOrder;

    /**
     * Lets Gson and callers create an empty instance whose fields stay null until set.
     */
    public Adv() {
    }

    /**
     * Sets all five fields at once, in the order they are declared.
     */
    public Adv(String postOption, String postAction, String createDate, String postImage, Integer postOrder) {
        this.postOption = postOption;
        this.postAction = postAction;
        this.createDate = createDate;
        this.postImage = postImage;
        this.postOrder = postOrder;
    }

    public String getPostOption() {
        return postOption;
    }

    public void setPostOption(String postOption) {
        this.postOption = postOption;
    }

    public String getPostAction() {
        return postAction;
    }

    public void setPostAction(String postAction) {
        this.postAction = postAction;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPostImage() {
        return postImage;
    }

    public void setPostImage(String postImage) {
        this.postImage = postImage;
    }

    public Integer getPostOrder() {
        return postOrder;
    }

    public void setPostOrder(Integer postOrder) {
        this.postOrder = postOrder;
    }

}
