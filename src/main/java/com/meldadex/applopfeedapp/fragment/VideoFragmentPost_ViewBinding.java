/*
 * Fills eleven view fields of a VideoFragmentPost from an inflated layout and clears them again on
 * unbind. Views are found by id under the root passed in and written directly into the fragment's
 * non-private fields, which ties this class to the fragment's package. The binding holds its
 * target until unbind, which nulls every field it set and then drops the target.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.google.android.gms.ads.AdView;

public class VideoFragmentPost_ViewBinding<T extends VideoFragmentPost> implements Unbinder {
  protected T target;

  /**
   * Both the layout and the fragment must define all eleven ids and fields; a missing view or one
   * of another type makes the lookup throw, naming the field in the message.
   */
  @UiThread
  public VideoFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclermyapps = Utils.findRequiredViewAsType(source, R.id.recyclermyapps, "field 'recyclermyapps'", RecyclerView.class);
    target.recycleroffers = Utils.findRequiredViewAsType(source, R.id.recycleroffers, "field 'recycleroffers'", RecyclerView.class);
    target.progress_bar_location = Utils.findRequiredViewAsType(source, R.id.progress_bar_location, "field 'progress_bar_location'", ProgressBar.class);
    target.addlopnew = Utils.findRequiredViewAsType(source, R.id.addlopnew, "field 'addlopnew'", LinearLayout.class);
    target.applopinner = Utils.findRequiredViewAsType(source, R.id.applopinner, "field 'applopinner'", ImageView.class);
    target.relgradient = Utils.findRequiredViewAsType(source, R.id.relgradient, "field 'relgradient'", RelativeLayout.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", ImageView.class);
    target.toolbar_header = Utils.findRequiredViewAsType(source, R.id.toolbar_header, "field 'toolbar_header'", Toolbar.class);
    target.titlenew = Utils.findRequiredViewAsType(source, R.id.titlenew, "field 'titlenew'", TextView.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the null check and the clears act on one reference; after
    // the last line a repeat call throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclermyapps = null;
    target.recycleroffers = null;
    target.progress_bar_location = null;
    target.addlopnew = null;
    target.applopinner = null;
    target.relgradient = null;
    target.coordinator = null;
    target.arrow = null;
    target.toolbar_header = null;
    target.titlenew = null;
    target.adView = null;

    this.target = null;
  }
}
