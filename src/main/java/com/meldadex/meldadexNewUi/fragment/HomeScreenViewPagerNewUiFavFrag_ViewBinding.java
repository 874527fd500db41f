/*
 * Attaches the four @BindView fields of HomeScreenViewPagerNewUiFavFrag to views found by id in
 * source, casting each to its field type and throwing if an id is missing. unbind nulls those
 * fields and the target, and throws IllegalStateException if called again.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class HomeScreenViewPagerNewUiFavFrag_ViewBinding<T extends HomeScreenViewPagerNewUiFavFrag> implements Unbinder {
  protected T target;

  @UiThread
  public HomeScreenViewPagerNewUiFavFrag_ViewBinding(T target, View source) {
    this.target = target;

    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeated call fails here before any field
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh = null;
    target.rv_list = null;
    target.emptyData = null;
    target.progressBar = null;

    this.target = null;
  }
}
