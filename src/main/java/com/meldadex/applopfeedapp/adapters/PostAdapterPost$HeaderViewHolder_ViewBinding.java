/*
 * Binds the recyclerfeaturedapps RecyclerView of a PostAdapterPost header holder from its item
 * view, failing through Butter Knife's required-view lookup if that view is absent or of another
 * type. unbind clears the field and the target, and a second call throws IllegalStateException.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class PostAdapterPost$HeaderViewHolder_ViewBinding<T extends PostAdapterPost.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PostAdapterPost$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerfeaturedapps = Utils.findRequiredViewAsType(source, R.id.recyclerfeaturedapps, "field 'recyclerfeaturedapps'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerfeaturedapps = null;

    this.target = null;
  }
}
