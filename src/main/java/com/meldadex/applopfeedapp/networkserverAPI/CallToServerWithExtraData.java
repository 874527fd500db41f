/*
 * Runs the same request flow as CallToServerDataPost but reports through its own listener type,
 * whose callbacks take a third argument: the Bundle fixed at construction. The connectivity check,
 * the split between onResponse and onFailure on a null body, and the failure path that passes only
 * the stack trace are repeated inline rather than shared. Offline, only a toast is shown.
 */
package com.meldadex.applopfeedapp.networkserverAPI;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meldadex.applopfeedapp.utils.UtilsHelperPost;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Like CallToServerDataPost, but hands a caller-supplied Bundle back with the result, so an
 * adapter can tell which row the reply belongs to.
 */
public class CallToServerWithExtraData {
    public static final String TAG = CallToServerWithExtraData.class.getName();

    private NetworkCallInterfaceWithExtraData mCallInterface;

    private Context mContext;

    private int mResponseCode;

    /*
     * passed back unchanged with the response or failure
     */
    private Bundle mData;

    public CallToServerWithExtraData(Context context, NetworkCallInterfaceWithExtraData getDataFromServer,
                                     int responseCode, Bundle data) {
        this.mContext = context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
        // Stored by reference, not copied, so changes the caller makes to the Bundle before the
        // reply arrives are seen by the listener.
        this.mData = data;
    }

    /**
     * Offline, a toast is shown and neither callback runs, so the Bundle is never handed back.
     */
    public <T> void callToServerData(Call<T> call) {
        if (CheckNetworkConnectionPost.isConnectionAvailable(mContext)) {
            call.enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    if (response != null && response.body() != null) {
                        mCallInterface.onResponse(response.body(), mResponseCode, mData);
                    } else {
                        // As in CallToServerDataPost, errorData is the Response, possibly null,
                        // here and a StackTraceElement array in the transport failure below.
                        mCallInterface.onFailure(response, mResponseCode, mData);
                    }
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    mCallInterface.onFailure(t.getStackTrace(), mResponseCode, mData);
                }
            });
        } else
            UtilsHelperPost.showToastMessage(mContext, "Sorry, No Internet Connection!!!");
    }
}
