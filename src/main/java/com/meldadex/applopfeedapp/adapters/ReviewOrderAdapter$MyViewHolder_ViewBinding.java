/*
 * Connects the name, increment, decrement and count views of a ReviewOrderAdapter row to its
 * holder's fields, and clears them in unbind. Each lookup throws if its id is missing or the view
 * is not a TextView. unbind nulls all four fields and the target, and throws on a second call.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class ReviewOrderAdapter$MyViewHolder_ViewBinding<T extends ReviewOrderAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ReviewOrderAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.increment = Utils.findRequiredViewAsType(source, R.id.increment, "field 'increment'", TextView.class);
    target.decrement = Utils.findRequiredViewAsType(source, R.id.decrement, "field 'decrement'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.increment = null;
    target.decrement = null;
    target.count = null;

    this.target = null;
  }
}
