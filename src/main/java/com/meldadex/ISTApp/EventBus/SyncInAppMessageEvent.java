/*
 * Carries one int sync value, fixed once the event is constructed.
 */
package com.meldadex.ISTApp.EventBus;

public class SyncInAppMessageEvent {
    public final int sync;

    public SyncInAppMessageEvent(int sync) {
        this.sync = sync;
    }
}
