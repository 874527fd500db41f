/*
 * Fills the five TextView fields of a WalletHistoryAdapter.MyViewHolder from its row view by ID,
 * and nulls them again in unbind. The constructor must run before the holder's fields are read.
 */
package com.meldadex.applopfeedapp.payment.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class WalletHistoryAdapter$MyViewHolder_ViewBinding<T extends WalletHistoryAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletHistoryAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the row layout lacks this ID or
    // the view is not a TextView. The card layout and these IDs must therefore stay in step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.addwalletprice = Utils.findRequiredViewAsType(source, R.id.addwalletprice, "field 'addwalletprice'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once. A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.description = null;
    target.addwalletprice = null;
    target.date = null;
    target.time = null;

    this.target = null;
  }
}
