/*
 * Carries no data; the event's type alone is the message.
 */
package com.meldadex.ISTApp.EventBus;

public class SaveHeading {

    public SaveHeading() {
    }
}
