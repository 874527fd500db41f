/*
 * ButterKnife view binding for HeaderBannerFragmentPost: it assigns five views from the inflated
 * layout to the fragment's fields, and unbind clears the same five fields.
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

public class HeaderBannerFragmentPost_ViewBinding<T extends HeaderBannerFragmentPost> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws if its id is missing or the view has the wrong type, so the layout must
   * contain all five ids.
   */
  @UiThread
  public HeaderBannerFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_business = Utils.findRequiredViewAsType(source, R.id.recycler_business, "field 'recycler_business'", RecyclerView.class);
    target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
    target.nobanners = Utils.findRequiredViewAsType(source, R.id.nobanners, "field 'nobanners'", TextView.class);
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  /**
   * A second call throws IllegalStateException; nulling the fields releases the views held by the
   * fragment.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_business = null;
    target.progresbar = null;
    target.nobanners = null;
    target.rel_progress = null;
    target.swipe = null;

    this.target = null;
  }
}
