/*
 * Binds YoutubeActivity's views. The constructor finds seven views in the given root view by
 * resource id and stores each one in a field of the target, and unbind() sets those fields and the
 * held target back to null. It is meant to run on the UI thread, with one unbind() after binding.
 */
package com.meldadex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class YoutubeActivity_ViewBinding<T extends YoutubeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public YoutubeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is missing or the view has
    // another type, so the layout must hold all seven ids.
    target.userSettingIconBox = Utils.findRequiredViewAsType(source, R.id.user_setting_icon_box, "field 'userSettingIconBox'", LinearLayout.class);
    target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.userProfileIconBox = Utils.findRequiredViewAsType(source, R.id.user_profile_icon_box, "field 'userProfileIconBox'", LinearLayout.class);
    target.textUserWalletIcon = Utils.findRequiredViewAsType(source, R.id.text_user_wallet_icon, "field 'textUserWalletIcon'", TextView.class);
    target.textUserSettingIcon = Utils.findRequiredViewAsType(source, R.id.text_user_setting_icon, "field 'textUserSettingIcon'", TextView.class);
    target.screentitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screentitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws, because the first call cleared it at
    // the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userSettingIconBox = null;
    target.submit = null;
    target.progressBar = null;
    target.userProfileIconBox = null;
    target.textUserWalletIcon = null;
    target.textUserSettingIcon = null;
    target.screentitle = null;

    this.target = null;
  }
}
