/*
 * Holds screen state for the whole app in one lazily created shared instance. getInstance builds
 * it on the first call and returns that same object on every later call, so a value written
 * through any setter is what every later getter sees until it is written again. Nearly every
 * member is a plain field paired with a getter and setter that read or write it with no checks,
 * conversion or notification. Nothing here resets state, so values stay as last set for as long as
 * the instance lives. Booleans start false and ints start at zero, and each String field starts
 * either empty or null, as its declaration sets.
 */
package com.meldadex.ISTApp.EventBus;

import android.content.res.Resources;

import com.meldadex.ISTApp.productList.model.Product;
import com.meldadex.model.placedetails.PlaceDetailsModel;

import java.util.List;

public class DigitalDukaan {

    /**
     * A compile-time constant, so code that reads it has the value 20 built in when it is
     * compiled, not looked up at run time.
     */
    public static final int FEATURE_STREAM_MUSIC = 20;

    /**
     * Null until setProductlistitems is called; the getter hands back the stored list itself.
     */
    private List<Product> productlistitems;
    /**
     * Backs both isVideos/setVideos and isFacebookVideos/setFacebookVideos, so those two pairs
     * read and write one shared value.
     */
    private boolean videos;
    /**
     * A plain int with no range check; it starts at 0 and holds whatever setCallServerMethods last
     * stored.
     */
    private int callServerMethods;
    /**
     * Read by isAddProduct and written by setAddProduct; the explicit false is the same as the
     * default.
     */
    private boolean isAddProduct = false;
    /**
     * These flags, and the boolean fields below, start false and change only through their own
     * setters; no method here sets several at once.
     */
    private boolean aboutus,chat,call,mail,contactus,orders,settings;
    private boolean facebookfeeds,editcategory,edit,ads,nearbyapps;
    /**
     * Of these, apptype, facebookpage, youtubeid, bannerid and webview start as empty strings, and
     * the rest start null. Callers that compare or dereference productname, productid, price,
     * image, description, chatid, categoryname, userid or categoryid before a setter runs must
     * allow for null.
     */
    private String productname,productid,price,image,description,chatid,categoryname,apptype = "",userid,facebookpage = "",youtubeid = "",bannerid = "",categoryid,webview = "";
    /**
     * Positions and a counter with no bounds checks; all start at 0, so a stored 0 cannot be told
     * apart from a value that was never set.
     */
    private int pos,deletepos,check;
    private boolean restaurantmenudata,rssfeeddata,eventsdata,address,address_user;
    private boolean  header_category,aboutus_category,offers_category,youtubechannel_category,instaHomeadapter;
    private boolean communication_category,facebook_category,products_category,categories_category,facebookfeedsData;
    private boolean videos_category,youtube_category,gallery_category,webview_category,instadata;
    private boolean header_merchant,call_merchant,chat_merchant,mail_merchant,about_merchant,contact_merchant;
    private boolean orders_merchant,products_merchant,categories_merchant,offers_merchant,videos_merchant,communiaction_merchant;
    private boolean event_merchant,youtube_merchant,gallery_merchant,order_status;
    /**
     * Each of these starts empty except communicationheading, which starts null, as does
     * galleryheading on the next line.
     */
    private String aboutusheding ="",communicationheading,productsheading = "",categoriesheading = "",offersheading = "",videosheading = "",youtubeheading = "";
    private String galleryheading;
    /**
     * Android Resources passed to setRes; the shared instance keeps this reference until it is
     * replaced.
     */
    private Resources res;
    /**
     * Capitalised field, read through ist() and written by setIst.
     */
    private boolean Ist;
    private boolean delete;
    /**
     * Package-private, unlike the fields around it, so classes in this package can also read or
     * write it directly without the accessors.
     */
    boolean dynamic_banner;
    /**
     * Null until setPlaceDetailsModel stores a model.
     */
    private PlaceDetailsModel placeDetailsModel;

     /**
      * Returns the model last passed to setPlaceDetailsModel, or null if none has been.
      */
     public PlaceDetailsModel getPlaceDetailsModel() {
        return placeDetailsModel;
    }

    public void setPlaceDetailsModel(PlaceDetailsModel placeDetailsModel) {
        this.placeDetailsModel = placeDetailsModel;
    }

    public boolean isDynamic_banner() {
        return dynamic_banner;
    }

    public void setDynamic_banner(boolean dynamic_banner) {
        this.dynamic_banner = dynamic_banner;
    }
    public boolean isFacebookfeedsData() {
        return facebookfeedsData;
    }

    public void setFacebookfeedsData(boolean facebookfeedsData) {
        this.facebookfeedsData = facebookfeedsData;
    }


    /**
     * Returns the Ist flag; unlike the other boolean getters, its name has no is prefix.
     */
    public boolean ist() {
        return Ist;
    }
    public void setIst(boolean ist) {
        Ist = ist;
    }


    /**
     * Reads the delete flag, which stays false until setDelete(true) is called.
     */
    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isFacebookfeeds() {
        return facebookfeeds;
    }

    public void setFacebookfeeds(boolean facebookfeeds) {
        this.facebookfeeds = facebookfeeds;
    }





    /**
     * Returns the stored list object itself, not a copy, so changes made through it change the
     * shared state that later callers see.
     */
    public List<Product> getProductlistitems() {
        return productlistitems;
    }

    /**
     * Stores the reference as given; passing null clears it, and later changes to the caller's
     * list show through getProductlistitems.
     */
    public void setProductlistitems(List<Product> productlistitems) {
        this.productlistitems= productlistitems;
    }


    public boolean isInstaHomeadapter() {
        return instaHomeadapter;
    }

    public void setInstaHomeadapter(boolean instaHomeadapter) {
        this.instaHomeadapter = instaHomeadapter;
    }


    public boolean isInstadata() {
        return instadata;
    }

    public void setInstadata(boolean instadata) {
        this.instadata = instadata;
    }

    public boolean isNearbyapps() {
        return nearbyapps;
    }

    public void setNearbyapps(boolean nearbyapps) {
        this.nearbyapps = nearbyapps;
    }


    /**
     * Null until setDescription is called.
     */
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the Resources last passed to setRes, or null before that.
     */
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
     * The accessors for the userid field use UserId in their names; the value is null until
     * setUserId runs.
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

    /**
     * Returns the stored position unchanged; nothing here checks it against a list size.
     */
    public int getDeletepos() {
        return deletepos;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setDeletepos(int deletepos) {
        this.deletepos = deletepos;
    }

    /**
     * Category id kept as a String, null until set; it is not parsed or checked as a number.
     */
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

    /**
     * Price kept as text exactly as given; no number format is enforced.
     */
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

    public boolean isRssfeeddata() {
        return rssfeeddata;
    }

    public void setRssfeeddata(boolean rssfeeddata) {
        this.rssfeeddata = rssfeeddata;
    }

    public boolean isEventsdata() {
        return eventsdata;
    }

    public void setEventsdata(boolean eventsdata) {
        this.eventsdata = eventsdata;
    }


    /**
     * Each _category getter returns its own flag; the flags are independent, so several can be
     * true at once.
     */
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
     * Each _merchant flag is separate from the _category flag with the same prefix; setting one
     * does not change the other.
     */
    public boolean isEvent_merchant() {
        return event_merchant;
    }

    public void setEvent_merchant(boolean event_merchant) {
        this.event_merchant = event_merchant;
    }

    public boolean isAbout_merchant() {
        return about_merchant;
    }

    public void setAbout_merchant(boolean about_merchant) {
        this.about_merchant = about_merchant;
    }

    /**
     * The field and both accessors use the spelling communiaction.
     */
    public boolean isCommuniaction_merchant() {
        return communiaction_merchant;
    }

    public void setCommuniaction_merchant(boolean communiaction_merchant) {
        this.communiaction_merchant = communiaction_merchant;
    }

    /**
     * The getter is spelled heding; it returns an empty string until setAboutusheding runs.
     */
    public String getAboutusheding() {
        return aboutusheding;
    }

    /**
     * The value is stored as given; null is accepted and is then what the getter returns.
     */
    public void setAboutusheding(String heading) {
        this.aboutusheding = heading;
    }

    /**
     * Returns null until setCommunicationheading runs, unlike most other headings, which start
     * empty.
     */
    public String getCommunicationheading() {
        return communicationheading;
    }

    public void setCommunicationheading(String heading) {
        this.communicationheading = heading;
    }

    public String getProductsheading() {
        return productsheading;
    }

    public void setProductsheading(String heading) {
        this.productsheading = heading;
    }

    public String getCategoriesheading() {
        return categoriesheading;
    }

    public void setCategoriesheading(String heading) {
        this.categoriesheading = heading;
    }

    public String getOffersheading() {
        return offersheading;
    }

    public void setOffersheading(String heading) {
        this.offersheading = heading;
    }

    public String getVideosheading() {
        return videosheading;
    }

    public void setVideosheading(String heading) {
        this.videosheading = heading;
    }

    public String getYoutubeheading() {
        return youtubeheading;
    }

    public void setYoutubeheading(String heading) {
        this.youtubeheading = heading;
    }

    /**
     * Returns null until setGalleryheading runs.
     */
    public String getGalleryheading() {
        return galleryheading;
    }

    public void setGalleryheading(String heading) {
        this.galleryheading = heading;
    }

    public boolean isHeader_merchant() {
        return header_merchant;
    }

    public void setHeader_merchant(boolean header_merchant) {
        this.header_merchant = header_merchant;
    }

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

    /**
     * address_user is a separate flag from address, read through isAddress.
     */
    public boolean isAddress_user() {
        return address_user;
    }

    public void setAddress_user(boolean address_user) {
        this.address_user = address_user;
    }

    public boolean isOrders_merchant() {
        return orders_merchant;
    }

    public void setOrders_merchant(boolean orders_merchant) {
        this.orders_merchant = orders_merchant;
    }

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
     * Holds the single shared instance; being static, it lasts as long as this class stays loaded.
     */
    private static DigitalDukaan appPreference;

    /**
     * On the first call appPreference is null, so a new object is built and stored; every later
     * call returns that stored object. The class keeps the default public constructor, so new
     * DigitalDukaan() elsewhere would make a separate object that getInstance never returns.
     */
    public static DigitalDukaan getInstance() {
        if (appPreference == null) {
            appPreference = new DigitalDukaan();
        }
        return appPreference;
    }


    /**
     * Reads the same field as isFacebookVideos; for example, after setFacebookVideos(true),
     * isVideos() returns true.
     */
    public boolean isVideos() {
        return videos;
    }

    /**
     * Also changes what isFacebookVideos returns, since both pairs share the videos field.
     */
    public void setVideos(boolean videos) {
        this.videos = videos;
    }
    public boolean isAddProduct() {
        return isAddProduct;
    }

    public void setAddProduct(boolean addProduct) {
        isAddProduct = addProduct;
    }

    /**
     * Returns 0 until setCallServerMethods stores another value.
     */
    public int getCallServerMethods() {
        return callServerMethods;
    }

    public void setCallServerMethods(int callServerMethods) {
        this.callServerMethods = callServerMethods;
    }
    /**
     * Reads videos, the field that isVideos also reads.
     */
    public boolean isFacebookVideos() {
        return videos;
    }

    /**
     * Writes videos, overwriting any value stored through setVideos.
     */
    public void setFacebookVideos(boolean videos) {
        this.videos = videos;
    }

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

    public boolean isContactus() {
        return contactus;
    }

    public void setContactus(boolean contactus) {
        this.contactus = contactus;
    }
    public boolean isAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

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

    public boolean isSettings() {
        return settings;
    }

    public void setSettings(boolean settings) {
        this.settings = settings;
    }
    /**
     * Returns 0 until setCheck stores another value; there is no range check.
     */
    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    /**
     * Returns the ads flag, false until setAds(true) is called.
     */
    public boolean isAds() {
        return ads;
    }

    public void setAds(boolean ads) {
        this.ads = ads;
    }

    /**
     * Starts as an empty string, so callers can call string methods on it before setApptype runs,
     * as long as no one has stored null.
     */
    public String getApptype() {
        return apptype;
    }

    public void setApptype(String apptype) {
        this.apptype = apptype;
    }

    /**
     * Starts empty; setBannerid accepts any string, including null.
     */
    public String getBannerid() {
        return bannerid;
    }

    public void setBannerid(String bannerid) {
        this.bannerid = bannerid;
    }

    /**
     * Starts empty rather than null.
     */
    public String getFacebookpage() {
        return facebookpage;
    }

    public void setFacebookpage(String facebookpage) {
        this.facebookpage = facebookpage;
    }

    /**
     * Starts empty rather than null; stored as given, with no format check.
     */
    public String getYoutubeid() {
        return youtubeid;
    }

    public void setYoutubeid(String youtubeid) {
        this.youtubeid = youtubeid;
    }

    /**
     * Starts empty rather than null.
     */
    public String getWebview() {
        return webview;
    }

    public void setWebview(String webview) {
        this.webview = webview;
    }

    /**
     * Returns 0 until setPos stores another value.
     */
    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * Returns the order_status flag, false until set.
     */
    public boolean isOrder_status() {
        return order_status;
    }

    public void setOrder_status(boolean order_status) {
        this.order_status = order_status;
    }



}
