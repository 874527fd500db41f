/*
 * Binds four views of a DialogActivity to its fields and later clears them. The constructor looks
 * up each view by id in the source view and assigns it to the target's field. unbind() sets those
 * same fields to null and drops the target, so it can succeed only once.
 */
package com.meldadex.otp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

public class DialogActivity_ViewBinding<T extends DialogActivity> implements Unbinder {
  protected T target;

  @UiThread
  public DialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_autodetecting, "field 'linearLayout'", LinearLayout.class);
    target.resendotp = Utils.findRequiredViewAsType(source, R.id.resendotp, "field 'resendotp'", TextView.class);
    target.dialogPromptTextview = Utils.findRequiredViewAsType(source, R.id.txt_dialog_prompt, "field 'dialogPromptTextview'", TextView.class);
    target.avloadingIndicatorView1 = Utils.findRequiredViewAsType(source, R.id.avloadingIndicatorView1, "field 'avloadingIndicatorView1'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() call finds the target already null and throws, instead of silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.resendotp = null;
    target.dialogPromptTextview = null;
    target.avloadingIndicatorView1 = null;

    this.target = null;
  }
}
