/*
 * Connects an AppSettingsRvAdapter row holder to the image, name and root views of its layout,
 * then disconnects it again. The constructor finds each view by id, checks its type and stores it
 * in the holder. unbind nulls the three fields and the target, so a second unbind throws
 * IllegalStateException.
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

public class AppSettingsRvAdapter$MyViewHolder_ViewBinding<T extends AppSettingsRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AppSettingsRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.fbPageImage = Utils.findRequiredViewAsType(source, R.id.fb_page_image, "field 'fbPageImage'", ImageView.class);
    target.fbPageName = Utils.findRequiredViewAsType(source, R.id.fb_page_name, "field 'fbPageName'", TextView.class);
    // The root layout is the view that AppSettingsRvAdapter makes clickable.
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
