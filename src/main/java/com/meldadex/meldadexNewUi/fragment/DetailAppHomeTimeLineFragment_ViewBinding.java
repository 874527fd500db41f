/*
 * Fills six view fields of DetailAppHomeTimeLineFragment from a root view and clears them on
 * unbind. Some field names differ from their ids: recyclerposts is looked up as rv_list, emptyData
 * as empty_text and relative as relative_root. Renaming one of these ids in the layout therefore
 * means changing the id here, not the field. Each lookup fails if the view is missing or has the
 * wrong type, and the quoted field name is what that error shows. unbind sets every field and the
 * target to null, so a second call throws IllegalStateException.
 */
package com.meldadex.meldadexNewUi.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DetailAppHomeTimeLineFragment_ViewBinding<T extends DetailAppHomeTimeLineFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DetailAppHomeTimeLineFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerposts = Utils.findRequiredViewAsType(source, R.id.rv_list, "field \'recyclerposts\'", RecyclerView.class);
    target.emptyData = Utils.findRequiredViewAsType(source, R.id.empty_text, "field \'emptyData\'", TextView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field \'swiperefresh\'", SwipeRefreshLayout.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative_root, "field \'relative\'", RelativeLayout.class);
    target.add_post_header_layout = Utils.findRequiredViewAsType(source, R.id.add_post_header_layout, "field \'add_post_header_layout\'", CardView.class);
    target.app_icon_add_post = Utils.findRequiredViewAsType(source, R.id.app_icon_add_post, "field \'app_icon_add_post\'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerposts = null;
    target.emptyData = null;
    target.swiperefresh = null;
    target.relative = null;
    target.add_post_header_layout = null;
    target.app_icon_add_post = null;

    this.target = null;
  }
}
