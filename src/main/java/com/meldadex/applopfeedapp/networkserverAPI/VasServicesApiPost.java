package com.meldadex.applopfeedapp.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.meldadex.applopfeedapp.models.customer.model.VasModelPost;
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
 * Retrieve details of VAS(VALUE ADDED SERVICE) from server
 */

public class VasServicesApiPost {
    /**
     * Fetches the value added services for the user id kept under the "meldadex" preference key.
     */
    public static final String TAG = VasServicesApiPost.class.getName();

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
    public VasServicesApiPost() {

    }

    /**
     * Constructor to init global variable
     *
     * @param getDataFromServer callback result to particular fragment
     * @param mFragment         current fragment
     * @param responseCode      response code sent back to fragment to identify response
     */
    public VasServicesApiPost(Context context, Fragment mFragment, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        // The context must be an Activity or this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
        this.mFragment = mFragment;
    }

    /*
     * Requests the value added services for the stored user id
     *
     *  Finally after processing response send response back to fragment on their callback methods
     * */
    public void vasServicesOnServer() {
        // check whether interent connection is available or not
        if (CheckNetworkConnectionPost.isConnectionAvailable(mActivity)) {

            try {
                // Uses BASE_MELDADEX_BOT, unlike HomeScreenApiPost which uses BASE_MELDADEX.
                ApiInterfacePost apiService = RestHttpApiClientPost.getChangedMeldadexBot(RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class);

                Map<String, String> parameterMap = new HashMap<>();
                parameterMap.put("userid", AppSharedPreference.getPreferences(mActivity, "meldadex"));

                Call<VasModelPost> call = apiService.getVasServices(parameterMap);

                call.enqueue(new Callback<VasModelPost>() {
                    @Override
                    public void onResponse(Call<VasModelPost> call, Response<VasModelPost> response) {

                        // A non-success status leaves the body null and is reported through
                        // onFailure with the Response.
                        if (response != null && response.body() != null) {

                            mCallInterface.onResponse(response.body(), mResponseCode);

                        } else {

                            mCallInterface.onFailure(response, mResponseCode);
                        }

                    }

                    @Override
                    public void onFailure(Call<VasModelPost> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            } catch (Exception e) {
                // A setup exception is only printed and neither callback runs.
                e.printStackTrace();
            }

        } else
            UtilsHelperPost.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
    }
}
