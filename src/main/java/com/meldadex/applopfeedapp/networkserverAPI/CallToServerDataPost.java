/*
 * Wraps Retrofit's asynchronous enqueue so that screens get their results through
 * NetworkCallInterfacePost rather than writing their own Callback. A screen builds one instance
 * per request with its Context, a listener (usually itself) and an int code, then passes in a
 * Call. The connectivity check runs first. The result then comes back as onResponse or onFailure
 * carrying that code, so one listener can tell several concurrent requests apart.
 */
package com.meldadex.applopfeedapp.networkserverAPI;

import android.content.Context;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;

import com.meldadex.applopfeedapp.utils.UtilityPost;
import com.meldadex.applopfeedapp.utils.UtilsHelperPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Queues any ApiInterfacePost call and forwards the deserialised body to the caller's
 * onResponse, tagged with the code given at construction.
 */
public class CallToServerDataPost {
    /**
     * Log tag, set to the fully qualified class name.
     */
    public static final String TAG = CallToServerDataPost.class.getName();

    /*
     * Callback used to forward the result to calling fragment
     */
    private NetworkCallInterfacePost mCallInterface;

    /*
     * current Context for context
     */
    private Context mContext;

    /*
     * response code sent back to fragment for identification
     */
    private int mResponseCode;

    /**
     * @param context           context of the calling activity or fragment
     * @param getDataFromServer callback result to particular fragment
     * @param responseCode      response code sent back to fragment to identify response
     */
    public CallToServerDataPost(Context context, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        this.mContext = context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
    }

    /**
     * Without a connection only a toast is shown; neither callback runs.
     */
    public <T> void callToServerData(Call<T> call) {
        // Checked before enqueue, so an offline request never reaches Retrofit and the listener is
        // not notified.
        if (CheckNetworkConnectionPost.isConnectionAvailable(mContext)) {
            enqueue(call);
        } else
            UtilsHelperPost.showToastMessage(mContext, "Sorry, No Internet Connection!!!");
    }

    /**
     * Like callToServerData(Call), but the no-connection message is a snackbar on the given view.
     */
    public <T> void callToServerData(Call<T> call, View view) {
        if (CheckNetworkConnectionPost.isConnectionAvailable(mContext)) {
            enqueue(call);
        } else
            UtilityPost.showSnackBarMessage(view, "Sorry, No Internet Connection!!!", Snackbar.LENGTH_SHORT);
    }

    /**
     * Shared by both public overloads. Retrofit on Android delivers these callbacks on the main
     * thread, so listeners can update views directly.
     */
    private <T> void enqueue(Call<T> call) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null body, which includes non-success HTTP statuses, goes to onFailure
                // together with the raw Response.
                if (response != null && response.body() != null) {
                    // The body is already the deserialised model type, so the listener casts
                    // responseData to the class the Call was declared with.
                    mCallInterface.onResponse(response.body(), mResponseCode);
                } else {
                    // The listener has to check errorData's runtime type: here it is the Response
                    // itself, or null, while the transport failure below passes a
                    // StackTraceElement array.
                    mCallInterface.onFailure(response, mResponseCode);
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                Log.e(TAG, t.toString());
                // Only the stack trace array is passed on, not the Throwable, so the listener
                // never sees the exception message; that text appears only in the log line above.
                mCallInterface.onFailure(t.getStackTrace(), mResponseCode);
            }
        });
    }
}
