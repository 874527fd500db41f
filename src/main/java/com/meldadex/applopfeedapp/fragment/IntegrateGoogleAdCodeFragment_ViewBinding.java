/*
 * Binds the four views used by the ad-code fragment (submit button, progress bar, main layout and
 * input box) into its fields, and clears them again. The constructor must run first; unbind then
 * nulls the fields and the target, and it throws if it is called again.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class IntegrateGoogleAdCodeFragment_ViewBinding<T extends IntegrateGoogleAdCodeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IntegrateGoogleAdCodeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here with an exception that names the field, so the
    // layout must contain all four views.
    target.submit_proceed_to_update = Utils.findRequiredViewAsType(source, R.id.submit_proceed_to_update, "field 'submit_proceed_to_update'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.relative_main_content = Utils.findRequiredViewAsType(source, R.id.relative_main_content, "field 'relative_main_content'", RelativeLayout.class);
    target.et_input_banner_unit_id = Utils.findRequiredViewAsType(source, R.id.et_input_banner_unit_id, "field 'et_input_banner_unit_id'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.submit_proceed_to_update = null;
    target.progressbar = null;
    target.relative_main_content = null;
    target.et_input_banner_unit_id = null;

    // Clearing the target last makes every later unbind fail at the check above.
    this.target = null;
  }
}
