/*
 * Holds one final primitive boolean, so unlike LogoutEvent its value can never be null.
 */
package com.meldadex.ISTApp.EventBus;

/**
 * Logout event payload.
 */
public class Logout {

    public final boolean value;

    public Logout(boolean value) {
        this.value = value;
    }
}
