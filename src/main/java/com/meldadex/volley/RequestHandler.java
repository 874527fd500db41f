/*
 * Holds a Volley request so a caller can cancel it later through one handle.
 */
package com.meldadex.volley;

import com.android.volley.Request;

public class RequestHandler {

    private final Request mRequest;

    public RequestHandler(Request mRequest) {
        this.mRequest = mRequest;
    }

    public void cancel() {
        mRequest.cancel();
    }
}
