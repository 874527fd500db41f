/*
 * Publishes exactly as UpdatesActivityPost does, but sends the "useridcreate" preference as the
 * userid instead of "USER_ID".
 */
package com.meldadex.applopfeedapp;

import com.meldadex.utils.AppSharedPreference;

/**
 * UpdatesActivityPost publishing into the app whose lop id the caller stored as "useridcreate".
 */
public class UpdatesMeldadexAppActivityPost extends UpdatesActivityPost {

    @Override
    protected String postUserId() {
        return AppSharedPreference.getPreferences(this, "useridcreate");
    }
}
