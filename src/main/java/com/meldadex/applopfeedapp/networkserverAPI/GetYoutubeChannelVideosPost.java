/*
 * Fetches a YouTube channel's videos in two stages and passes the item list to a
 * NetworkCallInterfacePost callback, tagged with the caller's response code. getYtVideos sends the
 * first request. If that request returns no body or an empty list, throws while handling the
 * result, or fails in transport, it retries through getYtVideosFromChannelID with the same string.
 * Only the second stage reports onFailure, so the caller sees either a success from one of the two
 * stages or a failure from the second. Both stages use Retrofit enqueue, so results arrive later
 * on the callback. They share the item field and record which lookup worked in shared preferences.
 */
package com.meldadex.applopfeedapp.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.meldadex.applopfeedapp.models.youtubevideos.ItemPost;
import com.meldadex.applopfeedapp.models.youtubevideos.YoutubeVideoPost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.utils.AppSharedPreference;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetYoutubeChannelVideosPost {
    public static final String TAG = GetYoutubeChannelVideosPost.class.getName();

    /*
     * Callback used to forward the result to calling fragment
     */
    private NetworkCallInterfacePost mCallInterface;

    /*
     * current fragment for context
     */
    private Fragment mFragment;

    /*
     * current Context for context
     */
    private Activity mActivity;

    /*
     * response code sent back to fragment for identification
     */
    private int mResponseCode;

    /**
     * Each logging loop sets this to the last element of the list, so the saved "channeltitle" is
     * the last video's title. For example, with 3 items it is the third title. When a list is
     * empty, it keeps its earlier value.
     */
    ItemPost item;

    /**
     * Leaves every field unset, so the fetch methods need the four-argument constructor.
     */
    public GetYoutubeChannelVideosPost() {
    }

    /**
     * Constructor to init global variable
     *
     * @param getDataFromServer callback result to particular fragment
     * @param mFragment         current fragment
     * @param responseCode      response code sent back to fragment to identify response
     */
    public GetYoutubeChannelVideosPost(Context context, Fragment mFragment, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        // Throws ClassCastException unless the context is an Activity.
        this.mActivity = (Activity) context;
        this.mFragment = mFragment;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
    }

    public void getYtVideos(final String ytChannelId) {
        // With no connection, only a toast is shown and no callback method is called.
        if (CheckNetworkConnectionPost.isConnectionAvailable(mActivity)) {
            try {
                ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient(RestHttpApiClientPost
                        .YOUTUBE_API_URL).create(ApiInterfacePost.class);

                System.out.println("YT : " + ytChannelId);

                // The first lookup goes through getYtChannelVideos and asks for the snippet and
                // contentDetails parts.
                Call<YoutubeVideoPost> call = apiService.
                        getYtChannelVideos("snippet,contentDetails", ytChannelId, "YOUR_YOUTUBE_API_KEY", "5");

                call.enqueue(new Callback<YoutubeVideoPost>() {

                    @Override
                    public void onResponse(Call<YoutubeVideoPost> call, Response<YoutubeVideoPost> response) {

                        System.out.println("YT Response : " + response);
                        // There is no status-code check here, unlike the second stage, which also
                        // requires 200.
                        if (response != null && response.body() != null) {

                            try {

                                YoutubeVideoPost youtubeVideoPost = response.body();

                                // Logs each title and thumbnail URL. A missing snippet, thumbnail
                                // or default image throws here, and the catch below then moves on
                                // to the second stage.
                                for (int i = 0; i < youtubeVideoPost.getItems().size(); i++) {
                                    item = youtubeVideoPost.getItems().get(i);
                                    System.out.println("YT Video Title : " + item.getSnippet().getTitle());
                                    System.out.println("YT Video Image : " + item.getSnippet().getThumbnails().getDefault().getUrl());
                                }

                                if (youtubeVideoPost != null) {
                                    // With 0 items it retries by channel id. With 3 items it sends
                                    // the list to the caller, stores state "yt_username" and saves
                                    // the third item's title.
                                    if (youtubeVideoPost.getItems().size() > 0) {
                                        // The caller is notified before the preferences are
                                        // written. If the callback itself throws, the catch below
                                        // still starts the second stage, which can call the
                                        // callback a second time.
                                        mCallInterface.onResponse(youtubeVideoPost.getItems(), mResponseCode);
                                        AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_username");
                                        AppSharedPreference.setPreferences(mActivity, "channeltitle", item.getSnippet().getTitle());
                                    } else {
                                        // nothing found by user name, retry treating it as a channel id
                                        getYtVideosFromChannelID(ytChannelId);
                                    }

                                }
                                UtilsHelperPost.printLog(mActivity, "YT API : " + response.body().getItems().size());
                                UtilsHelperPost.printLog(mActivity, "YT API : " + response.raw());

                            } catch (Exception e) {
                                e.printStackTrace();
                                UtilsHelperPost.printLog(mActivity, "YT API error");
                                getYtVideosFromChannelID(ytChannelId);
                            }

                        } else {

                            // A null body, as Retrofit gives for non-2xx responses, also moves on
                            // to the second lookup.
                            getYtVideosFromChannelID(ytChannelId);
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeVideoPost> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());

                        // A transport failure is not reported to the caller; the second stage
                        // decides the outcome.
                        getYtVideosFromChannelID(ytChannelId);
                    }
                });
            } catch (Exception e) {
                // An exception while building the request is only printed, and the caller gets no
                // callback.
                e.printStackTrace();
            }

        } else
            UtilsHelperPost.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
    }

    /**
     * The second stage uses the same request shape through getYtChannelVideosFromChannelId, and it
     * ends every path with a callback except the no-connection toast.
     */
    public void getYtVideosFromChannelID(final String ytChannelId) {
        if (CheckNetworkConnectionPost.isConnectionAvailable(mActivity)) {
            try {
                ApiInterfacePost apiService = RestHttpApiClientPost.getChangedBaseUrlClient(RestHttpApiClientPost
                        .YOUTUBE_API_URL).create(ApiInterfacePost.class);

                System.out.println("YT : " + ytChannelId);

                Call<YoutubeVideoPost> call = apiService.
                        getYtChannelVideosFromChannelId("snippet,contentDetails", ytChannelId, "YOUR_YOUTUBE_API_KEY", "5");

                call.enqueue(new Callback<YoutubeVideoPost>() {

                    @Override
                    public void onResponse(Call<YoutubeVideoPost> call, Response<YoutubeVideoPost> response) {

                        System.out.println("YT Response : " + response);
                        // Here the raw HTTP status must be exactly 200 as well as the body being
                        // present.
                        if (response != null && response.body() != null && response.raw().code() == 200) {

                            try {

                                YoutubeVideoPost youtubeVideoPost = response.body();

                                for (int i = 0; i < youtubeVideoPost.getItems().size(); i++) {
                                    item = youtubeVideoPost.getItems().get(i);
                                    System.out.println("YT Video Title : " + item.getSnippet().getTitle());
                                    System.out.println("YT Video Image : " + item.getSnippet().getThumbnails().getDefault().getUrl());
                                }

                                if (youtubeVideoPost != null) {
                                    // Records "yt_channel_id" as the state before the title is
                                    // read. If the title read throws, the state is still saved
                                    // while onFailure is called.
                                    AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_channel_id");
                                    AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_channel_id");
                                    AppSharedPreference.setPreferences(mActivity, "USER_YT_STATE", "yt_channel_id");
                                    // When the list is empty and item still holds a value from an
                                    // earlier call, that older title is saved. When item is null,
                                    // this line throws and the catch reports failure.
                                    AppSharedPreference.setPreferences(mActivity, "channeltitle", item.getSnippet().getTitle());
                                    // An empty list still reaches onResponse here if the title
                                    // read above succeeds.
                                    mCallInterface.onResponse(youtubeVideoPost.getItems(), mResponseCode);
                                }
                                UtilsHelperPost.printLog(mActivity, "YT API : " + response.body().getItems().size());
                                UtilsHelperPost.printLog(mActivity, "YT API : " + response.raw().code());

                            } catch (Exception e) {
                                e.printStackTrace();
                                UtilsHelperPost.printLog(mActivity, "YT API error");
                                // onFailure receives the Response object here, but a
                                // StackTraceElement array at the two later failure calls, so
                                // receivers must check the type before casting.
                                mCallInterface.onFailure(response, mResponseCode);
                            }

                        } else {

                            // The response passed on may be null, have no body, or carry a status
                            // other than 200.
                            mCallInterface.onFailure(response, mResponseCode);
                        }
                    }

                    @Override
                    public void onFailure(Call<YoutubeVideoPost> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());

                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike the first stage, an exception while building the request is reported to
                // the caller.
                mCallInterface.onFailure(e.getStackTrace(), mResponseCode);
            }

        } else
            UtilsHelperPost.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
    }
}
