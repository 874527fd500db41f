/*
 * Holds one shared, in-memory object of flags, strings, an int or two and view references, which
 * other code reaches through getInstance and reads or writes with plain getters and setters.
 * Nothing is persisted, so every value is back at its default (false, null or 0) after the process
 * restarts. Each setter overwrites the previous value without checks. Because the state is shared,
 * the order in which callers set and read a value decides what they see: a reader that runs before
 * the matching setter gets the default.
 */
package com.meldadex.adapter;

import android.support.v7.widget.CardView;
import android.widget.TextView;

import com.meldadex.applopfeedapp.models.customer.model.DatumPost;

import java.util.List;

public class MeldadexBot {
    /**
     * Assigned on the first getInstance call and never cleared in this class, so the same object
     * lives as long as the class stays loaded.
     */
    private static MeldadexBot appPreference;

    boolean SendJsonObject;
    private boolean isAdd;
    private boolean isAddContact;
    /**
     * Keeps a view reference; that view stays reachable through the shared instance until a caller
     * replaces it or sets it to null. cardView below works the same way.
     */
    private TextView submit;
    private boolean businesshome;
    private boolean trendingevents;
    private boolean isContact;
    private boolean post;
    private List<String> listuser;
    private boolean getVideos = false;
    private boolean isImage;
    private String message;
    private boolean isPayVas;
    /**
     * The vas strings and vasdata are separate fields; setting one does not update the others, so
     * callers have to keep them consistent themselves.
     */
    private String vastitle;
    private String vasid;
    private String vasprice;
    private String vasbanner;
    private String vasimage;
    private String vasdesc;
    private DatumPost vasdata;
    boolean onbackpressed = false;
    /**
     * An int even though its getter is named isPayApp; this class gives its values no meaning, and
     * it reads 0 until set.
     */
    private int payApp;
    private boolean isPostProduct;
    private String businessid;
    private boolean content;
    /**
     * A plain int whose values are given meaning only by callers; 0 is also what it holds before
     * any setter runs.
     */
    private int fragment;
    /**
     * The balance is kept as text, so nothing here parses or rounds it.
     */
    private String walletbalance;
    private boolean splashNotification;
    private boolean videoapp = false;
    private boolean business = false;
    /**
     * This field and cardView, listDataHeader, datacontent and bannerid are package-private, so
     * code in com.meldadex.adapter can change them directly without going through the setters.
     */
    boolean b2c;

    public boolean isVideoapp() {
        return videoapp;
    }

    public void setVideoapp(boolean videoapp) {
        this.videoapp = videoapp;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public int getFragment() {
        return fragment;
    }

    public void setFragment(int fragment) {
        this.fragment = fragment;
    }

    public String getWalletbalance() {
        return walletbalance;
    }

    public void setWalletbalance(String walletbalance) {
        this.walletbalance = walletbalance;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public int isPayApp() {
        return payApp;
    }

    public void setPayApp(int payApp) {
        this.payApp = payApp;
    }

    public TextView getSubmit() {
        return submit;
    }

    public void setSubmit(TextView submit) {
        this.submit = submit;
    }

    CardView cardView;

    List<String> listDataHeader;
    boolean datacontent;

    public List<String> getListDataHeader() {
        return listDataHeader;
    }

    public void setListDataHeader(List<String> listDataHeader) {
        this.listDataHeader = listDataHeader;
    }


    public boolean isOnbackpressed() {
        return onbackpressed;
    }

    public void setOnbackpressed(boolean onbackpressed) {
        this.onbackpressed = onbackpressed;
    }

    public boolean isBusinesshome() {
        return businesshome;
    }

    public void setBusinesshome(boolean businesshome) {
        this.businesshome = businesshome;
    }

    public boolean isTrendingevents() {
        return trendingevents;
    }

    public void setTrendingevents(boolean trendingevents) {
        this.trendingevents = trendingevents;
    }

    public boolean isB2c() {
        return b2c;
    }

    public void setB2c(boolean b2c) {
        this.b2c = b2c;
    }

    public boolean isDatacontent() {
        return datacontent;
    }

    public void setDatacontent(boolean datacontent) {
        this.datacontent = datacontent;
    }

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public boolean isAddContact() {
        return isAddContact;
    }

    public void setAddContact(boolean addContact) {
        isAddContact = addContact;
    }

    public boolean isSplashNotification() {
        return splashNotification;
    }

    public void setSplashNotification(boolean splashNotification) {
        this.splashNotification = splashNotification;
    }

    public boolean isContact() {
        return isContact;
    }

    public void setContact(boolean contact) {
        isContact = contact;
    }

    public boolean isPostProduct() {
        return isPostProduct;
    }

    public void setPostProduct(boolean postProduct) {
        isPostProduct = postProduct;
    }

    public boolean isPayVas() {
        return isPayVas;
    }

    public void setPayVas(boolean payVas) {
        isPayVas = payVas;
    }

    public boolean isPost() {
        return post;
    }

    public void setPost(boolean post) {
        this.post = post;
    }

    public boolean isGetVideos() {
        return getVideos;
    }

    public void setGetVideos(boolean getVideos) {
        this.getVideos = getVideos;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getVasid() {
        return vasid;
    }

    public void setVasid(String vasid) {
        this.vasid = vasid;
    }

    public String getVastitle() {
        return vastitle;
    }

    public void setVastitle(String vastitle) {
        this.vastitle = vastitle;
    }

    public String getVasprice() {
        return vasprice;
    }

    public void setVasprice(String vasprice) {
        this.vasprice = vasprice;
    }

    public String getVasdesc() {
        return vasdesc;
    }

    public void setVasdesc(String vasdesc) {
        this.vasdesc = vasdesc;
    }

    public String getVasbanner() {
        return vasbanner;
    }

    public void setVasbanner(String vasbanner) {
        this.vasbanner = vasbanner;
    }

    public String getVasimage() {
        return vasimage;
    }

    public void setVasimage(String vasimage) {
        this.vasimage = vasimage;
    }

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }

    public boolean isSendJsonObject() {
        return SendJsonObject;
    }

    public void setSendJsonObject(boolean sendJsonObject) {
        SendJsonObject = sendJsonObject;
    }

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    /**
     * Creates the instance lazily on the first call and returns the same object afterwards; the
     * null check and the assignment are not synchronized.
     */
    public static MeldadexBot getInstance() {
        if (appPreference == null) {
            appPreference = new MeldadexBot();
        }
        return appPreference;
    }

    public DatumPost getVasdata() {
        return vasdata;
    }

    public void setVasdata(DatumPost vasdata) {
        this.vasdata = vasdata;
    }

    /**
     * Has a getter but no setter, so only code in this package can assign it, by writing the field
     * directly; otherwise it reads null.
     */
    String bannerid;

    public String getBannerid() {
        return bannerid;
    }
}
