/*
 * Binds the event-email fragment's layout views into the target's fields, then releases them. The
 * constructor looks up each view by id in the given root view and stores it on the target. A later
 * call to unbind sets the same fields back to null, and it can run once per binding.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class EmailFragmentPost_ViewBinding<T extends EmailFragmentPost> implements Unbinder {
  protected T target;

  @UiThread
  public EmailFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails straight away if the id is absent or the view is not the expected type, so
    // layout mismatches show up when the binding is created.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.applopinner = Utils.findRequiredViewAsType(source, R.id.applopinner, "field 'applopinner'", ImageView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.terms_and_condition_text = Utils.findRequiredViewAsType(source, R.id.terms_and_condition_text, "field 'terms_and_condition_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this line with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel = null;
    target.scroll = null;
    target.applopinner = null;
    target.message = null;
    target.terms_and_condition_text = null;

    this.target = null;
  }
}
