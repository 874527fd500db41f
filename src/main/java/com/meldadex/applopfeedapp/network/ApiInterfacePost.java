/*
 * Declares the Retrofit HTTP endpoints the app calls, covering login, posts, profile, business,
 * wallet, payment, event and feed data. Each method returns an unexecuted Call, so no request is
 * sent until the caller runs execute or enqueue, and a Call runs only once, so retries need clone.
 * Most methods take a header map and a form field map that the caller builds, which carry identity
 * and parameters. Multipart methods take files as MultipartBody.Part and text fields as
 * RequestBody. Several methods share one path and differ only in which parts, fields or HTTP verb
 * they send.
 */
package com.meldadex.applopfeedapp.network;

import com.meldadex.ISTApp.models.PostQueryModel;
import com.meldadex.ISTApp.models.businessproducts.GetProductsData;
import com.meldadex.ISTApp.models.neabymodel.NearbyBusinessModel;
import com.meldadex.ISTApp.models.orderlistmodel.OrderListModel;
import com.meldadex.meldadexNewUi.models.ContestBannerResponse;
import com.meldadex.meldadexNewUi.models.RssFeedResponse;
import com.meldadex.meldadexNewUi.models.VcommisionOffersModel;
import com.meldadex.applopfeedapp.models.AdvModel;
import com.meldadex.applopfeedapp.models.BrandCategoryListModelPost;
import com.meldadex.applopfeedapp.models.CheckAppStatusModel;
import com.meldadex.applopfeedapp.models.ColorAppModel;
import com.meldadex.applopfeedapp.models.DownloadApkResponse;
import com.meldadex.applopfeedapp.models.EarnConisModel;
import com.meldadex.applopfeedapp.models.FavoriteBusinessModel;
import com.meldadex.applopfeedapp.models.GetEventData;
import com.meldadex.applopfeedapp.models.NotificationModel;
import com.meldadex.applopfeedapp.models.OffersPost;
import com.meldadex.applopfeedapp.models.PostQuery;
import com.meldadex.applopfeedapp.models.ProfileDataResponse;
import com.meldadex.applopfeedapp.models.UserIdModel;
import com.meldadex.applopfeedapp.models.UserIdPostModel;
import com.meldadex.applopfeedapp.models.WalletHistoryModel;
import com.meldadex.applopfeedapp.models.appusermodel.AppUserModelPost;
import com.meldadex.applopfeedapp.models.categorymodel.BusinessCategoryModel;
import com.meldadex.applopfeedapp.models.customer.model.VasModelPost;
import com.meldadex.applopfeedapp.models.eventlist.GetEventDataList;
import com.meldadex.applopfeedapp.models.getTags.GetTagsResponse;
import com.meldadex.applopfeedapp.models.homescreen.HomeScreenResponseModel;
import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.models.languagemodel.LanguageModelPost;
import com.meldadex.applopfeedapp.models.loginapplopmodel.LoginModelResponsePost;
import com.meldadex.applopfeedapp.models.loginmodel.LoginResponsePost;
import com.meldadex.applopfeedapp.models.lopcategories.LopCategoriesModel;
import com.meldadex.applopfeedapp.models.newhomeui.GetHomeDataResponse;
import com.meldadex.applopfeedapp.models.newhomeui.appUser.OwnersAppUserResponse;
import com.meldadex.applopfeedapp.models.posts.PostResponsePost;
import com.meldadex.applopfeedapp.models.profilemodel.ProfileModel;
import com.meldadex.applopfeedapp.models.youtubemodel.YoutubeModelPost;
import com.meldadex.applopfeedapp.models.youtubevideos.YoutubeVideoPost;
import com.meldadex.model.CapturePaymentModel;
import com.meldadex.model.FeaturedAppModel;
import com.meldadex.model.placesdatamodel.PlacesDataModel;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit.create builds the implementation, and each path without a leading slash is resolved
 * against that Retrofit's base URL. Endpoints served by other hosts, such as the YouTube queries,
 * coupons.php and the json places query, therefore need a Retrofit instance whose base URL points
 * at that host.
 */
public interface ApiInterfacePost {


    /**
     * Posts each map entry as a form field to loginSignUp, while postdata sends the same kind of
     * map to api/loginSignUp, so the two differ only in path. Retrofit throws
     * IllegalArgumentException when building the request if the map, or any value in it, is null.
     */
    @FormUrlEncoded
    @POST("loginSignUp")
    Call<LoginResponsePost> login(@FieldMap HashMap<String,String> map);


    /**
     * Each part in the list is sent in order under the name and filename it was built with. The
     * user id goes in a USERID header, and Retrofit leaves that header out when the string is
     * null.
     */
    @Multipart
    @POST("api/upload-lop-image-gallery")
    Call<GetEventData> postImageData(@Header("USERID") String authorization, @Part List<MultipartBody.Part> fileToUpload);

    @FormUrlEncoded
    @POST("api/loginSignUp")
    Call<LoginResponsePost> postdata(@FieldMap HashMap<String,String> map);

    /**
     * The picture part carries its own form name. The argument passed as link is sent under the
     * part name is_event, so that field's value belongs in that slot. Any RequestBody given as
     * null is left out of the request.
     */
    @Multipart
    @POST("api/loginSignUp")
    Call<LoginResponsePost> postdataimage(
            @Part MultipartBody.Part pic,
            @Part("lop_name") RequestBody lop_name,
            @Part("about_lop") RequestBody about_lop,
            @Part("mobile") RequestBody mobile,
            @Part("is_event") RequestBody link,
            @Part("city") RequestBody city,
            @Part("state") RequestBody state,
            @Part("latitude") RequestBody latitude,
            @Part("longitude") RequestBody longitude
    );

    /**
     * Header map entries become request headers and the second map becomes form fields, and a null
     * value in either map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("postMeldadexId")
    Call<ServerResponsePost> postMeldadexId(@HeaderMap HashMap<String, String> key, @FieldMap Map<String, String> map);

    /**
     * Sends only the picture part to api/set-profile-val. The other calls on that path send text
     * parts (uploadAppIcon, updateAppProfile), a form map (updateAppProfileWithoutImage,
     * updateNewFeatureData) or a GET (getProfileData).
     */
    @Multipart
    @POST("api/set-profile-val")
    Call<ProfileDataResponse> updateOnlyAppIcon(@HeaderMap HashMap<String, String> headerMap, @Part MultipartBody.Part pic);

    /**
     * This is one of four methods that post to addPost with a userid header. This one attaches
     * video_link as text, postupdaterecordvideo sends two file parts, postupdate sends
     * background_color and postupdateimage sends one picture.
     */
    @Multipart
    @POST("addPost")
    Call<LoginResponsePost> postupdatevideo(
            @Header("userid") String authorization,
            @Part("post_description") RequestBody post_description,
            @Part("post_type") RequestBody post_type,
            @Part("video_link") RequestBody video_link,
            @Part("language") RequestBody language

    );

    /**
     * Both MultipartBody.Part arguments go out under whatever name the caller gave each part when
     * building it, so the parameter name video_link has no effect on the request.
     */
    @Multipart
    @POST("addPost")
    Call<LoginResponsePost> postupdaterecordvideo(
            @Header("userid") String authorization,
            @Part MultipartBody.Part pic,
            @Part MultipartBody.Part video_link,
            @Part("post_description") RequestBody post_description,
            @Part("post_type") RequestBody post_type,
            @Part("language") RequestBody language

    );

    /**
     * Sends a text-only post, so no file part is built. background_color is the one field this
     * variant adds.
     */
    @Multipart
    @POST("addPost")
    Call<LoginResponsePost> postupdate(
            @Header("userid") String authorization,
            @Part("post_description") RequestBody post_description,
            @Part("post_type") RequestBody post_type,
            @Part("background_color") RequestBody background_color,
            @Part("language") RequestBody language
    );


    /**
     * The single picture part is sent ahead of the three text fields, and like the other addPost
     * calls, the user id travels in the userid header.
     */
    @Multipart
    @POST("addPost")
    Call<LoginResponsePost> postupdateimage(
            @Header("userid") String authorization,
            @Part MultipartBody.Part pic,
            @Part("post_description") RequestBody post_description,
            @Part("post_type") RequestBody post_type,
            @Part("language") RequestBody language

    );

    /**
     * The server reply is read as a LoginResponsePost, the same model as login and addPost.
     */
    @FormUrlEncoded
    @POST("subscribe")
    Call<LoginResponsePost> postsubscribe(@HeaderMap HashMap<String,String> key, @FieldMap HashMap<String, String> map);

    /**
     * The page number is passed as a string, and a null page drops the query parameter so the
     * server's default page applies.
     */
    @GET("getSubscribed")
    Call<PostResponsePost> getSubscibe(@HeaderMap HashMap<String, String> key,@Query("page") String page);


    /**
     * Sends no headers, so the request carries no caller identity, only the page query.
     */
    @GET("api/getAllVideoPost")
    Call<PostResponsePost> getVideoPost(@Query("page") String page);

    /**
     * Takes plain Map types, so any Map implementation works here, unlike the HashMap parameters
     * elsewhere.
     */
    @FormUrlEncoded
    @POST("setAppData")
    Call<ServerResponsePost> setAppData(@HeaderMap Map<String, String> map,@FieldMap Map<String, String> map2);

    /**
     * Sends a POST with headers only and no body.
     */
    @POST("assign_apk-v1")
    Call<DownloadApkResponse> downloadApkRequest(@HeaderMap HashMap<String, String> map);

    /**
     * Sends the same coupons.php query as getVcommissionOffers but parses the reply into
     * OffersPost. The reply is a bare JSON array, hence List, and the API key travels in the URL
     * query.
     */
    @GET("coupons.php")
    Call<List<OffersPost>> getOfferData(@Query("apikey") String apikey);


    /**
     * The JsonObject is written as the raw request body, which requires a converter that can
     * serialize a Gson JsonObject. Note the parameter order: body first, headers second.
     */
    @POST("add-brand")
    Call<ServerResponsePost> postCategory(@Body JsonObject body, @HeaderMap HashMap<String,String> key);


    /**
     * Takes no arguments and calls get-brand. This overloads getCategories(HashMap), which calls
     * business/get-business-category, so the argument list decides which endpoint is hit.
     */
    @GET("get-brand")
    Call<BrandCategoryListModelPost> getCategories();

    @GET("checkSlug")
    Call<ServerResponsePost>checkSlug(@Query("slug") String slug);

    /**
     * Because of the leading slash, Retrofit resolves this path from the host root and drops any
     * path segments in the base URL, unlike the relative event/api/v1/event paths below.
     */
    @FormUrlEncoded
    @POST("/event/api/v1/event/check-slug/")
    Call<ServerResponsePost> checkSlugEvent(@FieldMap HashMap<String, String> map);

    @GET("api/get-project-config")
    Call<ColorAppModel> colorCodes();

    /**
     * getUserPost, getUserPostModerator and getUserPostMyTimeline share one signature and one
     * response model, and differ only in path.
     */
    @GET("getPost")
    Call<PostResponsePost> getUserPost(@HeaderMap HashMap<String,String> map,@Query("page") String page);

    @GET("get-all-post-mordrator")
    Call<PostResponsePost> getUserPostModerator(@HeaderMap HashMap<String,String> map,@Query("page") String page);

    @GET("getPostMyTimeline")
    Call<PostResponsePost> getUserPostMyTimeline(@HeaderMap HashMap<String,String> map,@Query("page") String page);

    /**
     * The username travels as a URL query on a GET, so the server reads it from the query string
     * rather than from a body.
     */
    @GET("getLoginType")
    Call<UserIdPostModel> postLoginType(@Query("username") String username);

    /**
     * The post to delete is identified only by the field map. The reply reuses LoginResponsePost.
     */
    @FormUrlEncoded
    @POST("deletePost")
    Call<LoginResponsePost> deletePost(@HeaderMap HashMap<String,String> key,@FieldMap HashMap<String, String> map);


    @FormUrlEncoded
    @POST("send-not-121")
    Call<ServerResponsePost> postNotifications(@HeaderMap HashMap<String,String> key, @FieldMap Map<String, String> map);

    /**
     * Posts the header map and field map to applyVas, whatever the method name says.
     */
    @FormUrlEncoded
    @POST("applyVas")
    Call<ServerResponsePost> postFacebookPage(@HeaderMap Map<String,String> key,@FieldMap Map<String, String> map);

    /**
     * The email travels as a URL query parameter.
     */
    @GET("get-user-id")
    Call<UserIdModel> getUserId(@Query("email") String email);


    /**
     * This is a POST that still returns a post page, so paging or filters must go in the field
     * map, since there is no page query.
     */
    @FormUrlEncoded
    @POST("get-contest-post")
    Call<PostResponsePost> getContestPost(@HeaderMap HashMap<String,String> key,@FieldMap HashMap<String, String> map);

    @GET("get-contest-banner")
    Call<ContestBannerResponse> getContestBanner(@HeaderMap HashMap<String,String> key);

    /**
     * Header map first, then the JSON body, which is the reverse order from postCategory.
     */
    @POST("business/add-business-timing")
    Call<ServerResponsePost> businesstimings( @HeaderMap HashMap<String,String> key,@Body JsonObject body);


    @POST("business/add-business")
    @Multipart
    Call<ServerResponsePost> postBusinessData(@Header("userid") String authorization,
                                              @Header("packagename") String packageName,
                                              @Part MultipartBody.Part pic,
                                              @Part("address") RequestBody address,
                                              @Part("email") RequestBody email,
                                              @Part("city") RequestBody city,
                                              @Part("state") RequestBody state,
                                              @Part("latitude") RequestBody lat,
                                              @Part("longitude") RequestBody lang,
                                              @Part("business_category_id") RequestBody business_category_id,
                                              @Part("serve_in_km") RequestBody serve_in_km

    );

    /**
     * Sends the same request as postBusinessData with no picture part, and the text fields are
     * unchanged.
     */
    @POST("business/add-business")
    @Multipart
    Call<ServerResponsePost> postBusinessDataWithoutImage(@Header("userid") String authorization,
                                              @Header("packagename") String packageName,
                                              @Part("address") RequestBody address,
                                              @Part("email") RequestBody email,
                                              @Part("city") RequestBody city,
                                              @Part("state") RequestBody state,
                                              @Part("latitude") RequestBody lat,
                                              @Part("longitude") RequestBody lang,
                                              @Part("business_category_id") RequestBody business_category_id,
                                              @Part("serve_in_km") RequestBody serve_in_km

    );

    @GET("coupons.php")
    Call<List<VcommisionOffersModel>> getVcommissionOffers(@Query("apikey") String apikey);

    /**
     * Unlike getVideoPost, this call carries a header map, so the server can tell which user is
     * asking.
     */
    @GET("api/getAllPost")
    Call<PostResponsePost> getPost(@HeaderMap HashMap<String,String> key,@Query("page") String page);

    /**
     * The reply is parsed into NearbyBusinessModel, the same model used by the nearby, search,
     * featured and latest lists.
     */
    @GET("admin-lop-list")
    Call<NearbyBusinessModel> getAdminPost(@HeaderMap HashMap<String,String> key, @Query("page") String page);

    @GET("business/get-product")
    Call<GetProductsData> getProducts(@HeaderMap HashMap<String,String> key);


    /**
     * Coordinates and page are sent as strings. A null latitude or longitude leaves that query out
     * rather than sending zero.
     */
    @GET("business/business-list")
    Call<NearbyBusinessModel> getNearbyBusiness(@HeaderMap HashMap<String,String> key,
                                                @Query("latitude") String latitude,
                                                @Query("longitude") String longitude,
                                                @Query("page") String page);


    @GET("get-home-dt")
    Call<HomeScreenResponseModel> getHomeScreenData(@HeaderMap Map<String,String> key);

    /**
     * Sends no headers and fetches the post by post_id alone.
     */
    @GET("api/get-single-post")
    Call<PostResponsePost> getSinglePost(@Query("post_id") String postid);

    /**
     * Posts to inc-post. The counter fields come from the field map.
     */
    @FormUrlEncoded
    @POST("inc-post")
    Call<LoginResponsePost> addCounter(@HeaderMap HashMap<String,String> key, @FieldMap HashMap<String, String> map);

    /**
     * Sends the same bodiless POST to the same path as updatewalletfromapp, so the two methods
     * produce identical requests.
     */
    @POST("business-payment/update-io-wallet-from-app/")
    Call<ServerResponsePost> getShowPostOrProductData(@HeaderMap HashMap<String,String> key);

    /**
     * Amount details go in the field map, and the header map identifies whose wallet is changed.
     */
    @FormUrlEncoded
    @POST("api/add-amt-to-wallet")
    Call<ServerResponsePost> postCoins(@HeaderMap HashMap<String,String> key, @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("api/earn-coins")
    Call<EarnConisModel> postEarnCoins(@HeaderMap HashMap<String,String> key, @FieldMap HashMap<String, String> map);

    /**
     * getAppUsers, getVasServices, getOffers and getProfile are header-only GETs whose replies
     * differ only by model.
     */
    @GET("myMobileUsers")
    Call<AppUserModelPost> getAppUsers(@HeaderMap Map<String,String> key);

    @GET("getVas")
    Call<VasModelPost> getVasServices(@HeaderMap Map<String,String> key);

    @GET("api/get-offers")
    Call<AdvModel> getOffers(@HeaderMap Map<String,String> key);

    @GET("api/get-profile")
    Call<ProfileModel> getProfile(@HeaderMap Map<String,String> key);

    @GET("getLanguagePost")
    Call<PostResponsePost> getLanguagePost(@HeaderMap HashMap<String,String> key,@Query("page") String page, @Query("language") String lang);

    /**
     * Takes no headers or query, so the language list is the same for every caller.
     */
    @GET("getLanguage")
    Call<LanguageModelPost> getLanguages();

    @GET("api/get-users-wallet")
    Call<WalletHistoryModel> getWalletHistory(@HeaderMap Map<String,String> key);

    /**
     * Sends only form fields and no headers, since this runs before the app holds any session
     * headers.
     */
    @FormUrlEncoded
    @POST("mobileLogin-v1")
    Call<LoginModelResponsePost> postMobile( @FieldMap Map<String, String> map);

    /**
     * capturePayment and capturePaymentTest share a signature and differ only in path, so
     * switching between them changes which endpoint records the payment.
     */
    @FormUrlEncoded
    @POST("capturePayment")
    Call<CapturePaymentModel> capturePayment(@HeaderMap Map<String,String> key,@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("capturePaymentTest")
    Call<CapturePaymentModel> capturePaymentTest(@HeaderMap Map<String,String> key,@FieldMap Map<String, String> map);

    /**
     * Returns OwnersAppUserResponse from api/get-app-user, which is a different path and model
     * from getAppUsers.
     */
    @GET("api/get-app-user")
    Call<OwnersAppUserResponse> getAppUser(@HeaderMap HashMap<String,String> key);

    /**
     * Builds a YouTube Data API query from part, id and key, all sent as URL query parameters, so
     * the key appears in the request URL.
     */
    @GET("videos")
    Call<YoutubeModelPost> getYoutubeID(@Query("part") String part ,@Query("id") String id,@Query("key")  String key);

    /**
     * Looks the channel up by username through forUsername. maxResults is a string, so the caller
     * must format the number.
     */
    @GET("channels")
    Call<YoutubeVideoPost> getYtChannelVideos(@Query("part") String part ,@Query("forUsername") String id,@Query("key")  String key,@Query("maxResults") String maxResults);

    /**
     * Same parameters as the previous query, but matched by channelId against the activities
     * endpoint instead of channels.
     */
    @GET("activities")
    Call<YoutubeVideoPost> getYtChannelVideosFromChannelId(@Query("part") String part ,@Query("channelId") String id,@Query("key")  String key,@Query("maxResults") String maxResults);

    @GET("getStatuses-v2")
    Call<CheckAppStatusModel> checkStatusV2(@HeaderMap Map<String,String> key);

    /**
     * This is a POST whose feed filters travel as form fields.
     */
    @FormUrlEncoded
    @POST("get-rss-feeds")
    Call<RssFeedResponse> getRSSFeeds(@HeaderMap HashMap<String,String> key,@FieldMap HashMap<String, String> map);


    /**
     * Sends the event image plus fifteen text parts with an Authorization header. Dates and times
     * go as separate text parts, so their format is whatever the caller encodes.
     */
    @Multipart
    @POST("event/api/v1/event/add/")
    Call<GetEventData> postEvent(@Header("Authorization") String authorization,
                                 @Part MultipartBody.Part pic,
                                 @Part("name") RequestBody name,
                                 @Part("about") RequestBody about,
                                 @Part("address") RequestBody address,
                                 @Part("latitude") RequestBody latitude,
                                 @Part("longitude") RequestBody longitude,
                                 @Part("ticket_link") RequestBody ticket_link,
                                 @Part("registation_link") RequestBody registation_link,
                                 @Part("start_date") RequestBody start_date,
                                 @Part("end_date") RequestBody end_date,
                                 @Part("start_time") RequestBody start_time,
                                 @Part("end_time") RequestBody end_time,
                                 @Part("rsvp_details_tmp") RequestBody rsvp_details_tmp,
                                 @Part("status") RequestBody status,
                                 @Part("slug") RequestBody slug

    );


    /**
     * The argument named pin_code is sent under the part name b_if. Every other part name matches
     * its parameter.
     */
    @Multipart
    @POST("business-payment/add-razerpay-profile/")
    Call<LoginResponsePost> postaccountdetails(@Header("userid") String authorization,
                                               @Part MultipartBody.Part pic,
                                               @Part("ac_n") RequestBody ac_n,
                                               @Part("b_ac") RequestBody b_ac,
                                               @Part("org_type") RequestBody org_type,
                                               @Part("b_if") RequestBody pin_code,
                                               @Part("bene_n") RequestBody bene_n,
                                               @Part("f_b_n") RequestBody f_b_n,
                                               @Part("is_active") RequestBody is_active);

    /**
     * Posts to the same path as postEvent but with no image part and a different field set
     * (information, url, language, category), and without ticket_link, registation_link, status or
     * slug.
     */
    @Multipart
    @POST("event/api/v1/event/add/")
    Call<GetEventData> postEventData(@Header("Authorization") String authorization,
                                     @Part("name") RequestBody name,
                                     @Part("about") RequestBody about,
                                     @Part("address") RequestBody address,
                                     @Part("latitude") RequestBody latitude,
                                     @Part("longitude") RequestBody longitude,
                                     @Part("information") RequestBody information,
                                     @Part("url") RequestBody url,
                                     @Part("start_date") RequestBody start_date,
                                     @Part("end_date") RequestBody end_date,
                                     @Part("start_time") RequestBody start_time,
                                     @Part("end_time") RequestBody end_time,
                                     @Part("rsvp_details_tmp") RequestBody rsvp_details_tmp,
                                     @Part("language") RequestBody language,
                                     @Part("category") RequestBody category

    );

    /**
     * Three GETs share event/api/v1/event/ and differ only in the query parameter: event here,
     * none in getEventListPublic, and user in getEventList. Each reply is a bare JSON array.
     */
    @GET("event/api/v1/event/")
    Call<List<GetEventDataList>> getEvent(@HeaderMap HashMap<String,String> key,@Query("event") String eventID);

    @GET("event/api/v1/event/")
    Call<List<GetEventDataList>> getEventListPublic(@HeaderMap HashMap<String,String> key);


    @GET("event/api/v1/event/")
    Call<List<GetEventDataList>> getEventList(@HeaderMap HashMap<String,String> key,@Query("user") String user);

    /**
     * The package query filters the list, and a null package_name drops the filter.
     */
    @GET("event/api/v1/query/")
    Call<List<PostQueryModel>> getQueryList(@HeaderMap HashMap<String,String> key, @Query("package") String package_name);

    @FormUrlEncoded
    @POST("event/api/v1/query/add/")
    Call<PostQuery> postMessage(@HeaderMap HashMap<String,String> key, @FieldMap HashMap<String, String> map);

    /**
     * Order id and new status go in the field map.
     */
    @FormUrlEncoded
    @POST("business/change-order-status")
    Call<ServerResponsePost> sendStatus(@HeaderMap HashMap<String,String> key,
                                        @FieldMap HashMap<String, String> map);

    /**
     * getAmount and getAmountRemoveAds send no headers, so they return the same amount for any
     * caller.
     */
    @GET("business-payment/get-app-amount")
    Call<ServerResponsePost> getAmount();

    @GET("business-payment/get-remove-ads-amount/")
    Call<ServerResponsePost> getAmountRemoveAds();

    /**
     * The argument named email is sent under the part name mobile, alongside the picture part.
     */
    @Multipart
    @POST("api/set-profile-val")
    Call<ProfileDataResponse> uploadAppIcon(@HeaderMap HashMap<String,String> key,
                                            @Part("mobile") RequestBody email,
                                            @Part MultipartBody.Part pic);

    /**
     * Has the same declaration as updateNewFeatureData, so the two send identical form posts to
     * api/set-profile-val.
     */
    @FormUrlEncoded
    @POST("api/set-profile-val")
    Call<ProfileDataResponse> updateAppProfileWithoutImage
            (@HeaderMap HashMap<String,String> key,
             @FieldMap HashMap<String, String> map
            );

    @FormUrlEncoded
    @POST("api/set-profile-val")
    Call<ProfileDataResponse> updateNewFeatureData
            (@HeaderMap HashMap<String,String> key,
             @FieldMap HashMap<String, String> map
            );


    /**
     * The argument named description is sent under the part name about, next to lop_name, user_tag
     * and the picture.
     */
    @Multipart
    @POST("api/set-profile-val")
    Call<ProfileDataResponse> updateAppProfile(@HeaderMap HashMap<String,String> key,
                                               @Part MultipartBody.Part pic,
                                               @Part("lop_name") RequestBody lop_name,
                                               @Part("about") RequestBody description,
                                               @Part("user_tag") RequestBody user_tag);



    @GET("business/get-order-list-business")
    Call<OrderListModel> ordermerchant(@HeaderMap HashMap<String, String> hashMapHeaders);

    /**
     * This GET shares its path with the set-profile-val POST calls, and the verb alone selects
     * read or write.
     */
    @GET("api/set-profile-val")
    Call<ProfileDataResponse> getProfileData(@HeaderMap HashMap<String, String> hashMapHeaders);

    @FormUrlEncoded
    @POST("post-approve")
    Call<LoginResponsePost> approveposts(@HeaderMap HashMap<String, String> key,@FieldMap HashMap<String, String> map);

    /**
     * Despite the add in its path, this is a GET that carries only headers.
     */
    @GET("add-admin-lop")
    Call<ServerResponsePost> getNumber(@HeaderMap HashMap<String, String> key);

    @GET("api/check-location")
    Call<ServerResponsePost> getLocation(@HeaderMap HashMap<String, String> key);

    @GET("api/get-lop-category")
    Call<LopCategoriesModel> getLopCategories();

    @GET("api/get-user-notification")
    Call<NotificationModel> getNotifications(@HeaderMap HashMap<String, String> key);

    @POST("business-payment/update-io-wallet-from-app/")
    Call<ServerResponsePost> updatewalletfromapp(@HeaderMap HashMap<String, String> key);

    @POST("business-payment/update-app-wallet-from-io/")
    Call<ServerResponsePost> updatewalletfromio(@HeaderMap HashMap<String, String> key);

    /**
     * Sends no headers or query, so it returns the same app list for every caller.
     */
    @GET("api/get-show-apps")
    Call<FeaturedAppModel> showApps();

    /**
     * This call is a POST whose form fields choose which linked post is returned. It reuses
     * FeaturedAppModel from showApps.
     */
    @FormUrlEncoded
    @POST("api/get-link-post")
    Call<FeaturedAppModel> getFeaturedPost(@FieldMap HashMap<String, String> map);

    @GET("api/get-subscribed-profile")
    Call<FavoriteBusinessModel> getBusinessFavorites(@HeaderMap HashMap<String, String> key, @Query("page") String page);

// Getting Location Parameters for getting places near you!
    @GET("json")
    Call<PlacesDataModel> getBusinessData(@Query("rankby") String rankby,
                                          @Query("key") String apikey,
                                          @Query("location") String location,
                                          @Query("pagetoken") String pagetoken);

    /**
     * The search text and page travel as URL queries, which Retrofit URL-encodes.
     */
    @GET("app-search")
    Call<NearbyBusinessModel> getApps(@HeaderMap HashMap<String,String> key, @Query("search_text") String searchText, @Query("page") String page);

    @GET("business/get-business-category")
    Call<BusinessCategoryModel> getCategories(@HeaderMap HashMap<String, String> map);

    /**
     * The whole order goes as a single JSON body, with the header map identifying the buyer.
     */
    @POST("business/place-own-order")
    Call<ServerResponsePost> placeOrder(@HeaderMap HashMap<String, String> key, @Body JsonObject jsonObject);

    @GET("api/get-tags")
    Call<GetTagsResponse> getTags(@HeaderMap HashMap<String,String> key);

    /**
     * getFeatured and getLatestApps differ only in path, and both page through
     * NearbyBusinessModel.
     */
    @GET("api/lop-list-featured")
    Call<NearbyBusinessModel> getFeatured(@HeaderMap HashMap<String,String> key ,@Query("page") String page);

    @GET("api/lop-list-latest")
    Call<NearbyBusinessModel> getLatestApps(@HeaderMap HashMap<String,String> key ,@Query("page") String page);

    /**
     * One endpoint serves several home sections. The type query selects the section, and any
     * coordinate or page argument that is null is left out of the URL.
     */
    @GET("api/get-new-home-data")
    Call<GetHomeDataResponse> getNewHomeData(@HeaderMap HashMap<String,String> key, @Query("type") String urlType,@Query("latitude") String latitude,@Query("longitude") String longitude,@Query("page") String pageNumber);


}
