/*
 * Holds one RSS item as five public strings set by the constructor; because it is Serializable, an
 * item can go into a Bundle or an Intent extra.
 */
package com.meldadex.model.rssreader;

import java.io.Serializable;

public class RssFeedModel implements Serializable {

    public String title;
    public String link;
    public String description;
    public String image;
    public String imageData;


    /**
     * Each argument is stored as given, with no check, so any field may be null.
     */
    public RssFeedModel(String title, String link, String description, String image, String imageData) {
        this.title = title;
        this.link = link;
        this.description = description;
        this.image = image;
        this.imageData = imageData;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
