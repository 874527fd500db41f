/*
 * Binds ChangeAppIconFragment's four view fields to views found by id under a root view, and sets
 * them back to null on unbind. The constructor looks up each id under source and casts it to the
 * field's type. ButterKnife's findRequiredViewAsType throws if an id is absent, and names the
 * field in its message.
 */
package com.meldadex.applopfeedapp.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldadex.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChangeAppIconFragment_ViewBinding<T extends ChangeAppIconFragment> implements Unbinder {
  /**
   * Held so unbind can reach the fields. It is null once unbind has run.
   */
  protected T target;

  @UiThread
  public ChangeAppIconFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.imageUpdate = Utils.findRequiredViewAsType(source, R.id.app_icon_image, "field 'imageUpdate'", CircleImageView.class);
    target.submit_proceed_to_update = Utils.findRequiredViewAsType(source, R.id.submit_proceed_to_update, "field 'submit_proceed_to_update'", Button.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    target.relative_main_content = Utils.findRequiredViewAsType(source, R.id.relative_main_content, "field 'relative_main_content'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageUpdate = null;
    target.submit_proceed_to_update = null;
    target.progressbar = null;
    target.relative_main_content = null;

    this.target = null;
  }
}
