/*
 * Looks up ten views of CreateAppActivity's layout under a given root view and stores each one in
 * the matching field of the target activity. unbind later clears them all. The constructor must
 * run after the layout is inflated, because every lookup is required and fails if the id is absent
 * or the view has another type. unbind nulls each field and then the target reference, so a second
 * call throws.
 */
package com.meldadex.applopfeedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CreateAppActivity_ViewBinding<T extends CreateAppActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreateAppActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.nameimage = Utils.findRequiredViewAsType(source, R.id.nameimage, "field 'nameimage'", ImageView.class);
    target.aboutimage = Utils.findRequiredViewAsType(source, R.id.aboutimage, "field 'aboutimage'", ImageView.class);
    target.progress_bar_location = Utils.findRequiredViewAsType(source, R.id.progress_bar_location, "field 'progress_bar_location'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", EditText.class);
    target.adddata = Utils.findRequiredViewAsType(source, R.id.adddata, "field 'adddata'", Button.class);
    // The layout id here is image while the field is imageView, so searching the layout for the
    // field name will not find this view.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", CircleImageView.class);
    target.progressbardata = Utils.findRequiredViewAsType(source, R.id.progressbardata, "field 'progressbardata'", ProgressBar.class);
    target.locationedittext = Utils.findRequiredViewAsType(source, R.id.locationedittext, "field 'locationedittext'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and throwing here makes a double unbind visible
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nameimage = null;
    target.aboutimage = null;
    target.progress_bar_location = null;
    target.toolbar = null;
    target.name = null;
    target.about = null;
    target.adddata = null;
    target.imageView = null;
    target.progressbardata = null;
    target.locationedittext = null;

    this.target = null;
  }
}
