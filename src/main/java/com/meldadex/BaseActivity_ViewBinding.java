/*
 * Fills and clears BaseActivity's wallet header field: the constructor looks the view up in
 * source, and unbind() nulls the field and drops target, so a second unbind() throws.
 */
package com.meldadex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with a message naming the field if the layout has no TextView with this id.
    target.textUserWalletIcon = Utils.findRequiredViewAsType(source, R.id.text_user_wallet_icon, "field 'textUserWalletIcon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textUserWalletIcon = null;

    this.target = null;
  }
}
