/*
 * Binds seven views of the event layout to fields of an EventFragment and clears them on unbind.
 * It keeps the same contract as the other bindings: the target is held until unbind, and a second
 * unbind throws.
 */
package com.meldadex.applopfeedapp.fragment.makeappfragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class EventFragment_ViewBinding<T extends EventFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EventFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The themeimage field is filled from the view with id imagethemeurlimage, so the field name
    // and the layout id differ here; renaming either side means changing this line too.
    target.themeimage = Utils.findRequiredViewAsType(source, R.id.imagethemeurlimage, "field 'themeimage'", ImageView.class);
    target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", Button.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.progressbardataslug = Utils.findRequiredViewAsType(source, R.id.progressbardataslug, "field 'progressbardataslug'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.themeimage = null;
    target.layout_bottom = null;
    target.name = null;
    target.mobile = null;
    target.email = null;
    target.toolbar = null;
    target.progressbardataslug = null;

    this.target = null;
  }
}
