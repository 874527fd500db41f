/*
 * Callback given an activity, a fragment, a view and a boolean show-or-hide flag.
 */
package com.meldadex.interfaces;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

public interface ViewShowHideInterface {
    void showHideView(Activity activity, Fragment fragment, View view, boolean showHide);

}
