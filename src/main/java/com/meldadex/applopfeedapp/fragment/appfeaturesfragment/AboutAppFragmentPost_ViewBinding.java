/*
 * Assigns eleven views of the about-app layout into an AboutAppFragmentPost and clears them on
 * unbind. Each field is written directly, which works only because the fragment declares them
 * protected or package-private in this same package; making any of them private would break this
 * class.
 */
package com.meldadex.applopfeedapp.fragment.appfeaturesfragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class AboutAppFragmentPost_ViewBinding<T extends AboutAppFragmentPost> implements Unbinder {
  protected T target;

  /**
   * Lookups throw when a view is missing or has another type; the message uses the field name, so
   * updateSubmitButton is reported for id update_submit_button.
   */
  @UiThread
  public AboutAppFragmentPost_ViewBinding(T target, View source) {
    this.target = target;

    target.rel = Utils.findRequiredViewAsType(source, R.id.rel, "field 'rel'", RelativeLayout.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.nameapp = Utils.findRequiredViewAsType(source, R.id.nameapp, "field 'nameapp'", EditText.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
    target.floatingnotify = Utils.findRequiredViewAsType(source, R.id.floatingnotify, "field 'floatingnotify'", TextView.class);
    target.updateSubmitButton = Utils.findRequiredViewAsType(source, R.id.update_submit_button, "field 'updateSubmitButton'", TextView.class);
    target.rel_progress = Utils.findRequiredViewAsType(source, R.id.rel_progress, "field 'rel_progress'", RelativeLayout.class);
    target.progresbar = Utils.findRequiredViewAsType(source, R.id.progresbar, "field 'progresbar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling the fields lets the views be collected while the fragment object lives on; the final
    // clear of target makes any repeat call throw.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rel = null;
    target.text = null;
    target.image = null;
    target.nameapp = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.floatingnotify = null;
    target.updateSubmitButton = null;
    target.rel_progress = null;
    target.progresbar = null;

    this.target = null;
  }
}
