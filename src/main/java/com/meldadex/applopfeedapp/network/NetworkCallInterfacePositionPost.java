/*
 * Callback for a request's outcome, carrying request id and position.
 */
package com.meldadex.applopfeedapp.network;

public interface NetworkCallInterfacePositionPost {
    void onResponse(Object response, int id, int position);
    void onFailure(Object response, int id,int position);
}
