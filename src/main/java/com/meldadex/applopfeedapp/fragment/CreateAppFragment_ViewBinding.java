/*
 * Fills CreateAppFragment's nine view fields from a root view and sets them back to null on
 * unbind. The constructor looks up each id under source and casts the view to the field's type.
 * ButterKnife's findRequiredViewAsType throws if an id is missing or has the wrong view type, and
 * names the field in its message. After unbind the fragment must not use these fields, and a
 * second unbind throws.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class CreateAppFragment_ViewBinding<T extends CreateAppFragment> implements Unbinder {
  /**
   * The bound fragment; the generic type also lets a subclass of CreateAppFragment be bound. It is
   * null once unbind has run.
   */
  protected T target;

  @UiThread
  public CreateAppFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The layout must hold all nine ids with matching view types. Otherwise binding stops with an
    // exception at the first one that fails.
    target.create_app_button = Utils.findRequiredViewAsType(source, R.id.create_app_button, "field 'create_app_button'", TextView.class);
    target.progress_bar_create_app = Utils.findRequiredViewAsType(source, R.id.progress_bar_create_app, "field 'progress_bar_create_app'", ProgressBar.class);
    target.til_app_name = Utils.findRequiredViewAsType(source, R.id.til_app_name, "field 'til_app_name'", TextInputLayout.class);
    target.input_app_name = Utils.findRequiredViewAsType(source, R.id.input_app_name, "field 'input_app_name'", EditText.class);
    target.relative = Utils.findRequiredViewAsType(source, R.id.relative, "field 'relative'", FrameLayout.class);
    target.til_about_app = Utils.findRequiredViewAsType(source, R.id.til_about_app, "field 'til_about_app'", TextInputLayout.class);
    target.input_about_app = Utils.findRequiredViewAsType(source, R.id.input_about_app, "field 'input_about_app'", EditText.class);
    target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    target.checkbox_is_this_a_business = Utils.findRequiredViewAsType(source, R.id.checkbox_is_this_a_business, "field 'checkbox_is_this_a_business'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.create_app_button = null;
    target.progress_bar_create_app = null;
    target.til_app_name = null;
    target.input_app_name = null;
    target.relative = null;
    target.til_about_app = null;
    target.input_about_app = null;
    target.framelayout = null;
    target.checkbox_is_this_a_business = null;

    // Clearing target is what makes a later unbind throw.
    this.target = null;
  }
}
