/*
 * Binds InstaVideoActivity's title and VideoView fields after the base binding, and on unbind
 * clears the base fields first, then these two.
 */
package com.meldadex.instagram;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.internal.Utils;

import com.meldadex.BaseActivity_ViewBinding;
import com.meldadex.R;

/**
 * Bound to InstaVideoActivity or a subclass of it.
 */
public class InstaVideoActivity_ViewBinding<T extends InstaVideoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public InstaVideoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.screenTitle = Utils.findRequiredViewAsType(source, R.id.screen_title, "field 'screenTitle'", TextView.class);
    // Fails at once if the layout has no VideoView under this id.
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind so the fields can still be cleared afterwards.
    InstaVideoActivity target = this.target;

    super.unbind();

    target.screenTitle = null;
    target.video = null;
  }
}
