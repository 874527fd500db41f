/*
 * Finds VideoViewActivity's views by id and assigns them to its fields when constructed, then
 * nulls them all in unbind.
 */
package com.meldadex.applopfeedapp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.youtube.player.YouTubePlayerView;
import com.meldadex.R;

public class VideoViewActivity_ViewBinding<T extends VideoViewActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VideoViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // naming the field in the message.
    target.youTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_view, "field 'youTubePlayerView'", YouTubePlayerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.fav = Utils.findRequiredViewAsType(source, R.id.fav, "field 'fav'", ImageView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.postdescription = Utils.findRequiredViewAsType(source, R.id.postdescription, "field 'postdescription'", TextView.class);
    target.favlinear = Utils.findRequiredViewAsType(source, R.id.favlinear, "field 'favlinear'", LinearLayout.class);
    target.sharelinear = Utils.findRequiredViewAsType(source, R.id.sharelinear, "field 'sharelinear'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Binding and unbinding happen once each: a second unbind finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.youTubePlayerView = null;
    target.name = null;
    target.fav = null;
    target.about = null;
    target.postdescription = null;
    target.favlinear = null;
    target.sharelinear = null;
    target.image1 = null;

    // Drops the activity reference so the binding does not keep the activity reachable after
    // unbind.
    this.target = null;
  }
}
