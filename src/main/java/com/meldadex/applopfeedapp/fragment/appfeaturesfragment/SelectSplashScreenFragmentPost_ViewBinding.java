/*
 * Connects five views of a layout to fields of a SelectSplashScreenFragmentPost, among them a
 * list, a progress bar and a swipe-to-refresh container. unbind clears them again and can run only
 * once, because it drops the target.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class SelectSplashScreenFragmentPost_ViewBinding<T extends SelectSplashScreenFragmentPost> implements Unbinder {
  protected T target;

  @UiThread
  public SelectSplashScreenFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or its view is not of the requested type, so the
    // layout must contain all five.
    target.recycler_business = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recycler_business'", RecyclerView.class);
    target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.nobanners = Utils.findRequiredViewAsType(source, R.id.nobanners, "field 'nobanners'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_business = null;
    target.progresbar = null;
    target.rel_progress = null;
    target.nobanners = null;
    target.swipe = null;

    // Clearing this makes any later unbind throw.
    this.target = null;
  }
}
