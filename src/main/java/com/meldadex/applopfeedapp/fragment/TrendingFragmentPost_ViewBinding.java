/*
 * Fills twelve view fields of a TrendingFragmentPost from an inflated layout and later clears
 * them. The constructor looks up each id under the given root and assigns it straight into the
 * fragment's field, so those fields cannot be private and this class must stay in the fragment's
 * package. unbind nulls the same fields and then its own target, so a binding can be undone only
 * once.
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

public class TrendingFragmentPost_ViewBinding<T extends TrendingFragmentPost> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null here marks a binding that has already been
   * cleared.
   */
  protected T target;

  @UiThread
  public TrendingFragmentPost_ViewBinding(T target, View source) {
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
    target.contest_banner_layout = Utils.findRequiredViewAsType(source, R.id.contest_banner_layout, "field 'contest_banner_layout'", RelativeLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", AdView.class);
    target.titlenew = Utils.findRequiredViewAsType(source, R.id.titlenew, "field 'titlenew'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws rather than silently doing
    // nothing.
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
    target.contest_banner_layout = null;
    target.adView = null;
    target.titlenew = null;

    this.target = null;
  }
}
