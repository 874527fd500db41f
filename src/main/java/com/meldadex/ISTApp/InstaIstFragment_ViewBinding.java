/*
 * Connects the fragment's view fields to views found by id under a root view, and clears them
 * again. The constructor stores the target and looks up each id with findRequiredViewAsType. That
 * lookup throws if a view is missing or of the wrong class. unbind nulls the same fields and then
 * the target, so a second call fails.
 */
package com.meldadex.ISTApp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed on T so the fragment or any subclass of it can be bound.
 */
public class InstaIstFragment_ViewBinding<T extends InstaIstFragment> implements Unbinder {
  protected T target;

  /**
   * Must run on the main thread because it reads the view hierarchy.
   */
  @UiThread
  public InstaIstFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted text names the field in the exception thrown when the lookup fails.
    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", CircleImageView.class);
    target.noposts = Utils.findRequiredViewAsType(source, R.id.noposts, "field 'noposts'", Button.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageView.class);
    target.followers = Utils.findRequiredViewAsType(source, R.id.followers, "field 'followers'", TextView.class);
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.imagevideo = Utils.findRequiredViewAsType(source, R.id.imagevideo, "field 'imagevideo'", ImageView.class);
    target.following = Utils.findRequiredViewAsType(source, R.id.following, "field 'following'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.progress_bar_insta = Utils.findRequiredViewAsType(source, R.id.progress_bar_insta, "field 'progress_bar_insta'", ProgressBar.class);
  }

  /**
   * Subclasses overriding this must call the super version so these fields are cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes unbind one-shot: after the first call the target is null and later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.screenTitle = null;
    target.webview = null;
    target.scrollview = null;
    target.name = null;
    target.recyclerview = null;
    target.image = null;
    target.noposts = null;
    target.play = null;
    target.followers = null;
    target.rel = null;
    target.imagevideo = null;
    target.following = null;
    target.toolbar = null;
    target.swipe = null;
    target.progress_bar_insta = null;

    // Dropping the target releases the fragment reference and marks the bindings as cleared.
    this.target = null;
  }
}
