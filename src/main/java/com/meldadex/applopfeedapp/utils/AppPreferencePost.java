/*
 * Stores app-wide user, business, event, theme and session values as entries in one Android
 * SharedPreferences file, and applies a saved language choice to the app's Resources. Callers get
 * the shared object from getInstance() and pass a Context to every accessor. The first Context
 * that reaches getSharedPreferences opens the file, and that handle is then cached in a static
 * field for every later call. Each setter opens an editor, puts one value and commits it
 * synchronously; each getter returns a fixed default when its key is absent. Locale work is split
 * across three methods: setLocaleValue stores an index, setUpLocale reads it back and applies the
 * matching ConstantsPost.LANGUAGES_ARRAY entry, and setLocale applies an index without storing it.
 */
package com.meldadex.applopfeedapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * The only per-instance data is NOTIFICATION_PREFERENCE. The singleton and the file handle are
 * static, so an object made with the implicit public constructor reads and writes the same entries
 * as the one returned by getInstance().
 */
public class AppPreferencePost {
    public static final String LOGIN_TYPE_PHONE = "TYPE_PHONE";
    private static final String OFFER_DIALOG_SHOWN_STATUS = "offer_dialog_shown_status";
    /**
     * Equals the action string of the platform's incoming-SMS broadcast, so a receiver can compare
     * an Intent's action against it. It is not a preference key.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    /**
     * Name of the file opened by getSharedPreferences. It is only read on the first open, because
     * the handle is cached afterwards; reassigning this static later does not switch files.
     */
    private static String MELDADEX_APP_PREFERENCE = "_app_preference";
    private static final String ONBOARDING_STATUS = "onboarding_status";
    private static final String USER_ID_CUSTOMER = "useridcustomer";
    private static final String MERCHANT_STATUS = "merchantstatus";
    /**
     * Key for the string written by saveNotificationID and returned by getNotificationId.
     */
    private static final String Notification_ID = "notification_id";
    private static final String INVITED_REGISTRATION_STATUS = "invited_registration_status";
    /**
     * The key text differs from the constant name: getStatus and setStatus keep their boolean
     * under "statusaddress".
     */
    private static final String STATUS = "statusaddress";
    private static final String IMAGE = "image";
    private static final String COUPON = "coupon";
    private static final String USER_PROFILE_FIRST_PROMPT = "first_prompt";
    private static final String LOGOUT = "is_logout";
    private static final String EMAIL = "email";
    private static final String NAME = "name";
    private static final String VIDEO = "video";
    private static final String SKIP_STATUS = "skip_status";
    private static final String OFFERS = "offers";
    private static final String EVENT_ID = "event_id";
    private static final String MISSCALL = "misscall";
    private static final String OTHERAPP = "otherapp";
    private static final String WALLET = "wallet";
    private static final String UPDATE = "update";
    /**
     * Holds the int index written by setLocaleValue and read by getLocaleValue. setUpLocale uses
     * that index to pick an entry of ConstantsPost.LANGUAGES_ARRAY.
     */
    private static final String LOCALE_ID = "app_language";
    private static final String ID_STATUS = "id_status";
    private static final String INVOICE = "invoice_id";
    private static final String FBUSERNAME = "fbusername";
    private static final String APPNAME = "appname";
    private static final String LOGGEDIN = "loged_in";
    private static final String INVOICE_IMAGE_PATH = "invoice_image_path";
    private static final String USER_ID = "user_id";
    private static final String INVITED_USER_ID = "invited_user_id";
    private static final String CHAT_STATUS = "chat_status";
    private static final String USERTYPE = "typeuser";
    private static final String CLAIM = "claim";
    /**
     * Shared by two accessor pairs. setTime and setEventTime both write here, and getTime and
     * getEventTime both read here, so whichever setter ran last decides what both getters return.
     */
    private static final String TIME = "time";
    private static final String BANNER = "banner";
    private static final String APPID = "appid";
    private static final String VASID = "vasid";
    private static final String APPSTATUS = "appstatus";
    private static final String SHARED = "shared";
    private static final String EVENTSVENUE = "eventsvenue";
    /**
     * Backs setApptype and getApptype. It is a different entry from APPTYPE below, so a value
     * stored with setAppType cannot be read through getApptype, and the reverse also holds.
     */
    private static final String APPTYPESTRING = "apptypestring";
    private static final String YOUTUBEVASID = "youtubevas";
    private static final String EVENTS = "events";
    private static final String SIGNIN = "googlesignin";
    private static final String APPTYPE = "apptype";
    private static final String ADUNIT = "adunit";
    private static final String ADMIN = "admin";
    private static final String COLORPRIMARY = "colorpimary";
    private static final String PAYID = "payid";
    private static final String COLORTOOLBAR = "colortoolbar";
    private static final String COLORACCENT = "coloraccent";
    private static final String COLORPRIMARYDARK = "colorprimarydark";
    private static final String COLORPRIMARYIST = "colorprimaryist";
    private static final String CHAT_NOTIFY = "pref_chat_notify";
    public static final String SHOWCASE_TUTORIAL_SEEN_ONCE = "showcase_tutorial_seen_once";
    private static final String LOGIN_STATUS = "login_status";
    private static final String CHATTING_FROM_IST = "in_ist_app";
    private static final String LOGIN_STATUS_GOOGLE = "login_status_google";
    private static final String SHORTCUT = "shortcut";
    private static final String DETAILS_COMPLETE_STATUS = "details_complete_status";
    private static final String DATE = "event-date";
    private static final String ECOMMERCE = "ecommerce";
    private static final String CHAT_SIGN_UP = "chat_sign_up";
    private static final String URI = "uri";
    private static final String DEEP_LINK = "deep_link";
    private static final String BOTH_TABS = "both_tabs";
    private static final String USER = "user";
    private static final String CATEGORIES = "categories";
    private static final String ACTIVITY_FINISH = "activity_finish";
    private static final String NO_OF_TABS = "no_of_tabs";
    private static final String PERMISSION = "permission";
    /**
     * Key for the string passed to saveFcmRegistrationToken. It is kept apart from ID_STATUS,
     * which setFirebaseId and getFirebaseId use.
     */
    private static final String SHARED_PREFS_REG_TOKEN = "fcm_registration_token";
    private static final String CUSTOMER = "pref_chat_customer";
    private static final String PAYEE_CONTACT_NUMBER = "payee_contact_number";
    private static final String FACEBOOKVAS = "facebookvas";
    private static final String ADS = "adssection";
    private static String MSTORE = "";
    private static final String GALLERY = "galleryphtos";
    private static final String DYNAMIC_STATUS = "onDynamic_status";
    private static final String YOUTUBE = "youtube";
    public static final String AADHAR_NUMBER_VERIFIED_STATUS = "AADHAR_NUMBER_VERIFIED_STATUS";
    public static final String ACCOUNT_KYC_VERIFIED_STATUS = "ACCOUNT_KYC_VERIFIED_STATUS";
    public static final int LOGIN_RESPONSE = 1;
    /**
     * Created on the first call to getInstance and returned by every later call.
     */
    private static AppPreferencePost appPreference =null;
    /**
     * Opened once by getSharedPreferences and then reused by every accessor of every instance.
     * clear and clearPreferences empty the file's entries but leave this handle in place, so later
     * calls keep working against the now empty file.
     */
    private static SharedPreferences sharedPreferences = null;





    //region APP USER PREFERENCE
    private static String RSS_URL="rss_url";
    /**
     * Read as an int by getVerificationStatus. Any write through the generic methods must
     * therefore use setIntPreferences; a String stored under this key makes getInt throw
     * ClassCastException.
     */
    private static String VERIFICATION_STATUS="verification_status";
    private static String IS_SIGNED_IN="is_signed_in";
    private static String PHONE_NUMBER_VERIFICATION="phone_number_verification";
    private static String REFERRAL_CODE="referral_code";
    private static String ABOUT_APPLICATION="about_application";
    private static String EMAIL_ID="email_id";
    private static String SMS_SHORT_CODE="sms_short_code";
    /**
     * Stored as a String by setLanguageId and unrelated to the int under LOCALE_ID that drives
     * setUpLocale. Changing either one leaves the other unchanged.
     */
    private static String LANGUAGE_ID="language_id";
    private static String LANGUAGE="langage";
    private static String USER_IMAGE_URL="user_image_url";
    private static String CONTACT_NUMBER="contact_number";
    private static String VERIFICATION_CODE="verification_code";
    private static String FIRST_NAME="first_name";
    private static String LAST_NAME="last_name";
    private static String ADDRESS="address";
    private static String DOCUMENT_TYPE="document_type";
    private static String BUSINESS_LOGO="business_logo";
    private static String BUSINESS_NAME="business_name";
    /**
     * The key text is "verify". getBusinessVerify returns the string "no" rather than an empty
     * string when nothing has been saved.
     */
    private static String BUSINESS_VERIFY="verify";
    private static String CATEGORY="category_name";
    private static String WEBSITE_NAME="website_name";
    private static String DOCUMENT_IMAGE="document_image";
    private static String USER_NAME="user_name";
    /**
     * Stored as an int. getMStoreStatus returns 1 when no value has been written.
     */
    private static String MSTORE_STATUS="mstore_status";
    private static String SMS_SENDER_ID="sms_sender_id";
    private static String PRODUCT_TYPE="product_type";
    private static String PRODUCT_ID="product_id";
    private static String PACKAGENAME="packagename";
    private static String PROFILE_BYTE_CODE_STRING="profile_byte_code_string";
    private static String EXTENSION="extension";
    private static String INVITED_CONTACT_NUMBER="invited_contact_number";
    //endregion

    public static AppPreferencePost getInstance() {
        // Lazy creation: the first call builds the object, and later calls return that same
        // object.
        if (appPreference == null) {
            appPreference = new AppPreferencePost();
        }
        return appPreference;
    }


    /**
     * Every accessor goes through this method, so the whole class works against one file.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        // Only the first call uses its Context. That Context must be non-null, or
        // context.getSharedPreferences throws NullPointerException. Later calls return the cached
        // handle without touching the argument.
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(MELDADEX_APP_PREFERENCE, Context.MODE_APPEND);

        }
        return sharedPreferences;
    }
    /**
     * Applies a language to the given Context's Resources but does not save the choice. To have
     * setUpLocale reapply it on a later start, the caller must also call setLocaleValue with the
     * same index.
     */
    public Boolean setLocale(Context context, int languageIndex) {

        Locale myLocale;
        // The index selects an entry of ConstantsPost.LANGUAGES_ARRAY. An index outside that
        // array's bounds throws ArrayIndexOutOfBoundsException before any configuration is
        // changed.
        myLocale = new Locale(ConstantsPost.LANGUAGES_ARRAY[languageIndex]);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // On API level 24 and above the locale goes through Configuration.setLocale. Older levels
        // assign the public locale field instead; both branches leave myLocale in conf.
        if(Build.VERSION.SDK_INT >= 24){
            conf.setLocale(myLocale);
        }
        else{
            conf.locale = myLocale;
        }

        // Pushes the changed configuration into this Resources object, so strings loaded from it
        // afterwards use the new locale. Nothing here writes to the preferences file.
        res.updateConfiguration(conf, dm);
        // Returns true on every path that completes; failures surface as exceptions instead.
        return true;
    }
    /**
     * Re-applies the saved language, using the same steps as setLocale but with the index taken
     * from getLocaleValue.
     */
    public void setUpLocale(Context context) {
        int localeIndex=getLocaleValue(context);
        // A stored value of 2 leaves the current configuration untouched. For example, after
        // setLocaleValue(ctx, 2) this method returns right here. After setLocaleValue(ctx, 0) it
        // applies LANGUAGES_ARRAY[0].
        if(localeIndex==2){
            return;
        }
        Locale myLocale;
        // When no index has ever been stored, getLocaleValue returns 10, so this line reads
        // LANGUAGES_ARRAY[10].
        myLocale = new Locale(ConstantsPost.LANGUAGES_ARRAY[localeIndex]);
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        if(Build.VERSION.SDK_INT >= 24){
            conf.setLocale(myLocale);
        }
        else{
            conf.locale = myLocale;
        }
        res.updateConfiguration(conf, dm);
    }


    /**
     * Stores the string argument under Notification_ID; getNotificationId returns it later.
     */
    public void saveNotificationID(String time,Context context){
        // Like the other setters, this opens a fresh editor per call. commit() then writes to disk
        // synchronously on the calling thread, so the value is persisted by the time the method
        // returns.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(Notification_ID, time);
        editor.commit();
    }

    /**
     * Returns the Integer boxed from getInt, so it is never null; the result is 0 when the key is
     * absent.
     */
    public Integer getVerificationStatus(Context context) {
        return getSharedPreferences(context).getInt(VERIFICATION_STATUS, 0);
    }

    public String getEmailId(Context context) {
        return getSharedPreferences(context).getString(EMAIL_ID, "");
    }

    public String getFirstName(Context context) {
        return getSharedPreferences(context).getString(FIRST_NAME, "");
    }

    public String getRssUrl(Context context) {
        return getSharedPreferences(context).getString(RSS_URL, "");
    }

    /**
     * A null rssUrl goes straight to putString, which removes the entry. getRssUrl then returns
     * "", the same as for an empty string.
     */
    public void setRssUrl(Context context,String rssUrl) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(RSS_URL, rssUrl);
        editor.commit();
    }
    public String getLastName(Context context) {
        return getSharedPreferences(context).getString(LAST_NAME, "");
    }

    /**
     * Reads the boolean under the key "merchantstatus" and defaults to false.
     */
    public boolean getMerchantChatStatus(Context context) {
        return getSharedPreferences(context).getBoolean(MERCHANT_STATUS, false);
    }

    public void setMerchantChatStatus(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(MERCHANT_STATUS, value);
        editor.commit();
    }

    public String getProductId(Context context) {
        return getSharedPreferences(context).getString(PRODUCT_ID, "");
    }
    public String getProductType(Context context) {
        return getSharedPreferences(context).getString(PRODUCT_TYPE, "");
    }
    public String getBusinessName(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_NAME, "");
    }



    public boolean getStatus(Context context) {
        return getSharedPreferences(context).getBoolean(STATUS, false);
    }

    /**
     * Unlike most setters, this one and a few others take the Context first. Swapping the
     * arguments fails to compile, because the parameter types differ.
     */
    public void setUser(Context context,boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(USER, value);
        editor.commit();
    }

    /**
     * The return value is boxed from a primitive boolean, so callers can unbox it without a null
     * check.
     */
    public Boolean getUser(Context context) {
        return getSharedPreferences(context).getBoolean(USER, false);
    }

    public void setStatus(Context context,boolean value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(STATUS, value);
        editor.commit();
    }

    /**
     * Every stored string is returned unchanged; only the absent case maps to "no".
     */
    public String getBusinessVerify(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_VERIFY, "no");
    }

    public String getWebsiteName(Context context) {
        return getSharedPreferences(context).getString(WEBSITE_NAME, "");
    }

    public String getCategory(Context context) {
        return getSharedPreferences(context).getString(CATEGORY, "");
    }

    public String getUserName(Context context) {
        return getSharedPreferences(context).getString(USER_NAME, "");
    }

    public String getLanguage(Context context) {
        return getSharedPreferences(context).getString(LANGUAGE, "");
    }

    public String getUserImageUrl(Context context) {
        return getSharedPreferences(context).getString(USER_IMAGE_URL, "");
    }

    public String getBusinessLogo(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_LOGO, "");
    }

    public String getContactNumber(Context context) {
        return getSharedPreferences(context).getString(CONTACT_NUMBER, "");
    }

    /**
     * Stores a boolean under "offers". This is a separate entry from OFFER_DIALOG_SHOWN_STATUS,
     * which set/getOfferDialogStatus use.
     */
    public void setOffer(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(OFFERS, value);
        editor.commit();
    }

    public boolean getOffer(Context context) {
        return getSharedPreferences(context).getBoolean(OFFERS, false);
    }

    public void setGallery(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(GALLERY, value);
        editor.commit();
    }

    public boolean getGallery(Context context) {
        return getSharedPreferences(context).getBoolean(GALLERY, false);
    }

    public void setEventId(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENT_ID, value);
        editor.commit();
    }

    public String getEventId(Context context) {
        return getSharedPreferences(context).getString(EVENT_ID, "");
    }

    /**
     * Writes the literal "apptypestring", which matches APPTYPESTRING, so getApptype reads this
     * value back. setAppType writes "apptype" instead.
     */
    public void setApptype(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString("apptypestring", value);
        editor.commit();
    }

    /**
     * Chaining commit() onto putBoolean saves the value just as the separate commit() calls in
     * other setters do.
     */
    public void setAds(Context context,boolean status) {
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putBoolean(ADS, status).commit();
    }

    /**
     * Stores a boolean under "categories". This is unrelated to setCategory, which keeps a String
     * under "category_name".
     */
    public void setCategories(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CATEGORIES, value);
        editor.commit();
    }

    public boolean getCategories(Context context) {
        return getSharedPreferences(context).getBoolean(CATEGORIES, false);
    }

    public boolean getAds(Context context) {
        return getSharedPreferences(context).getBoolean(ADS, false);
    }

    public String getApptype(Context context) {
        return getSharedPreferences(context).getString(APPTYPESTRING, "");
    }

    public String getInvitedContactNumber(Context context){
        return getSharedPreferences(context).getString(INVITED_CONTACT_NUMBER, "");
    }

    public void setInvitedContactNumber(String invitedContactNumber,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVITED_CONTACT_NUMBER,invitedContactNumber);
        editor.commit();
    }

    /**
     * Five separate boolean entries carry sign-in state: this one, LOGIN_STATUS, IS_SIGNED_IN,
     * LOGIN_STATUS_GOOGLE and SIGNIN. Setting one of them leaves the other four as they were.
     */
    public boolean getLoggedIn(Context context) {
        return getSharedPreferences(context).getBoolean(LOGGEDIN, false);
    }

    public void setLoggedIn(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(LOGGEDIN, value);
        editor.commit();
    }

    public String getFacebookUserName(Context context) {
        return getSharedPreferences(context).getString(FBUSERNAME, "");
    }

    public void setFacebookUserName(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBUSERNAME, value);
        editor.commit();
    }

    /**
     * Reads the key "payid". This is separate from USER_ID and USER_ID_CUSTOMER, so each id has to
     * be written through its own setter.
     */
    public String getUserIdPay(Context context) {
        return getSharedPreferences(context).getString(PAYID, "");
    }

    public void setUserIdPay(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PAYID, value);
        editor.commit();
    }

    /**
     * Reads the same TIME entry as getEventTime.
     */
    public String getTime(Context context) {
        return getSharedPreferences(context).getString(TIME, "");
    }

    /**
     * Takes a boxed Boolean, so passing null fails with NullPointerException when putBoolean
     * unboxes it, before anything is written.
     */
    public void setLoginStatusGoogle(Boolean value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(LOGIN_STATUS_GOOGLE, value);
        editor.commit();
    }

    public boolean getLoginStatusGoogle(Context context) {
        return getSharedPreferences(context).getBoolean(LOGIN_STATUS_GOOGLE, false);
    }

    public void setTime(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TIME, value);
        editor.commit();
    }

    public String getPackageName(Context context) {
        return getSharedPreferences(context).getString(PACKAGENAME, "");
    }

    public void setColorPrimary(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORPRIMARY, value);
        editor.commit();
    }

    /**
     * Writes the ADUNIT entry that getAdUnitId reads.
     */
    public void setAdUitId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ADUNIT, value);
        editor.commit();
    }

    public String getAdUnitId(Context context) {
        return getSharedPreferences(context).getString(ADUNIT, "");
    }

    /**
     * Boxed parameter: a null status throws NullPointerException during unboxing. Passing false is
     * the way to reset it.
     */
    public void setChatStatus(Boolean status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_STATUS, status);
        editor.commit();
    }

    public Boolean getChatStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CHAT_STATUS, false);
    }

    public void setAppId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPID, value);
        editor.commit();
    }

    public String getAppId(Context context) {
        return getSharedPreferences(context).getString(APPID, "");
    }

    public String getColorPrimary(Context context) {
        return getSharedPreferences(context).getString(COLORPRIMARY, "");
    }


    /**
     * Colour values are stored exactly as given. Nothing here parses or validates them, so the
     * getter returns whatever text was saved, or "" when absent.
     */
    public void setColortoolbar(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORTOOLBAR, value);
        editor.commit();
    }

    public String getColortoolbar(Context context) {
        return getSharedPreferences(context).getString(COLORTOOLBAR, "");
    }

    public void setColorPrimaryDark(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORPRIMARYDARK, value);
        editor.commit();
    }

    public String getColorPrimaryDark(Context context) {
        return getSharedPreferences(context).getString(COLORPRIMARYDARK, "");
    }

    public void setColorAccent(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORACCENT, value);
        editor.commit();
    }

    public String getColorAccent(Context context) {
        return getSharedPreferences(context).getString(COLORACCENT, "");
    }

    public void setPackageName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PACKAGENAME, value);
        editor.commit();
    }

    public String getLanguageId(Context context) {
        return getSharedPreferences(context).getString(LANGUAGE_ID, "");
    }

    public String getAddress(Context context) {
        return getSharedPreferences(context).getString(ADDRESS, "");
    }

    public String getDocumentType(Context context) {
        return getSharedPreferences(context).getString(DOCUMENT_TYPE, "");
    }

    public String getDocumentImage(Context context) {
        return getSharedPreferences(context).getString(DOCUMENT_IMAGE, "");
    }

    public String getAboutApplication(Context context) {
        return getSharedPreferences(context).getString(ABOUT_APPLICATION, "");
    }

    public String getReferralCode(Context context) {
        return getSharedPreferences(context).getString(REFERRAL_CODE, "");
    }
    /**
     * Stores the string under "appname"; getAppname returns it, or "" when absent.
     */
    public void setAppname(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPNAME, value);
        editor.commit();
    }

    public String getAppname(Context context) {
        return getSharedPreferences(context).getString(APPNAME, "");
    }

    public void setEventDate(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DATE, value);
        editor.commit();
    }
    /**
     * Writes the same TIME entry as setTime, replacing any value setTime stored.
     */
    public void setEventTime(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TIME, value);
        editor.commit();
    }
    public String getEventDate(Context context) {
        return getSharedPreferences(context).getString(DATE, "");
    }
    public String getEventTime(Context context) {
        return getSharedPreferences(context).getString(TIME, "");
    }

    /**
     * Stores the event banner string under "banner"; getEventBanner returns it unchanged.
     */
    public void setEventBanner(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BANNER, value);
        editor.commit();
    }
    public String getEventBanner(Context context) {
        return getSharedPreferences(context).getString(BANNER, "");
    }

    public void setEventVenue(Context context,String value) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENTSVENUE, value);
        editor.commit();
    }

    /**
     * Stores one string under "events" as given. Any structure inside it has to be encoded and
     * decoded by the caller.
     */
    public void setEventObject(Context context,String value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENTS, value);
        editor.commit();
    }

    public String getEventVenue(Context context) {
        return getSharedPreferences(context).getString(EVENTSVENUE, "");
    }

    public String getEventObject(Context context) {
        return getSharedPreferences(context).getString(EVENTS, "");
    }



    public String getVerificationCode(Context context) {
        return getSharedPreferences(context).getString(VERIFICATION_CODE, "");
    }

    /**
     * Returns the string saved by setProfileByteCodeString unchanged, with no decoding here, or ""
     * when absent.
     */
    public String getProfileByteCodeString(Context context) {
        return getSharedPreferences(context).getString(PROFILE_BYTE_CODE_STRING, "");
    }

    /**
     * Reads the key "googlesignin", a different entry from LOGIN_STATUS_GOOGLE used by
     * getLoginStatusGoogle.
     */
    public boolean getGoogleSignin(Context context) {
        return getSharedPreferences(context).getBoolean(SIGNIN, false);
    }

    public void setGoogleSignin(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SIGNIN, value);
        editor.commit();
    }
    /**
     * Reads "apptype", not "apptypestring"; see getApptype for the other entry.
     */
    public String getAppType(Context context) {
        return getSharedPreferences(context).getString(APPTYPE, "");
    }
    public void setAppType(String value ,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPTYPE, value);
        editor.commit();
    }

    public boolean getAdmin(Context context) {
        return getSharedPreferences(context).getBoolean(ADMIN, false);
    }


    public void setAdmin(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(ADMIN, value);
        editor.commit();
    }



    /**
     * Reads the boolean under "in_ist_app"; it is false until setChattingFromWithinIST stores
     * true.
     */
    public boolean getIsChattingFromWithinIST(Context context) {
        return getSharedPreferences(context).getBoolean(CHATTING_FROM_IST, false);
    }


    public void setChattingFromWithinIST(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHATTING_FROM_IST, value);
        editor.commit();
    }
    public void setExtension(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EXTENSION, value);
        editor.commit();
    }

    public String getExtension(Context context) {
        return getSharedPreferences(context).getString(EXTENSION, "");
    }

    public String getSmsSenderId(Context context) {
        return getSharedPreferences(context).getString(SMS_SENDER_ID, "");
    }

    public String getSmsShortCode(Context context) {
        return getSharedPreferences(context).getString(SMS_SHORT_CODE, "");
    }

    public void setShortcut(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SHORTCUT, value);
        editor.commit();
    }
    public boolean getShortcut(Context context) {
        return getSharedPreferences(context).getBoolean(SHORTCUT, false);
    }


    /**
     * Defaults to false, so code that branches on it treats a never-written entry as not verified.
     */
    public boolean getPhoneNumberVerification(Context context) {
        return getSharedPreferences(context).getBoolean(PHONE_NUMBER_VERIFICATION, false);
    }

    public boolean getIsSignedIn(Context context) {
        return getSharedPreferences(context).getBoolean(IS_SIGNED_IN, false);
    }


    public void setContactNumber(String value,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CONTACT_NUMBER, value);
        editor.commit();

    }
    /**
     * Stores the id under "useridcustomer", separate from the USER_ID entry written by setUserId.
     */
    public void setUserIdCustomer(String userId,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID_CUSTOMER, userId);
        editor.commit();
    }

    public String getUserIdCustomer(Context context) {
        return getSharedPreferences(context).getString(USER_ID_CUSTOMER, "");
    }
    public void setInvitedUserRegistrationStatus(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(INVITED_REGISTRATION_STATUS, status);
        editor.commit();
    }

    /**
     * Stores the boolean under "appstatus"; a null argument throws NullPointerException on
     * unboxing.
     */
    public void setAppLiveStatus(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(APPSTATUS, status);
        editor.commit();
    }

    public boolean getAppLiveStatus(Context context) {
        return getSharedPreferences(context).getBoolean(APPSTATUS, false);
    }

    public boolean getInvitedUserRegistrationStatus(Context context) {
        return getSharedPreferences(context).getBoolean(INVITED_REGISTRATION_STATUS, false);
    }

    /**
     * Boxed parameter: a null status throws NullPointerException during unboxing. Read back with
     * getChatSignUpStatus.
     */
    public void setChatSignUpStatus(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_SIGN_UP, status);
        editor.commit();
    }

    public void setCoupon(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COUPON, value);
        editor.commit();
    }
    public String getCoupon(Context context) {
        return getSharedPreferences(context).getString(COUPON, "");
    }

    /**
     * Keeps one boolean for the whole app, not one per permission. Callers that track several
     * permissions share this single flag.
     */
    public void setPermission(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(PERMISSION, value);
        editor.commit();
    }

    public boolean getPermission(Context context) {
        return getSharedPreferences(context).getBoolean(PERMISSION, false);
    }

    public boolean getChatSignUpStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CHAT_SIGN_UP, false);
    }

    /**
     * Stores under "user_name". This is a different entry from "name", which setProfileName
     * writes.
     */
    public void setUserName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_NAME, value);
        editor.commit();
    }

    public void setProductId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PRODUCT_ID, value);
        editor.commit();
    }
    public void setProductType(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PRODUCT_TYPE, value);
        editor.commit();
    }

    public void setProfileByteCodeString(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PROFILE_BYTE_CODE_STRING, value);
        editor.commit();
    }

    public void setSmsSenderId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SMS_SENDER_ID, value);
        editor.commit();
    }

    public void setAboutApplication(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ABOUT_APPLICATION, value);
        editor.commit();
    }

    public void setReferralCode(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(REFERRAL_CODE, value);
        editor.commit();
    }

    public void setSmsShortCode(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SMS_SHORT_CODE, value);
        editor.commit();
    }

    public void setLanguage(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LANGUAGE, value);
        editor.commit();
    }

    public void setLanguageId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LANGUAGE_ID, value);
        editor.commit();
    }

    public void setFirstName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FIRST_NAME, value);
        editor.commit();
    }

    public void setUserImageUrl(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_IMAGE_URL, value);
        editor.commit();
    }

    public void setLastName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LAST_NAME, value);
        editor.commit();
    }

    public void setEmailId(String value,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EMAIL_ID,value);
        editor.commit();
    }

    public void setDocumentType(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DOCUMENT_TYPE, value);
        editor.commit();
    }

    public void setDocumentImage(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DOCUMENT_IMAGE, value);
        editor.commit();
    }

    /**
     * Accepts any string. getBusinessVerify only substitutes "no" when the key is missing, so
     * storing "" reads back as "".
     */
    public void setBusinessVerify(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BUSINESS_VERIFY, value);
        editor.commit();
    }

    public void setBusinessName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BUSINESS_NAME, value);
        editor.commit();
    }
    public void setCategory(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CATEGORY, value);
        editor.commit();
    }

    public void setAddress(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ADDRESS, value);
        editor.commit();
    }

    public void setVerificationCode(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VERIFICATION_CODE, value);
        editor.commit();
    }

    public void setPhoneNumberVerification(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(PHONE_NUMBER_VERIFICATION, value);
        editor.commit();
    }

    public void setIsSignedIn(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IS_SIGNED_IN, value);
        editor.commit();
    }

    public void setWebsiteName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(WEBSITE_NAME, value);
        editor.commit();
    }

    /**
     * Returns 1 when no value has been stored, and an int otherwise; a non-int under this key
     * throws ClassCastException.
     */
    public int getMStoreStatus(Context context) {
        return getSharedPreferences(context).getInt(MSTORE_STATUS, 1);
    }

    public void setMStoreStatus(int status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MSTORE_STATUS, status);
        editor.commit();
    }
    /**
     * Stored as an int and read by getOnboardingStatus, which returns 2 when nothing has been
     * written.
     */
    public void setOnboardingStatus(int status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(ONBOARDING_STATUS, status);
        editor.commit();
    }

    public boolean getUser_type_selected(Context context) {
        return getSharedPreferences(context).getBoolean(USERTYPE, false);
    }

    public void setUser_type_selected(boolean status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(USERTYPE, status);
        editor.commit();
    }

    /**
     * Reads the string under "youtube". This is separate from the YOUTUBEVASID string and from the
     * VIDEO boolean used by setVideo.
     */
    public String getVideoLink(Context context) {
        return getSharedPreferences(context).getString(YOUTUBE, "");
    }

    public void setVideoLink(String link,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YOUTUBE, link);
        editor.commit();
    }
    public String getDynamicStatus(Context context) {
        return getSharedPreferences(context).getString(DYNAMIC_STATUS, "");
    }

    public void setDynamicStatus(String status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DYNAMIC_STATUS, status);
        editor.commit();
    }

    /**
     * Reads "id_status". This is not the entry written by saveFcmRegistrationToken, which
     * getFcmRegistrationToken reads.
     */
    public String getFirebaseId(Context context) {
        return getSharedPreferences(context).getString(ID_STATUS, "");
    }

    public void setFirebaseId(String status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ID_STATUS, status);
        editor.commit();
    }

    public String getSharedText(Context context) {
        return getSharedPreferences(context).getString(SHARED, "");
    }

    public void setSharedText(String status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SHARED, status);
        editor.commit();
    }

    /**
     * Returns 2 when setOnboardingStatus has never been called, or after clear().
     */
    public int getOnboardingStatus(Context context) {
        return getSharedPreferences(context).getInt(ONBOARDING_STATUS, 2);
    }

    /**
     * Stores under "user_id"; getUserId returns "" until this has been called.
     */
    public void setUserId(String userId,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    public String getUserId(Context context) {
        return getSharedPreferences(context).getString(USER_ID, "");
    }

    public void setClaimStatus(Boolean claimStatus,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CLAIM, claimStatus);
        editor.commit();
    }
    public Boolean getClaimStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CLAIM, false);
    }

    public void setInvitedUserId(String userId,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVITED_USER_ID, userId);
        editor.commit();
    }

    public String getInvitedUserId(Context context) {
        return getSharedPreferences(context).getString(INVITED_USER_ID, "");
    }
    public void setInvoiceImagePath(String path,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVOICE_IMAGE_PATH, path);
        editor.commit();
    }

    public String getInvoiceImagePath(Context context) {
        return getSharedPreferences(context).getString(INVOICE_IMAGE_PATH, "");
    }

    /**
     * Boxed parameter stored under "details_complete_status"; a null argument throws
     * NullPointerException on unboxing.
     */
    public void setuserDetailsCompleteStatus(Boolean claimStatus,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(DETAILS_COMPLETE_STATUS, claimStatus);
        editor.commit();
    }

    public Boolean getUserDetailsCompleteStatus(Context context) {
        return getSharedPreferences(context).getBoolean(DETAILS_COMPLETE_STATUS, false);
    }
    public void setUserLoginStatus(Boolean loginStatus,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(LOGIN_STATUS, loginStatus);
        editor.commit();
    }

    public Boolean getUserLoginStatus(Context context) {
        return getSharedPreferences(context).getBoolean(LOGIN_STATUS, false);
    }

    /**
     * Stores under "name"; getProfileName reads it back.
     */
    public void setProfileName(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(NAME, value);
        editor.commit();
    }
    public String getProfileName(Context context) {
        return getSharedPreferences(context).getString(NAME, "");
    }

    public void setVasId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VASID, value);
        editor.commit();
    }

    public String getVasId(Context context) {
        return getSharedPreferences(context).getString(VASID, "");
    }

    public void setFacebookVasId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FACEBOOKVAS, value);
        editor.commit();
    }

    public String getFacebookVasId(Context context) {
        return getSharedPreferences(context).getString(FACEBOOKVAS, "");
    }

    public void setYoutubeVasId(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YOUTUBEVASID, value);
        editor.commit();
    }

    public String getYoutubeVasId(Context context) {
        return getSharedPreferences(context).getString(YOUTUBEVASID, "");
    }

    /**
     * Stores the given string under "uri" without checking or parsing it.
     */
    public void setImageUriPath(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(URI, value);
        editor.commit();
    }

    public String getImageUriPath(Context context) {
        return getSharedPreferences(context).getString(URI, "");
    }

    public void setUpdate(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(UPDATE, value);
        editor.commit();
    }

    public boolean getUpdate(Context context) {
        return getSharedPreferences(context).getBoolean(UPDATE, false);
    }

    public void setVideo(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(VIDEO, value);
        editor.commit();
    }

    public boolean getVideo(Context context) {
        return getSharedPreferences(context).getBoolean(VIDEO, false);
    }

    public void setEcommerce(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ECOMMERCE, value);
        editor.commit();
    }

    public String getEcommerce(Context context) {
        return getSharedPreferences(context).getString(ECOMMERCE, "");
    }


    /**
     * Writes "email". setEmailId writes a separate "email_id" entry, so the two getters can return
     * different addresses.
     */
    public void setProfileEmail(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EMAIL, value);
        editor.commit();
    }

    public String getProfileEmail(Context context) {
        return getSharedPreferences(context).getString(EMAIL, "");
    }

    public void setOtherApp(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(OTHERAPP, value);
        editor.commit();
    }

    public boolean getOtherApp(Context context) {
        return getSharedPreferences(context).getBoolean(OTHERAPP, false);
    }

    /**
     * The balance is kept as text, and any numeric conversion is left to the caller.
     * getWalletBalance returns "" when nothing is stored.
     */
    public void setWalletBalance(String value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(WALLET, value);
        editor.commit();
    }

    public String getWalletBalance(Context context) {
        return getSharedPreferences(context).getString(WALLET, "");
    }

    /**
     * Stores under "image", separate from the USER_IMAGE_URL entry that setUserImageUrl writes.
     */
    public void setProfileImage(String value, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(IMAGE, value);
        editor.commit();
}

    public String getProfileImage(Context context) {
        return getSharedPreferences(context).getString(IMAGE, "");
    }

    public void setMissCall(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(MISSCALL, value);
        editor.commit();
    }

    public boolean getMissCall(Context context) {
        return getSharedPreferences(context).getBoolean(MISSCALL, false);
    }

    /**
     * Boxed parameter: a null status throws NullPointerException during unboxing.
     * getIfUserHasSkippedLogin returns false until true is stored.
     */
    public void setUserHasSkippedLogin(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SKIP_STATUS, status);
        editor.commit();
    }

    public Boolean getIfUserHasSkippedLogin(Context context){
        return getSharedPreferences(context).getBoolean(SKIP_STATUS, false);
    }

    public void setUserProfileFirstPromptComplete(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(USER_PROFILE_FIRST_PROMPT, status);
        editor.commit();
    }

    public Boolean getUserProfileFirstPromptComplete(Context context){
        return getSharedPreferences(context).getBoolean(USER_PROFILE_FIRST_PROMPT, false);
    }
    /**
     * Removes every entry in the file, including the locale index, the FCM token and the
     * notification flag. Afterwards the getters return their defaults, for example getLocaleValue
     * gives 10, getOnboardingStatus 2 and getBusinessVerify "no".
     */
    public void clear(Context context) {
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.clear().commit();
    }


    /**
     * Stores under "fcm_registration_token"; getFcmRegistrationToken returns it, or "" when
     * absent.
     */
    public void saveFcmRegistrationToken(String token,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SHARED_PREFS_REG_TOKEN, token);
        editor.commit();
    }

    /**
     * Stores under "invoice_id", a separate entry from INVOICE_IMAGE_PATH.
     */
    public void saveInvoiceId(String token,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVOICE, token);
        editor.commit();
    }



    public String getNotificationId(Context context) {

        return getSharedPreferences(context).getString(Notification_ID, "");
    }

    public String getInvoiceId(Context context) {
        return getSharedPreferences(context).getString(INVOICE, "");
    }

    public String getFcmRegistrationToken(Context context) {
        return getSharedPreferences(context).getString(SHARED_PREFS_REG_TOKEN, "");
    }

    /**
     * Saves the index that setUpLocale later applies. Calling this alone does not change the
     * current configuration; setLocale or setUpLocale has to run for that.
     */
    public void setLocaleValue(Context context,int localeVal){
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putInt(LOCALE_ID, localeVal).commit();
    }

    /**
     * Returns 10 when no index has been stored, and setUpLocale passes that value straight into
     * ConstantsPost.LANGUAGES_ARRAY.
     */
    public int getLocaleValue(Context context){
        return getSharedPreferences(context).getInt(LOCALE_ID, 10);
    }

    /**
     * Stores the boolean under "offer_dialog_shown_status"; getOfferDialogStatus returns false
     * until it is set.
     */
    public void setOfferDialogStatus(Context context, boolean status){
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putBoolean(OFFER_DIALOG_SHOWN_STATUS, status).commit();
    }

    public boolean getOfferDialogStatus(Context context){
        return getSharedPreferences(context).getBoolean(OFFER_DIALOG_SHOWN_STATUS, false);
    }

    /**
     * Stores the boolean under "activity_finish", using the same chained-commit form as setAds.
     */
    public void setActivityFinish(Context context, boolean status){
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putBoolean(ACTIVITY_FINISH, status).commit();
    }

    public boolean getActivityFinish(Context context){
        return getSharedPreferences(context).getBoolean(ACTIVITY_FINISH, false);
    }

    public String getPayeeContactNumber(Context context) {
        return getSharedPreferences(context).getString(PAYEE_CONTACT_NUMBER, "");
    }
    /**
     * Takes the Context first, unlike setContactNumber and setInvitedContactNumber, which take it
     * last.
     */
    public void setPayeeContactNumber(Context context,String payeeContactNumber){
        SharedPreferences sharedPreferences1 = getSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPreferences1.edit();
        editor.putString(PAYEE_CONTACT_NUMBER, payeeContactNumber).commit();
    }


    /**
     * Unlike the other keys, this is a final instance field. Its value is the same for every
     * instance, so both notification methods use the same entry.
     */
    private final String NOTIFICATION_PREFERENCE="notification_preference";


    /**
     * Goes through getInstance(), but the handle is static, so the result matches a direct
     * getSharedPreferences call on this object.
     */
    public Boolean getNotificationStatus(Context context) {
        return AppPreferencePost.getInstance().getSharedPreferences(context).getBoolean(NOTIFICATION_PREFERENCE, false);
    }
    public void saveNotificationStatus(Boolean notificationStatus,Context context) {
        SharedPreferences.Editor editor = AppPreferencePost.getInstance().getSharedPreferences(context).edit();
        editor.putBoolean(NOTIFICATION_PREFERENCE, notificationStatus);
        editor.commit();
    }


    /**
     * Reads the key "deep_link", written by setDynamicLink.
     */
    public String getDynamicLink(Context context) {
        return getSharedPreferences(context).getString(DEEP_LINK, "");
    }

    public void setDynamicLink(String status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DEEP_LINK, status);
        editor.commit();
    }
    /**
     * Returns 2 when setNoOfTabs has never been called.
     */
    public int getNoOfTabs(Context context) {
        return getSharedPreferences(context).getInt(NO_OF_TABS, 2);
    }
    public void setNoOfTabs(int noOfTabs, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(NO_OF_TABS, noOfTabs);
        editor.commit();
    }
    /**
     * Boxed parameter: a null status throws NullPointerException during unboxing.
     */
    public void setBothTabsOpen(Boolean status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(BOTH_TABS, status);
        editor.commit();
    }
    public Boolean getBothTabsOpen(Context context) {
        return getSharedPreferences(context).getBoolean(BOTH_TABS, false);
    }




    /**
     * Accepts any key, including the literal text of the named keys above. If the entry under that
     * key holds a non-String value, getString throws ClassCastException.
     */
    public String getPreferences(Context context,String key) {
        return getSharedPreferences(context).getString(key, "");
    }
    public void setPreferences(Context context,String key,String value){
        // null becomes "", so the entry is stored rather than removed, and getPreferences returns
        // "" for it either way.
        if(value == null){
            value = "";
        }
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key,value);
        editor.commit();
    }


    /**
     * Returns 0 when absent. A key written with setPreferences or setBooleanPreferences makes
     * getInt throw ClassCastException.
     */
    public int getIntPreferences(Context context,String key) {
        return getSharedPreferences(context).getInt(key, 0);
    }
    /**
     * Writing an int under a key that a typed getter reads as String or boolean makes that getter
     * throw ClassCastException.
     */
    public void setIntPreferences(Context context,String key,int value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key,value);
        editor.commit();
    }

    /**
     * Returns false when absent, and throws ClassCastException if the entry holds a non-boolean.
     */
    public boolean getBooleanPreferences(Context context,String key) {
        return getSharedPreferences(context).getBoolean(key, false);
    }
    public void setBooleanPreferences(Context context,String key,boolean value){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key,value);
        editor.commit();
    }


    /**
     * Same effect as clear(): every entry is removed, and the cached handle stays in use.
     */
    public void clearPreferences(Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }


    /**
     * Reads the boolean under "pref_chat_customer"; it is false until setCustomerChat stores true.
     */
    public boolean getCustomerChat(Context context) {
        return getSharedPreferences(context).getBoolean(CUSTOMER, false);
    }

    public void setCustomerChat(boolean value,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CUSTOMER, value);
        editor.commit();
    }

    /**
     * Stores the boxed status under "pref_chat_notify"; a null argument throws
     * NullPointerException on unboxing. The value can be read with getBooleanPreferences using
     * that key text.
     */
    public void setChatNotifications(Boolean status,Context context){
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_NOTIFY, status);
        editor.commit();
    }

}
