/*
 * Builds one Volley RequestQueue from the application context and passes each request to it.
 */
package com.meldadex.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Owns the single Volley queue that every RestClient request goes through.
 */
public class VolleyManager {

    private final RequestQueue mRequestQueue;

    public VolleyManager(Context context) {
        // The application context keeps the queue from holding on to whichever activity created
        // the manager.
        mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Returns the queued request, so the caller can wrap it in a RequestHandler and cancel it.
     */
    public <T> Request<T> addToRequestQueue(Request<T> request) {
        // RequestQueue.add returns the same request object it was given.
        return mRequestQueue.add(request);
    }
}
