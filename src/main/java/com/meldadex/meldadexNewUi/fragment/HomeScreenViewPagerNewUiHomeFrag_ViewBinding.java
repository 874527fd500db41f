/*
 * Connects the eight protected view fields of HomeScreenViewPagerNewUiHomeFrag to views under a
 * given root and later clears them. The constructor looks up each view by id and casts it to the
 * field's type. unbind sets every field back to null and drops the target, so a second unbind
 * throws IllegalStateException. The type parameter lets subclasses of the fragment use the same
 * binding.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class HomeScreenViewPagerNewUiHomeFrag_ViewBinding<T extends HomeScreenViewPagerNewUiHomeFrag> implements Unbinder {
  /**
   * The fragment whose fields are filled; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public HomeScreenViewPagerNewUiHomeFrag_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description goes into the error raised when the id
    // is missing from source or the view has another type.
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyData'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.user_own_app_layout = Utils.findRequiredViewAsType(source, R.id.user_own_app_layout, "field 'user_own_app_layout'", RelativeLayout.class);
    target.user_own_app_icon = Utils.findRequiredViewAsType(source, R.id.user_own_app_icon, "field 'user_own_app_icon'", ImageView.class);
    target.user_own_app_title = Utils.findRequiredViewAsType(source, R.id.user_own_app_title, "field 'user_own_app_title'", TextView.class);
    target.user_own_app_desc = Utils.findRequiredViewAsType(source, R.id.user_own_app_desc, "field 'user_own_app_desc'", TextView.class);
  }

  /**
   * Must be called at most once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.swiperefresh = null;
    target.rv_list = null;
    target.emptyData = null;
    target.progressBar = null;
    target.user_own_app_layout = null;
    target.user_own_app_icon = null;
    target.user_own_app_title = null;
    target.user_own_app_desc = null;

    // Dropping the reference marks the binding as cleared.
    this.target = null;
  }
}
