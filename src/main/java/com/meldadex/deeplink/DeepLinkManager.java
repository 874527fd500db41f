/*
 * Wraps Firebase Dynamic Links for the app. It reads an incoming dynamic link from the current
 * activity's intent, and it builds share links that are sent to the Firebase shortLinks REST
 * endpoint for shortening. One static instance is shared, and each getInstance call points its
 * weak activity references at the caller. Callers must register both listeners with setListeners
 * before calling retrieveLink, which hands them to the Firebase task and then clears them. The
 * create methods build a link under a fixed site path and wrap it in a JSON body with the SHORT
 * suffix option. They then pass that body to the app's REST client together with the caller's
 * callback.
 */
package com.meldadex.deeplink;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.meldadex.MeldadexApplication;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.RequestCallback;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import hugo.weaving.DebugLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;

/**
 * deep link manager
 */
public class DeepLinkManager
{
    public static final String TAG = "DeepLinkManager";

    //components
    private OnLinkSuccessListener onLinkSuccessListener = null;
    /**
     * Both listeners are set together by setListeners and cleared after each successful
     * retrieveLink call. Each registration therefore serves a single retrieval.
     */
    private OnLinkFailureListener onLinkFailureListener = null;

    //constants
    public static final int REQUEST_INVITE = 2009;

    //response codes
    public static final int RESPONSE_CODE_ERROR = 800;
    /**
     * These codes are passed to OnLinkSuccessListener.onSuccessResponse: ERROR when Firebase
     * returns no link data, and OK when it does.
     */
    public static final int RESPONSE_CODE_OK = 801;

    //our app identifiers
    public static final String DOMAIN = "dynlinks.example";

    /**
     * This is the activity used by every Firebase and REST call here. It is held weakly so the
     * singleton does not keep a finished screen reachable, which means get() can return null once
     * the activity has been collected.
     */
    private WeakReference<AppCompatActivity> mContext = new WeakReference<>(null);

    /**
     * Single shared instance; each getInstance call points it at the calling activity.
     */
    private static DeepLinkManager deepLinkManager;

    /**
     * A package-visible weak reference that is filled by the Activity overloads of the constructor
     * and of setmContext.
     */
    WeakReference<Activity> context = new WeakReference<>(null);

    private DeepLinkManager(AppCompatActivity context) {
        this.mContext = new WeakReference<>(context);
    }

    private DeepLinkManager(Activity context) {
        this.context = new WeakReference<>(context);
    }

    /**
     * The first caller decides which constructor is used; later callers become its context.
     */
    public static synchronized DeepLinkManager getInstance(AppCompatActivity context) {
        if (deepLinkManager == null) {
            deepLinkManager = new DeepLinkManager(context);
        }
        // This runs on every call, not just the first, so the shared instance always works against
        // the most recent caller's activity.
        deepLinkManager.setmContext(context);
        return deepLinkManager;
    }

    public static synchronized DeepLinkManager getInstance(Activity context) {
        if (deepLinkManager == null) {
            deepLinkManager = new DeepLinkManager(context);
        }
        deepLinkManager.setmContext(context);
        // The call above binds to the Activity overload because the static type is Activity. This
        // cast is what fills mContext for retrieveLink and the create methods. For a plain
        // Activity, mContext keeps whatever an earlier caller set.
        if (context instanceof AppCompatActivity) {
            deepLinkManager.setmContext((AppCompatActivity) context);
        }
        return deepLinkManager;
    }

    /**
     * Returns this so registration can be chained straight into retrieval, e.g.
     * getInstance(activity).setListeners(ok, fail).retrieveLink().
     */
    public DeepLinkManager setListeners(OnLinkSuccessListener onLinkSuccessListener, OnLinkFailureListener onLinkFailureListener)
    {
        this.onLinkSuccessListener = onLinkSuccessListener;
        this.onLinkFailureListener = onLinkFailureListener;
        return this;
    }

    public void setmContext(AppCompatActivity context) {
        this.mContext = new WeakReference<>(context);
    }

    public void setmContext(Activity context) {
        this.context = new WeakReference<>(context);
    }

    @DebugLog
    public void retrieveLink()
    {
        // Both listeners are required. If either one is missing, no request is made and only an
        // error is logged.
        if(onLinkSuccessListener != null && onLinkFailureListener != null)
        {
            FirebaseAnalytics.getInstance(mContext.get());
            // Reads the link data from the activity's intent. Passing the activity to each
            // listener registration scopes the callbacks to that activity, so the Tasks API
            // removes them when the activity stops.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(mContext.get().getIntent())
                    .addOnSuccessListener(mContext.get(),onLinkSuccessListener)
                    .addOnFailureListener(mContext.get(),onLinkFailureListener);
            // The task holds the listeners now; the shared manager lets go of them and their screen.
            onLinkSuccessListener = null;
            onLinkFailureListener = null;
        }else
            Log.e(TAG,"Missing listener initialization. use setListener method");
    }


    /**
     * Performs exactly the same steps as the no-argument retrieveLink, including clearing both
     * listeners afterwards.
     */
    @DebugLog
    public void retrieveLink(String suffix)
    {
        if(onLinkSuccessListener != null && onLinkFailureListener != null)
        {
            FirebaseAnalytics.getInstance(mContext.get());
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(mContext.get().getIntent())
                    .addOnSuccessListener(mContext.get(),onLinkSuccessListener)
                    .addOnFailureListener(mContext.get(),onLinkFailureListener);
            // The task holds the listeners now; the shared manager lets go of them and their screen.
            onLinkSuccessListener = null;
            onLinkFailureListener = null;
        }else
            Log.e(TAG,"Missing listener initialization. use setListener method");
    }


    /**
     * Looks up the app's own icon resource id. A zero id means no icon was declared, so imageUri
     * stays null.
     */
    @DebugLog
    public  void sendInvites(String linkString) {

        Uri imageUri = null;

        try {
            ApplicationInfo appInfo = mContext.get().getPackageManager().getApplicationInfo(mContext.get().getPackageName(), 0);
            int resId = appInfo.icon;
            if (resId != 0) { // default icon was set
                imageUri = Uri.parse("android.resource://" + mContext.get().getPackageName() + "/" + appInfo.icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // our own package could not be looked up
            e.printStackTrace();
            // If the package lookup fails, the method returns before the link is built or logged.
            return;
        }

        // The link is the stored USER_ID value, a dot, and then linkString. For example, a stored
        // id of 42 and linkString "quiz" give "42.quiz", which is only logged here.
        Uri deepLinkURL = Uri.parse(AppSharedPreference.getPreferences(mContext.get(),"USER_ID") +"."+ linkString);
        Log.i(TAG,"Set Deep Link: "+deepLinkURL.toString());
    }

    @DebugLog
    public void createLongLink(String linkString, RequestCallback<String> response) {

        // The path ends in the stored USER_ID value, a dot, and linkString, the same form used in
        // sendInvites.
        Uri deepLinkURL = Uri.parse("http://www.sample-site.example/data/"+ AppSharedPreference.getPreferences(mContext.get(),"USER_ID")+"."+ linkString);
        Log.i(TAG,"Set Deep Link: "+deepLinkURL.toString());

        // Builds the long link locally under DOMAIN with default Android parameters. No network
        // request is made at this step.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLinkURL)
                .setDynamicLinkDomain(DOMAIN)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        // The request body takes the form {longDynamicLink: <uri>, suffix: {option: SHORT}}. A
        // JSONException is only printed, and the request is still sent with whatever fields were
        // added.
        JSONObject params = new JSONObject();
        JSONObject suffix = new JSONObject();
        try {
            params.put("longDynamicLink", dynamicLink.getUri());
            suffix.put("option","SHORT");
            params.put("suffix",suffix);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The shortening request goes through the application's REST client with the current
        // activity. Its outcome reaches the caller only through response.
        MeldadexApplication.getRestClient().mGetShortenedUrl(mContext.get(),"https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY",response,params);

    }


    @DebugLog
    public void createLongLinkSharePost(String course, String category, String topic,String lang,String format,RequestCallback<String> response) {

        AppSharedPreference.getPreferences(mContext.get(),"meldadex");
        // The five values are joined by commas. For example, math, algebra, intro, en and video
        // give the path segment "math,algebra,intro,en,video".
        Uri deepLinkURL = Uri.parse("http://www.sample-site.example/sharepost/"+ course+","+category+","+topic+","+lang+","+format);
        Log.i(TAG,"Set Deep Link: "+deepLinkURL.toString());

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLinkURL)
                .setDynamicLinkDomain(DOMAIN)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        JSONObject params = new JSONObject();
        JSONObject suffix = new JSONObject();
        try {
            params.put("longDynamicLink", dynamicLink.getUri());
            suffix.put("option","SHORT");
            params.put("suffix",suffix);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MeldadexApplication.getRestClient().mGetShortenedUrl(mContext.get(),"https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY",response,params);

    }


    @DebugLog
    public void createLongLink(String course, String category, String topic, RequestCallback<String> response) {

        AppSharedPreference.getPreferences(mContext.get(),"USER_ID");
        // A three-field variant of the share path: for example, math, algebra and intro give
        // "math,algebra,intro". The request flow is otherwise the same as createLongLinkSharePost.
        Uri deepLinkURL = Uri.parse("http://www.sample-site.example/sharepost/"+ course+","+category+","+topic);
        Log.i(TAG,"Set Deep Link: "+deepLinkURL.toString());

        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(deepLinkURL)
                .setDynamicLinkDomain(DOMAIN)
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().build())
                .buildDynamicLink();

        JSONObject params = new JSONObject();
        JSONObject suffix = new JSONObject();
        try {
            params.put("longDynamicLink", dynamicLink.getUri());
            suffix.put("option","SHORT");
            params.put("suffix",suffix);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        MeldadexApplication.getRestClient().mGetShortenedUrl(mContext.get(),"https://firebasedynamiclinks.googleapis.com/v1/shortLinks?key=YOUR_API_KEY",response,params);
    }
}
