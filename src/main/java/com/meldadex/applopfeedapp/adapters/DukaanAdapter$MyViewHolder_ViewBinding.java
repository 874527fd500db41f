/*
 * Looks up the row views of a DukaanAdapter row holder by id in the source view and stores them in
 * the holder's fields, then sets those fields back to null on unbind.
 */
package com.meldadex.applopfeedapp.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DukaanAdapter$MyViewHolder_ViewBinding<T extends DukaanAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DukaanAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view there has a different class.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.cust_name = Utils.findRequiredViewAsType(source, R.id.cust_name, "field 'cust_name'", TextView.class);
    target.cardtext = Utils.findRequiredViewAsType(source, R.id.cardtext, "field 'cardtext'", CardView.class);
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.image, "field 'headerapplayout'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // Unbind works once per binding; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.cust_name = null;
    target.cardtext = null;
    target.headerapplayout = null;

    this.target = null;
  }
}
