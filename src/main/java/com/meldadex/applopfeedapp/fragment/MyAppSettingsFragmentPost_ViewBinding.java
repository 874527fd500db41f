/*
 * Binds views from a MyAppSettingsFragmentPost layout to that fragment's fields, and clears them
 * again. The constructor looks up each id in source and assigns the view to the matching field of
 * target. unbind sets the same fields to null and then drops target, so it works only once.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class MyAppSettingsFragmentPost_ViewBinding<T extends MyAppSettingsFragmentPost> implements Unbinder {
  protected T target;

  @UiThread
  public MyAppSettingsFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing or the view has another type, so every id here must exist in the bound layout.
    target.progress_bar_location = Utils.findRequiredViewAsType(source, R.id.progress_bar_location, "field 'progress_bar_location'", ProgressBar.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.toolbar_header = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbar_header'", Toolbar.class);
    target.titlenew = Utils.findRequiredViewAsType(source, R.id.titlenew, "field 'titlenew'", TextView.class);
    target.applopinner = Utils.findRequiredViewAsType(source, R.id.applopinner, "field 'applopinner'", ImageView.class);
    target.language = Utils.findRequiredViewAsType(source, R.id.language, "field 'language'", ImageView.class);
    target.favorite = Utils.findRequiredViewAsType(source, R.id.favorite, "field 'favorite'", ImageView.class);
    // The addpost field is bound to the view whose id is post.
    target.addpost = Utils.findRequiredViewAsType(source, R.id.post, "field 'addpost'", ImageView.class);
    target.rel_viewpager = Utils.findRequiredViewAsType(source, R.id.rel_viewpager, "field 'rel_viewpager'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progress_bar_location = null;
    target.arrow = null;
    target.toolbar_header = null;
    target.titlenew = null;
    target.applopinner = null;
    target.language = null;
    target.favorite = null;
    target.addpost = null;
    target.rel_viewpager = null;

    this.target = null;
  }
}
