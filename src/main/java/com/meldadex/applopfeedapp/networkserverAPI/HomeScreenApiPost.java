package com.meldadex.applopfeedapp.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.meldadex.applopfeedapp.models.homescreen.HomeScreenResponseModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;
import com.meldadex.utils.AppSharedPreference;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrieve home screen data from server
 */

public class HomeScreenApiPost {
    /**
     * Fetches home screen data for the user id kept under the "meldadex" preference key.
     */
    public static final String TAG = HomeScreenApiPost.class.getName();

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

    /*
    * empty constructor
    * */
    public HomeScreenApiPost() {

    }

    /**
     * Constructor to init global variable
     * @param getDataFromServer callback result to particular fragment
     * @param mFragment current fragment
     * @param responseCode response code sent back to fragment to identify response
     */
    public HomeScreenApiPost(Context context, Fragment mFragment, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        // The context must be an Activity or this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
        this.mFragment = mFragment;
    }

    /*
     * Requests the home screen data for the stored user id
     *
     *  Finally after processing response send response back to fragment on their callback methods
     * */
    public void vasServicesOnServer() {
        // check whether interent connection is available or not
        if (CheckNetworkConnectionPost.isConnectionAvailable(mActivity)) {

            try {
                // Uses BASE_MELDADEX, while VasServicesApiPost uses BASE_MELDADEX_BOT with the same
                // client factory.
                ApiInterfacePost apiService = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX).create(ApiInterfacePost.class);

                Map<String, String> parameterMap = new HashMap<>();
                // If the preference is unset, whatever getPreferences returns is sent as the user
                // id.
                parameterMap.put("userid", AppSharedPreference.getPreferences(mActivity, "meldadex"));

                Call<HomeScreenResponseModel> call = apiService.getHomeScreenData(parameterMap);

                call.enqueue(new Callback<HomeScreenResponseModel>() {
                    @Override
                    public void onResponse(Call<HomeScreenResponseModel> call, Response<HomeScreenResponseModel> response) {

                        // An HTTP error leaves the body null, so it is reported as a failure
                        // carrying the Response.
                        if (response != null && response.body() != null) {

                            mCallInterface.onResponse(response.body(), mResponseCode);

                        } else {

                            mCallInterface.onFailure(response, mResponseCode);
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeScreenResponseModel> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // An exception while building or queuing the request is only printed, so the
                // caller gets neither callback.
                e.printStackTrace();
            }

        } else
            UtilsHelperPost.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
    }
}
