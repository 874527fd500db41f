/*
 * Connects the views of one layout to fields of an RssFeedUrlFragment and later disconnects them.
 * The constructor looks up each view by id under the source view and stores it in the matching
 * field of the target. unbind sets every one of those fields back to null and drops the target, so
 * a binding can be cleared only once.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class RssFeedUrlFragment_ViewBinding<T extends RssFeedUrlFragment> implements Unbinder {
  /**
   * Holds the fragment until unbind; null here means the binding has already been cleared.
   */
  protected T target;

  @UiThread
  public RssFeedUrlFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or its view has another type; the
    // quoted text only names the field in that error message.
    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.recyclerviewfeeds = Utils.findRequiredViewAsType(source, R.id.recyclerviewfeeds, "field 'recyclerviewfeeds'", RecyclerView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.nameapp = Utils.findRequiredViewAsType(source, R.id.nameapp, "field 'nameapp'", EditText.class);
    target.feedurl = Utils.findRequiredViewAsType(source, R.id.feedurl, "field 'feedurl'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.nofeeds = Utils.findRequiredViewAsType(source, R.id.nofeeds, "field 'nofeeds'", TextView.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.updateSubmitButton = Utils.findRequiredViewAsType(source, R.id.update_submit_button, "field 'updateSubmitButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel = null;
    target.recyclerviewfeeds = null;
    target.text = null;
    target.nameapp = null;
    target.feedurl = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.nofeeds = null;
    target.check = null;
    target.progressBar = null;
    target.updateSubmitButton = null;

    // Dropping the reference last is what makes the check above reject a repeat call.
    this.target = null;
  }
}
