/*
 * Connects the widgets of a QueriesAdapter row view to its holder's fields, and later releases
 * them. The constructor finds each widget by id in the row view and assigns it to the matching
 * field. unbind clears those fields and the stored target, so it can run only once per binding.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class QueriesAdapter$MyViewHolder_ViewBinding<T extends QueriesAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public QueriesAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the row layout must contain all ten ids with these types.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.eventstartdate = Utils.findRequiredViewAsType(source, R.id.eventstartdate, "field 'eventstartdate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The headerapplayout field is filled from the view whose id is image.
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.image, "field 'headerapplayout'", ImageView.class);
    target.eventenddate = Utils.findRequiredViewAsType(source, R.id.eventenddate, "field 'eventenddate'", TextView.class);
    target.eventstarttime = Utils.findRequiredViewAsType(source, R.id.eventstarttime, "field 'eventstarttime'", TextView.class);
    target.eventendtime = Utils.findRequiredViewAsType(source, R.id.eventendtime, "field 'eventendtime'", TextView.class);
    target.dateview = Utils.findRequiredViewAsType(source, R.id.dateview, "field 'dateview'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book, "field 'book'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.eventstartdate = null;
    target.address = null;
    target.headerapplayout = null;
    target.eventenddate = null;
    target.eventstarttime = null;
    target.eventendtime = null;
    target.dateview = null;
    target.timeview = null;
    target.book = null;

    this.target = null;
  }
}
