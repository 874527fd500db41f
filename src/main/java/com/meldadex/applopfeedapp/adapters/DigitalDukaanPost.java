/*
 * Holds one shared, mutable bag of flags, positions and strings that other parts of the app read
 * and write through plain getters and setters, with getInstance lazily creating a single instance
 * on first use and handing back that same object afterwards. No method validates, copies or
 * derives anything: each setter stores its argument as given, null included, and each getter
 * returns the stored value. The only coupling between members is that isVideos/setVideos and
 * isFacebookVideos/setFacebookVideos read and write the same field. Values on the shared instance
 * persist until overwritten, so a flag set by one caller stays in effect for every later reader
 * until someone resets it.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.res.Resources;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one; an object built
 * with new has its own fields and shares nothing with the instance returned by getInstance.
 */
public class DigitalDukaanPost {

    /**
     * Stays null until the first getInstance call and is never cleared by this class, so the
     * shared object, and everything stored on it, lives as long as the class stays loaded.
     */
    private static DigitalDukaanPost appPreference;

    /**
     * Has no access modifier, so classes in the same package can read or assign it directly
     * without going through the accessor pair below; it starts as false.
     */
    boolean dynamic_banner;

    public boolean isDynamic_banner() {
        return dynamic_banner;
    }

    public void setDynamic_banner(boolean dynamic_banner) {
        this.dynamic_banner = dynamic_banner;
    }

    /**
     * Separate from the facebookfeeds flag declared further down; each has its own accessors, and
     * setting one never changes the other.
     */
    private boolean facebookfeedsData;

    public boolean isFacebookfeedsData() {
        return facebookfeedsData;
    }

    public void setFacebookfeedsData(boolean facebookfeedsData) {
        this.facebookfeedsData = facebookfeedsData;
    }

    /**
     * Being a static final int initialized with a literal, it is a constant expression, so it can
     * serve as a switch case label; nothing in this class reads it.
     */
    public static final int FEATURE_STREAM_MUSIC = 20;

    /**
     * Both start at 0 until set, so a 0 from getPos or getDeletepos looks the same as an explicit
     * setPos(0) or setDeletepos(0); neither setter rejects negative values.
     */
    private int pos, deletepos;
    /**
     * These strings start as null, unlike the heading and app-type strings further down that start
     * empty, so callers must handle null before the matching setter has run.
     */
    private String description,chatid, price, image, userid, categoryid, categoryname, productname, productid;

    public boolean ist() {
        return Ist;
    }

    public void setIst(boolean ist) {
        Ist = ist;
    }

    /**
     * Backs ist and setIst; like every boolean field here it starts as false.
     */
    private boolean Ist;

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    private boolean delete;

    public boolean isFacebookfeeds() {
        return facebookfeeds;
    }

    public void setFacebookfeeds(boolean facebookfeeds) {
        this.facebookfeeds = facebookfeeds;
    }

    private boolean facebookfeeds;

    public boolean isInstaHomeadapter() {
        return instaHomeadapter;
    }

    public void setInstaHomeadapter(boolean instaHomeadapter) {
        this.instaHomeadapter = instaHomeadapter;
    }

    private boolean instaHomeadapter;

    public boolean isInstadata() {
        return instadata;
    }

    public void setInstadata(boolean instadata) {
        this.instadata = instadata;
    }

    private boolean instadata;

    public boolean isNearbyapps() {

        return nearbyapps;
    }

    public void setNearbyapps(boolean nearbyapps) {
        this.nearbyapps = nearbyapps;
    }

    private boolean nearbyapps;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Holds whatever Android Resources object was last passed to setRes, or null if none was;
     * because the shared instance is held in a static field, the stored object stays reachable as
     * long as that instance is.
     */
    private Resources res;

    public Resources getRes() {
        return res;
    }

    public void setRes(Resources res) {
        this.res = res;
    }

    public String getChatid() {
        return chatid;
    }

    public void setChatid(String chatid) {
        this.chatid = chatid;
    }

    /**
     * The accessor names say UserId while the field is userid; setUserId and getUserId both act on
     * that one field.
     */
    public String getUserId() {
        return userid;
    }

    public void setUserId(String userid) {
        this.userid = userid;
    }

    public boolean isEditcategory() {
        return editcategory;
    }

    public void setEditcategory(boolean editcategory) {
        this.editcategory = editcategory;
    }

    private boolean editcategory;

    public int getDeletepos() {
        return deletepos;
    }

    public void setDeletepos(int deletepos) {
        this.deletepos = deletepos;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getCategoryname() {
        return categoryname;
    }

    public void setCategoryname(String categoryname) {
        this.categoryname = categoryname;
    }


    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductid() {
        return productid;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    private boolean edit;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isRestaurantmenudata() {
        return restaurantmenudata;
    }

    public void setRestaurantmenudata(boolean restaurantmenudata) {
        this.restaurantmenudata = restaurantmenudata;
    }

    private boolean restaurantmenudata;

    public boolean isRssfeeddata() {
        return rssfeeddata;
    }

    public void setRssfeeddata(boolean rssfeeddata) {
        this.rssfeeddata = rssfeeddata;
    }

    private boolean rssfeeddata;

    public boolean isEventsdata() {
        return eventsdata;
    }

    public void setEventsdata(boolean eventsdata) {
        this.eventsdata = eventsdata;
    }

    private boolean eventsdata;

    public boolean isHeader_category() {
        return header_category;
    }

    public void setHeader_category(boolean header_category) {
        this.header_category = header_category;
    }

    public boolean isAboutus_category() {
        return aboutus_category;
    }

    public void setAboutus_category(boolean aboutus_category) {
        this.aboutus_category = aboutus_category;
    }

    public boolean isCommunication_category() {
        return communication_category;
    }

    public void setCommunication_category(boolean communication_category) {
        this.communication_category = communication_category;
    }

    public boolean isFacebook_category() {
        return facebook_category;
    }

    public void setFacebook_category(boolean facebook_category) {
        this.facebook_category = facebook_category;
    }

    public boolean isProducts_category() {
        return products_category;
    }

    public void setProducts_category(boolean products_category) {
        this.products_category = products_category;
    }

    public boolean isCategories_category() {
        return categories_category;
    }

    public void setCategories_category(boolean categories_category) {
        this.categories_category = categories_category;
    }

    public boolean isOffers_category() {
        return offers_category;
    }

    public void setOffers_category(boolean offers_category) {
        this.offers_category = offers_category;
    }

    public boolean isVideos_category() {
        return videos_category;
    }

    public void setVideos_category(boolean videos_category) {
        this.videos_category = videos_category;
    }

    public boolean isYoutube_category() {
        return youtube_category;
    }

    public void setYoutube_category(boolean youtube_category) {
        this.youtube_category = youtube_category;
    }

    public boolean isGallery_category() {
        return gallery_category;
    }

    public void setGallery_category(boolean gallery_category) {
        this.gallery_category = gallery_category;
    }

    public boolean isYoutubechannel_category() {
        return youtubechannel_category;
    }

    public void setYoutubechannel_category(boolean youtubechannel_category) {
        this.youtubechannel_category = youtubechannel_category;
    }

    public boolean isWebview_category() {
        return webview_category;
    }

    public void setWebview_category(boolean webview_category) {
        this.webview_category = webview_category;
    }

    /**
     * All twelve start as false, and each has its own accessor pair above; nothing links them, so
     * turning one on never turns another off, and a caller that wants only one active must clear
     * the rest itself.
     */
    private boolean header_category, aboutus_category, communication_category, facebook_category, youtubechannel_category, webview_category, products_category, categories_category, offers_category, videos_category, youtube_category, gallery_category;


    public boolean isEvent_merchant() {
        return event_merchant;
    }

    public void setEvent_merchant(boolean event_merchant) {
        this.event_merchant = event_merchant;
    }

    private boolean event_merchant;

    public boolean isAbout_merchant() {
        return about_merchant;
    }

    public void setAbout_merchant(boolean about_merchant) {
        this.about_merchant = about_merchant;
    }

    public boolean isCommuniaction_merchant() {
        return communiaction_merchant;
    }

    public void setCommuniaction_merchant(boolean communiaction_merchant) {
        this.communiaction_merchant = communiaction_merchant;
    }

    /**
     * Independent of the about and communication flags in the category and plain groups; each
     * starts as false.
     */
    private boolean about_merchant, communiaction_merchant;

    /**
     * Six headings start as empty strings, but communicationheading and galleryheading have no
     * initializer and start as null, so getCommunicationheading and getGalleryheading can return
     * null where the other heading getters return "" until set.
     */
    private String productsheading = "", categoriesheading = "", offersheading = "", videosheading = "", youtubeheading = "", aboutusheding = "", communicationheading, galleryheading;

    public String getAboutusheding() {
        return aboutusheding;
    }

    public void setAboutusheding(String aboutusheding) {
        this.aboutusheding = aboutusheding;
    }

    public String getCommunicationheading() {
        return communicationheading;
    }

    public void setCommunicationheading(String communicationheading) {
        this.communicationheading = communicationheading;
    }

    public String getProductsheading() {
        return productsheading;
    }

    public void setProductsheading(String productsheading) {
        this.productsheading = productsheading;
    }

    public String getCategoriesheading() {
        return categoriesheading;
    }

    public void setCategoriesheading(String categoriesheading) {
        this.categoriesheading = categoriesheading;
    }

    public String getOffersheading() {
        return offersheading;
    }

    public void setOffersheading(String offersheading) {
        this.offersheading = offersheading;
    }

    public String getVideosheading() {
        return videosheading;
    }

    public void setVideosheading(String videosheading) {
        this.videosheading = videosheading;
    }

    public String getYoutubeheading() {
        return youtubeheading;
    }

    public void setYoutubeheading(String youtubeheading) {
        this.youtubeheading = youtubeheading;
    }

    public String getGalleryheading() {
        return galleryheading;
    }

    public void setGalleryheading(String galleryheading) {
        this.galleryheading = galleryheading;
    }

    public boolean isHeader_merchant() {
        return header_merchant;
    }

    public void setHeader_merchant(boolean header_merchant) {
        this.header_merchant = header_merchant;
    }

    private boolean header_merchant;

    public boolean isCall_merchant() {
        return call_merchant;
    }

    public void setCall_merchant(boolean call_merchant) {
        this.call_merchant = call_merchant;
    }

    public boolean isChat_merchant() {
        return chat_merchant;
    }

    public void setChat_merchant(boolean chat_merchant) {
        this.chat_merchant = chat_merchant;
    }

    public boolean isMail_merchant() {
        return mail_merchant;
    }

    public void setMail_merchant(boolean mail_merchant) {
        this.mail_merchant = mail_merchant;
    }

    public boolean isContact_merchant() {
        return contact_merchant;
    }

    public void setContact_merchant(boolean contact_merchant) {
        this.contact_merchant = contact_merchant;
    }

    public boolean isAddress_user() {
        return address_user;
    }

    public void setAddress_user(boolean address_user) {
        this.address_user = address_user;
    }

    /**
     * Five separate flags declared together; each starts as false and changes only through its own
     * setter.
     */
    private boolean call_merchant, chat_merchant, mail_merchant, contact_merchant, address_user;

    public boolean isOrders_merchant() {
        return orders_merchant;
    }

    public void setOrders_merchant(boolean orders_merchant) {
        this.orders_merchant = orders_merchant;
    }

    private boolean orders_merchant;

    public boolean isProducts_merchant() {
        return products_merchant;
    }

    public void setProducts_merchant(boolean products_merchant) {
        this.products_merchant = products_merchant;
    }

    public boolean isCategories_merchant() {
        return categories_merchant;
    }

    public void setCategories_merchant(boolean categories_merchant) {
        this.categories_merchant = categories_merchant;
    }

    public boolean isOffers_merchant() {
        return offers_merchant;
    }

    public void setOffers_merchant(boolean offers_merchant) {
        this.offers_merchant = offers_merchant;
    }

    public boolean isVideos_merchant() {
        return videos_merchant;
    }

    public void setVideos_merchant(boolean videos_merchant) {
        this.videos_merchant = videos_merchant;
    }

    public boolean isYoutube_merchant() {
        return youtube_merchant;
    }

    public void setYoutube_merchant(boolean youtube_merchant) {
        this.youtube_merchant = youtube_merchant;
    }

    public boolean isGallery_merchant() {
        return gallery_merchant;
    }

    public void setGallery_merchant(boolean gallery_merchant) {
        this.gallery_merchant = gallery_merchant;
    }

    /**
     * Six separate flags, each false until its own setter runs; they do not share storage with the
     * similarly named category flags.
     */
    private boolean products_merchant, categories_merchant, offers_merchant, videos_merchant, youtube_merchant, gallery_merchant;

    public boolean isVideos() {

        return videos;
    }

    public void setVideos(boolean videos) {
        this.videos = videos;
    }

    /**
     * The field and the method isAddProduct share a name, which Java allows because fields and
     * methods have separate namespaces; the explicit false matches the default.
     */
    private boolean isAddProduct = false;

    /**
     * Backs two accessor pairs, so setVideos and setFacebookVideos overwrite each other and
     * isVideos and isFacebookVideos always return the same value.
     */
    private boolean videos;

    public boolean isAddProduct() {
        return isAddProduct;
    }

    /**
     * Stores into the isAddProduct field; the parameter is named addProduct, so the unqualified
     * field name needs no this. prefix.
     */
    public void setAddProduct(boolean addProduct) {
        isAddProduct = addProduct;
    }

    /**
     * Stored as given by setCallServerMethods with no range check, and 0 until set.
     */
    private int callServerMethods;


    public int getCallServerMethods() {
        return callServerMethods;
    }

    public void setCallServerMethods(int callServerMethods) {
        this.callServerMethods = callServerMethods;
    }

    /**
     * Reads the same videos field as isVideos; for example, after setVideos(true),
     * isFacebookVideos() also returns true.
     */
    public boolean isFacebookVideos() {
        return videos;
    }

    /**
     * Writes the shared videos field, replacing whatever setVideos stored last, and the reverse
     * holds too.
     */
    public void setFacebookVideos(boolean videos) {
        this.videos = videos;
    }

    private boolean mail;

    public boolean isMail() {
        return mail;
    }

    public void setMail(boolean mail) {
        this.mail = mail;
    }

    public boolean isAboutus() {
        return aboutus;
    }

    public void setAboutus(boolean aboutus) {
        this.aboutus = aboutus;
    }

    /**
     * Independent of aboutus_category and about_merchant; each of these three has its own field
     * and accessors.
     */
    private boolean aboutus;

    public boolean isContactus() {
        return contactus;
    }

    public void setContactus(boolean contactus) {
        this.contactus = contactus;
    }

    private boolean contactus;

    public boolean isAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    /**
     * Declared together but independent; both start as false.
     */
    private boolean address, orders;

    public boolean isOrders() {
        return orders;
    }

    public void setOrders(boolean orders) {
        this.orders = orders;
    }

    public boolean isChat() {
        return chat;
    }

    public void setChat(boolean chat) {
        this.chat = chat;
    }

    public boolean isCall() {
        return call;
    }

    public void setCall(boolean call) {
        this.call = call;
    }

    /**
     * Declared together but independent; both start as false and change only through their own
     * setters.
     */
    private boolean chat, call;

    public boolean isSettings() {
        return settings;
    }

    public void setSettings(boolean settings) {
        this.settings = settings;
    }

    private boolean settings;

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * Starts at 0 and is stored by setCheck without any range check, so any int, negative ones
     * included, comes back unchanged from getCheck.
     */
    private int check;

    public boolean isAds() {
        return ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    /**
     * The explicit false matches Java's default for a boolean field, so isAds returns false until
     * setAds(true) runs.
     */
    private boolean ads = false;

    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    public String getFacebookpage() {
        return facebookpage;
    }

    public void setFacebookpage(String facebookpage) {
        this.facebookpage = facebookpage;
    }

    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    /**
     * These five start as empty strings, so their getters return "" rather than null until set,
     * though passing null to a setter stores null.
     */
    private String apptype = "", bannerid = "", facebookpage = "", youtubeid = "", webview = "";


    /**
     * Lazily creates the shared instance: the first call builds it and every later call returns
     * that same object, so state set through one caller's reference is visible to all others.
     */
    public static DigitalDukaanPost getInstance() {
        // Only the very first call finds the field null; afterwards this branch is skipped and no
        // new instance is made, so nothing here resets the stored values.
        if (appPreference == null) {
            appPreference = new DigitalDukaanPost();
        }
        return appPreference;
    }

    /**
     * Returns 0 until setPos runs, since the field has no initializer.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isOrder_status() {
        return order_status;
    }

    public void setOrder_status(boolean order_status) {
        this.order_status = order_status;
    }

    /**
     * The explicit false matches the default, so isOrder_status returns false until
     * setOrder_status(true) is called on the same instance.
     */
    private boolean order_status = false;


}
