/*
 * Binds UpdateProfileInfoAndTagFragment's app_icon, two input fields, publish_button and its
 * progress bar to views found by id in the layout, and sets them back to null on unbind.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class UpdateProfileInfoAndTagFragment_ViewBinding<T extends UpdateProfileInfoAndTagFragment> implements Unbinder {
  protected T target;

  @UiThread
  public UpdateProfileInfoAndTagFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.app_icon = Utils.findRequiredViewAsType(source, R.id.app_icon, "field 'app_icon'", ImageView.class);
    target.add_app_name_or_username = Utils.findRequiredViewAsType(source, R.id.add_app_name_or_username, "field 'add_app_name_or_username'", EditText.class);
    target.add_app_description = Utils.findRequiredViewAsType(source, R.id.add_app_description, "field 'add_app_description'", EditText.class);
    target.publish_button = Utils.findRequiredViewAsType(source, R.id.publish_button, "field 'publish_button'", TextView.class);
    target.progress_bar_publish_button = Utils.findRequiredViewAsType(source, R.id.progress_bar_publish_button, "field 'progress_bar_publish_button'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.app_icon = null;
    target.add_app_name_or_username = null;
    target.add_app_description = null;
    target.publish_button = null;
    target.progress_bar_publish_button = null;
    // Dropping target releases the fragment and marks these bindings as cleared.
    this.target = null;
  }
}
