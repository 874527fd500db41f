/*
 * Binds the name, amount and count TextViews of an OrderDetailsAdapter row by id, and clears them
 * again on unbind.
 */
package com.meldadex.ISTApp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class OrderDetailsAdapter$MyViewHolder_ViewBinding<T extends OrderDetailsAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailsAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when the id is absent or the
    // view is not a TextView.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.amount = null;
    target.count = null;

    this.target = null;
  }
}
