/*
 * Wraps one final Boolean, which may be null, set at construction.
 */
package com.meldadex.ISTApp.EventBus;

public class IconsVisibilityStatus {

    public final Boolean value;

    public IconsVisibilityStatus(Boolean value) {
        this.value = value;
    }
}
