/*
 * Builds the app's HTTP calls on top of one VolleyManager, with each public method set up for one
 * endpoint. Each method takes a URL and callback from the caller and creates a
 * GsonMultipartRequest, or a GsonRequest for a few JSON bodies. It then attaches form fields, file
 * parts or a JSONObject, adds identity headers, passes the request to addToRequestQueue and wraps
 * the returned value in a RequestHandler. GET methods that name a model class have their callback
 * typed to that class, while the rest take a String callback. Header values are read from stored
 * preferences or AppPreference getters each time a method runs, and several JSON methods first set
 * a flag on the MeldadexBot singleton, which is state shared outside this class.
 */
package com.meldadex.volley;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.meldadex.ISTApp.models.AppSettings;
import com.meldadex.ISTApp.models.CategoriesIST;
import com.meldadex.ISTApp.models.ColorThemeModel;
import com.meldadex.ISTApp.models.EventDetailsModel;
import com.meldadex.ISTApp.models.GalleryList;
import com.meldadex.ISTApp.models.aboutus.AboutUs;
import com.meldadex.ISTApp.models.adressmodel.GetAddressDetails;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.checkoutmodel.OrderDataList;
import com.meldadex.ISTApp.models.facebookfeeds.Feed;
import com.meldadex.ISTApp.models.facebookmodel.Example;
import com.meldadex.ISTApp.models.feedslistmodel.FeedListModel;
import com.meldadex.ISTApp.models.header.Header;
import com.meldadex.ISTApp.models.offers.Offers;
import com.meldadex.ISTApp.models.orderlistmodel.OrderListModel;
import com.meldadex.ISTApp.models.queries.Queries;
import com.meldadex.ISTApp.models.videos.VideosModel;
import com.meldadex.ISTApp.models.youtubechannel.ChannelModel;
import com.meldadex.ISTApp.models.youtubemodel.YoutubeVideo;
import com.meldadex.ISTApp.productList.model.MyProductList;
import com.meldadex.adapter.MeldadexBot;
import com.meldadex.applopfeedapp.adapters.MeldadexBotPost;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.instamodel.GetInstaModelPost;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.models.splashscreens.GetSplashScreensModelPost;
import com.meldadex.model.EventList;
import com.meldadex.model.GetThemes;
import com.meldadex.model.placedetails.PlaceDetailsModel;
import com.meldadex.model.placesdatamodel.PlacesDataModel;
import com.meldadex.model.updatesmodel.UpdatesModel;
import com.meldadex.utils.AppPreference;
import com.meldadex.utils.AppSharedPreference;
import com.meldadex.volley.GsonMultipart.GsonMultipartRequest;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Holds a single VolleyManager made in the constructor, and every request method in the class
 * queues through that same field. Two RestClient instances therefore hold two separate managers,
 * while all calls on one instance share one.
 */
public class RestClient {

    /**
     * Charset name that is substituted into PROTOCOL_CONTENT_TYPE; being static final, it is fixed
     * once for the class.
     */
    protected static final String PROTOCOL_CHARSET = "utf-8";

    /**
     * String.format replaces the %s with PROTOCOL_CHARSET, so the value is "application/json;
     * charset=utf-8". It is worked out once when the class loads, not per request.
     */
    protected static final String PROTOCOL_CONTENT_TYPE = String.format("application/json; charset=%s", PROTOCOL_CHARSET);
    /**
     * Assigned only in the constructor and read by every request method. Because it is not
     * private, code in the same package can also reach it directly as well as through
     * getmVolleyManager.
     */
    VolleyManager mVolleyManager;

    /**
     * Builds the VolleyManager right away from the given Context, so the client is ready to queue
     * requests as soon as construction returns. No request method creates a manager of its own.
     */
    public RestClient(Context context) {
        mVolleyManager = new VolleyManager(context);
    }

    /**
     * Returns the field itself, so callers act on the very manager that the requests built here
     * are handed to.
     */
    public VolleyManager getmVolleyManager() {
        return mVolleyManager;
    }

    /**
     * Registration POST with no Context parameter, so no preference is read and no header is
     * added. The form fields in params are the only payload.
     */
    public RequestHandler mRegisterUser(String url,
                                        RequestCallback<String> requestCallback,
                                        HashMap<String, String> params) {
        // The three-argument constructor names no model class, which matches the String callback.
        // It is used as a raw type, so the compiler does not check the generic argument here.
        GsonMultipartRequest gsonMultipartRequest = new GsonMultipartRequest(Request.Method.POST,
                url, requestCallback);
        gsonMultipartRequest.addMultipartParam(params);
        // Handing the request to addToRequestQueue is the last step in each method of this class.
        // Headers and parts are all set beforehand, because after a Volley request is queued it
        // can be sent on a worker thread at any time.
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonMultipartRequest));
    }

    /**
     * Product list GET whose callback is typed to MyProductList through both the generic argument
     * and the class literal. Identity is the packagename header.
     */
    public RequestHandler mGetProductDataIST(Context context, String url,
                                             RequestCallback<MyProductList> requestCallback,
                                             HashMap<String, String> params) {

        GsonMultipartRequest gsonMultipartRequest = new GsonMultipartRequest<MyProductList>(Request.Method.GET,
                url, requestCallback, MyProductList.class);
        // Reads the packagename key, which is the key that many GET endpoints in this class use
        // for the packagename header.
        gsonMultipartRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonMultipartRequest));
    }

    /**
     * Same shape as mGetProductDataIST, except that the callback and the class literal are
     * GetProductsData instead of MyProductList.
     */
    public RequestHandler mGetProductIST(Context context, String url,
                                         RequestCallback<GetProductsData> requestCallback,
                                         HashMap<String, String> params) {

        GsonMultipartRequest gsonMultipartRequest = new GsonMultipartRequest<GetProductsData>(Request.Method.GET,
                url, requestCallback, GetProductsData.class);
        gsonMultipartRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonMultipartRequest));
    }

    /**
     * Status check that identifies the app with an appid header taken from USER_APP_ID rather than
     * with packagename. The Log.d call then reads the same preference a second time to print it.
     */
    public RequestHandler mCheckAppStatus(Context context, String url,
                                          RequestCallback<String> requestCallback,
                                          HashMap<String, String> params) {
        GsonMultipartRequest gsonMultipartRequest = new GsonMultipartRequest(Request.Method.GET,
                url, requestCallback);
        gsonMultipartRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        Log.d("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonMultipartRequest));
    }

    /**
     * Differs from mCheckAppStatus only in its header: packagename from the packagename key
     * replaces appid from USER_APP_ID.
     */
    public RequestHandler mCheckAppStatus1(Context context, String url,
                                           RequestCallback<String> requestCallback, HashMap<String, String> params) {
        GsonMultipartRequest gsonMultipartRequest = new GsonMultipartRequest(Request.Method.GET,
                url, requestCallback);
        gsonMultipartRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonMultipartRequest));
    }

    /**
     * Sends a JSONObject body through GsonRequest instead of the multipart class. Note the
     * argument order here: the response class comes before the body, while GsonMultipartRequest
     * takes the body first and the class last.
     */
    public RequestHandler mPostContacts(Context context, String url,
                                        RequestCallback<String> listener, JSONObject body) {

        GsonRequest request = new GsonRequest(Request.Method.POST, url, String.class, body, listener);
        // The userid value is read from USER_ID, the most common of the userid sources in this
        // class.
        request.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("package", AppSharedPreference.getPreferences(context, "packagename").toString());
        return new RequestHandler(mVolleyManager.addToRequestQueue(request));
    }

    /**
     * GET identified by a rupiya header whose value comes from AppPreference.getUserIdPay. The
     * payment, invoice and Aadhar OTP methods further down use that same source.
     */
    public RequestHandler mAccountVerifyStatus(Context context, String url,
                                               RequestCallback<String> listener) {

        GsonMultipartRequest request = new GsonMultipartRequest(Request.Method.GET, url, listener);
        request.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(request));
    }

    /**
     * Category POST with two identity headers: userid from USER_ID and packagename from
     * USER_APP_PACKAGE_NAME. That second key is not the packagename key most other methods read.
     */
    public RequestHandler addCategory(Context context, String url,
                                      RequestCallback<String> listener,
                                      HashMap<String, String> params,
                                      HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "USER_APP_PACKAGE_NAME"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    public RequestHandler postInstaCode(Context context, String url,
                                        RequestCallback<String> listener,
                                        HashMap<String, String> params) {
        // The fields in params become multipart form parts, and no file parts are attached.
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        // The userid header is read from the "meldadex" key, not "USER_ID". Several endpoints below
        // use this same key.
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET whose callback is typed to UpdatesModel, identified by packagename.
     */
    public RequestHandler mGetPostData(Context context, String url,
                                       RequestCallback<UpdatesModel> listener,
                                       HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, UpdatesModel.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET for an EventList; like the other list GETs, it carries the packagename header.
     */
    public RequestHandler mGetEvents(Context context, String url,
                                     RequestCallback<EventList> listener,
                                     HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, EventList.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET whose response is typed to FeedListModel, with packagename as its identity header.
     */
    public RequestHandler mRSSFeeds(Context context, String url,
                                    RequestCallback<FeedListModel> listener,
                                    HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, FeedListModel.class);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Typed GET for event details that attaches no header, so nothing but the URL tells one
     * request from another.
     */
    public RequestHandler mGetEventsDetails(Context context, String url,
                                            RequestCallback<EventDetailsModel> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, EventDetailsModel.class);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Settings POST: form fields from params, with identity given by the packagename header.
     */
    public RequestHandler mPostAppSettings(Context context, String url,
                                           RequestCallback<String> listener,
                                           HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Adds only file parts built from fileParams and no plain form fields, so the multipart body
     * holds just the uploads.
     */
    public RequestHandler mPostHeader(Context context, String url,
                                      RequestCallback<String> listener,
                                      HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        Log.d("package", AppSharedPreference.getPreferences(context, "packagename").toString());
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GetThemes GET with no header; the Context argument is not used to read any preference.
     */
    public RequestHandler getThemes(Context context, String url,
                                    RequestCallback<GetThemes> listener,
                                    HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, GetThemes.class);

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Plan POST that carries its params as form parts and a userid header from USER_ID.
     */
    public RequestHandler mPostPlanId(Context context, String url,
                                      RequestCallback<String> callback,
                                      HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET typed to the Header model, identified by packagename.
     */
    public RequestHandler mGetHeader(Context context, String url,
                                     RequestCallback<Header> listener,
                                     HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, Header.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET typed to GetInstaModelPost that sends no header, so the URL must hold everything the
     * endpoint needs.
     */
    public RequestHandler mGetInstaPost(Context context, String url,
                                        RequestCallback<GetInstaModelPost> listener,
                                        HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, GetInstaModelPost.class);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Untyped GET with a String callback and no header.
     */
    public RequestHandler mGetInstaUserInfo(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET typed to the Example model, sent without any header.
     */
    public RequestHandler mGetFacebookVideos(Context context, String url,
                                             RequestCallback<Example> listener,
                                             HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, Example.class);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * AppSettings GET identified by packagename. The Log.d call reads the same packagename
     * preference again to print it.
     */
    public RequestHandler mGetAppSettings(Context context, String url,
                                          RequestCallback<AppSettings> listener,
                                          String filtermodel) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, AppSettings.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        Log.d("useridd", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Channel data GET typed to ChannelModel, using the packagename header.
     */
    public RequestHandler mGetChannelData(Context context, String url,
                                          RequestCallback<ChannelModel> listener,
                                          HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, ChannelModel.class);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET typed to VideosModel with the packagename header; apart from the model class it is built
     * exactly like mGetChannelData.
     */
    public RequestHandler mGetVideosData(Context context, String url,
                                         RequestCallback<VideosModel> listener,
                                         HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, VideosModel.class);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Builds the same request as mGetUpdatesIST: a PostResponsePost GET carrying packagename.
     * getPost uses the same type but sends no header.
     */
    public RequestHandler mGetPostDataIST(Context context, String url,
                                          RequestCallback<PostResponsePost> listener,
                                          HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, PostResponsePost.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Typed GET that carries both userid from USER_ID and packagename from USER_APP_PACKAGE_NAME.
     * addCategory and addProductIST use this same pairing of keys.
     */
    public RequestHandler mGetCategoriesIST(Context context, String url,
                                            RequestCallback<CategoriesIST> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, CategoriesIST.class);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "USER_APP_PACKAGE_NAME"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Deletion is sent as a multipart POST rather than an HTTP DELETE, with the fields in params
     * naming what to remove and packagename as identity.
     */
    public RequestHandler deleteProduct(Context context, String url,
                                        RequestCallback<String> listener,
                                        HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));


    }

    /**
     * Upload POST with form fields followed by file parts. Its userid header comes from the
     * meldadex key rather than USER_ID.
     */
    public RequestHandler addProduct(Context context, String url,
                                     RequestCallback<String> listener,
                                     HashMap<String, String> params,
                                     HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }


    /**
     * PlacesDataModel GET with no header added.
     */
    public RequestHandler mGetPlacesDataModel(Context context, String url,
                                             RequestCallback<PlacesDataModel> listener,
                                             HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, PlacesDataModel.class);


        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }



    /**
     * PlaceDetailsModel GET, also with no header, so the URL alone identifies which place is asked
     * for.
     */
    public RequestHandler mGetPlacesIdDetails(Context context, String url,
                                                RequestCallback<PlaceDetailsModel> listener,
                                                HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, PlaceDetailsModel.class);


        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Video upload with fields and files, identified by packagename rather than by any userid.
     */
    public RequestHandler addVideoIST(Context context, String url,
                                      RequestCallback<String> listener,
                                      HashMap<String, String> params,
                                      HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }


    /**
     * Product upload that carries two headers, packagename from USER_APP_PACKAGE_NAME and userid
     * from USER_ID, instead of the single meldadex-keyed userid that addProduct sends.
     */
    public RequestHandler addProductIST(Context context, String url,
                                        RequestCallback<String> listener,
                                        HashMap<String, String> params,
                                        HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "USER_APP_PACKAGE_NAME"));
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Offer upload with form fields and file parts, and a userid header read from the meldadex
     * key.
     */
    public RequestHandler addOffers(Context context, String url,
                                    RequestCallback<String> listener,
                                    HashMap<String, String> params,
                                    HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Upload whose header set depends on AppPreference.getOtherApp. For example, when it returns
     * true the request carries two headers, appid and userid; when it returns false only userid is
     * sent.
     */
    public RequestHandler addVideos(Context context, String url,
                                    RequestCallback<String> listener,
                                    HashMap<String, String> params,
                                    HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        if (AppPreference.getInstance().getOtherApp(context)) {
            // In this method the appid header is filled from the packagename key. addVideosUpdates
            // and addGallery read app_name for appid instead.
            gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "packagename"));
            Log.d("appidprintrest", AppSharedPreference.getPreferences(context, "packagename"));
        }
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Same as addVideos except that the conditional appid header is read from the app_name key.
     */
    public RequestHandler addVideosUpdates(Context context, String url,
                                           RequestCallback<String> listener,
                                           HashMap<String, String> params,
                                           HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        // When getOtherApp returns false this branch is skipped, so the appid header is never set
        // and the server receives only userid.
        if (AppPreference.getInstance().getOtherApp(context)) {
            gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "app_name"));
            Log.d("appidprintrest", AppSharedPreference.getPreferences(context, "app_name"));
        }
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Video upload identified by userid from the meldadex key, with no conditional appid header,
     * unlike addVideos.
     */
    public RequestHandler addVideosIST(Context context, String url,
                                       RequestCallback<String> listener,
                                       HashMap<String, String> params,
                                       HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Notification POST with form fields from params and a userid header from USER_ID.
     */
    public RequestHandler sendNotifications(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));


    }

    /**
     * POST of app owner fields, built the same way as sendNotifications and sendEmail: form parts
     * plus a USER_ID userid header.
     */
    public RequestHandler addAppOwnerData(Context context, String url,
                                          RequestCallback<String> listener,
                                          HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));


    }


    /**
     * Email POST with the same request shape as sendNotifications; only the URL and callback set
     * differ.
     */
    public RequestHandler sendEmail(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));


    }


    /**
     * POST that adds no form parts, so the only data sent beyond the URL is the userid header from
     * the meldadex key.
     */
    public RequestHandler getApkStatus(Context context, String url,
                                                  RequestCallback<String> listener,
                                                  HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url,listener );
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Gallery upload with the same conditional appid from app_name as addVideosUpdates, followed
     * by a userid header from USER_ID.
     */
    public RequestHandler addGallery(Context context, String url,
                                     RequestCallback<String> listener,
                                     HashMap<String, String> params,
                                     HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        if (AppPreference.getInstance().getOtherApp(context)) {
            gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "app_name"));
            Log.d("appidprintrest", AppSharedPreference.getPreferences(context, "app_name"));
        }
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("userrrr", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Gallery upload identified by packagename only. The Log.d call prints USER_ID, which is not
     * attached as a header here.
     */
    public RequestHandler addGalleryIST(Context context, String url,
                                        RequestCallback<String> listener,
                                        HashMap<String, String> params,
                                        HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        Log.d("userrrr", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Three-argument GET with no params map, typed to AboutUs and identified by packagename.
     */
    public RequestHandler mGetAppData(Context context, String url, RequestCallback<AboutUs> listener) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, AboutUs.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * The header sent comes from "meldadex", while the log prints "USER_ID", so the logged value may
     * not match what was sent.
     */
    public RequestHandler postData(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params,
                                            HashMap<String, String> fileParams) {
        // Form fields and file parts are both placed in one multipart body ahead of the header.
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        Log.d("userrrr", AppSharedPreference.getPreferences(context, "USER_ID"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * userid comes from the "applopidcreateapp" key, which is distinct from both "meldadex" and
     * "USER_ID".
     */
    public RequestHandler postDataMeldadexApps(Context context, String url,
                                      RequestCallback<String> listener,
                                      HashMap<String, String> params,
                                      HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "applopidcreateapp"));
        // Here the logged value is read from the same key that was sent, so the log matches the
        // header.
        Log.d("userrrr", AppSharedPreference.getPreferences(context, "applopidcreateapp"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    public RequestHandler postDataApp(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params,
                                            HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        // The userid header is filled from the useridapp key here. Across this class, the header
        // named userid is filled from five sources: USER_ID, meldadex, applopidcreateapp,
        // useridapp and getUserIdCustomer.
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "useridapp"));
        Log.d("userrrr", AppSharedPreference.getPreferences(context, "USER_ID"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Product upload with fields, files and a userid header from USER_ID, as opposed to
     * addProduct, which reads meldadex.
     */
    public RequestHandler addProductData(Context context, String url,
                                         RequestCallback<String> listener,
                                         HashMap<String, String> params,
                                         HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Passes the JSONObject to the JSONObject overload of addMultipartParam rather than to the
     * constructor. It also sets no MeldadexBot flag, unlike addEvent.
     */
    public RequestHandler sendSettingsData(Context context, String url,
                                           RequestCallback<String> listener, JSONObject body) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest<String>(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        Log.d("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Builds the same request as sendSettingsData: the JSONObject goes through addMultipartParam,
     * with appid from USER_APP_ID.
     */
    public RequestHandler sendSettingsDataApp(Context context, String url,
                                              RequestCallback<String> listener, JSONObject body) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest<String>(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        Log.d("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Sets the MeldadexBot JSON flag before building the request. The request then gets the body
     * twice, once through the constructor and once through addMultipartParam. This flag is set and
     * never reset in this class.
     */
    public RequestHandler addEvent(Context context, String url,
                                   RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        // Sends both userid and appid, whereas most methods here attach only one identity header.
        gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    public RequestHandler addFeedUrl(Context context, String url,
                                     RequestCallback<String> listener, JSONObject body) {
        // Same steps as addEvent: the MeldadexBot flag is set, and the body is passed both to the
        // constructor and to addMultipartParam. The two headers are added in the reverse order.
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("appid", AppSharedPreference.getPreferences(context, "USER_APP_ID"));
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    public RequestHandler mPostContactUsMessage(Context context, String url,
                                                RequestCallback<String> listener,
                                                HashMap<String, String> params) {
        // Contact message POST whose form fields come from params and whose userid comes from the
        // meldadex key.
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);


        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Payment capture identified through "rupiya". The AddCash variant below uses userid from
     * "meldadex" instead.
     */
    public RequestHandler mCapturePayment(Context context, String url,
                                          RequestCallback<String> listener,
                                          HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        // getUserIdPay supplies the rupiya value, the same getter used by mAccountVerifyStatus and
        // the invoice methods.
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    public RequestHandler mCapturePaymentAddCash(Context context, String url,
                                                 RequestCallback<String> listener,
                                                 HashMap<String, String> params) {

        // Same steps as mCapturePayment, but the identity header is userid from meldadex instead
        // of rupiya.
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Feed GET typed to Feed, using the packagename header.
     */
    public RequestHandler mGetFacebookFeeds(Context context, String url,
                                            RequestCallback<Feed> callback,
                                            HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback, Feed.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Address POST with the fields in params and a userid header from USER_ID.
     */
    public RequestHandler mPostAddres(Context context, String url,
                                      RequestCallback<String> callback,
                                      HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Address GET identified by userid from USER_ID instead of packagename, since its response
     * belongs to a user.
     */
    public RequestHandler mGetAddressData(Context context, String url,
                                          RequestCallback<GetAddressDetails> callback,
                                          HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback, GetAddressDetails.class);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Query POST that reads its userid from AppPreference.getUserIdCustomer rather than from a
     * stored preference key, and also sends packagename.
     */
    public RequestHandler postquery(Context context, String url,
                                    RequestCallback<String> callback,
                                    HashMap<String, String> params,
                                    HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        gsonRequest.putHeaders("userid", AppPreference.getInstance().getUserIdCustomer(context));
        Log.d("userid", AppPreference.getInstance().getUserIdCustomer(context));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Sends a single header, packagename from USER_APP_PACKAGE_NAME; the getUserIdCustomer value
     * is only logged.
     */
    public RequestHandler mGetOrderListMerchantStatus(Context context, String url, RequestCallback<OrderDataList> listener) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, OrderDataList.class);
        Log.d("userid", AppPreference.getInstance().getUserIdCustomer(context));
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "USER_APP_PACKAGE_NAME"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }


    /**
     * Builds the same request as mGetProductDataIST, a MyProductList GET with packagename; the
     * final modifiers on context and url change nothing in this body.
     */
    public RequestHandler mGetProductByCategory(final Context context, final String url, RequestCallback<MyProductList> listener,
                                                HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, MyProductList.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Status POST that sends the fields in params with a packagename header.
     */
    public RequestHandler mCheckStatus(Context context, String url,
                                      RequestCallback<String> listener,
                                      HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Order list GET carrying userid from USER_ID and packagename. The logged id comes from
     * getUserIdCustomer, which is a different source from the header.
     */
    public RequestHandler mGetOrderList(Context context, String url, RequestCallback<OrderListModel> listener) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, OrderListModel.class);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("userid", AppPreference.getInstance().getUserIdCustomer(context));
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Same response type as mGetOrderList but with only the userid header; no packagename is sent.
     */
    public RequestHandler mGetOrderListMerchant(Context context, String url, RequestCallback<OrderListModel> listener) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, OrderListModel.class);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * POST whose callback is typed to ServerResponsePost. It is the one POST in this class that
     * names a response model other than String.
     */
    public RequestHandler mGetOrderStatus(Context context, String url,
                                           RequestCallback<ServerResponsePost> listener,
                                           HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, ServerResponsePost.class);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Offers GET typed to Offers, using packagename.
     */
    public RequestHandler mGetOffersData(Context context, String url,
                                         RequestCallback<Offers> listener,
                                         HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, Offers.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Queries GET with the same header pattern as mGetOffersData.
     */
    public RequestHandler mGetQueries(Context context, String url,
                                      RequestCallback<Queries> listener,
                                      HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, Queries.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GalleryList GET identified by packagename.
     */
    public RequestHandler mGetImagesData(Context context, String url,
                                         RequestCallback<GalleryList> listener,
                                         HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, GalleryList.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Invoice POST with fields and files, identified through rupiya from getUserIdPay.
     */
    public RequestHandler mCreateInvoiceAgainstPaymentToUser(Context context, String url,
                                                             RequestCallback<String> callback,
                                                             HashMap<String, String> params,
                                                             HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * JSON body sent with GsonRequest, carrying userid from getUserIdCustomer and packagename.
     * mPostContacts uses the same class but takes userid from USER_ID.
     */
    public RequestHandler mPostProductData(Context context, String url,
                                           RequestCallback<String> listener, JSONObject body) {
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, String.class, body, listener);
        gsonRequest.putHeaders("userid", AppPreference.getInstance().getUserIdCustomer(context));
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        Log.d("package", AppSharedPreference.getPreferences(context, "packagename").toString());
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Add-cash invoice POST whose userid header comes from the meldadex key.
     */
    public RequestHandler mCreateInvoiceAgainstAddCash(Context context, String url,
                                                       RequestCallback<String> callback,
                                                       HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Here the headers are added before the params rather than after. The order makes no
     * difference, since both happen before the request is queued.
     */
    public RequestHandler mCreateInvoiceAgainstAddCashBusiness(Context context, String url,
                                                               RequestCallback<String> callback,
                                                               HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        gsonRequest.addMultipartParam(params);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * YoutubeVideo GET using the packagename header.
     */
    public RequestHandler mGetYoutubeVideos(Context context, String url,
                                            RequestCallback<YoutubeVideo> listener,
                                            HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, YoutubeVideo.class);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * About-us POST whose packagename value comes from USER_APP_PACKAGE_NAME instead of the
     * packagename key.
     */
    public RequestHandler mPostAboutUS(Context context, String url,
                                       RequestCallback<String> callback,
                                       HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "USER_APP_PACKAGE_NAME"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Category POST with the fields in params and userid from USER_ID.
     */
    public RequestHandler mPostCategory(Context context, String url,
                                        RequestCallback<String> callback,
                                        HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * POST with no form parts, whose whole payload is its two headers: packagename, and userid
     * from getUserIdCustomer.
     */
    public RequestHandler mPostUserId(Context context, String url, RequestCallback<String> callback) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        gsonRequest.putHeaders("userid", AppPreference.getInstance().getUserIdCustomer(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Builds the same request as mCreateInvoiceAgainstPaymentToUser: fields, files and a rupiya
     * header.
     */
    public RequestHandler mCreateInvoice(Context context, String url,
                                         RequestCallback<String> callback,
                                         HashMap<String, String> params,
                                         HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Mobile number check sent as a GET with a String callback, identified by userid from USER_ID.
     */
    public RequestHandler mCheckMobileNumber(Context context, String url,
                                             RequestCallback<String> callback,
                                             HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * OTP POST identified by rupiya, and the Log.d call reads getUserIdPay a second time.
     */
    public RequestHandler mVerifyAadharOTP(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        Log.d("useridverify", AppPreference.getInstance().getUserIdPay(context));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Details upload with fields and files whose header comes from USER_ID, while the log prints
     * getUserIdPay.
     */
    public RequestHandler mPostUserDetails(Context context, String url, RequestCallback<String> callback,
                                           HashMap<String, String> params, HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("userid", AppPreference.getInstance().getUserIdPay(context));

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Sign-in POST without a Context, so no header is attached and the params alone are sent.
     */
    public RequestHandler mSignIn(String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Uses an upper-case USERID header name rather than userid. HTTP header names compare
     * case-insensitively, so both forms name the same header on the wire.
     */
    public RequestHandler mVerifyOTP(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Resend POST that adds no form parts; the USERID header is its only payload beyond the URL.
     */
    public RequestHandler mResendOTP(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.putHeaders("USERID", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Bare GET with no header and no Context, so it can be called without any stored preference.
     */
    public RequestHandler mCheckIfWebsiteExists(String url, RequestCallback<String> callback) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Builds the same request as the url-first mSignIn: form fields from params and no header.
     */
    public RequestHandler mLogin(String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Another bare GET with a String callback and no header.
     */
    public RequestHandler mGetNews(String url, RequestCallback<String> callback) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Context overload of mSignIn that builds the same request as the other overload; it reads no
     * preference.
     */
    public RequestHandler mSignIn(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Splash screen GET typed to GetSplashScreensModelPost and identified by userid from USER_ID.
     */
    public RequestHandler mGetSplashScreens(Context context, String url, RequestCallback<GetSplashScreensModelPost> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback, GetSplashScreensModelPost.class);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        Log.d("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }


    /**
     * Built exactly like mGetPostDataIST, so both send the same header and expect the same
     * response type.
     */
    public RequestHandler mGetUpdatesIST(Context context, String url,
                                         RequestCallback<PostResponsePost> listener,
                                         HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, PostResponsePost.class);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Invoice claim POST identified through rupiya.
     */
    public RequestHandler mClaimInvoiceId(Context context, String url,
                                          RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Same shape as mClaimInvoiceId: the fields in params plus a rupiya header.
     */
    public RequestHandler mMarkAsPaid(Context context, String url,
                                      RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("rupiya", AppPreference.getInstance().getUserIdPay(context));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Coupon POST identified by userid from USER_ID, while checkCoupon reads the meldadex key
     * instead.
     */
    public RequestHandler applyCouponCode(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Here the header is added before the params, which has no effect because both happen before
     * the request is queued.
     */
    public RequestHandler checkCoupon(Context context, String url, RequestCallback<String> listener, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));

        gsonRequest.addMultipartParam(params);


        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * POST without a Context, sending the fields in params with no header.
     */
    public RequestHandler mAddPostUpdate(String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, callback);
        gsonRequest.addMultipartParam(params);

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Sets Content-Type to plain "application/json", without the charset part found in
     * PROTOCOL_CONTENT_TYPE, and adds no identity header.
     */
    public RequestHandler mGetShortenedUrl(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        GsonRequest gsonRequest = new GsonRequest(Request.Method.POST, url, String.class, body, listener);
        gsonRequest.putHeaders("Content-Type", "application/json");

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Wallet GET typed to EarnConisModel, identified by userid from USER_ID.
     */
    public RequestHandler mGetWalletBalance(Context context, String url, RequestCallback<EarnConisModel> listener) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, EarnConisModel.class);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));

        Log.d("wallet", "Sending header : " + AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET that sends userid from the meldadex key; the Log.d call reads that key again to print
     * it.
     */
    public RequestHandler mGetAppOwnerInfo(Context context, String url, RequestCallback<String> listener) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        Log.d("wallet", "Sending header : " + AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Passes params to the five-argument constructor instead of calling addMultipartParam.
     * sendToken does both.
     */
    public RequestHandler mPostWalletBalance(Context context, String url, RequestCallback<String> listener, HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, params, String.class);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Header before params here; either order works because nothing is changed after queuing.
     */
    public RequestHandler semdMapQrCode(Context context, String url,
                                        RequestCallback<String> listener,
                                        HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        gsonRequest.addMultipartParam(params);

        Log.d("useridmap", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * ColorThemeModel GET using packagename.
     */
    public RequestHandler mGetColorTheme(Context context, String url,
                                         RequestCallback<ColorThemeModel> listener,
                                         HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, ColorThemeModel.class);

        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }


    /**
     * PostResponsePost GET with no header, unlike mGetPostDataIST and mGetUpdatesIST, which add
     * packagename.
     */
    public RequestHandler getPost(Context context, String url,
                                  RequestCallback<PostResponsePost> listener,
                                  HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, listener, PostResponsePost.class);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Email check sent as a POST whose fields come from params, identified by packagename.
     */
    public RequestHandler mCheckEmailExists(Context context, String url,
                                            RequestCallback<String> listener,
                                            HashMap<String, String> params) {

        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        Log.d("checkemail", AppSharedPreference.getPreferences(context, "packagename"));
        gsonRequest.addMultipartParam(params);

        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * GET with a String callback and the packagename header.
     */
    public RequestHandler mGetAdsId(Context context, String url, RequestCallback<String> callback, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.GET, url, callback);
        gsonRequest.putHeaders("packagename", AppSharedPreference.getPreferences(context, "packagename"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Uploads only file parts, with no plain fields, and identifies the user by userid from
     * USER_ID.
     */
    public RequestHandler addBusinessGallery(Context context, String url,
                                             RequestCallback<String> listener,
                                             HashMap<String, String> fileParams) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);
        gsonRequest.addMultipartFiles(fileParams);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));


    }


    /**
     * POST of the fields in params with no header attached.
     */
    public RequestHandler checkLogout(Context context, String url,
                                      RequestCallback<String> listener, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener);

        gsonRequest.addMultipartParam(params);
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));

    }

    /**
     * Same steps as addEvent, but its single header is userid from the meldadex key.
     */
    public RequestHandler addBusinessSupport(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Passes params both to the constructor and to addMultipartParam, yet sets no MeldadexBot
     * flag, unlike the JSONObject methods with the same double passing.
     */
    public RequestHandler sendToken(Context context, String url, RequestCallback<String> listener, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, params, String.class);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Business timing POST following the addEvent pattern with userid from USER_ID only.
     */
    public RequestHandler addBusinessTiming(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Same steps as addBusinessTiming; only the URL and body differ.
     */
    public RequestHandler addBusinessDelivery(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Same steps again: flag set, body passed twice, userid from USER_ID.
     */
    public RequestHandler addBusinessPaymentProfile(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * The last of the JSONObject methods that set the MeldadexBot flag before building the
     * request.
     */
    public RequestHandler addBrandCategory(Context context, String url, RequestCallback<String> listener, JSONObject body) {
        MeldadexBot.getInstance().setSendJsonObject(true);
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest(Request.Method.POST, url, listener, body, String.class);
        gsonRequest.addMultipartParam(body);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "USER_ID"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Resets the MeldadexBotPost flag to false. This is a different singleton from MeldadexBot, which
     * the JSON methods set to true.
     */
    public RequestHandler addVas(Context context, String url,
                                 RequestCallback<String> listener,
                                 HashMap<String, String> params,
                                 HashMap<String, String> fileParams) {
        MeldadexBotPost.getInstance().setSendJsonObject(false);
        // String is given explicitly as the generic argument, matching the String callback.
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest<String>(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.addMultipartFiles(fileParams);

        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }

    /**
     * Multipart POST whose userid header comes from "meldadex".
     */
    public RequestHandler updateLocation(Context context, String url, RequestCallback<String> listener, HashMap<String, String> params) {
        GsonMultipartRequest gsonRequest = new GsonMultipartRequest<String>(Request.Method.POST, url, listener);
        gsonRequest.addMultipartParam(params);
        gsonRequest.putHeaders("userid", AppSharedPreference.getPreferences(context, "meldadex"));
        return new RequestHandler(mVolleyManager.addToRequestQueue(gsonRequest));
    }
}
