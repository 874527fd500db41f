/*
 * Binds the image, name and root layout of a page row to the holder's fields by id, and clears
 * them again on unbind. Each view is required, so the constructor fails if the row lacks one.
 * unbind may be called only once.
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

public class FbPagesRvAdapterPost$MyViewHolder_ViewBinding<T extends FbPagesRvAdapterPost.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FbPagesRvAdapterPost$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fbPageImage = Utils.findRequiredViewAsType(source, R.id.fb_page_image, "field 'fbPageImage'", ImageView.class);
    target.fbPageName = Utils.findRequiredViewAsType(source, R.id.fb_page_name, "field 'fbPageName'", TextView.class);
    target.fbPageRoot = Utils.findRequiredViewAsType(source, R.id.fb_page_root, "field 'fbPageRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because the first call nulls target after clearing the three
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fbPageImage = null;
    target.fbPageName = null;
    target.fbPageRoot = null;

    this.target = null;
  }
}
