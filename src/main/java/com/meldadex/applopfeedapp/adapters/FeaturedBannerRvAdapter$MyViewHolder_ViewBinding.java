/*
 * Binds the banner image and root layout of a banner row to the holder's fields by id, and nulls
 * them again on unbind. Both views are required. unbind may run only once per binding.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class FeaturedBannerRvAdapter$MyViewHolder_ViewBinding<T extends FeaturedBannerRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public FeaturedBannerRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.banner_image = Utils.findRequiredViewAsType(source, R.id.banner_image, "field 'banner_image'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner_image = null;
    target.rootLayout = null;

    this.target = null;
  }
}
