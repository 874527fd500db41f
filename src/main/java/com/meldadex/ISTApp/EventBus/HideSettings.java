/*
 * Holds one public boolean set by the constructor and still writable afterward.
 */
package com.meldadex.ISTApp.EventBus;

public class HideSettings {

    public boolean hide = false;

    public HideSettings(boolean hide) {
        this.hide = hide;
    }
}
