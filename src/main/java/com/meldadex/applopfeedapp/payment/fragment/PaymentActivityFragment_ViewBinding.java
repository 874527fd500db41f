/*
 * Looks up eleven views of PaymentActivityFragment by ID in the inflated fragment_layout_add_cash
 * view and nulls them in unbind, so the fragment stops holding the view tree. The constructor
 * writes the fields directly, so they must stay visible in this package. unbind works only once
 * and throws on a second call.
 */
package com.meldadex.applopfeedapp.payment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class PaymentActivityFragment_ViewBinding<T extends PaymentActivityFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PaymentActivityFragment_ViewBinding(T target, View source) {
    // Kept so that unbind knows which fragment to clear. It is set to null at the end of unbind,
    // and that null is what marks the bindings as cleared.
    this.target = target;

    // Each lookup throws with the quoted field name if the ID is missing or the view has another
    // type. A layout change that drops or retypes one of these views therefore fails at bind time,
    // not later as a null field.
    target.cashEditText = Utils.findRequiredViewAsType(source, R.id.cashEditText, "field 'cashEditText'", EditText.class);
    target.rel_cash = Utils.findRequiredViewAsType(source, R.id.rel_cash, "field 'rel_cash'", RelativeLayout.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.wallet = Utils.findRequiredViewAsType(source, R.id.wallet, "field 'wallet'", TextView.class);
    target.addcash = Utils.findRequiredViewAsType(source, R.id.addcash, "field 'addcash'", Button.class);
    target.nowallet = Utils.findRequiredViewAsType(source, R.id.nowallet, "field 'nowallet'", TextView.class);
    // The ID is rv_app_category while the field is rvAppCategory. The quoted name in the error
    // message is the field name.
    target.rvAppCategory = Utils.findRequiredViewAsType(source, R.id.rv_app_category, "field 'rvAppCategory'", RecyclerView.class);
    target.applycouponcode = Utils.findRequiredViewAsType(source, R.id.applycouponcode, "field 'applycouponcode'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.wallethistorytext = Utils.findRequiredViewAsType(source, R.id.wallethistorytext, "field 'wallethistorytext'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Reached when unbind is called a second time after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cashEditText = null;
    target.rel_cash = null;
    target.progressbar = null;
    target.wallet = null;
    target.addcash = null;
    target.nowallet = null;
    target.rvAppCategory = null;
    target.applycouponcode = null;
    target.toolbar = null;
    target.wallethistorytext = null;
    target.refresh = null;

    this.target = null;
  }
}
