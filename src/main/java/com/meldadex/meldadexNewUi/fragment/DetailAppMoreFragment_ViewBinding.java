/*
 * Assigns DetailAppMoreFragment's fifteen LinearLayout row fields from a root view and clears them
 * again; each field name matches its id. The constructor has to run before the fragment's
 * setListeners, which calls setOnClickListener on every one of these fields. It throws on the
 * first id that is missing or is not a LinearLayout, so a layout that drops one of these rows
 * fails when binding rather than on a click. After unbind, every field is null, and the fragment's
 * listener setup would fail on the first row.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DetailAppMoreFragment_ViewBinding<T extends DetailAppMoreFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailAppMoreFragment_ViewBinding(T target, View source) {
    // Keeping the target lets unbind reach the same fragment later.
    this.target = target;

    target.settings_connect_with_fb = Utils.findRequiredViewAsType(source, R.id.settings_connect_with_fb, "field 'settings_connect_with_fb'", LinearLayout.class);
    target.settings_connect_with_youtube = Utils.findRequiredViewAsType(source, R.id.settings_connect_with_youtube, "field 'settings_connect_with_youtube'", LinearLayout.class);
    target.settings_contact_details = Utils.findRequiredViewAsType(source, R.id.settings_contact_details, "field 'settings_contact_details'", LinearLayout.class);
    target.settings_about_app = Utils.findRequiredViewAsType(source, R.id.settings_about_app, "field 'settings_about_app'", LinearLayout.class);
    target.settings_add_splash_screen = Utils.findRequiredViewAsType(source, R.id.settings_add_splash_screen, "field 'settings_add_splash_screen'", LinearLayout.class);
    target.settings_add_banner = Utils.findRequiredViewAsType(source, R.id.settings_add_banner, "field 'settings_add_banner'", LinearLayout.class);
    target.settings_add_app_icon = Utils.findRequiredViewAsType(source, R.id.settings_add_app_icon, "field 'settings_add_app_icon'", LinearLayout.class);
    target.settings_products = Utils.findRequiredViewAsType(source, R.id.settings_products, "field 'settings_products'", LinearLayout.class);
    target.settings_loyalty = Utils.findRequiredViewAsType(source, R.id.settings_loyalty, "field 'settings_loyalty'", LinearLayout.class);
    target.settings_users = Utils.findRequiredViewAsType(source, R.id.settings_users, "field 'settings_users'", LinearLayout.class);
    target.settings_playstore_live = Utils.findRequiredViewAsType(source, R.id.settings_playstore_live, "field 'settings_playstore_live'", LinearLayout.class);
    target.settings_language = Utils.findRequiredViewAsType(source, R.id.settings_language, "field 'settings_language'", LinearLayout.class);
    target.settings_share = Utils.findRequiredViewAsType(source, R.id.settings_share, "field 'settings_share'", LinearLayout.class);
    target.settings_support = Utils.findRequiredViewAsType(source, R.id.settings_support, "field 'settings_support'", LinearLayout.class);
    target.settings_logout = Utils.findRequiredViewAsType(source, R.id.settings_logout, "field 'settings_logout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran. Throwing here makes a double unbind visible instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.settings_connect_with_fb = null;
    target.settings_connect_with_youtube = null;
    target.settings_contact_details = null;
    target.settings_about_app = null;
    target.settings_add_splash_screen = null;
    target.settings_add_banner = null;
    target.settings_add_app_icon = null;
    target.settings_products = null;
    target.settings_loyalty = null;
    target.settings_users = null;
    target.settings_playstore_live = null;
    target.settings_language = null;
    target.settings_share = null;
    target.settings_support = null;
    target.settings_logout = null;

    // Dropping the target releases the fragment from this binding and sets up the double-unbind
    // check above.
    this.target = null;
  }
}
