/*
 * Binds and releases the three views of an EventsRvAdapter row holder. The constructor looks up
 * the image, the name and the root layout by id and stores them in the holder. unbind sets those
 * fields and the target to null, and it throws if it is called a second time.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class EventsRvAdapter$MyViewHolder_ViewBinding<T extends EventsRvAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventsRvAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    target.event_image = Utils.findRequiredViewAsType(source, R.id.event_image, "field 'event_image'", ImageView.class);
    target.event_name = Utils.findRequiredViewAsType(source, R.id.event_name, "field 'event_name'", TextView.class);
    // The rootLayout field comes from the view with id root_layout.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.event_image = null;
    target.event_name = null;
    target.rootLayout = null;

    this.target = null;
  }
}
