/*
 * Turns ResponseListener's two callbacks into the two-method form that RestClient callers
 * implement.
 */
package com.meldadex.volley;

import com.android.volley.VolleyError;

/**
 * Listener handed to RestClient. A parsed response arrives in onSuccessRestResponse with a null
 * exception; network, HTTP and parse errors arrive only in onErrorRestResponse.
 */
public abstract class RequestCallback<T> implements ResponseListener<T> {

    /**
     * This is the only caller of onSuccessRestResponse, so subclasses may ignore its exception
     * argument.
     */
    @Override
    public void onSuccessResponse(T response) {
        onSuccessRestResponse(null, response);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        onErrorRestResponse(error);
    }

    public abstract void onSuccessRestResponse(Exception e, T response);

    public abstract void onErrorRestResponse(VolleyError error);
}
