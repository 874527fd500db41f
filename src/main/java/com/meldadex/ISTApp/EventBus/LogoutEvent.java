/*
 * Holds one final Boolean set at construction; unlike Logout, it may be null.
 */
package com.meldadex.ISTApp.EventBus;

public class LogoutEvent {

    public final Boolean value;

    public LogoutEvent(Boolean value) {
        this.value = value;
    }
}
