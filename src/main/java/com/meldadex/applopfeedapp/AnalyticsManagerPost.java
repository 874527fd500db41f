/*
 * Sends analytics events to Crashlytics Answers through one shared instance. Callers take the
 * instance from getInstance and then log either share events, optionally with custom attributes,
 * or content-view events. The string constants give attribute keys and values that callers can
 * pass along.
 */
package com.meldadex.applopfeedapp;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.crashlytics.android.answers.ShareEvent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsManagerPost {
    /**
     * Created on the first getInstance call and kept for the life of the process; the class holds
     * no other state.
     */
    private static AnalyticsManagerPost ourInstance;

    public static AnalyticsManagerPost getInstance() {
        // The first call creates the instance, and every later call returns that same object.
        if(ourInstance  == null)
            ourInstance = new AnalyticsManagerPost();
        return ourInstance;
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private AnalyticsManagerPost() {
    }

    /**
     * Logs a share event, adding each entry of customAttributes as a custom attribute.
     */
    public void logShareEvent(String method, String contentName, String contentType, String contentId, HashMap<String, String> customAttributes) {
        ShareEvent shareEvent = new ShareEvent()
                .putMethod(method)
                .putContentName(contentName)
                .putContentType(contentType)
                .putContentId(contentId);

        // A null map logs the event with only the method and the three content fields.
        if(customAttributes != null) {
            for (Map.Entry<String, String> entry : customAttributes.entrySet()) {
                shareEvent.putCustomAttribute(entry.getKey(), entry.getValue());

            }
        }
        Answers.getInstance().logShare(shareEvent);

    }


    /**
     * Key for a custom attribute naming the app section; its five values below follow the pattern
     * section-N-name, numbered 0 to 4.
     */
    public static final String APP_SECTION = "App Section";
    public final static String APP_SECTION_HOME = "section-0-home";
    public final static String APP_SECTION_USERS ="section-1-users";
    public final static String APP_SECTION_MY_APP = "section-2-myapp";
    public final static String APP_SECTION_FEATURES = "section-3-features";
    public final static String APP_SECTION_WALLET = "section-4-wallet";

    /**
     * Key for a custom attribute naming the user's action; the seven values below all start with
     * click-action.
     */
    public static final String ACTION_TAKEN = "Action Taken";
    public final static String ACTION_SEND_NOTIFICATION = "click-action-send-notification";
    public final static String ACTION_UPDATE_APP = "click-action-update-app";
    public final static String ACTION_NOTIFICATION = "click-action-notification";
    public final static String ACTION_CALL = "click-action-call";
    public final static String ACTION_CHAT= "click-action-chat";
    public final static String ACTION_VIEW_APP = "click-action-view-app";
    public final static String ACTION_EMAIL = "click-action-email";


    /**
     * Use the class variables for Content Type and Content Name.
     */
    public void logCustomEvent(String contentName, String contentType, String contentId) {
        // Builds a content-view event, not a custom event, from the three given fields; no custom
        // attributes are attached.
        ContentViewEvent contentViewEvent = new ContentViewEvent()
                .putContentName(contentName)
                .putContentType(contentType)
                .putContentId(contentId);

        Answers.getInstance().logContentView(contentViewEvent);

    }
}
