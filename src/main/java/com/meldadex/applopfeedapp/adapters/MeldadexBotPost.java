/*
 * Holds app-wide flags and values in one shared instance. getInstance creates it on the first call
 * and returns the same object afterwards, so a value set anywhere is seen everywhere in the
 * process until it is overwritten. Every member besides getInstance is a plain getter or setter
 * with no checks. Unset fields keep Java defaults: false, 0 or null.
 */
package com.meldadex.applopfeedapp.adapters;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.widget.TextView;

import java.util.List;

public class MeldadexBotPost {
    /**
     * The one instance, which stays null until the first getInstance call.
     */
    private static MeldadexBotPost appPreference;

    /**
     * These fields are package-private, so code in this package can also read and write them
     * directly without the accessors.
     */
    boolean b2c, datacontent, content, isAddContact, splashNotification, isContact, isPostProduct, isPayVas;
    private boolean post;

    private boolean isImage;
    private String message;
    private String vasid;
    private String vastitle;
    private String vasbanner;
    private String vasimage;
    private boolean isAdd;

    /**
     * Also package-private; it is read through isSendJsonObject.
     */
    boolean SendJsonObject;

    /**
     * Stored as the reference passed to setIntent; nothing here copies or clears it.
     */
    private Intent intent;

    /**
     * cardView and submit hold whatever views were last set, and getCardView and getSubmit return
     * them as they are.
     */
    CardView cardView;
    private TextView submit;

    private int payApp;
    private String businessid;
    private String walletbalance;
    /**
     * An int, not a Fragment, and 0 until setFragment is called.
     */
    private int fragment;

    /**
     * The explicit false initial values here match the defaults of the other boolean fields.
     */
    private boolean getVideos = false;

    private boolean trendingevents;

    private boolean businesshome;

    /**
     * setListDataHeader keeps the caller's list, so later changes to that list are seen through
     * getListDataHeader.
     */
    List<String> listDataHeader;

    private boolean videoapp = false;

    private boolean business = false;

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

    public Intent getIntent() {
        return intent;
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    public List<String> getListDataHeader() {
        return listDataHeader;
    }

    public void setListDataHeader(List<String> listDataHeader) {
        this.listDataHeader = listDataHeader;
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

    /**
     * Setters for the is-prefixed fields take the name without the prefix; for example,
     * setAddContact writes isAddContact.
     */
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

    /**
     * Backed by the capitalised field SendJsonObject.
     */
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

    public TextView getSubmit() {
        return submit;
    }

    public void setSubmit(TextView submit) {
        this.submit = submit;
    }

    /**
     * Returns the int set by setPayApp, which is 0 until set, even though the name starts with is.
     */
    public int isPayApp() {
        return payApp;
    }

    public void setPayApp(int payApp) {
        this.payApp = payApp;
    }

    public String getBusinessid() {
        return businessid;
    }

    public void setBusinessid(String businessid) {
        this.businessid = businessid;
    }

    public String getWalletbalance() {
        return walletbalance;
    }

    public void setWalletbalance(String walletbalance) {
        this.walletbalance = walletbalance;
    }

    public int getFragment() {
        return fragment;
    }

    public void setFragment(int fragment) {
        this.fragment = fragment;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }

    public boolean isVideoapp() {
        return videoapp;
    }

    public void setVideoapp(boolean videoapp) {
        this.videoapp = videoapp;
    }

    /**
     * Creates the instance on the first call only, and each later call returns that same object.
     */
    public static MeldadexBotPost getInstance() {
        if (appPreference == null) {
            appPreference = new MeldadexBotPost();
            return appPreference;
        }
        return appPreference;
    }
}
