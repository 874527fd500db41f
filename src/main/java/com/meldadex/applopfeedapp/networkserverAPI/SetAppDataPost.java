package com.meldadex.applopfeedapp.networkserverAPI;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meldadex.applopfeedapp.models.instamodel.ServerResponsePost;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts app data with caller supplied headers and parameters and forwards the ServerResponsePost
 * to the callback.
 */
public class SetAppDataPost {
    public static final String TAG = SetAppDataPost.class.getName();

    /*
     * Callback used to forward the result to calling fragment
     */
    private NetworkCallInterfacePost mCallInterface;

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
    public SetAppDataPost() {

    }

    /**
     * Constructor to init global variable
     * @param context : context of activity or fragment to e used ahead
     * @param getDataFromServer callback result to particular fragment
     * @param responseCode response code sent back to fragment to identify response
     */
    public SetAppDataPost(Context context, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.mActivity = (Activity) context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
    }

    /*
     * Function call Set_AppData for setting user app data on server
     *   Supply below parameters:
     *  @headerMap: contains header data of request
     *  @parameterMap: contains parameters need to send to server
     *
     *  Finally after processing response send response back to fragment on their callback methods
     * */
    public void setAppDataToServer(Map<String, String> headerMap, Map<String, String> parameterMap) {
        // check whether interent connection is available or not
        if(CheckNetworkConnectionPost.isConnectionAvailable(mActivity)) {

            try {
                // Unlike the other request classes here, this one uses the default client from
                // getClient().
                ApiInterfacePost apiService = RestHttpApiClientPost.getClient().create(ApiInterfacePost.class);

                Call<ServerResponsePost> call = apiService.setAppData(headerMap, parameterMap);

                call.enqueue(new Callback<ServerResponsePost>() {
                    @Override
                    public void onResponse(Call<ServerResponsePost> call, Response<ServerResponsePost> response) {

                        // A null body, which includes non-success HTTP statuses, goes to onFailure
                        // together with the raw Response.
                        if (response != null && response.body() != null) {

                            ServerResponsePost contactList = response.body();

                            // forward response to its calling class
                            mCallInterface.onResponse(contactList, mResponseCode);

                        } else {

                            mCallInterface.onFailure(response, mResponseCode);
                        }

                    }

                    @Override
                    public void onFailure(Call<ServerResponsePost> call, Throwable t) {
                        // Log error here since request failed
                        Log.e(TAG, t.toString());
                        // A transport failure passes a StackTraceElement array rather than a
                        // Response, so receivers must check the type.
                        mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
                    }
                });
            }catch (Exception e){e.printStackTrace();}

        } else
            UtilsHelperPost.showToastMessage(mActivity, "Sorry, No Internet Connection!!!");
    }

}
