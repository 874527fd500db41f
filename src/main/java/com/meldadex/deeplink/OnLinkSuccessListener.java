/*
 * Lets DeepLinkManager.retrieveLink register subclasses as the Firebase success callback.
 * Subclasses implement onSuccessResponse and should check the code before reading the data.
 */
package com.meldadex.deeplink;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;

/**
 * Forwards dynamic link results to onSuccessResponse with a response code.
 */

public abstract class OnLinkSuccessListener implements OnSuccessListener<PendingDynamicLinkData>
{
    @Override
    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
        // Firebase reports success with null data when the intent carries no dynamic link. That
        // case is passed on with RESPONSE_CODE_ERROR rather than treated as a failure.
        if(pendingDynamicLinkData == null)
            onSuccessResponse(pendingDynamicLinkData,DeepLinkManager.RESPONSE_CODE_ERROR);
        else
            onSuccessResponse(pendingDynamicLinkData,DeepLinkManager.RESPONSE_CODE_OK);
    }

    public abstract void onSuccessResponse(PendingDynamicLinkData pendingDynamicLinkData,int code);
}
