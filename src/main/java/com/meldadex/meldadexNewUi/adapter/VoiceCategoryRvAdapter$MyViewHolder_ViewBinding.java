/*
 * Binds the three views of a voice category row to MyViewHolder's fields. The constructor looks up
 * each id in source and casts it, throwing if a view is missing or of another type. unbind then
 * nulls those fields and drops the target.
 */
package com.meldadex.meldadexNewUi.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.meldadex.customview.CustomFontTextView;

public class VoiceCategoryRvAdapter$MyViewHolder_ViewBinding<T extends VoiceCategoryRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public VoiceCategoryRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.category_name = Utils.findRequiredViewAsType(source, R.id.category_name, "field 'category_name'", CustomFontTextView.class);
    target.category_image = Utils.findRequiredViewAsType(source, R.id.category_image, "field 'category_image'", ImageView.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.category_name = null;
    target.category_image = null;
    target.root_layout = null;

    this.target = null;
  }
}
