package com.meldadex.ISTApp.EventBus;

/**
 * Logout event payload. The flag is named categoryId but holds a boolean.
 */
public class Logout {

    public final boolean categoryId;

    public Logout(boolean categoryId) {
        this.categoryId = categoryId;
    }
}
