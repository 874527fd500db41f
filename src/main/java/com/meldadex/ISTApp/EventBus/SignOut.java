/*
 * Carries one boolean sign-out flag; the public field stays writable after construction.
 */
package com.meldadex.ISTApp.EventBus;

public class SignOut {
    public boolean signout = false;

    public SignOut(boolean signout) {
        this.signout = signout;
    }
}
