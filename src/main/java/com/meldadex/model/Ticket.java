package com.meldadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One ticket type of an event.
 */
public class Ticket {

    @SerializedName("title")
    @Expose
    private String title;
    /**
     * The price is kept as the string the server sends; nothing here parses it or checks it as a
     * number.
     */
    @SerializedName("price")
    @Expose
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

}
