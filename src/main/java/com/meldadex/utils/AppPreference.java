/*
 * Keeps the app's settings and user data in a single Android SharedPreferences file and gives each
 * stored value its own getter and setter pair. One lazily created instance and one static
 * SharedPreferences handle are shared by every call, so all methods read and write the same file.
 * That file is opened with the Context passed to the very first call. Each setter opens an editor,
 * puts one value and commits it synchronously, and each getter returns a fixed default when its
 * key is absent. Other methods apply a stored language index to the resources configuration, read
 * and write arbitrary keys, or wipe every key at once.
 */
package com.meldadex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import hugo.weaving.DebugLog;

import java.util.Locale;

/**
 * Callers normally go through getInstance(), but the implicit public constructor also allows other
 * instances. These still share the static sharedPreferences handle, so every instance reads and
 * writes the same stored data.
 */
public class AppPreference {
    /**
     * Key for the notification on/off flag. It is an instance field rather than static, but every
     * instance holds the same string, so getNotificationStatus and saveNotificationStatus always
     * address one stored entry.
     */
    private final String NOTIFICATION_PREFERENCE = "notification_preference";
    /**
     * Holder for the single instance. It is set only by getInstance on its first call and never
     * reset, not even by clear.
     */
    private static AppPreference appPreference;
    /**
     * Cached handle to the preferences file, filled by the first getSharedPreferences call.
     * Because it is static and never replaced, the Context arguments of all later calls are used
     * only to reach this method, never to pick a different file.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * File name passed to Context.getSharedPreferences. It is static but not final, and nothing
     * here reassigns it. Changing the string would open a different, empty file, and values stored
     * under the old name would no longer be read.
     */
    private static String MELDADEX_APP_PREFERENCE = "_app_preference";
    /**
     * Every key string below is the name written to disk. Renaming one makes existing installs
     * lose that value, and its getter then returns the default instead. Two constants holding the
     * same string would share one entry.
     */
    private static final String LOGIN_STATUS_GOOGLE = "login_status_google";
    private static final String USER_ID = "user_id";
    private static final String LOGIN_STATUS = "login_status";
    private static final String SKIP_STATUS = "skip_status";
    private static final String USER = "user";
    /**
     * Backs getStatus and setStatus as a boolean defaulting to false. The stored name differs from
     * the constant's name, so searching stored data for "status" alone will not find it.
     */
    private static final String STATUS = "statusaddress";
    private static final String LOGGEDIN = "loged_in";
    private static final String DETAILS_COMPLETE_STATUS = "details_complete_status";
    /**
     * Public, unlike most keys, so outside code can pass it to the generic getPreferences,
     * getBooleanPreferences or getIntPreferences methods, which accept any key.
     */
    public static final String SHOWCASE_TUTORIAL_SEEN_ONCE = "showcase_tutorial_seen_once";
    public static final String LOGIN_TYPE_PHONE = "TYPE_PHONE";
    /** Chat Tabs Preferences **/
    private static final String NO_OF_TABS = "no_of_tabs";
    /**
     * Boolean key for getBothTabsOpen and setBothTabsOpen, defaulting to false.
     */
    private static final String BOTH_TABS = "both_tabs";

    private static final String INVOICE = "invoice_id";
    private static final String NAME = "name";
    private static final String CLAIM = "claim";
    private static final String IMAGE = "image";
    private static final String USER_ID_CUSTOMER = "useridcustomer";
    private static final String COUPON = "coupon";
    private static final String MERCHANT_STATUS = "merchantstatus";
    private static final String PAYID = "payid";
    /**
     * Shared by two method pairs: setEventTime/getEventTime and setTime/getTime. For example,
     * setTime("10:00") followed by getEventTime returns "10:00", because both pairs read and write
     * this one entry.
     */
    private static final String TIME = "time";
    private static final String URI = "uri";
    private static final String VASID = "vasid";
    private static final String FACEBOOKVAS = "facebookvas";
    private static final String YOUTUBEVASID = "youtubevas";
    private static final String UPDATE = "update";
    /**
     * Public status keys with no dedicated accessor in this class. They are read and written
     * through the generic methods, using whatever value type the caller chooses.
     */
    public static final String AADHAR_NUMBER_VERIFIED_STATUS = "AADHAR_NUMBER_VERIFIED_STATUS";
    public static final String ACCOUNT_KYC_VERIFIED_STATUS = "ACCOUNT_KYC_VERIFIED_STATUS";
    private static final String ID_STATUS = "id_status";
    private static final String SHARED = "shared";
    private static final String DEEP_LINK = "deep_link";

    private static final String EMAIL = "email";
    private static final String OTHERAPP = "otherapp";
    private static final String WALLET = "wallet";
    private static final String ACTIVITY_FINISH = "activity_finish";
    private static final String INVITED_USER_ID = "invited_user_id";
    private static final String INVITED_REGISTRATION_STATUS = "invited_registration_status";
    private static final String CHAT_SIGN_UP = "chat_sign_up";
    private static final String MISSCALL = "misscall";
    private static final String FBUSERNAME = "fbusername";
    private static final String PAYEE_CONTACT_NUMBER = "payee_contact_number";
    private static final String OFFERS = "offers";
    private static final String GALLERY = "galleryphtos";
    private static final String EVENT_ID = "event_id";
    private static final String APPTYPESTRING = "apptypestring";
    private static final String ADS = "adssection";
    private static final String CATEGORIES = "categories";
    /**
     * Holds the platform broadcast action for an incoming SMS. It is a plain constant, not a
     * preference key, and none of the methods here store it.
     */
    public static final String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";
    private static final String APPSTATUS = "appstatus";
    private static final String PERMISSION = "permission";
    private static final String LOGOUT = "is_logout";
    private static final String ECOMMERCE = "ecommerce";
    private static final String INVOICE_IMAGE_PATH = "invoice_image_path";
    private static final String VIDEO = "video";
    private static final String CUSTOMER = "pref_chat_customer";
    private static final String CHAT_STATUS = "chat_status";
    private static final String CHAT_NOTIFY = "pref_chat_notify";

    /**
     * These keys are static but not final. No code in this class assigns to them, so they keep
     * their initial strings and behave like the final keys above.
     */
    private static String INVITED_CONTACT_NUMBER = "invited_contact_number";
    private static String FIRST_NAME = "first_name";
    private static String LAST_NAME = "last_name";
    private static String SMS_SENDER_ID = "sms_sender_id";
    private static String SMS_SHORT_CODE = "sms_short_code";
    private static String LANGUAGE_ID = "language_id";
    private static String USER_NAME = "user_name";
    private static String MSTORE = "";

    private static String PHONE_NUMBER_VERIFICATION = "phone_number_verification";
    private static String IS_SIGNED_IN = "is_signed_in";
    private static String VERIFICATION_STATUS = "verification_status";
    private static String VERIFICATION_CODE = "verification_code";
    /**
     * Holds the Firebase Cloud Messaging registration token, written by saveFcmRegistrationToken
     * and read by getFcmRegistrationToken.
     */
    private static final String FCM_REG_TOKEN = "fcm_registration_token";
    private static final String NOTIFICATION = "notification_id";

    /**
     * Stored as an int, unlike most keys. getMStoreStatus returns 1, not 0, when nothing has been
     * written.
     */
    private final static String MSTORE_STATUS = "mstore_status";
    private static final String USERTYPE = "typeuser";
    /**
     * Int key whose getter returns 2 when the key is missing, so a fresh install reads 2 rather
     * than 0.
     */
    private static final String ONBOARDING_STATUS = "onboarding_status";
    public static final int LOGIN_RESPONSE = 1;
    private static final String COLORPRIMARY = "colorpimary";
    private static final String COLORTOOLBAR = "colortoolbar";
    private static final String COLORPRIMARYDARK = "colorprimarydark";
    private static final String COLORACCENT = "coloraccent";
    private static final String PACKAGENAME = "packagename";
    private static final String APPID = "appid";
    private static final String ADUNIT = "adunit";
    private static final String ADDRESS = "address";
    private static final String CATEGORY = "category_name";
    private static final String BUSINESS_NAME = "business_name";
    private static final String BUSINESS_VERIFY = "verify";
    private static final String BUSINESS_LOGO = "business_logo";
    private static final String WEBSITE_NAME = "website_name";
    private static final String CONTACT_NUMBER = "contact_number";
    private static final String DOCUMENT_TYPE = "document_type";
    private static final String DOCUMENT_IMAGE = "document_image";
    private static final String EMAIL_ID = "email_id";
    private static final String REFERRAL_CODE = "referral_code";
    private static final String USER_IMAGE_URL = "user_image_url";
    /**
     * Three separate language entries exist. This one and LANGUAGE_ID hold strings that are stored
     * and returned as-is, while the int under LOCALE_ID is the only value setUpLocale reads.
     * Writing one of them does not update the others.
     */
    private static final String LANGUAGE = "langage";
    private static final String ABOUT_APPLICATION = "about_application";
    private static final String APPTYPE = "apptype";
    private static final String APPNAME = "appname";
    private static final String EVENTS = "events";
    private static final String EVENTSVENUE = "eventsvenue";
    private static final String DATE = "event-date";
    private static final String BANNER = "banner";
    private static final String GOOGLESIGNIN = "googlesignin";
    private static final String ADMIN = "admin";
    private static final String CHATTING_FROM_IST = "in_ist_app";
    private static final String EXTENSION = "extension";
    private static final String SHORTCUT = "shortcut";
    /**
     * The profile value is kept as one string under this key, and this class neither encodes nor
     * decodes it.
     */
    private static final String PROFILE_BYTE_CODE_STRING = "profile_byte_code_string";
    private static final String DYNAMIC_STATUS = "onDynamic_status";
    private static final String YOUTUBE = "youtube";
    private static final String USER_PROFILE_FIRST_PROMPT = "first_prompt"; //check if user has completed all his details in the first prompt
    private static final String PRODUCT_ID = "product_id";
    private static final String PRODUCT_TYPE = "product_type";
    private static final String RSS_URL = "rss_url";

    //MULTI LANGUAGE
    private static final String LOCALE_ID = "app_language";
    /**
     * Boolean key for getOfferDialogStatus and setOfferDialogStatus, defaulting to false.
     */
    private static final String OFFER_DIALOG_SHOWN_STATUS = "offer_dialog_shown_status";
    /**
     * Creates the instance on first use and returns it on every later call. No Context is needed
     * here, because the preferences file is opened lazily by the first getter or setter.
     */
    public static AppPreference getInstance() {
        if (appPreference == null) {
            appPreference = new AppPreference();
        }
        return appPreference;
    }

    /**
     * Opens the preferences file on the first call and caches the handle statically. The Context
     * given on that first call must be non-null, or the call throws NullPointerException. Later
     * calls return the cached handle and do not touch their Context.
     */
    private SharedPreferences getSharedPreferences(Context context) {
        if (sharedPreferences == null)
            sharedPreferences = context.getSharedPreferences(MELDADEX_APP_PREFERENCE, Context.MODE_APPEND);

        return sharedPreferences;
    }

    /**
     * Stores the boolean under USER. commit writes the change to disk before returning, and its
     * true or false result is not checked here, so a failed write goes unnoticed.
     */
    public void setUser(Context context, boolean user) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(USER, user);
        editor.commit();
    }

    /**
     * Returns a boxed Boolean. It is never null, because the primitive result, false when absent,
     * is autoboxed.
     */
    public Boolean getUser(Context context) {

        return getSharedPreferences(context).getBoolean(USER, false);
    }

    /**
     * Takes a Boolean object, so passing null throws NullPointerException when it is unboxed for
     * putBoolean. The same holds for every setter here that takes a Boolean.
     */
    public void setInvitedUserRegistrationStatus(Boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(INVITED_REGISTRATION_STATUS, status);
        editor.commit();
    }

    public void setChatSignUpStatus(Boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_SIGN_UP, status);
        editor.commit();
    }

    public boolean getChatSignUpStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CHAT_SIGN_UP, false);
    }

    /**
     * Stores the string exactly as given, with no parsing or validation. getEventObject returns ""
     * until it is first set.
     */
    public void setEventObject(Context context, String mstring) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENTS, mstring);
        editor.commit();
    }

    public String getEventObject(Context context) {
        return getSharedPreferences(context).getString(EVENTS, "");
    }

    public void setEventVenue(Context context, String venue) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENTSVENUE, venue);
        editor.commit();
    }

    public String getEventVenue(Context context) {
        return getSharedPreferences(context).getString(EVENTSVENUE, "");
    }

    /**
     * The date goes under its own key, while the time set by setEventTime goes into the TIME entry
     * that setTime also writes.
     */
    public void setEventDate(Context context, String date) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DATE, date);
        editor.commit();
    }

    /**
     * Overwrites the same entry as setTime, so whichever of the two runs last decides what
     * getEventTime and getTime both return.
     */
    public void setEventTime(Context context, String time) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TIME, time);
        editor.commit();
    }

    public String getEventDate(Context context) {
        return getSharedPreferences(context).getString(DATE, "");
    }

    /**
     * Reads the shared TIME entry, which may have been written by setTime rather than
     * setEventTime.
     */
    public String getEventTime(Context context) {
        return getSharedPreferences(context).getString(TIME, "");
    }

    public void setEventBanner(Context context, String banner) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BANNER, banner);
        editor.commit();
    }

    public String getEventBanner(Context context) {
        return getSharedPreferences(context).getString(BANNER, "");
    }

    /**
     * The DebugLog annotation from the Hugo library logs the call's arguments, return value and
     * run time in debug builds. This applies to each annotated method in this class.
     */
    @DebugLog
    public void setInvitedUserId(String status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVITED_USER_ID, status);
        editor.commit();
    }

    @DebugLog
    public String getInvitedUserId(Context context) {
        return getSharedPreferences(context).getString(INVITED_USER_ID, "");
    }

    public void setPermission(boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(PERMISSION, status);
        editor.commit();
    }

    public boolean getPermission(Context context) {
        return getSharedPreferences(context).getBoolean(PERMISSION, false);
    }

    /**
     * Returns false both when the flag was never written and when it was stored as false. Callers
     * cannot tell these two cases apart.
     */
    public boolean getInvitedUserRegistrationStatus(Context context) {
        return getSharedPreferences(context).getBoolean(INVITED_REGISTRATION_STATUS, false);
    }

    /**
     * Takes a Boolean, so a null argument throws NullPointerException when unboxed.
     */
    public void setAppLiveStatus(Boolean appstatus, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(APPSTATUS, appstatus);
        editor.commit();
    }

    public boolean getAppLiveStatus(Context context) {
        return getSharedPreferences(context).getBoolean(APPSTATUS, false);
    }

    /**
     * Writes the APPTYPE entry, which is separate from APPTYPESTRING used by setApptype. The two
     * methods differ only in letter case, and neither one updates the other's value.
     */
    public void setAppType(String apptype, Context applicationContext) {

        SharedPreferences.Editor editor = getSharedPreferences(applicationContext).edit();
        editor.putString(APPTYPE, apptype);
        editor.commit();
    }

    public String getAppType(Context context) {
        return getSharedPreferences(context).getString(APPTYPE, "");
    }

    /**
     * Writes APPTYPESTRING, read back by getApptype. getAppType reads a different entry and is
     * unaffected.
     */
    public void setApptype(String apptype, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPTYPESTRING, apptype);
        editor.commit();
    }

    public void setAppname(Context context, String appname) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPNAME, appname);
        editor.commit();
    }

    @DebugLog
    public String getAppname(Context context) {
        return getSharedPreferences(context).getString(APPNAME, "");
    }

    /**
     * Reads APPTYPESTRING. Its default is "" even when setAppType has stored a value under
     * APPTYPE.
     */
    public String getApptype(Context context) {
        return getSharedPreferences(context).getString(APPTYPESTRING, "");
    }

    public boolean getCategories(Context context) {
        return getSharedPreferences(context).getBoolean(CATEGORIES, false);
    }

    public void setCategories(boolean categories, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CATEGORIES, categories);
        editor.commit();
    }

    /**
     * Builds the edit, the put and the commit in one chain. The result is the same as the
     * separate-editor style used elsewhere.
     */
    public void setAds(Context context, boolean ads) {

        getSharedPreferences(context).edit().putBoolean(ADS, ads).commit();
    }

    public boolean getAds(Context context) {
        return getSharedPreferences(context).getBoolean(ADS, false);
    }

    public void setEventId(Context context, String eventId) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EVENT_ID, eventId);
        editor.commit();
    }

    public String getEventId(Context context) {
        return getSharedPreferences(context).getString(EVENT_ID, "");
    }

    /**
     * Stores the gallery flag as a boolean, which getGallery returns as false until it is first
     * set.
     */
    public void setGallery(boolean gallery, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(GALLERY, gallery);
        editor.commit();
    }

    public boolean getGallery(Context context) {
        return getSharedPreferences(context).getBoolean(GALLERY, false);
    }

    public void setOffer(boolean offers, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(OFFERS, offers);
        editor.commit();
    }

    public boolean getOffer(Context context) {
        return getSharedPreferences(context).getBoolean(OFFERS, false);
    }

    /**
     * The CONTACT_NUMBER entry is separate from PAYEE_CONTACT_NUMBER and INVITED_CONTACT_NUMBER.
     * Each of the three returns "" independently when unset.
     */
    public String getContactNumber(Context context) {
        return getSharedPreferences(context).getString(CONTACT_NUMBER, "");
    }

    public void setContactNumber(String contactNumber, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CONTACT_NUMBER, contactNumber);
        editor.commit();
    }

    public String getBusinessLogo(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_LOGO, "");
    }

    /**
     * The stored URL string is returned as-is. This class does not check that it is a valid URL.
     */
    public String getRssUrl(Context context) {
        return getSharedPreferences(context).getString(RSS_URL, "");
    }

    public void setRssUrl(Context context, String rssUrl) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(RSS_URL, rssUrl);
        editor.commit();
    }

    public String getUserImageUrl(Context context) {
        return getSharedPreferences(context).getString(USER_IMAGE_URL, "");
    }


    /**
     * Stored under INVITED_CONTACT_NUMBER, one of the non-final keys. getInvitedContactNumber
     * returns "" when nothing has been stored.
     */
    public void setInvitedContactNumber(String mobileNumber,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(INVITED_CONTACT_NUMBER, mobileNumber);
        editor.commit();
    }

    public String getInvitedContactNumber(Context context) {
        return getSharedPreferences(context).getString(INVITED_CONTACT_NUMBER,"");
    }

    /**
     * Reads the LANGUAGE entry, which setUpLocale never consults. The applied locale depends only
     * on the int stored through setLocaleValue.
     */
    public String getLanguage(Context context) {
        return getSharedPreferences(context).getString(LANGUAGE, "");
    }

    public String getLanguageId(Context context) {
        return getSharedPreferences(context).getString(LANGUAGE_ID, "");
    }

    public String getUserName(Context context) {
        return getSharedPreferences(context).getString(USER_NAME, "");
    }



    public String getCategory(Context context) {
        return getSharedPreferences(context).getString(CATEGORY, "");
    }


    public String getWebsiteName(Context context) {
        return getSharedPreferences(context).getString(WEBSITE_NAME, "");
    }

    /**
     * Unlike the other string getters, which default to "", this one returns "no" when
     * BUSINESS_VERIFY has never been written or has been cleared.
     */
    public String getBusinessVerify(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_VERIFY, "no");
    }


    /**
     * Returns false until setStatus has stored true.
     */
    public boolean getStatus(Context context) {
        return getSharedPreferences(context).getBoolean(STATUS, false);
    }

    public void setStatus(Context context, boolean status) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(STATUS, status);
        editor.commit();
    }


    public String getBusinessName(Context context) {
        return getSharedPreferences(context).getString(BUSINESS_NAME, "");
    }

    public String getProductId(Context context) {
        return getSharedPreferences(context).getString(PRODUCT_ID, "");
    }

    public String getProductType(Context context) {
        return getSharedPreferences(context).getString(PRODUCT_TYPE, "");
    }

    /**
     * Stored under MERCHANT_STATUS as a boolean, independent of the CHAT_STATUS and CUSTOMER chat
     * flags.
     */
    public void setMerchantChatStatus(boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(MERCHANT_STATUS, status);
        editor.commit();
    }

    public boolean getMerchantChatStatus(Context context) {
        return getSharedPreferences(context).getBoolean(MERCHANT_STATUS, false);
    }

    public String getLastName(Context context) {
        return getSharedPreferences(context).getString(LAST_NAME, "");
    }

    public String getFirstName(Context context) {
        return getSharedPreferences(context).getString(FIRST_NAME, "");
    }

    public String getEmailId(Context context) {
        return getSharedPreferences(context).getString(EMAIL_ID, "");
    }


    public String getAboutApplication(Context context) {
        return getSharedPreferences(context).getString(ABOUT_APPLICATION, "");
    }

    public String getReferralCode(Context context) {
        return getSharedPreferences(context).getString(REFERRAL_CODE, "");
    }

    public String getDocumentImage(Context context) {
        return getSharedPreferences(context).getString(DOCUMENT_IMAGE, "");
    }

    public String getDocumentType(Context context) {
        return getSharedPreferences(context).getString(DOCUMENT_TYPE, "");
    }

    public String getAddress(Context context) {
        return getSharedPreferences(context).getString(ADDRESS, "");
    }

    /**
     * Boolean flag under OTHERAPP that getOtherApp returns, defaulting to false.
     */
    public void setOtherApp(boolean otherapp, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(OTHERAPP, otherapp);
        editor.commit();
    }

    public boolean getOtherApp(Context context) {
        return getSharedPreferences(context).getBoolean(OTHERAPP, false);
    }

    /**
     * The balance is kept as a string, exactly as passed in. getWalletBalance returns "" when
     * unset, so any caller that parses it as a number must handle the empty string.
     */
    public void setWalletBalance(String balance, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(WALLET, balance);
        editor.commit();
    }

    public String getWalletBalance(Context context) {
        return getSharedPreferences(context).getString(WALLET, "");
    }

    /**
     * Stores a string, not a boolean, unlike most of the feature flags around it. getEcommerce
     * returns "" until it is set.
     */
    public void setEcommerce(String ecommerce, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ECOMMERCE, ecommerce);
        editor.commit();

    }

    public String getEcommerce(Context context) {
        return getSharedPreferences(context).getString(ECOMMERCE, "");
    }

    /**
     * This boolean is separate from the YOUTUBE string written by setVideoLink.
     */
    public void setVideo(boolean status, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(VIDEO, status);
        editor.commit();
    }

    public boolean getVideo(Context context) {
        return getSharedPreferences(context).getBoolean(VIDEO, false);
    }

    /**
     * Boolean under UPDATE that getUpdate reads, defaulting to false.
     */
    public void setUpdate(boolean update, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(UPDATE, update);
        editor.commit();
    }

    public boolean getUpdate(Context context) {
        return getSharedPreferences(context).getBoolean(UPDATE, false);
    }

    /**
     * One of several independent sign-in flags: LOGGEDIN, LOGIN_STATUS, IS_SIGNED_IN,
     * LOGIN_STATUS_GOOGLE and GOOGLESIGNIN. Setting one leaves the others unchanged, so callers
     * have to keep them consistent themselves.
     */
    public void setLoggedIn(boolean status,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(LOGGEDIN, status);
        editor.commit();
    }

    public boolean getLoggedIn(Context context) {
        return getSharedPreferences(context).getBoolean(LOGGEDIN, false);
    }

    public void setFacebookUserName(Context context,String username) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FBUSERNAME, username);
        editor.commit();
    }

    public String getFacebookUserName(Context context) {
        return getSharedPreferences(context).getString(FBUSERNAME, "");
    }

    public void setPayeeContactNumber(Context context, String payeeContactNumber) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PAYEE_CONTACT_NUMBER, payeeContactNumber);
        editor.commit();
    }

    public String getPayeeContactNumber(Context context) {
        return getSharedPreferences(context).getString(PAYEE_CONTACT_NUMBER, "");
    }

    /**
     * Writes the PAYID entry, which is separate from USER_ID written by setUserId and from
     * USER_ID_CUSTOMER.
     */
    public void setUserIdPay(String userId,Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PAYID, userId);
        editor.commit();
    }

    public String getUserIdPay(Context context) {
        return getSharedPreferences(context).getString(PAYID,"");
    }

    /**
     * Shares the TIME key with setEventTime, so either call overwrites the other's value.
     */
    public void setTime(String time, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(TIME, time);
        editor.commit();
    }
    public String getTime(Context context) {
        return getSharedPreferences(context).getString(TIME,"");
    }

    /**
     * Takes a Boolean, so null throws NullPointerException. This flag is separate from the
     * GOOGLESIGNIN flag stored by setGoogleSignin.
     */
    public void setLoginStatusGoogle(Boolean loginStatus, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(LOGIN_STATUS_GOOGLE, loginStatus);
        editor.commit();
    }

    public boolean getLoginStatusGoogle(Context context) {
        return getSharedPreferences(context).getBoolean(LOGIN_STATUS_GOOGLE, false);
    }

    public void setUserIdCustomer(String userIdCustomer, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID_CUSTOMER, userIdCustomer);
        editor.commit();
    }

    public String getUserIdCustomer(Context context) {
        return getSharedPreferences(context).getString(USER_ID_CUSTOMER, "");
    }

    public void setCoupon(String coupon, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COUPON, coupon);
        editor.commit();
    }

    public String getCoupon(Context context) {
        return getSharedPreferences(context).getString(COUPON, "");
    }

    /**
     * Stored as a boolean under CHAT_STATUS. getChatStatus returns the value boxed, defaulting to
     * false.
     */
    public void setChatStatus(Boolean chatStatus, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_STATUS, chatStatus);
        editor.commit();
    }

    public Boolean getChatStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CHAT_STATUS, false);
    }

    public void setAppId(String appId, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(APPID, appId);
        editor.commit();
    }

    public String getAppId(Context context) {

        return getSharedPreferences(context).getString(APPID, "");
    }

    public void setAdmin(boolean admin, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(ADMIN, admin);
        editor.commit();
    }

    public boolean getAdmin(Context context) {
        return getSharedPreferences(context).getBoolean(ADMIN, false);
    }

    /**
     * Writes the ADUNIT entry that getAdUnitId reads back. The setter and getter spell their names
     * differently but share the key.
     */
    public void setAdUitId(String adunit, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ADUNIT, adunit);
        editor.commit();
    }

    public String getAdUnitId(Context context) {
        return getSharedPreferences(context).getString(ADUNIT, "");
    }

    public void setGoogleSignin(boolean googlesignin, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(GOOGLESIGNIN, googlesignin);
        editor.commit();
    }

    public boolean getGoogleSignin(Context context) {
        return getSharedPreferences(context).getBoolean(GOOGLESIGNIN, false);
    }

    /**
     * Stores a package name string chosen by the caller. getPackageName returns that stored text,
     * not the package of the Context passed in.
     */
    public void setPackageName(String packageName, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PACKAGENAME, packageName);
        editor.commit();
    }

    /**
     * Colors are kept as caller-supplied strings. This class does not parse or validate them, and
     * each getter returns "" when its color was never stored.
     */
    public void setColorPrimary(String color, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORPRIMARY, color);
        editor.commit();
    }

    public String getColorPrimary(Context context) {

        return getSharedPreferences(context).getString(COLORPRIMARY, "");
    }

    public void setColortoolbar(String colortoolbar, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORTOOLBAR, colortoolbar);
        editor.commit();
    }

    public String getColortoolbar(Context context) {

        return getSharedPreferences(context).getString(COLORTOOLBAR, "");
    }

    public void setColorPrimaryDark(String colorprimarydark, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORPRIMARYDARK, colorprimarydark);
        editor.commit();
    }

    public String getColorPrimaryDark(Context context) {

        return getSharedPreferences(context).getString(COLORPRIMARYDARK, "");
    }

    public void setColorAccent(String coloraccent, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(COLORACCENT, coloraccent);
        editor.commit();
    }

    public String getColorAccent(Context context) {

        return getSharedPreferences(context).getString(COLORACCENT, "");
    }

    public String getPackageName(Context context) {

        return getSharedPreferences(context).getString(PACKAGENAME, "");
    }

    /**
     * Int entry under MSTORE_STATUS. It is read by getMStoreStatus, which defaults to 1.
     */
    public void setMStoreStatus(int status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(MSTORE_STATUS, status);
        editor.commit();
    }

    /**
     * Returns 1 when the key is absent, for example on a fresh install or after clear. A stored 0
     * is returned as 0.
     */
    public int getMStoreStatus(Context context) {
        return getSharedPreferences(context).getInt(MSTORE_STATUS, 1);
    }

    public void setWebsiteName(String websiteName, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(WEBSITE_NAME, websiteName);
        editor.commit();
    }

    /**
     * Returns false until setIsSignedIn(true) has been committed.
     */
    public boolean getIsSignedIn(Context context) {
        return getSharedPreferences(context).getBoolean(IS_SIGNED_IN, false);
    }

    public boolean getPhoneNumberVerification(Context context) {
        return getSharedPreferences(context).getBoolean(PHONE_NUMBER_VERIFICATION, false);
    }

    public void setIsSignedIn(boolean signedIn, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(IS_SIGNED_IN, signedIn);
        editor.commit();
    }

    /**
     * The parameter name aside, the value is written to PHONE_NUMBER_VERIFICATION, not
     * IS_SIGNED_IN.
     */
    public void setPhoneNumberVerification(boolean signedIn, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(PHONE_NUMBER_VERIFICATION, signedIn);
        editor.commit();
    }

    /**
     * The code is stored as a plain string under VERIFICATION_CODE and returned unchanged by
     * getVerificationCode.
     */
    public void setVerificationCode(String code, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(VERIFICATION_CODE, code);
        editor.commit();
    }

    public String getVerificationCode(Context context) {
        return getSharedPreferences(context).getString(VERIFICATION_CODE, "");
    }

    public void setAddress(String address, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ADDRESS, address);
        editor.commit();
    }

    public void setCategory(String category, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(CATEGORY, category);
        editor.commit();
    }

    public void setBusinessName(String businessName, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BUSINESS_NAME, businessName);
        editor.commit();
    }

    /**
     * Whatever string is passed replaces the "no" default that getBusinessVerify otherwise
     * returns.
     */
    public void setBusinessVerify(String verify, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(BUSINESS_VERIFY, verify);
        editor.commit();
    }

    /**
     * Whatever the parameter is named, the value is stored under DOCUMENT_IMAGE and read back by
     * getDocumentImage.
     */
    public void setDocumentImage(String contactNumber, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DOCUMENT_IMAGE, contactNumber);
        editor.commit();
    }

    /**
     * The argument is stored under DOCUMENT_TYPE despite its parameter name, and getDocumentType
     * returns it.
     */
    public void setDocumentType(String verificationStatus, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DOCUMENT_TYPE, verificationStatus);
        editor.commit();
    }

    public void setEmailId(String emailId, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EMAIL_ID, emailId);
        editor.commit();
    }

    public void setLastName(String lastName, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LAST_NAME, lastName);
        editor.commit();
    }

    public void setUserImageUrl(String userImageUrl, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_IMAGE_URL, userImageUrl);
        editor.commit();
    }

    public void setFirstName(String firstName, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(FIRST_NAME, firstName);
        editor.commit();
    }

    /**
     * Writes the LANGUAGE_ID string only. It does not change LOCALE_ID or the active resources
     * configuration.
     */
    public void setLanguageId(String languageId, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LANGUAGE_ID, languageId);
        editor.commit();
    }

    public void setLanguage(String language, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(LANGUAGE, language);
        editor.commit();
    }

    public void setSmsShortCode(String smsShortCode, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SMS_SHORT_CODE, smsShortCode);
        editor.commit();
    }

    public void setReferralCode(String referralCode, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(REFERRAL_CODE, referralCode);
        editor.commit();
    }

    public void setAboutApplication(String aboutApplication, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ABOUT_APPLICATION, aboutApplication);
        editor.commit();
    }

    public void setSmsSenderId(String smsSenderId, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(SMS_SENDER_ID, smsSenderId);
        editor.commit();
    }

    /**
     * Stores the whole string under PROFILE_BYTE_CODE_STRING. getProfileByteCodeString returns it
     * unchanged, or "" when unset.
     */
    public void setProfileByteCodeString(String profileByteCodeString, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PROFILE_BYTE_CODE_STRING, profileByteCodeString);
        editor.commit();
    }

    public void setProductType(String productType, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PRODUCT_TYPE, productType);
        editor.commit();
    }

    public void setProductId(String productId, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(PRODUCT_ID, productId);
        editor.commit();
    }

    public void setUserName(String userName, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_NAME, userName);
        editor.commit();
    }

    public boolean getShortcut(Context context) {
        return getSharedPreferences(context).getBoolean(SHORTCUT, false);
    }

    public void setShortcut(boolean shortcut, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(SHORTCUT, shortcut);
        editor.commit();
    }

    public String getSmsShortCode(Context context) {
        return getSharedPreferences(context).getString(SMS_SHORT_CODE, "");
    }

    public String getSmsSenderId(Context context) {
        return getSharedPreferences(context).getString(SMS_SENDER_ID, "");
    }

    public String getExtension(Context context) {
        return getSharedPreferences(context).getString(EXTENSION, "");
    }


    /**
     * Despite its parameter name, the string is stored under EXTENSION and returned by
     * getExtension.
     */
    public void setExtension(String chatLoggingOn, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(EXTENSION, chatLoggingOn);
        editor.commit();
    }


    public boolean getIsChattingFromWithinIST(Context context) {
        return getSharedPreferences(context).getBoolean(CHATTING_FROM_IST, false);
    }

    /**
     * Boolean under CHATTING_FROM_IST, which getIsChattingFromWithinIST reads with a default of
     * false.
     */
    public void setChattingFromWithinIST(boolean isChattingFromWithinIST, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHATTING_FROM_IST, isChattingFromWithinIST);
        editor.commit();
    }


    public String getProfileByteCodeString(Context context) {
        return getSharedPreferences(context).getString(PROFILE_BYTE_CODE_STRING, "");
    }


    /**
     * Reads an int and returns it boxed, 0 when absent, so it is never null. If another type has
     * been stored under this key, the read throws ClassCastException.
     */
    public Integer getVerificationStatus(Context context) {
        return getSharedPreferences(context).getInt(VERIFICATION_STATUS, 0);
    }


    /**
     * Applies LANGUAGES_ARRAY[position] to the Context's resources right away, without storing the
     * position. To have setUpLocale reapply it later, setLocaleValue must also be called.
     */
    @DebugLog
    public Boolean setLocale(Context context, int position) {
        // The position must be a valid index into this array, or the next line throws
        // ArrayIndexOutOfBoundsException.
        String languagesArray[] = Constants.LANGUAGES_ARRAY;
        // Builds a Locale from the array entry, which is used as the language argument of the
        // Locale constructor.
        Locale locale = new Locale(languagesArray[position]);
        Configuration configuration = null;
        DisplayMetrics displayMetrics = null;
        // Android N and later use Configuration.setLocale. Older versions assign the locale field
        // directly, as the else branch does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            displayMetrics = context.getResources().getDisplayMetrics();
            // This changes the configuration of this Context's Resources in place. Views that are
            // already inflated keep their old text until they are recreated.
            context.getResources().updateConfiguration(configuration, displayMetrics);
        } else {
            Resources resources = context.getResources();
            displayMetrics = resources.getDisplayMetrics();
            configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
        // Always returns true, because no step here reports failure. An invalid position throws an
        // exception instead of returning false.
        return true;
    }

    /**
     * Reapplies the language index stored through setLocaleValue to the given Context's resources.
     * It does this the same way as setLocale.
     */
    @DebugLog
    public void setUpLocale(Context context) {
        int position = getLocaleValue(context);
        // 2 is also the default of getLocaleValue, so both a never-set value and an explicitly
        // stored 2 leave the configuration untouched. For example, with 0 stored,
        // LANGUAGES_ARRAY[0] is applied; with nothing stored, the method returns here.
        if(position == 2){
            return;
        }
        String languagesArray[] = Constants.LANGUAGES_ARRAY;
        // Any other stored value must be a valid index into LANGUAGES_ARRAY, or this line throws
        // ArrayIndexOutOfBoundsException.
        Locale locale = new Locale(languagesArray[position]);
        Configuration configuration = null;
        DisplayMetrics displayMetrics = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            displayMetrics = context.getResources().getDisplayMetrics();
            context.getResources().updateConfiguration(configuration, displayMetrics);
        } else {
            Resources resources = context.getResources();
            displayMetrics = resources.getDisplayMetrics();
            configuration = resources.getConfiguration();
            configuration.locale = locale;
            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

    /**
     * Stores the onboarding step as an int, and getOnboardingStatus returns 2 until this has been
     * called.
     */
    public void setOnboardingStatus(int status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(ONBOARDING_STATUS, status);
        editor.commit();
    }


    /**
     * Writes a boolean under USERTYPE, which getUser_type_selected reads with a default of false.
     */
    public void setUser_type_selected(boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(USERTYPE, status);
        editor.commit();
    }

    public boolean getUser_type_selected(Context context) {
        return getSharedPreferences(context).getBoolean(USERTYPE, false);
    }


    /**
     * Reads the YOUTUBE string entry, which is unrelated to the VIDEO boolean flag.
     */
    public String getVideoLink(Context context) {
        return getSharedPreferences(context).getString(YOUTUBE, "");
    }

    public void setVideoLink(String videoLink, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(YOUTUBE, videoLink);
        editor.commit();
    }

    /**
     * The value is stored as a string, even though the key name suggests a status.
     */
    public void setDynamicStatus(String dynamicStatus, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(DYNAMIC_STATUS, dynamicStatus);
        editor.commit();
    }

    public String getDynamicStatus(Context context) {


        return getSharedPreferences(context).getString(DYNAMIC_STATUS, "");
    }

    /**
     * The ID is kept under ID_STATUS. Its getter and setter are the only methods here that use
     * that key.
     */
    public String getFirebaseId(Context context) {

        return getSharedPreferences(context).getString(ID_STATUS, "");
    }

    public void setFirebaseId(String id, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(ID_STATUS, id);
        editor.commit();
    }

    public String getSharedText(Context context) {

        return getSharedPreferences(context).getString(SHARED, "");
    }

    /**
     * Only the local variable name differs from the other setters. The value is written and
     * committed the same way.
     */
    public void setSharedText(String shared, Context context) {

        SharedPreferences.Editor editor2 = getSharedPreferences(context).edit();
        editor2.putString(SHARED, shared);
        editor2.commit();
    }

    /**
     * Returns 2 when unset, so a fresh install and a stored 2 read the same.
     */
    public int getOnboardingStatus(Context context) {
        return getSharedPreferences(context).getInt(ONBOARDING_STATUS, 2);
    }

    /**
     * Because of the DebugLog annotation, the user id passed here appears in the debug log output.
     */
    @DebugLog
    public void setUserId(String userId, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    @DebugLog
    public String getUserId(Context context) {
        return getSharedPreferences(context).getString(USER_ID, "");
    }


    /**
     * A null status throws NullPointerException on unboxing. getClaimStatus returns false until a
     * value is stored.
     */
    @DebugLog
    public void setClaimStatus(Boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CLAIM, status);
        editor.commit();
    }

    @DebugLog
    public Boolean getClaimStatus(Context context) {
        return getSharedPreferences(context).getBoolean(CLAIM, false);
    }

    /**
     * The file path is stored only as a string. Nothing here checks that the file exists.
     */
    public void setInvoiceImagePath(String filePath, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(INVOICE_IMAGE_PATH, filePath);
        editor.commit();
    }

    public String getInvoiceImagePath(Context context) {
        return getSharedPreferences(context).getString(INVOICE_IMAGE_PATH, "");
    }

    /**
     * Boolean key DETAILS_COMPLETE_STATUS. It is separate from USER_PROFILE_FIRST_PROMPT, written
     * by setUserProfileFirstPromptComplete.
     */
    public void setuserDetailsCompleteStatus(Boolean userDetailsComplete, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putBoolean(DETAILS_COMPLETE_STATUS, userDetailsComplete);
        editor.commit();
    }

    public Boolean getUserDetailsCompleteStatus(Context context) {
        return getSharedPreferences(context).getBoolean(DETAILS_COMPLETE_STATUS, false);
    }


    /**
     * Writes LOGIN_STATUS, which is separate from LOGGEDIN and IS_SIGNED_IN, so getLoggedIn and
     * getIsSignedIn do not see this value.
     */
    public void setUserLoginStatus(Boolean loginStatus, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putBoolean(LOGIN_STATUS, loginStatus);
        editor.commit();
    }

    public Boolean getUserLoginStatus(Context context) {
        return this.getSharedPreferences(context).getBoolean(LOGIN_STATUS, false);
    }



    /**
     * The NAME entry is separate from USER_NAME, FIRST_NAME and LAST_NAME. Each has its own setter
     * and getter.
     */
    public void setProfileName(String name, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(NAME, name);
        editor.commit();
    }

    public String getProfileName(Context context) {
        return getSharedPreferences(context).getString(NAME, "");
    }

    /**
     * The three ID setters that follow use the separate keys VASID, FACEBOOKVAS and YOUTUBEVASID,
     * each defaulting to "".
     */
    public void setVasId(String vasId, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(VASID, vasId);
        editor.commit();
    }

    public String getVasId(Context context) {
        return this.getSharedPreferences(context).getString(VASID, "");
    }

    public void setFacebookVasId(String facebookVasId, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(FACEBOOKVAS, facebookVasId);
        editor.commit();
    }

    public String getFacebookVasId(Context context) {
        return this.getSharedPreferences(context).getString(FACEBOOKVAS, "");
    }

    public void setYoutubeVasId(String youtubeVasId, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(YOUTUBEVASID, youtubeVasId);
        editor.commit();
    }

    public String getYoutubeVasId(Context context) {
        return this.getSharedPreferences(context).getString(YOUTUBEVASID, "");
    }

    //to store uri

    public void setImageUriPath(String value, Context context) {
        // The value is stored as a string under URI. Converting it to or from a Uri is left to the
        // caller.
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(URI, value);
        editor.commit();
    }

    public String getImageUriPath(Context context) {
        return getSharedPreferences(context).getString(URI, "");
    }


    /**
     * Removes every key in the file, including the user ID, FCM token, locale index and login
     * flags. Afterwards each getter returns its default, for example getLocaleValue returns 2, so
     * setUpLocale stops changing the locale. The cached handle stays valid.
     */
    public void clear(Context context) {
        SharedPreferences settings = getSharedPreferences(context);
        settings.edit().clear().commit();
    }

    /**
     * Takes a Boolean, so null throws NullPointerException. It writes the SKIP_STATUS flag.
     */
    public void setUserHasSkippedLogin(Boolean status, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putBoolean(SKIP_STATUS, status);
        editor.commit();
    }

    public Boolean getIfUserHasSkippedLogin(Context context) {
        return this.getSharedPreferences(context).getBoolean(SKIP_STATUS, false);
    }


    public void setUserProfileFirstPromptComplete(Boolean status, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putBoolean(USER_PROFILE_FIRST_PROMPT, status);
        editor.commit();
    }

    public Boolean getUserProfileFirstPromptComplete(Context context) {
        return this.getSharedPreferences(context).getBoolean(USER_PROFILE_FIRST_PROMPT, false);
    }

    /**
     * Writes the EMAIL entry, which is separate from EMAIL_ID used by setEmailId and getEmailId.
     */
    public void setProfileEmail(String email, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(EMAIL, email);
        editor.commit();
    }

    public String getProfileEmail(Context context) {
        return this.getSharedPreferences(context).getString(EMAIL, "");
    }

    public void setProfileImage(String image, Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(IMAGE, image);
        editor.commit();
    }

    public String getProfileImage(Context context) {
        return this.getSharedPreferences(context).getString(IMAGE, "");
    }

    /**
     * The parameter is named customer, but the value goes into the MISSCALL flag that getMissCall
     * reads.
     */
    public void setMissCall(boolean customer, Context context) {

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(MISSCALL, customer);
        editor.commit();
    }

    public boolean getMissCall(Context context) {
        return getSharedPreferences(context).getBoolean(MISSCALL, false);
    }


    /**
     * Overwrites any earlier token, so only the latest one is kept.
     */
    public void saveFcmRegistrationToken(String token,Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(FCM_REG_TOKEN, token);
        editor.commit();
    }
    /**
     * Keeps one invoice ID under INVOICE, and each call replaces the previous value.
     */
    public void saveInvoiceId(String invoiceId,Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(INVOICE, invoiceId);
        editor.commit();
    }

    /**
     * The notification ID is stored as a string, and getNotificationId returns "" when unset.
     */
    public void saveNotificationID(String notificationID,Context context) {
        SharedPreferences.Editor editor = this.getSharedPreferences(context).edit();
        editor.putString(NOTIFICATION, notificationID);
        editor.commit();
    }

    public String getNotificationId(Context context) {
        return getSharedPreferences(context).getString(NOTIFICATION, "");
    }

    public String getInvoiceId(Context context) {
        return this.getSharedPreferences(context).getString(INVOICE, "");
    }

    public String getFcmRegistrationToken(Context context) {
        return this.getSharedPreferences(context).getString(FCM_REG_TOKEN, "");
    }

    //MULTI LANGUAGE

    public void setLocaleValue(Context context, int localeValue) {

        // Stores the language index that setUpLocale reads, without applying it. The value should
        // be a valid LANGUAGES_ARRAY index, or 2 to leave the locale alone; any other value makes
        // setUpLocale throw.
        this.getSharedPreferences(context).edit().putInt(LOCALE_ID, localeValue).commit();
    }

    public int getLocaleValue(Context context) {

        // The default of 2 matches the early-return check in setUpLocale, so an unset value means
        // the locale is not changed.
        return this.getSharedPreferences(context).getInt(LOCALE_ID, 2);
    }

    /**
     * The edit, put and commit are chained in one call. getOfferDialogStatus reads the value back,
     * defaulting to false.
     */
    public void setOfferDialogStatus(Context context, boolean mStatus) {
        this.getSharedPreferences(context).edit().putBoolean(OFFER_DIALOG_SHOWN_STATUS, mStatus).commit();
    }

    public boolean getOfferDialogStatus(Context context) {
        return this.getSharedPreferences(context).getBoolean(OFFER_DIALOG_SHOWN_STATUS, false);
    }

    /**
     * Chained edit and commit of the ACTIVITY_FINISH flag. It is read by getActivityFinish, which
     * defaults to false.
     */
    public void setActivityFinish(Context context, boolean activityFinish) {
        this.getSharedPreferences(context).edit().putBoolean(ACTIVITY_FINISH, activityFinish).commit();
    }

    public boolean getActivityFinish(Context context) {
        return this.getSharedPreferences(context).getBoolean(ACTIVITY_FINISH, false);
    }

    public Boolean getNotificationStatus(Context mContext) {
        // Goes through getInstance() instead of this. Both reach the same static handle, so the
        // result is the same as for any other getter.
        return AppPreference.getInstance().getSharedPreferences(mContext).getBoolean(NOTIFICATION_PREFERENCE, false);
    }

    /**
     * A null status throws NullPointerException on unboxing. The value is stored in the same file
     * through the singleton.
     */
    public void saveNotificationStatus(Boolean status, Context mContext) {
        SharedPreferences.Editor editor = AppPreference.getInstance().getSharedPreferences(mContext).edit();
        editor.putBoolean(NOTIFICATION_PREFERENCE, status);
        editor.commit();
    }

    /**
     * Stored under the DEEP_LINK key, and returns "" when no link has been saved.
     */
    public String getDynamicLink(Context mContext) {
        return this.getSharedPreferences(mContext).getString(DEEP_LINK, "");
    }

    public void setDynamicLink(String dynamicLink, Context mContext) {
        SharedPreferences.Editor editor = this.getSharedPreferences(mContext).edit();
        editor.putString(DEEP_LINK, dynamicLink);
        editor.commit();
    }

    /**
     * Returns 2 when the count has never been set.
     */
    @DebugLog
    public int getNoOfTabs(Context context) {
        return getSharedPreferences(context).getInt(NO_OF_TABS, 2);
    }

    /**
     * Stores any int given, including 0 or a negative number, because no range check is made.
     */
    @DebugLog
    public void setNoOfTabs(int status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(NO_OF_TABS, status);
        editor.commit();
    }

    @DebugLog
    public void setBothTabsOpen(Boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(BOTH_TABS, status);
        editor.commit();
    }

    @DebugLog
    public Boolean getBothTabsOpen(Context context) {
        return getSharedPreferences(context).getBoolean(BOTH_TABS, false);
    }

    /**
     * Reads any key as a string, defaulting to "". Keys share one namespace with the named
     * constants. For example, after setUser has stored a boolean under "user",
     * getPreferences(context, "user") throws ClassCastException.
     */
    public String getPreferences(Context context, String key){
        return getSharedPreferences(context).getString(key, "");
    }

    public void setPreferences(Context context, String key, String value){
        // A null value is turned into "" before it is stored, so the key is written, and
        // getPreferences returns "" whether the key is absent or was set from null.
        if(value == null){
            value = "";
        }

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reads any key as an int, defaulting to 0. A key stored with a different type throws
     * ClassCastException.
     */
    public int getIntPreferences(Context context, String key){
        return getSharedPreferences(context).getInt(key, 0);
    }

    public void setIntPreferences(Context context, String key, int value){

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Reads any key as a boolean, defaulting to false. The same ClassCastException applies if the
     * key holds a string or int.
     */
    public boolean getBooleanPreferences(Context context, String key){
        return getSharedPreferences(context).getBoolean(key, false);
    }

    public void setBooleanPreferences(Context context, String key, boolean value){

        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Has the same effect as clear: every key in the file is removed and each getter falls back to
     * its default.
     */
    public void clearPreferences(Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * Boolean under CUSTOMER, which is separate from CHAT_STATUS and MERCHANT_STATUS.
     */
    public boolean getCustomerChat(Context context) {
        return getSharedPreferences(context).getBoolean(CUSTOMER, false);
    }

    public void setCustomerChat(boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CUSTOMER, status);
        editor.commit();
    }

    /**
     * Takes a Boolean, so null throws NullPointerException on unboxing. The value is stored under
     * the CHAT_NOTIFY key.
     */
    public void setChatNotifications(Boolean status, Context context) {
        SharedPreferences.Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(CHAT_NOTIFY, status);
        editor.commit();
    }


}
