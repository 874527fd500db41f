/*
 * Connects the image, name and root layout of a RecentInteractionRvAdapter row to its holder's
 * fields, and releases them in unbind. Each required lookup throws if the id is missing or the
 * view has another type. unbind nulls the three fields and the target, and throws if it is called
 * again.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class RecentInteractionRvAdapter$MyViewHolder_ViewBinding<T extends RecentInteractionRvAdapter.MyViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread
  public RecentInteractionRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fbPageImage = Utils.findRequiredViewAsType(source, R.id.fb_page_image, "field 'fbPageImage'", ImageView.class);
    target.fbPageName = Utils.findRequiredViewAsType(source, R.id.fb_page_name, "field 'fbPageName'", TextView.class);
    // The root is looked up as a RelativeLayout, so fb_page_root must be that type in the row
    // layout.
    target.fbPageRoot = Utils.findRequiredViewAsType(source, R.id.fb_page_root, "field 'fbPageRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fbPageImage = null;
    target.fbPageName = null;
    target.fbPageRoot = null;

    this.target = null;
  }
}
