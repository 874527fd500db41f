package com.meldadex.applopfeedapp.networkserverAPI;

/**
 * This will act as a interface between class are getting data from server and receiving it
 */

public interface NetworkCallInterfacePost {

    /*
    * This will called when a respose is successfully recieved.
    * @responseData: Recieved response from server
    * @identifier: Identifier based on service is been called
    *
    * returned object should be cast to relevant datatype before using it.
    * */
    void onResponse(Object responseData, int identifier);

    /**
     * errorData may be a Response or a StackTraceElement array, depending on which branch reported
     * it.
     */
    void onFailure(Object errorData, int identifier);
}
