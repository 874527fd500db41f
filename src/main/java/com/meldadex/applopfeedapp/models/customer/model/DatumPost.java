/*
 * Holds one item filled either by Gson from the reply or by hand through the full constructor and
 * setters. Gson uses the no-argument constructor, leaving fields absent from the JSON at their
 * Java defaults. Only some fields have setters, so icon, message, dateModified, category and
 * isActive can be given values only through the 13-argument constructor or deserialization.
 * dateCreated can be set but has no getter here.
 */
package com.meldadex.applopfeedapp.models.customer.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One value-added service (VAS) item; the app also builds local tiles with the 13-argument
 * constructor or the setters. receiving_name tells the screens which feature the item opens.
 */
public class DatumPost {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("receiving_name")
    @Expose
    private String receivingName;
    /**
     * Price is a string as the server sends it; nothing here parses it into a number.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("receive")
    @Expose
    private String receive;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;
    @SerializedName("date_created")
    @Expose
    private String dateCreated;
    @SerializedName("date_modified")
    @Expose
    private String dateModified;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Primitive int, so a missing "id" reads as 0, which cannot be told apart from a real id of
     * zero.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * A missing "is_active" key reads as false.
     */
    @SerializedName("is_active")
    @Expose
    private boolean isActive;

    /**
     * Needed because another constructor exists; Gson calls this one, so fields keep Java defaults
     * until the JSON fills them.
     */
    public DatumPost() {
    }

    /**
     * Assigns every field exactly as given, with no checks, so null strings pass straight through
     * to the getters.
     */
    public DatumPost(String title, String receivingName, String price, String icon, String description, String receive, String status, String message, String dateCreated, String dateModified, String category, int id, boolean isActive) {
        this.title = title;
        this.receivingName = receivingName;
        this.price = price;
        this.icon = icon;
        this.description = description;
        this.receive = receive;
        this.status = status;
        this.message = message;
        this.dateCreated = dateCreated;
        this.dateModified = dateModified;
        this.category = category;
        this.id = id;
        this.isActive = isActive;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getReceivingName() {
        return receivingName;
    }

    public void setReceivingName(String receivingName) {
        this.receivingName = receivingName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getReceive() {
        return receive;
    }

    public void setReceive(String receive) {
        this.receive = receive;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
