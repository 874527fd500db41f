/*
 * Fills the six view fields of a MenuAdapter.MyViewHolder from its row view by id and, on unbind,
 * sets them back to null so the holder no longer holds those views.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class MenuAdapter$MyViewHolder_ViewBinding<T extends MenuAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MenuAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so no field is left null after construction.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    target.increment = Utils.findRequiredViewAsType(source, R.id.increment, "field 'increment'", TextView.class);
    target.decrement = Utils.findRequiredViewAsType(source, R.id.decrement, "field 'decrement'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    // The layout id is image while the holder field is headerapplayout; the two names differ on
    // purpose of the mapping here.
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.image, "field 'headerapplayout'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: after one unbind it is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.about = null;
    target.increment = null;
    target.decrement = null;
    target.count = null;
    target.headerapplayout = null;

    this.target = null;
  }
}
