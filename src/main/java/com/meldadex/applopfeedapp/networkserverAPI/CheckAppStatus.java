/*
 * Wraps one status request. It builds an ApiInterfacePost against the bot base URL, creates the
 * checkStatusV2 call with the caller's headers, and runs it through CallToServerDataPost. The
 * decoded reply then reaches the caller's listener under the code given at construction.
 */
package com.meldadex.applopfeedapp.networkserverAPI;

import android.content.Context;

import com.meldadex.applopfeedapp.models.CheckAppStatusModel;
import com.meldadex.applopfeedapp.network.ApiInterfacePost;
import com.meldadex.applopfeedapp.network.RestHttpApiClientPost;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Asks the bot server (getStatuses-v2) for the state of the user's app and hands the
 * CheckAppStatusModel to the caller's onResponse under the given code.
 */
public class CheckAppStatus {

    private Context mContext;

    private NetworkCallInterfacePost mCallInterface;

    private int mResponseCode;

    public CheckAppStatus(Context context, NetworkCallInterfacePost getDataFromServer, int responseCode) {
        this.mContext = context;
        this.mCallInterface = getDataFromServer;
        this.mResponseCode = responseCode;
    }

    /**
     * @param headerMap request headers; callers send the bot user id as "userid"
     */
    public void getAppStatusFromServer(HashMap<String, String> headerMap) {
        // A fresh Retrofit instance is built on every call, because getChangedMeldadexBot does not
        // cache.
        ApiInterfacePost apiService = RestHttpApiClientPost.getChangedMeldadexBot(
                RestHttpApiClientPost.BASE_MELDADEX_BOT).create(ApiInterfacePost.class);
        Call<CheckAppStatusModel> call = apiService.checkStatusV2(headerMap);
        // Uses the toast overload, so an offline caller sees a toast and gets no callback at all.
        new CallToServerDataPost(mContext, mCallInterface, mResponseCode).callToServerData(call);
    }
}
