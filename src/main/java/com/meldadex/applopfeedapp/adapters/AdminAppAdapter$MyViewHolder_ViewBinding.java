/*
 * Connects an AdminAppAdapter row holder to the views of its inflated layout, then disconnects it
 * later. The constructor finds each of the four views by id in the source view, checks its type
 * and writes it into the holder's field. unbind sets those fields and its own target to null, so a
 * second unbind throws.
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

public class AdminAppAdapter$MyViewHolder_ViewBinding<T extends AdminAppAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public AdminAppAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.cust_name = Utils.findRequiredViewAsType(source, R.id.cust_name, "field 'cust_name'", TextView.class);
    target.about = Utils.findRequiredViewAsType(source, R.id.about, "field 'about'", TextView.class);
    // The headerapplayout field is filled from the view with id image, which onBindViewHolder
    // swaps with the letter badge.
    target.headerapplayout = Utils.findRequiredViewAsType(source, R.id.image, "field 'headerapplayout'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.text = null;
    target.cust_name = null;
    target.about = null;
    target.headerapplayout = null;

    this.target = null;
  }
}
