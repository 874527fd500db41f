/*
 * Wraps one SharedPreferences instance, taken from MeldadexApplication when the class loads,
 * behind static getters and setters for strings, ints and booleans, plus a method that empties it.
 * Callers pass one of the string constants below as the key. Each getter returns a fixed default
 * (empty string, 0 or false) when the key is absent, and each setter writes through its own editor
 * with a synchronous commit. All methods share the one static field, so a value set anywhere is
 * seen by every later get, and clearPreferences drops all of them at once.
 */
package com.meldadex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldadex.MeldadexApplication;

import hugo.weaving.DebugLog;

/**
 * Every member is static, so there is no per-object state: every caller, whatever Context it
 * passes, reads and writes the same stored entries.
 */
public class AppSharedPreference {
    /**
     * Each constant is only the key string handed to the methods below; the string value, not the
     * constant's name, picks the stored entry, and keys are case sensitive, so APP_NAME
     * ("APP_NAME") and USER_SELECTED_APP_NAME ("app_name") are two separate entries.
     */
    public static final String ABOUT = "about";
    public static final String ABOUTAPPGUIDE = "aboutappguide";
    public static final String ADDCATEGORIES = "addcategories";
    public static final String ADDCONTACTS = "addcontacts";
    public static final String ADDRESSIST = "addressist";
    public static final String ADDRESSLONG = "addreslong";
    public static final String ADMINLOP = "adminlop";
    public static final String ADSCODE = "adscodedata";
    public static final String ADVANCEPLAN = "advanceplan";
    public static final String AMOUNT = "amount";
    public static final String APPAMOUNT = "appamount";
    public static final String APPAMOUNT_REMOVE_ADS = "APPAMOUNT_REMOVE_ADS";
    public static final String APPLOPIDCREATEAPP = "applopidcreateapp";
    public static final String APPNAMEFIREBASE = "appnamedata";
    public static final String APPNAMEGUIDE = "appnameguide";
    public static final String APPSTATUS = "appstatus";
    public static final String APPSTATUSAPPLOP = "apploplive";
    public static final String APPSTATUSLOGIN = "appstatusogin";
    public static final String APPSTATUS_APP_CATEGORY_DATA_ENTERED = "APPSTATUS_APP_CATEGORY_DATA_ENTERED";
    public static final String APPSTATUS_APP_IS_EXIST = "APPSTATUS_APP_IS_EXIST";
    public static final String APPSTATUS_APP_LIVE = "APPSTATUS_APP_LIVE";
    public static final String APPSTATUS_APP_STATE = "APPSTATUS_APP_STATE";
    public static final String APPSTATUS_APP_TYPE_AMOUNT = "APPSTATUS_APP_TYPE_AMOUNT";
    public static final String APPSTATUS_APP_TYPE_FIELDS = "APPSTATUS_APP_TYPE_FIELDS";
    public static final String APPSTATUS_APP_TYPE_ID = "APPSTATUS_APP_TYPE_ID";
    public static final String APPSTATUS_APP_TYPE_NAME = "APPSTATUS_APP_TYPE_NAME";
    public static final String APPSTATUS_APP_TYPE_TEXT = "APPSTATUS_APP_TYPE_TEXT";
    public static final String APPSTATUS_PAYMENT_STATUS = "APPSTATUS_PAYMENT_STATUS";
    public static final String APPURL = "appurl";
    public static final String APPWEBSITEURL = "websiteurl";
    public static final String APP_ICON_FOR_ISP_APP = "APP_ICON_FOR_ISP_APP";
    public static final String APP_NAME = "APP_NAME";
    public static final String APP_SHARED_TEXT = "APP_SHARED_TEXT";
    public static final String BITMAP = "bitmap";
    public static final String BRANDCATEGORY = "brandcategory";
    public static final String CATEGORYGUIDE = "categoryguide";
    public static final String CATEGORYNAME = "categoryname";
    public static final String CATEGORYTYPE = "type";
    public static final String CHANNEL_TITLE = "channeltitle";
    public static final String COLOR_CARD_ICON = "cardicon";
    public static final String COLOR_CARD_ICON_TEXT = "cardicontext";
    public static final String COLOR_HOME_BG = "homebg";
    public static final String COLOR_ICONS_COLOR = "iconscolor";
    public static final String COLOR_PRIMARY = "colorprimary";
    public static final String COLOR_SECONDARY = "colorsecondary";
    public static final String COLOR_TITLE_BG_COLOR = "titlebg";
    public static final String COLOR_TITLE_COLOR = "titlecolor";
    public static final String COLOR_TOOL_BAR_2_TEXT = "toolbartwotext";
    public static final String CONTACTAPPS = "contactapps";
    public static final String CONTACTLOADED = "contactloaded";
    public static final String CONTACTLOADEDSECOND = "constantloadedsecond";
    public static final String CONTACTS = "contacts";
    public static final String CONTACTSSYNC = "contactsync";
    public static final String CREATEMOBILE = "createmobile";
    public static final String CURRENT_LOCATION_STATE = "CURRENT_LOCATION_STATE";
    public static final String DEEPLINK = "deeplink";
    public static final String DEEPLINKID = "deeplinkid";
    public static final String DELIVERYDATE = "deliverydate";
    public static final String DISPLAYNAME = "displayname";
    /**
     * EMAIL and EMAILID hold the same key string, so they name one stored entry: after
     * setPreferences(ctx, EMAIL, "x"), getPreferences(ctx, EMAILID) returns "x".
     */
    public static final String EMAIL = "emailid";
    public static final String EMAILID = "emailid";
    public static final String EMAILIDFIREBASE = "emailisfirebase";
    public static final String EMAILVERIFIED = "emailverified";
    public static final String EVENT = "event";
    public static final String FACEBOOKVASID = "vasfacebook";
    public static final String FAVORITEAPPS = "favoriteapps";
    public static final String FIRST_LAUNCH = "firstlaunch";
    public static final String FROM_NOTIFICATION_USER = "from_notification_user";
    public static final String GETNOTIFICATION = "getnotifiction";
    public static final String GOOGLE_ADS_BANNERS = "GOOGLE_ADS_BANNERS";
    public static final String GOOGLE_ADS_INTERSTITIAL = "GOOGLE_ADS_INTERSTITIAL";
    public static final String ICON = "profile_icon";
    public static final String ICONUNSELECTED = "unselected";
    public static final String ICON_UNSELECTED = "iconcolorunselected";
    public static final String IF_BUSINESS_PROFILE_NOT_NEEDED = "IF_BUSINESS_PROFILE_NOT_NEEDED";
    public static final String IMAGELOAD = "loadimage";
    public static final String INSTA_ACCESSTOKEN = "accestoken";
    public static final String INSTA_ACCESSTOKEN_IST = "instatokenist";
    public static final String INSTA_ID = "instaid";
    /**
     * INSTA_ID_IST has the same key string as INSTA_ID, so writing through either replaces the
     * value read through the other.
     */
    public static final String INSTA_ID_IST = "instaid";
    public static final String INSTA_IMAGE = "image";
    public static final String INSTA_USERNAME = "instausername";
    public static final String ISBUSINESS = "isbusiness";
    public static final String ISCONTACTLOADING = "iscontactloading";
    public static final String ISEVENTAPP = "iseventapp";
    public static final String ISFAVORITE = "favorite";
    public static final String ISHOMEFRAME = "ishomeframe";
    public static final String ISNEWUSER = "newuser";
    public static final String ISOTP = "isotp";
    public static final String ISREGISTRATION = "isregistration";
    public static final String IS_ACCOUNT = "isaccount";
    public static final String IS_ADMIN = "admin";
    /**
     * IS_BUSINESS and ISBUSINESS share the key "isbusiness" and therefore one stored value.
     */
    public static final String IS_BUSINESS = "isbusiness";
    public static final String IS_MODERATOR = "moderator";
    public static final String IS_NEW_POST_ADDED_BY_USER = "IS_NEW_POST_ADDED_BY_USER";
    public static final String IS_POST_APPROVAL_ADMIN = "IS_POST_APPROVAL_ADMIN";
    public static final String IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED = "IS_SELF_POST_FRAG_REFRESHED_ON_NEW_POST_ADDED";
    public static final String IS_USER_AGREE_TO_TERMS_AND_PRIVACY_POLICY = "IS_USER_AGREE_TO_TERMS_AND_PRIVACY_POLICY";
    public static final String IS_USER_APP_FOLLOWED = "IS_USER_APP_FOLLOWED";
    public static final String IS_USER_LOGGED_IN = "IS_USER_LOGGED_IN";
    public static final String IS_USER_REGISTERED = "IS_USER_REGISTERED";
    public static final String LANGUAGE = "language";
    public static final String LANGUAGEID = "languageid";
    public static final String LANGUAGESELECTED = "selected";
    public static final String LATITUDE = "latitude";
    public static final String LISTAPPS = "listmaps";
    public static final String LOADING = "loading";
    public static final String LOADINGBUSINESS = "loadingbusiness";
    public static final String LOCATIONTEXT = "loctiontext";
    public static final String LOCATION_NAME = "location_name";
    public static final String LONGITUDE = "longitude";
    public static final String LOPNAME = "lopname";
    public static final String LOP_DESC = "LOP_DESC";
    public static final String LOP_ICON = "LOP_ICON";
    public static final String LOP_PACKAGE_NAME = "LOP_PACKAGE_NAME";
    public static final String MAPQRCODE = "mapqrcodedata";
    public static final String MESSAGE = "message";
    public static final String MESSAGEAPK = "messageapk";
    public static final String MOBILE = "mobile";
    public static final String MOBILENOVERIFIED = "verified";
    public static final String MOBILEVERIFIED = "mobileverified";
    public static final String MONETIZEID = "monetizeid";
    public static final String MY_PREFS_NAME = "IntentDrivenApp_Shared_Prefs";
    public static final String NOTIFICATIONS = "notifications";
    public static final String PAYMENT = "payment";
    public static final String PERMISSION = "permission";
    public static final String PHOTOURL = "photourl";
    public static final String PLAN = "plan";
    public static final String PLANID = "planid";
    public static final String PLANIDONLYAPK = "onlyapk";
    public static final String PLANIDPLAYSTORE = "playstore";
    public static final String PLANKEYWORD = "plankeyword";
    public static final String POSTID = "postid";
    public static final String POSTOWNER = "postowner";
    public static final String POSTPACKAGENAME = "packagename";
    public static final String POSTSHARE = "postshare";
    public static final String POST_TYPE_FOR_IST_APP = "POST_TYPE_FOR_IST_APP";
    public static final String PROPLAN = "proplan";
    public static final String PUBLISH = "publish";
    public static final String RANDOM_LOP_NAME = "RANDOM_LOP_NAME";
    public static final String RAZORPAY = "razorpay";
    public static final String REMOVEADS = "removeads";
    public static final String REQUESTFINISH = "requestfinish";
    public static final String SHORTCUT = "shortcut";
    public static final String SLUG = "slug";
    public static final String SLUGAPP = "slugapp";
    public static final String SPLASHID = "splashid";
    public static final String SUCCESS = "success";
    public static final String TOKEN = "token";
    public static final String TRUE_CALLER_EMAIL = "true_caller_emailid";
    public static final String USERIDAPP = "useridapp";
    public static final String USERNAME = "username";
    public static final String USERTOKEN = "usertoken";
    public static final String USER_MELDADEX_ID = "meldadex";
    public static final String USER_MELDADEX_ID_IO = "meldadex_id_io";
    public static final String USER_APP_ID = "USER_APP_ID";
    public static final String USER_APP_NAME = "USER_APP_NAME";
    public static final String USER_APP_PACKAGE_NAME = "USER_APP_PACKAGE_NAME";
    /**
     * Same key string as POSTPACKAGENAME, so both constants read and write one entry.
     */
    public static final String USER_APP_PACKAGE_NAME_IST = "packagename";
    public static final String USER_APP_PLACE_ID = "user_app_place_id";
    public static final String USER_APP_STATUS = "USER_APP_STATUS";
    public static final String USER_BANNER_UNIT_ID = "USER_BANNER_UNIT_ID";
    public static final String USER_COUNTRY_NAME = "USER_COUNTRY_NAME";
    public static final String USER_CURRENT_ADDRESS = "USER_CURRENT_ADDRESS";
    public static final String USER_CURRENT_LAT = "USER_CURRENT_LAT";
    public static final String USER_CURRENT_LONG = "USER_CURRENT_LONG";
    public static final String USER_ID = "USER_ID";
    public static final String USER_ID_CREATE = "useridcreate";
    public static final String USER_LANGUAGE_SELECTED = "USER_LANGUAGE_SELECTED";
    public static final String USER_MOBILE_NO = "USER_MOBILE_NO";
    public static final String USER_MOBILE_NO_COUNTRY_CODE = "code";
    public static final String USER_MOBILE_NO_IST = "mobileist";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PERSONAL_PROFILE_PAN_CARD = "USER_PERSONAL_PROFILE_PAN_CARD";
    public static final String USER_SELECTED_APP_NAME = "app_name";
    public static final String USER_SELECTED_APP_TYPE_FIELDS = "USER_SELECTED_APP_TYPE_FIELDS";
    public static final String USER_SELECTED_YT_PAGE_ID = "USER_SELECTED_YT_PAGE_ID";
    public static final String USER_SELECTED_YT_PAGE_NAME = "USER_SELECTED_YT_PAGE_NAME";
    public static final String USER_WEBSITE_ID = "USER_WEBSITE_ID";
    public static final String USER_WEBSITE_STATUS = "USER_WEBSITE_STATUS";
    public static final String USER_WEBSITE_URL = "USER_WEBSITE_URL";
    public static final String USER_YT_STATE = "USER_YT_STATE";
    public static final String VASDATA = "vasdata";
    public static final String VASID = "vasid";
    public static final String VIDEOIST = "videoist";
    public static final String YOUTUBEVASID = "youtubevas";
    /**
     * Fetched once, when the class is first used, so MeldadexApplication must have created its
     * instance before any method here runs. The Context arguments of every method below are never
     * used.
     */
    private static SharedPreferences preferences = MeldadexApplication.getAppSharedPrefInstance();

    /**
     * Hugo's DebugLog logs the call's arguments, return value and running time in debug builds, so
     * stored strings read here show up in the log.
     */
    @DebugLog
    public static String getPreferences(Context context, String key) {
        // Returns "" both for a key never set and for one set to null through setPreferences, so
        // callers cannot tell the two apart. If the key was last written with setIntPreferences or
        // setBooleanPreferences, SharedPreferences throws ClassCastException here instead of
        // returning the default.
        return preferences.getString(key, "");
    }

    /**
     * Also logged by DebugLog, so the key and the value being written appear in debug logs.
     */
    @DebugLog
    public static void setPreferences(Context context, String key, String value) {
        // SharedPreferences treats putString with null as removing the key; mapping null to ""
        // keeps the key present with an empty value, which getPreferences reads back as "" either
        // way.
        if (value == null) {
            value = "";
        }
        // Each setter opens its own editor and commits it, so two calls in a row are two separate
        // writes, not one atomic change.
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putString(key, value);
        // commit writes to disk synchronously on the calling thread; the new value is already
        // visible to the getters above once it returns.
        prefsEditor.commit();
    }

    public static int getIntPreferences(Context context, String key) {
        // 0 is both the default for a missing key and a storable value, so a stored 0 and an
        // absent key read the same.
        return preferences.getInt(key, 0);
    }

    public static void setIntPreferences(Context context, String key, int value) {
        // Same one-editor, one-commit pattern as setPreferences; a key stored here as an int must
        // be read back only with getIntPreferences, since reading it as a string or boolean throws
        // ClassCastException.
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putInt(key, value);
        prefsEditor.commit();
    }

    public static boolean getBooleanPreferences(Context context, String key) {
        // A missing key reads as false, so flags stored here should be worded so that false is the
        // safe starting state.
        return preferences.getBoolean(key, false);
    }

    public static void setBooleanPreferences(Context context, String key, boolean value) {
        // Writes the boolean synchronously; as with the other setters, the key's type becomes
        // boolean and must be read back with getBooleanPreferences.
        SharedPreferences.Editor prefsEditor = preferences.edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.commit();
    }

    @DebugLog
    public static void clearPreferences(Context context) {
        SharedPreferences.Editor prefsEditor = preferences.edit();
        // clear removes every entry in the shared preferences instance, not only the keys listed
        // above, including anything other code has written through the same instance; it takes
        // effect on commit.
        prefsEditor.clear();
        prefsEditor.commit();
    }
}
