package com.meldadex.applopfeedapp.networkserverAPI;

import android.os.Bundle;

/**
 * This will act as a interface between class are getting data from server and receiving it
 */

public interface NetworkCallInterfaceWithExtraData {

    /*
    * This will called when a respose is successfully recieved.
    * @responseData: Recieved response from server
    * @identifier: Identifier based on service is been called
    *
    * returned object should be cast to relevant datatype before using it.
    * */
    void onResponse(Object responseData, int identifier, Bundle data);

    /**
     * Like onFailure in NetworkCallInterfacePost, but with a Bundle of extra data passed through
     * to the receiver.
     */
    void onFailure(Object errorData, int identifier, Bundle data);
}
