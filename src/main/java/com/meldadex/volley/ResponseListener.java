package com.meldadex.volley;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * One object receives both outcomes: success from deliverResponse, errors through Volley's error
 * path.
 */
public interface ResponseListener<T> extends Response.ErrorListener {
    public void onSuccessResponse(T response);


    /**
     * @param error A {@link VolleyError} containing information about the error.
     */
    public void onErrorResponse(VolleyError error);

}
