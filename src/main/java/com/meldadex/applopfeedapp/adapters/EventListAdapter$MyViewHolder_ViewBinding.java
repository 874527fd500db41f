/*
 * Binds and releases the views of one event-list row holder. The constructor looks up each child
 * view of the row by its resource id and stores it in the matching holder field. unbind later sets
 * every one of those fields to null and drops the target. The two calls pair up, and each binding
 * can be released only once.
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
import com.facebook.drawee.view.SimpleDraweeView;

public class EventListAdapter$MyViewHolder_ViewBinding<T extends EventListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EventListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so a row layout must contain all eleven of these ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.eventstartdate = Utils.findRequiredViewAsType(source, R.id.eventstartdate, "field 'eventstartdate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // The holder field headerapplayout is filled from the view with id image, not from an id of
    // the same name.
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.image, "field 'headerapplayout'", SimpleDraweeView.class);
    target.eventenddate = Utils.findRequiredViewAsType(source, R.id.eventenddate, "field 'eventenddate'", TextView.class);
    target.eventstarttime = Utils.findRequiredViewAsType(source, R.id.eventstarttime, "field 'eventstarttime'", TextView.class);
    target.eventendtime = Utils.findRequiredViewAsType(source, R.id.eventendtime, "field 'eventendtime'", TextView.class);
    target.dateview = Utils.findRequiredViewAsType(source, R.id.dateview, "field 'dateview'", TextView.class);
    target.timeview = Utils.findRequiredViewAsType(source, R.id.timeview, "field 'timeview'", TextView.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", ImageView.class);
    target.book = Utils.findRequiredViewAsType(source, R.id.book, "field 'book'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first call left target as null.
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
    target.location = null;
    target.book = null;

    // Dropping the reference marks this binding as released, which the null check above relies on.
    this.target = null;
  }
}
