/*
 * Binds views from an inflated home-screen layout into fields of the fragment, and clears them
 * again later. The constructor looks up each view by id in the source view and casts it to the
 * expected widget type: RelativeLayout for the card containers, RecyclerView for the lists,
 * TextView for the empty-state text and ProgressBar for the status spinner. It then stores each
 * view directly on the target's fields. unbind nulls those same fields and forgets the target, so
 * the two calls must run in that order, and unbind only once.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class HomeScreenNewUiFragment_ViewBinding<T extends HomeScreenNewUiFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; it is set to null by unbind, and the null value marks
   * the bindings as cleared.
   */
  protected T target;

  @UiThread
  public HomeScreenNewUiFragment_ViewBinding(T target, View source) {
    // The target is stored before any lookup so that unbind can later reach the same instance.
    this.target = target;

    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // absent from the layout or the view has another type, so every view listed here must exist in
    // the layout.
    target.cardview_featured_banner = Utils.findRequiredViewAsType(source, R.id.cardview_featured_banner, "field 'cardview_featured_banner'", RelativeLayout.class);
    target.rv_featured_banner = Utils.findRequiredViewAsType(source, R.id.rv_featured_banner, "field 'rv_featured_banner'", RecyclerView.class);
    target.cardview_app_settings = Utils.findRequiredViewAsType(source, R.id.cardview_app_settings, "field 'cardview_app_settings'", RelativeLayout.class);
    target.rv_app_settings = Utils.findRequiredViewAsType(source, R.id.rv_app_settings, "field 'rv_app_settings'", RecyclerView.class);
    target.cardview_events = Utils.findRequiredViewAsType(source, R.id.cardview_events, "field 'cardview_events'", RelativeLayout.class);
    target.rv_events = Utils.findRequiredViewAsType(source, R.id.rv_events, "field 'rv_events'", RecyclerView.class);
    target.home_screen_empty_text = Utils.findRequiredViewAsType(source, R.id.home_screen_empty_text, "field 'home_screen_empty_text'", TextView.class);
    target.rv_community_video = Utils.findRequiredViewAsType(source, R.id.rv_community_video, "field 'rv_community_video'", RecyclerView.class);
    target.rv_community_post = Utils.findRequiredViewAsType(source, R.id.rv_community_post, "field 'rv_community_post'", RecyclerView.class);
    // The six numbered community RecyclerViews are bound one by one, just like the unnumbered one;
    // each needs its own id in the layout.
    target.rv_community_video1 = Utils.findRequiredViewAsType(source, R.id.rv_community_video1, "field 'rv_community_video1'", RecyclerView.class);
    target.rv_community_video2 = Utils.findRequiredViewAsType(source, R.id.rv_community_video2, "field 'rv_community_video2'", RecyclerView.class);
    target.rv_community_video3 = Utils.findRequiredViewAsType(source, R.id.rv_community_video3, "field 'rv_community_video3'", RecyclerView.class);
    target.rv_community_video4 = Utils.findRequiredViewAsType(source, R.id.rv_community_video4, "field 'rv_community_video4'", RecyclerView.class);
    target.rv_community_video5 = Utils.findRequiredViewAsType(source, R.id.rv_community_video5, "field 'rv_community_video5'", RecyclerView.class);
    target.rv_community_video6 = Utils.findRequiredViewAsType(source, R.id.rv_community_video6, "field 'rv_community_video6'", RecyclerView.class);
    target.progressBarstatus = Utils.findRequiredViewAsType(source, R.id.progressBarstatus, "field 'progressBarstatus'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local variable so that the null check and the clearing below work
    // on one reference.
    T target = this.target;
    // A second call to unbind reaches this line with a null target and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are nulled in the same set the constructor filled, so the fragment keeps no
    // references to views after its layout is released.
    target.cardview_featured_banner = null;
    target.rv_featured_banner = null;
    target.cardview_app_settings = null;
    target.rv_app_settings = null;
    target.cardview_events = null;
    target.rv_events = null;
    target.home_screen_empty_text = null;
    target.rv_community_video = null;
    target.rv_community_post = null;
    target.rv_community_video1 = null;
    target.rv_community_video2 = null;
    target.rv_community_video3 = null;
    target.rv_community_video4 = null;
    target.rv_community_video5 = null;
    target.rv_community_video6 = null;
    target.progressBarstatus = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
