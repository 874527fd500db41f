/*
 * Adapts the Tasks failure callback so DeepLinkManager.retrieveLink can register subclasses. A
 * subclass implements only onFailureResponse, which receives the exception unchanged.
 */
package com.meldadex.deeplink;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Forwards dynamic link failures to onFailureResponse.
 */

public abstract class OnLinkFailureListener implements OnFailureListener
{
    @Override
    public void onFailure(@NonNull Exception e)
    {
        onFailureResponse(e);
    }

    public abstract void onFailureResponse(Exception e);
}
