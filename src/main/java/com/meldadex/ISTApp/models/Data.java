/*
 * Gson-mapped feature switches and display labels. Boolean fields say whether each section is
 * turned on, and String fields carry the label to show for some of those sections. Each field has
 * a plain getter and setter and no logic. The fields are boxed, so a key missing from the JSON
 * leaves null. Unboxing such a getter result into a boolean throws NullPointerException, so
 * callers need a null check or a comparison with Boolean.TRUE.
 */
package com.meldadex.ISTApp.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Read from "business_logo"; null when the key is absent, not false.
     */
    @SerializedName("business_logo")
    @Expose
    private Boolean businessLogo;
    @SerializedName("products")
    @Expose
    private Boolean products;
    @SerializedName("offers")
    @Expose
    private Boolean offers;
    @SerializedName("orders")
    @Expose
    private Boolean orders;
    @SerializedName("events")
    @Expose
    private Boolean events;
    /**
     * Display-name fields may be null when the server omits them, so callers needing text must
     * supply their own default.
     */
    @SerializedName("products_display_name")
    @Expose
    private String productsDisplayName;
    @SerializedName("events_display_name")
    @Expose
    private String eventsDisplayName;

    @SerializedName("offers_display_name")
    @Expose
    private String offersDisplayName;

    @SerializedName("address")
    @Expose
    private Boolean address;
    @SerializedName("call")
    @Expose
    private Boolean call;
    @SerializedName("chat")
    @Expose
    private Boolean chat;
    @SerializedName("gallery")
    @Expose
    private Boolean gallery;
    @SerializedName("gallery_display_name")
    @Expose
    private String galleryDisplayName;

    @SerializedName("videos")
    @Expose
    private Boolean videos;
    @SerializedName("channels")
    @Expose
    private Boolean channels;
    @SerializedName("facebook")
    @Expose
    private Boolean facebook;
    @SerializedName("instagram")
    @Expose
    private Boolean instagram;
    @SerializedName("mail")
    @Expose
    private Boolean mail;
    @SerializedName("ads")
    @Expose
    private Boolean ads;
    /**
     * Read from the "communication" key; the getter and setter keep the field's spelling.
     */
    @SerializedName("communication")
    @Expose
    private Boolean communiaction;
    @SerializedName("rss")
    @Expose
    private Boolean rss;
    @SerializedName("rss_display_name")
    @Expose
    private String rssDisplayName;
    /**
     * The "contact_us" and "about_us" keys map to contact and aboutus; the getters follow the
     * field names, not the keys.
     */
    @SerializedName("contact_us")
    @Expose
    private Boolean contact;
    @SerializedName("about_us")
    @Expose
    private Boolean aboutus;
    /**
     * Read from "channels_display_name"; the field and its accessors keep the key's underscore
     * form.
     */
    @SerializedName("channels_display_name")
    @Expose
    private String channels_display_name;
    @SerializedName("menu")
    @Expose
    private Boolean menu;

    public Boolean getMenu() {
        return menu;
    }

    public void setMenu(Boolean menu) {
        this.menu = menu;
    }

    public String getRssDisplayName() {
        return rssDisplayName;
    }

    public void setRssDisplayName(String rssDisplayName) {
        this.rssDisplayName = rssDisplayName;
    }

    public Boolean getRss() {
        return rss;
    }

    public void setRss(Boolean rss) {
        this.rss = rss;
    }

    public Boolean getContact() {
        return contact;
    }

    public void setContact(Boolean contact) {
        this.contact = contact;
    }

    public Boolean getVideos() {
        return videos;
    }

    public void setVideos(Boolean videos) {
        this.videos = videos;
    }

    public Boolean getChannels() {
        return channels;
    }

    public void setChannels(Boolean channels) {
        this.channels = channels;
    }

    /**
     * Read from the plural "banners" key; the field is public, so callers can read or write it
     * without the accessors.
     */
    @SerializedName("banners")
    @Expose
    public Boolean banner;

    public Boolean getBanner() {
        return banner;
    }

    public void setBanner(Boolean banner) {
        this.banner = banner;
    }

    /**
     * Public like banner; filled from "categories_display_name".
     */
    @SerializedName("categories_display_name")
    @Expose
    public String categorydisplayname;

    public String getCategorydisplayname() {
        return categorydisplayname;
    }

    public void setCategorydisplayname(String categorydisplayname) {
        this.categorydisplayname = categorydisplayname;
    }

    /**
     * Public; filled from "videos_display_name", with accessors named after the field.
     */
    @SerializedName("videos_display_name")
    @Expose
    public String videos_display_name;

    public String getVideos_display_name() {
        return videos_display_name;
    }

    /**
     * Read from "categories"; separate from the categories display-name field above.
     */
    @SerializedName("categories")
    @Expose
    private Boolean categories;

    public Boolean getCategories() {
        return categories;
    }

    public void setCategories(Boolean categories) {
        this.categories = categories;
    }

    public void setVideos_display_name(String videos_display_name) {
        this.videos_display_name = videos_display_name;
    }


    public String getChannels_display_name() {
        return channels_display_name;
    }

    public void setChannels_display_name(String channels_display_name) {
        this.channels_display_name = channels_display_name;
    }

    public Boolean getFacebook() {
        return facebook;
    }

    public void setFacebook(Boolean facebook) {
        this.facebook = facebook;


    }

    public Boolean getInstagram() {
        return instagram;
    }

    public void setInstagram(Boolean instagram) {
        this.instagram = instagram;
    }

    public Boolean getAboutus() {
        return aboutus;
    }

    public void setAboutus(Boolean aboutus) {
        this.aboutus = aboutus;
    }

    public Boolean getCommuniaction() {
        return communiaction;
    }

    public void setCommuniaction(Boolean communiaction) {
        this.communiaction = communiaction;
    }

    public Boolean getAds() {
        return ads;
    }

    public void setAds(Boolean ads) {
        this.ads = ads;
    }

    public Boolean getMail() {
        return mail;
    }

    public void setMail(Boolean mail) {
        this.mail = mail;
    }

    public String getProductsDisplayName() {
        return productsDisplayName;
    }

    public void setProductsDisplayName(String productsDisplayName) {
        this.productsDisplayName = productsDisplayName;
    }


    public String getEventsDisplayName() {
        return eventsDisplayName;
    }

    public void setEventsDisplayName(String eventsDisplayName) {
        this.eventsDisplayName = eventsDisplayName;
    }

    public Boolean getAddress() {
        return address;
    }

    public void setAddress(Boolean address) {
        this.address = address;
    }

    public Boolean getChat() {
        return chat;
    }

    public void setChat(Boolean chat) {
        this.chat = chat;
    }

    public Boolean getCall() {
        return call;
    }

    public void setCall(Boolean call) {
        this.call = call;
    }

    public String getOffersDisplayName() {
        return offersDisplayName;
    }

    public void setOffersDisplayName(String offersDisplayName) {
        this.offersDisplayName = offersDisplayName;
    }

    public Boolean getEvents() {
        return events;
    }

    public void setEvents(Boolean events) {
        this.events = events;
    }

    public Boolean getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(Boolean businessLogo) {
        this.businessLogo = businessLogo;
    }

    public Boolean getProducts() {
        return products;
    }

    public void setProducts(Boolean products) {
        this.products = products;
    }

    public Boolean getOffers() {
        return offers;
    }

    public void setOffers(Boolean offers) {
        this.offers = offers;
    }

    public Boolean getOrders() {
        return orders;
    }

    public void setOrders(Boolean orders) {
        this.orders = orders;
    }

    public String getGalleryDisplayName() {
        return galleryDisplayName;
    }

    /**
     * The parameter is spelled differently from the field but is assigned straight to
     * galleryDisplayName.
     */
    public void setGalleryDisplayName(String galleryDipslayName) {
        this.galleryDisplayName = galleryDipslayName;
    }

    public Boolean getGallery() {
        return gallery;
    }

    public void setGallery(Boolean gallery) {
        this.gallery = gallery;
    }
}
